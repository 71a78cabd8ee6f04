/*
 * Contract for the page where tags are chosen for a character. The view's display hooks are empty
 * by default and its getters return fixed values, so only a page that overrides them reports real
 * state. The presenter loads tags by a human id and receives each clicked tag as a JSON string.
 * Injection runs the base step and then passes the activity component to injectComponent3.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建虚拟标签页View
 *
 */
public class CreateVirtualTagActContract {

    public abstract static class View extends BaseCreateActContract$View {

        public void hideTagLoading(){}
        public void showTagLoading(){}
        public void onTagSelected(String tagId){}
        public void onTagRemoved(String tagId){}

        public void showTagError(String msg){}

        /**
         * The limit is 0 unless a view overrides this.
         */
        public int getTagLimit(){
            return 0;
        }
        /**
         * 获取已经选中的标签
         */
        public List<CreateVirtualTagEntity> getSelectedTags(){
            // Returns a new empty list on each call, so changes made by callers are not kept.
            return new ArrayList<>();
        }
        /**
         * Receives all three tag lists in a single call, all of the same entity type.
         */
        public void showTagLists(List<CreateVirtualTagEntity> virtualTagAllList, List<CreateVirtualTagEntity> virtualTagList, List<CreateVirtualTagEntity> virtualAliasList){}

        public abstract void injectComponent3(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent3(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadTags(String humanId);

        void onOtherTagClick(String tagJson);

        void onSelectedTagClick(String tagJson);

        void onSelectedTagRemoveClick(String tagJson);

        void onSendClick();

        void onSendNullClick();

        void onSubmitClick();
    }
}
