/*
 * Declares a screen contract: an abstract View over the shared create-activity view and a
 * Presenter of generation and step actions. Besides its display hooks, a concrete View must
 * implement inject and getPresenter. The Presenter generates the greeting, the overview and the
 * instant replies, and takes an edited greeting as a string. It also reacts to each entry action,
 * such as birth, sign, a moment identified by a tag string, and a long press that passes the
 * platform view that was pressed.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * BaseActView模版类.
 *
 */
public class CreateAITrueActContract {

    public abstract static class View extends BaseCreateActContract$View {
        /**
         * 显示分身心声
         */
        public abstract void showGreeting(String signature);

        /**
         * 显示分身语音
         */
        public abstract void showVoice(String path, Long time);

        /**
         * showGreeting, showVoice, showOverview and updateBirthEnabled are abstract and must be implemented. The
         * remaining hooks are optional no-ops.
         */
        public abstract void showOverview(String message);

        public abstract void updateBirthEnabled();


        // 设置加载状态
        public void setGreetingLoading(boolean loading) {

        }

        // 设置按钮可点击状态
        public void setGreetingEnabled(boolean enabled) {

        }

        /**
         * The state setters below are no-ops until a subclass overrides them.
         */
        public void setOverviewLoading(boolean saving) {

        }
        // 隐藏进度条
        public void showInstantReplies() {

        }
        // 设置是否正在录音
        public void setOverviewEnabled(boolean recording) {

        }
        // 设置语音按钮可见性
        public void setReplyTryEnabled(boolean visible) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * Base injection runs first, then inject receives the activity component.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void generateGreeting();

        void generateOverview();

        void generateInstantReplies();

        void updateGreeting(String greeting);

        void onBirth();

        void onIntroduce();

        void onOverview();

        void onQuickReplyReset();

        void onSign();

        void onMoment(String tag);

        void onVoiceLongClick(android.view.View voice);
    }
}
