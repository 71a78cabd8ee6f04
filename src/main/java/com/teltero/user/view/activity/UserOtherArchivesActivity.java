/*
 * Declares an activity whose presenter is injected by the activity component; it adds no view
 * bindings or click handling of its own.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;

import com.teltero.user.contract.UserOtherArchivesActContract;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserOtherArchivesPresenter;

@SuppressLint({"NonConstantResourceId"})
public class UserOtherArchivesActivity extends UserOtherArchivesActContract.View {

    @Inject
    protected UserOtherArchivesPresenter presenter;

    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // The component method fills the presenter field on this instance.
        activityComponent.injectUserOtherArchives(this);
    }

    @Override
    protected void initOnClicked() {
    }
}
