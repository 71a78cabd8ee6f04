/*
 * Declares a fragment contract: an abstract View over the shared create-fragment view and a
 * Presenter. The View has empty default hooks for the uploaded image, for info with a name, cover
 * and int depth, and for the upload result. The Presenter picks an icon or body image and uploads
 * by tag, path and Uri. It also checks isCameraImageReady, handles a camera image and takes
 * activity results. Injection runs the base step, then inject receives the activity component.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.net.Uri;

import com.teltero.create.base.contract.BaseCreateFrgContract$View;

/**
 * 身体真实创建 View
 *
 */
public class CreateBodyTrueFrgContract {

    public abstract static class View extends BaseCreateFrgContract$View {


        /**
         * 加载
         */
        public void showUploadedImage(){}
        /**
         * 显示身体真实信息
         */
        public void showBodyTrueInfo(String name, String cover, int depth){}

        /**
         * 身体真实上传
         */
        public void onBodyTrueUploaded(String name, String description, String cover, Uri inputUri, boolean keepStyle){}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void confirm();

        boolean canSelectImage();

        void selectIcon();

        void selectBodyImage();

        void uploadImage(String tag, String path, android.net.Uri uri);

        boolean isCameraImageReady();

        void handleCameraImage();

        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
