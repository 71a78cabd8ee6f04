package com.teltero.chat.base.view;

import android.view.View;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.fragment.BaseIQBFragment;

/**
 * Fragment base of the chat module: hands the inflated root to initView and reaches the app's data
 * manager.
 */
public abstract class BaseChatFragment extends BaseIQBFragment {

    @Override
    protected void initView() {
        initView(rootView);
    }

    protected void initView(View view) {
    }

    /** The fragment's inflated root. */
    public View getContentView() {
        return rootView;
    }

    public DataManager getDataManager() {
        return ApiApplication.getApp().getAppComponent().getDataManager();
    }
}
