/*
 * Splits the cultivation screen between a View that renders and a Presenter that loads and saves.
 * The presenter loads tasks, voices and basic info. It saves the chosen voice, chat model, privacy
 * setting and dialogue examples, and adds chapters and moments. The View gets no-op hooks for
 * lists and dialogue rows, plus abstract methods every screen must supply. getHumanDetails is
 * abstract, so the view is where the human's details are held.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.HumanChatModelEntity;
import com.teltero.been.create.HumanCultivateEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

import java.util.ArrayList;
import java.util.List;

/** 虚拟人培育: the cultivation tasks of one human and its voice, chat model, privacy and dialogue samples. */
public class HumanCultivateActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /** Optional hooks that do nothing by default. */
        public void showCultivateTasks(HumanCultivateEntity tasks) {
        }

        public void showVoiceEmptyState(boolean isEmpty) {
        }

        public void showVoiceList(boolean hidden, List<CreateSiyaCharacterEntity.VoiceDTO> voiceList) {
        }

        public void showChatModels(ArrayList<HumanChatModelEntity> models) {
        }

        public void showPrivacyOptions(ArrayList<String> options) {
        }

        public void showChatModelList() {
        }

        public void showPrivacyList() {
        }

        public void notifyDialogueItemInserted(int position) {
        }

        public void notifyDialogueItemRemoved(int position) {
        }

        public void refreshDialogueList() {
        }

        /** Each closes its drop-down list and tells whether it was open. */
        public abstract boolean hideVoiceList();

        public abstract boolean hideChatModelList();

        public abstract boolean hidePrivacyList();

        public abstract void refreshBasicInfo();

        public abstract void setupDialogueList();

        public abstract UserHumanDetailsEntity getHumanDetails();

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after the base class's injection step.
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadCultivateTasks();

        void loadVoices();

        void loadBasicInfo();

        void loadVoiceList(boolean hidden);

        /**
         * Both voice calls take the same hidden flag that showVoiceList receives.
         */
        void selectVoice(boolean hidden);

        void saveVoice();

        void selectModel();

        void saveModel();

        void selectPrivacy();

        void saveVisible();

        void addExample();

        void saveExample();

        void addChapter();

        void addMoment();
    }
}
