package com.teltero.api.base.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.DataManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment基础类: inflates bindLayoutId, binds the views, then runs initData, initView and
 * initOnClicked.
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected View rootView;

    public abstract int bindLayoutId();

    protected void initBeforeViewCreated() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    /** The created view is handed in; by default this runs {@link #initView()}. */
    protected void initView(View view) {
        initView();
    }

    protected void initOnClicked() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBeforeViewCreated();
        rootView = inflater.inflate(bindLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView(view);
        initOnClicked();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Result of picking from the album, handed on by the host activity. */
    public void onActivityResultAlbum(Intent data, int requestCode, int resultCode) {
    }

    /** Result of taking a photo, handed on by the host activity. */
    public void onActivityResultCamera(Intent data, int requestCode, int resultCode) {
    }

    /** Result of cropping, handed on by the host activity. */
    public void onActivityResultCrop(Intent data, int requestCode, int resultCode) {
    }

    public void startVideo() {
    }

    public void stopVideo() {
    }

    public DataManager getDataManager() {
        return ApiApplication.getApp().getAppComponent().getDataManager();
    }
}
