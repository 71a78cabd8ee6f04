/*
 * Declares the two sides of a screen that lists virtual entries as UserSiyaEntity rows. The View
 * shows a first page or appends a later one, each with a virtualType value, reports the selected
 * position and supplies its presenter. The Presenter asks for the first or the next page and takes
 * item clicks by position.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建虚拟虚拟列表View
 *
 */
public class CreateVirtualVirtualListActContract {

    public abstract static class View extends BaseCreateActContract$View {


        public abstract void showVirtualList(List<UserSiyaEntity.RowsDTO> rowsDTOList,Integer virtualType);
        public abstract void appendVirtualList(List<UserSiyaEntity.RowsDTO> rowsDTOList,Integer virtualType);

        /**
         * 表格已有数据
         */
        public List<UserSiyaEntity.RowsDTO> getVirtualItems(){
            // Default returns a new empty list on each call, so a subclass that keeps no rows
            // reports none, and adding to the returned list changes nothing shown.
            return new ArrayList<>();
        }
        /**
         * 展示空
         */
        public abstract void showVirtualEmpty();

        /**
         * 当前选中列索引
         */
        public abstract int getSelectedVirtualPosition();

        public abstract void injectComponent5(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // The superclass step runs first; only then does injectComponent5 get the component
            // returned by getActivityComponent().
            super.injectComponent();
            injectComponent5(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestVirtualList();

        void requestMoreVirtualList();

        void onVirtualItemClick(Integer position);
    }
}
