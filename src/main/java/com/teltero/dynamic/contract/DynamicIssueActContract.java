/*
 * Pairs the post-publishing screen's View with its Presenter. The Presenter reads the form through
 * the View's abstract getters (content, media list, visible scope, character id, role) and its
 * overridable ones (type, level, category, title and the human fields). It drives scope, media and
 * mention changes through setters such as setPublicScope, removeMedia and showMentionList.
 * Injection runs the base step, then injectComponent9 with getActivityComponent().
 */
package com.teltero.dynamic.contract;

import android.content.Intent;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;
import java.util.ArrayList;
import java.util.List;

public class DynamicIssueActContract {

    /**
     * Abstract methods must be implemented. The rest return null or false unless overridden.
     */
    public abstract static class View extends BaseDynamicActContract$View {
        // View 回调抽象方法
        public abstract String getVisibleScope();
        /**
         * Takes an ArrayList, while getMediaList and onMediaSelected use List.
         */
        public abstract void showSelectedMedia(ArrayList<LocalMedia> mediaList);
        public abstract String getVirtualCharacterId();
        /**
         * Each of the three scope setters sets one scope and takes no argument.
         */
        public abstract void setPublicScope();
        public abstract void setMineScope();
        public abstract void removeMedia(int position);
        public abstract void setSubscriberScope();
        /**
         * Receives the whole mention list entity, while the Presenter's selectHuman takes a single
         * RowsDTO row.
         */
        public abstract void showMentionList(DynamicHumanListEntity entity);
        public abstract String getPostContent();
        public abstract List<LocalMedia> getMediaList();

        // View 非抽象回调方法
        public void onMediaSelected(List<LocalMedia> mediaList) {}
        /**
         * Takes a boxed Integer, so a null topic id can reach this hook.
         */
        public void onTopicChanged(Integer topicId) {}
        public void onPublishStart() {}
        /**
         * Empty here, unlike the Presenter's selectLevel, which is abstract and must be
         * implemented.
         */
        public void selectLevel(int progress) {}
        public void onMentionSelected(DynamicHumanListEntity entity) {}
        public void setPublishState(String text, boolean enabled) {}
        /**
         * Returns a boxed null by default, so unboxing it to int throws NullPointerException.
         */
        public Integer getIssueType() { return null; }
        public String getHumanSign() { return null; }
        public String getHumanSiyaId() { return null; }
        public String getHumanGender() { return null; }
        public String getLevel() { return null; }
        public String getHumanMbti() { return null; }
        public String getCategory() { return null; }
        public String getPostTitle() { return null; }
        /**
         * Syncing to the world feed stays off unless a subclass returns true.
         */
        public boolean isSyncToWorld() { return false; }

        /**
         * This abstract hook does the subclass's own injection, and its name is used exactly as it
         * stands.
         */
        public abstract void injectComponent9(ActivityComponent component);

        public abstract Object getPresenter();

        public abstract String getHumanRole();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after super.injectComponent(), so the base injection comes first.
            injectComponent9(getActivityComponent());
        }
    }

    public interface Presenter {
        void initData();

        /**
         * Returns a primitive int, unlike the View's getIssueType, which returns Integer.
         */
        int getIssueType();

        void onContentChanged();

        void onIssueTextClick();

        void onItemClick(int position);

        void deleteImage(int position);

        void selectLevel(int level);

        void selectVisibility();

        void selectHuman(DynamicHumanListEntity.RowsDTO human);

        void handleSelectedImage(LocalMedia media);

        /**
         * DynamicIssueChooser opens the picker with PictureConfig.CHOOSE_REQUEST, so that request
         * code is one this method can receive.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void submit();
    }
}
