package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

import java.util.List;

/**
 * The history of a story play: its goal, its scenes and the user's lines, some of which may be picked and deleted.
 */
public class StoryChatHistoryActContract {

    /**
     * Subclasses must implement only the two history accessors; every other member is a no-op or returns a fixed
     * default.
     */
    public abstract static class View extends BaseChatActContract$View {
        public String getPlotId() {
            return "";
        }

        public void appendHistoryMessages(List<SIYAStoryChatDataEntity> list) {
        }

        public void showPlotCheck(CheckPlotViewEntity checkPlotViewEntity) {
        }

        public void setHistoryMessages(List<SIYAStoryChatDataEntity> list) {
        }

        public void confirmDeleteSelected() {
        }

        public void notifyRowChanged(int position) {
        }

        public void finishHistoryLoading() {
        }

        public void setSelectCount(int count) {
        }

        public void exitSelectMode() {
        }

        public void enterSelectMode(Integer position) {
        }

        public abstract SIYAStoryChatDataEntity getHistoryMessage(Integer position);

        public abstract List<SIYAStoryChatDataEntity> getHistoryList();

        public int getListType() {
            // Returns 0 no matter what getHistoryList holds, unless it is overridden.
            return 0;
        }

        public StoryChatCreateEntity.PlotDTO getCurrentPlot() {
            // Returns null by default, while the string getters return empty strings; check it before
            // use.
            return null;
        }

        public String getSessionId() {
            return "";
        }

        public String getHumanId() {
            return "";
        }

        public int getSelectedCount() {
            // Returns 0 unless overridden.
            return 0;
        }

        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Loads the play's history from the server. */
        void loadHistoryMessages();

        void refreshHistory();

        /** Reads the story's goal. */
        void checkPlotView();

        /** 0 while reading, 1 while picking rows to delete. */
        int getMode();

        /** A long press starts picking, with the row pressed. */
        void onItemLongClick(Integer position, android.view.View view);

        /** While picking, a tap picks the row or lets it go. */
        void onItemShortClick(Integer position, android.view.View view);

        /** Stops picking. */
        void cancel();

        /** Asks to delete the rows picked. */
        void delete();

        void deleteSelectedMessages();

        void share();
    }
}
