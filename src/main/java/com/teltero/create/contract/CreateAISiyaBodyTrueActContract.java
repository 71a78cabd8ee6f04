/*
 * Declares a screen contract: an abstract View over the shared create-activity view, whose hooks
 * are all empty defaults, and a Presenter. The Presenter handles a permission check and opening
 * the album. It also saves a picked image by tag, path and Uri, handles activity results,
 * re-uploads and retrains TTS data, and creates the icon and body. The View's injectComponent runs
 * the base injection, then the one-argument overload with the activity component.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.net.Uri;

import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * BaseActView模版类.
 *
 */
public class CreateAISiyaBodyTrueActContract {

    public abstract static class View extends BaseCreateActContract$View {
        /**
         * All methods are do-nothing defaults. Until overridden, getName and getHumanId return ""
         * and checkReadPermission returns false.
         */
        public void showBodyResult(String name, String url, int isDefault) {

        }



        public void updateBodyInfo(String title, String subtitle, String memberCount, Uri headerImage, boolean showAddButton) {

        }

        public String getName() {
            return "";
        }

        // 获取风格说明
        public String getHumanId() {
            return "";
        }

        // 检查是否正在保存
        public boolean checkReadPermission() {
            return false;
        }

        public void showUploadedImage() {

        }

        // 完成事件处理
        public void switchImageType() {

        }

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        /**
         * The Presenter has its own checkReadPermission, separate from the View's default that
         * returns false.
         */
        boolean checkReadPermission();

        void openAlbum();

        void savePickedImage(String tag, String path, Uri uri);

        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void loadData();

        void reuploadTtsData();

        void retrainTtsData();

        void uploadBody();

        void resetBody();

        boolean canCreate();

        void createIcon();

        void createBody();

        void openShowroom();
    }
}
