/*
 * Declares the two sides of a fragment that lists humans by tag, using HumanTagEntity tags and
 * HumanTagForHumanEntity results. The presenter's requestHumansByTag takes a tag id, a page, a
 * page size and a boolean flag, while the View keeps the tag list, page size and reload size.
 * onTagsReset, onFilterReset, loadData and resetView do nothing by default, and the other hooks
 * declared here are abstract. Injection runs the base step, then passes getActivityComponent() to
 * inject.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.ArrayList;

/**
 * @Type 人类冒险内容接口
 */
public class HumanAdventureFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {
        /**
         * Tag list, page size and reload size are read back from the view, so each subclass keeps
         * this state itself.
         */
        public abstract ArrayList<HumanTagEntity> getTagList();

        public abstract int getPageSize();

        public abstract int getReloadSize();

        public abstract void setTagList(ArrayList<HumanTagEntity> tags);

        public abstract void showTagForHuman(HumanTagForHumanEntity entity);

        public void onTagsReset() {
        }

        public void onFilterReset() {
        }

        public abstract void selectTag(HumanTagEntity tag);

        public abstract void onTagForHumanLoaded(HumanTagForHumanEntity entity);

        public abstract void updateTagHeader(HumanTagEntity tag);

        public void loadData() {
        }

        public void resetView() {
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
        void loadInitialData();

        void requestHumansByTag(String tagId, int page, int pageSize, boolean more);

        void loadData(int page);

        boolean isClickable();

        void openHuman(String json);

        void openRoam();

        /**
         * The parameter names android.view.View in full because, inside this contract, the simple
         * name View means the nested abstract class.
         */
        void playVoice(String url, android.view.View voiceView);
    }
}
