/*
 * Declares a screen contract: an abstract View over the shared create-activity view whose display
 * and result hooks all default to doing nothing, and a four-action Presenter (start, confirm,
 * reset, close). The result callbacks carry an int code with a message, and onAffirmResult also
 * carries a confirm flag. injectComponent runs the base injection, then passes the activity
 * component to inject.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * Siya身体确认创建View
 *
 */
public class CreateAISiyaBodyAffirmActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /**
         * 显示身体图片
         */
        public void showErrorDialog(String message){}

        /**
         * 显示身体名称
         */
        public void showFaceAddDialog(String name){}

        /**
         * 身体信息更新
         */
        public void onBodyUpdated(int code,String msg){}

        /**
         * 弹窗显示
         */
        public void showAffirmDialog(){}

        /**
         * 确认结束
         */
        public void onAffirmResult(int code,boolean isConfirm,String msg){}

        /**
         * 图片行更新完成
         */
        public void onImagesUpdated(){}

        /**
         * 获取默认描述文案
         */
        public String getDefaultDescription(){
            // Returns an empty string, not null, unless a view overrides it.
            return "";
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void start();

        void confirmBody();

        void resetBody();

        void close();
    }
}
