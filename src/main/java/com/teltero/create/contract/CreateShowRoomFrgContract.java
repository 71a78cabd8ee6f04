/*
 * Contract for the fragment that shows the gallery of images for a character being created. The
 * View provides the image list and the selected index, and by default has none of either. The
 * Presenter loads the pictures, removes one by its sync id, selects one by position, opens one
 * full screen and confirms the choice.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.base.contract.BaseCreateFrgContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建展厅界面View
 *
 */
public class CreateShowRoomFrgContract {

    public abstract static class View extends BaseCreateFrgContract$View {

        /**
         * 获取图片数据
         */
        public List<SPImageShowRoomEntity> getShowRoomItems(){
            return new ArrayList<>();
        }
        /**
         * 获取图片选择序号
         */
        public int getSelectedShowRoomIndex(){
            // A default of -1 means no picture is selected, so this value must be checked before
            // it is used as a list index.
            return -1;
        }
        /**
         * 显示展厅图片
         */
        public void showRoomPicture(CreateAiPicEntity aiPicEntity){}

        /**
         * 选择某张图片
         */
        public void onShowRoomSelected(Integer selectIndexValue){}

        /**
         * This overloads the no-argument injectComponent, and the subclass injects itself with the
         * activity component here.
         */
        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after the base injection, so getActivityComponent already returns a component.
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadShowRoomPictures();

        void removeShowRoomImage(String syncId);

        void selectItem(Integer position);

        void showFullImage(Integer position);

        void confirm();
    }
}
