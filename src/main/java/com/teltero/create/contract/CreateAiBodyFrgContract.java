/*
 * Declares a fragment contract: an abstract View built on the shared create-fragment view, not the
 * activity one, and a Presenter. Every void hook on the View defaults to doing nothing, getHumanId
 * returns an empty string and checkReadPermission returns false, so a fragment overrides only what
 * it needs. The Presenter handles picking and clearing images, generating and confirming, and
 * position-based clicks on list, body-style and face-style items. It also takes uploads by tag,
 * path and Uri, and activity results.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.net.Uri;

import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.create.base.contract.BaseCreateFrgContract$View;

import java.util.List;

/**
 * Ai身体列表 View
 *
 */
public class CreateAiBodyFrgContract {

    public abstract static class View extends BaseCreateFrgContract$View {
        /**
         * 页码显示
         */
        public void selectFaceStyle(int position){}

        /**
         * 清空列表
         */
        public void showFaceAddDialog(){}

        /**
         * 身体加载
         */
        public void showBodyLoading(boolean showLoadingNext){}

        /**
         * 显示身体信息
         */
        public void showBodyInfo(String name,String cover){}

        /**
         * 显示身体样式列表
         */
        public void showBodyStyles(List<CreateSiyaBodyStyleEntity.ListDTO> styleList){}

        /**
         * 获取身体类型
         */
        public String getHumanId(){
            // Returns an empty string, not null, unless the fragment overrides it.
            return "";
        }

        /**
         * 显示空
         */
        public void clearImages(){}

        /**
         * 设置步骤
         */
        public void selectBodyStyle(int position){}

        /**
         * 是否正在编辑
         */
        public boolean checkReadPermission(){
            // Reports not editing by default. The other hooks here are no-ops, so a fragment overrides
            // only what it uses.
            return false;
        }
        /**
         * 设置保存按钮的可用性
         */
        public void setBodySaveEnabled(boolean isEnabled){}

        /**
         * 刷新图片
         */
        public void onBodyUploaded(String name,String description,String cover,Uri inputUri,boolean keepStyle){}
        /**
         * 刷新列表
         */
        public void setDescribeText(String text){}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * Runs the fragment base injection first and then calls inject with whatever
         * getActivityComponent() returns from the base view.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean canSelectImage();

        void selectBodyImage();

        void tryGenerate();

        void confirm();

        void clearImage();

        void selectFace();

        void onItemSelected(int position);

        void onBodyStyleClick(int position);

        void onFaceStyleClick(int position);

        void refreshData();

        boolean canSubmit();

        void submit();

        void uploadImage(String tag, String path, Uri uri);

        /**
         * Takes the same three arguments as the platform onActivityResult, so a host can forward
         * that call here unchanged.
         */
        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
