/*
 * Declares a screen contract as a pair: an abstract View that extends the shared create-activity
 * view, and a Presenter interface of user actions. The View holds media as LocalMedia items, reads
 * the post text and offers three scope setters. Its injectComponent runs the base injection and
 * then passes the activity component to the abstract inject hook.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建重新AI发帖View
 *
 */
public class CreateAIResetPostActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /**
         * 显示图片
         */
        public abstract void savePostAndFinish(ArrayList<String> imgList,Integer multimediaType);

        /**
         * 设置图片数据
         */
        public abstract void setMediaList(ArrayList<LocalMedia> selectMediaList);

        /**
         * 获取图片集合
         */
        public abstract List<LocalMedia> getMediaList();

        /**
         * 显示加载动画
         */
        public abstract void setPublicScope();

        /**
         * 发布请求成功
         */
        public abstract void setMineScope();

        /**
         * 发布请求失败
         */
        public abstract void setSubscriberScope();

        /**
         * 获取发布内容
         */
        public abstract String getPostContent();

        /**
         * 移除图片
         */
        public abstract void removeMedia(int position);

        public abstract void inject(ActivityComponent component);

        /**
         * Typed as Object, so a caller must cast the result to the Presenter it expects.
         */
        public abstract Object getPresenter();

        /**
         * Calls the base injection before inject, so a subclass gets the component from
         * getActivityComponent only after the parent's own setup has run.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void onResumeLoad();

        void onResumeRefresh();

        void selectAll();

        void selectSubscription();

        void selectMine();

        void selectItem(int position);

        void deleteImage(int position);

        void submit();
    }
}
