/*
 * Declares a chapter preview screen's roles. The View adds only injection. The presenter owns the
 * chapter entity, requests its data, reports through canPlayVoice whether voice may play, and
 * handles voice and submit taps.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类章节详情 */
public class HumanChapterDetailsPreActContract {

    public abstract static class View extends BaseHumanActContract$View {

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        com.teltero.been.human.HumanChapterCreateEntity getChapterEntity();

        void requestData();

        boolean canPlayVoice();

        void onVoiceClick(android.view.View view);

        void onSubmitClick();
    }
}
