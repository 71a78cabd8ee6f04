/*
 * Declares the star plan screen's View and Presenter. The presenter loads plan info and handles
 * agreement, question and join clicks, plus a confirmed join. The view shows the info, the
 * agreement and a join dialog. A subclass only has to implement inject and getPresenter.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * 人类星愿界面
 */
public class HumanStarPlanActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * All hooks do nothing by default. The human id and visibility getters return empty strings,
         * never null, unless overridden.
         */
        public void showStarPlanInfo(HumanStarPlanInfoEntity entity) {
        }

        public String getHumanId() {
            return "";
        }

        public String getVcVisible() {
            return "";
        }

        public void openAgreement() {
        }

        public void toggleAgreement() {
        }

        public void showJoinDialog() {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // The base injection runs first, and the activity component is then passed to inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadStarPlanInfo();

        void onAgreementClick();

        void onQuestionClick();

        void onJoinClick();

        void onJoinConfirmed();
    }
}
