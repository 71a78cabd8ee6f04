/*
 * Declares a screen contract: an abstract View over the shared create-activity view and a
 * Presenter. The View must render a CreateSiyaCharacterEntity and receive an icon result as a flag
 * and a code string. The Presenter takes album or camera Uris, activity results and a voice file
 * path, and has a submit action. hideKeyboard defaults to doing nothing. Injection runs the base
 * step, then passes the activity component to inject.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * 创建AI更新Icon界面View
 *
 */
public class CreateAIUpdateIconActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /**
         * 显示角色头像
         */
        public abstract void showCharacterName(CreateSiyaCharacterEntity characterEntity);

        /**
         * 头像更新
         */
        public abstract void onIconUpdated(boolean isown,String resultCode);
        /*
         * 加载
         */
        public void hideKeyboard(){}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void onInitView();

        void loadData();

        boolean canSelectImage();

        void handleAlbumImage(android.net.Uri uri);

        void handleCameraResult(android.net.Uri uri);

        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void handleVoiceFile(String path);

        void submit();
    }
}
