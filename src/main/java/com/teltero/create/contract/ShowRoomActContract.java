/*
 * Contract for a page that shows a list of images to choose one from. The view keeps the
 * selection: by default getSelectedIndex returns -1 and setSelectedIndex does nothing, and the
 * presenter reacts to selects, image clicks, confirm and close by position.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActView模版类.
 *
 */
public class ShowRoomActContract {

    public abstract static class View extends BaseCreateActContract$View {
        /**
         * By default -1 means no item is selected.
         */
        public int getSelectedIndex() {
            return -1;
        }

        /**
         * Empty by default, so getSelectedIndex keeps returning -1 after a call unless both
         * methods are overridden.
         */
        public void setSelectedIndex(Integer position) {
        }

        /**
         * By default this returns a new empty list on every call.
         */
        public List<SPImageShowRoomEntity> getItems() {
            return new ArrayList<>();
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
        void onItemSelectClick(Integer position);

        void onItemImageClick(Integer position);

        void onConfirm();

        void onClose();
    }
}
