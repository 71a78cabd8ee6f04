/*
 * Declares a screen contract as an abstract View over the shared create-activity view and a
 * Presenter interface. Nearly all View hooks are empty defaults, so a concrete screen overrides
 * only the ones it shows. The getters return empty strings and false until overridden. The
 * Presenter covers generating a body, choosing and submitting, uploading an image by tag, path and
 * Uri, and routing activity results. Injection runs the base step first and then passes the
 * activity component to the abstract injectComponent overload.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.net.Uri;

import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.List;

/**
 * BaseActView模版类.
 *
 */
public class CreateAISiyaBodyActContract {

    public abstract static class View extends BaseCreateActContract$View {
        /**
         * Every method here is a do-nothing default, so subclasses override only what they use. Until
         * overridden, getAvatarUrl and getHumanId return "" and checkReadPermission returns false.
         */
        public void showStyleList(List<CreateSiyaBodyStyleEntity.ListDTO> list) {

        }

        public void saveBodyStyle(String styleName, String url) {

        }

        public void updateBodyInfo(String title, String subtitle, String memberCount, Uri headerImage, boolean showAddButton) {

        }

        public void setStep(int currentStep) {

        }

        public void setDescribeText(String title) {

        }

        public void setLoading(boolean loading) {

        }

        public void setButtonEnabled(boolean enabled) {

        }

        public void clearImages() {

        }

        // 获取输入的文本内容
        public String getAvatarUrl() {
            return "";
        }

        // 获取风格名称内容
        public String getHumanId() {
            return "";
        }

        // 检查表单是否有效
        public boolean checkReadPermission() {
            return false;
        }

        // 重置表单
        public void switchImageType() {

        }

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * Overrides the no-argument injectComponent and calls the one-argument overload with
         * getActivityComponent(). The two names differ only by parameter, so a subclass implements
         * the overload, not this method.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean canGenerateBody();

        void generateBody();

        void selectProfession();

        void tryAnother();

        void confirm();

        void clearState();

        void showBodyShowroom();

        void selectItem(int position);

        void refresh();

        void loadData();

        boolean canSubmit();

        void submit();

        void uploadImage(String tag, String path, Uri uri);

        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
