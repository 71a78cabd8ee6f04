/*
 * Declares an image upload fragment's contract: an abstract View over the shared create-fragment
 * view with empty default hooks and an empty-string getHumanId, and a Presenter. The Presenter
 * answers whether authorization is held and whether an image may be selected. It takes selection,
 * clearing, upload by tag, path and Uri, activity results, image readiness and confirmation.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.net.Uri;

import com.teltero.create.base.contract.BaseCreateFrgContract$View;

/**
 * 身体和真人的图片上传 View
 *
 */
public class CreateUploadFrgContract {

    public abstract static class View extends BaseCreateFrgContract$View {


        /**
         * 获取类型
         */
        public String getHumanId(){
            // Returns an empty string, not null, unless a view overrides it.
            return "";
        }

        /**
         * 上传加载显示
         */
        public void showUploadLoading(){}

        /**
         * 刷新图片列表和是否保留上一步样式
         */
        public void onUploadFinished(String name, String description, String url, Uri inputUri, boolean keepStyle){}

        /**
         * 显示上传结果
         */
        public void showUploadResult(String cover, String imageUrl){}

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * Calls the base injection first, then the one-argument overload with the activity
         * component.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean hasAuthorization();

        boolean canSelectImage();

        void onAuthorized();

        void selectImage();

        void clearImage();

        void uploadImage(String tag, String path, android.net.Uri uri);

        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void onImagesReady();

        void confirm();
    }
}
