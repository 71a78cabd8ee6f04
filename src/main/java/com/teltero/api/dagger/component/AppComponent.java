package com.teltero.api.dagger.component;

import android.content.Context;

import com.teltero.api.base.model.manager.DataManager;

/**
 * Application-wide component: the application context and the DataManager.
 */
public interface AppComponent {
    Context getContext();

    DataManager getDataManager();
}
