/*
 * Declares the chapter screen's roles. The presenter owns the chapter entity and the human's
 * details, loads them, and handles edits, visibility, icon and version switches. It also has four
 * try calls, one per section: overview, story, greeting and quick replies. Each of those sections
 * has a pair of View hooks, one setting it generating and one hiding its loading indicator, and
 * the View otherwise only receives results. Back navigation and activity results are routed to the
 * presenter as well.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * @Type 基因详情的协议
 */
public class HumanChapterDetailsActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Every callback in this contract has an empty default, so a view overrides only what it shows
         * and calls to the rest do nothing.
         */
        public void setDynamicIssueVisible(boolean b) {
        }

        public void showCropImages() {
        }

        public void updateTitleCount() {

        }

        public void setOverviewGenerating(boolean generating) {

        }

        public void setOverviewLoadingHidden(boolean hidden) {

        }

        public void selectLevel(int index) {

        }

        public void showStory(String story) {

        }

        /**
         * The public, subscriber and follower scopes each get their label through a hook of their
         * own.
         */
        public void showPublicScope(String label) {

        }

        public void showSubscriberScope(String label) {
        }

        public void showFollowerScope(String label) {
        }

        public void showLoading() {

        }

        public void showChapterData() {

        }

        public void showBackgroundImg(String url) {

        }

        public void showCoverImg(String url) {
        }

        public void setQuickReplyLoadingHidden(boolean hidden) {

        }

        /**
         * Returns a boxed Boolean that defaults to false; an override may return null, and a caller
         * unboxing it would then throw.
         */
        public Boolean isChapterComplete() {
            return false;
        }

        public void setQuickReplyGenerating(boolean generating) {
        }

        public void showMissingField() {

        }

        public void showGreeting(String greeting) {
        }

        public void setStoryLoadingHidden(boolean hidden) {
        }

        public void setStoryGenerating(boolean generating) {
        }

        public void setGreetingLoadingHidden(boolean hidden) {
        }

        public void showQuickReplies() {
        }

        public void showPriceUpdated(String msg, Long time) {
        }

        public void setGreetingGenerating(boolean generating) {
        }

        public void showOverview(String overview) {
        }

        /**
         * The concrete activity supplies inject, and injectComponent calls it after the base step.
         */
        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /**
         * Views reach the chapter and the human's details through these getters.
         */
        com.teltero.been.human.HumanChapterCreateEntity getChapterEntity();

        com.teltero.been.user.UserHumanDetailsEntity getUserHumanDetails();

        void initChapterEntity();

        void loadData();

        void onViewInitialized();

        boolean isEditable();

        void editHuman();

        void selectIcon();

        void setVisible();

        void switchVersion(int version);

        void tryOverview();

        void tryStory();

        void tryGreeting();

        void tryQuickReply();

        void agree();

        void cancel();

        void back();

        void onBack();

        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
