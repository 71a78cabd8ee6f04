/*
 * Declares the contract for a multi-step selection screen: an abstract View built on the shared
 * create-activity view, and a Presenter interface. Most View hooks are abstract, such as the two
 * tag layouts, the keyword, the candidate and selected tag displays and the step pages. A few have
 * defaults: showLoadingView forwards to the base showLoading, isGreetingTab reports single-select,
 * and showHint does nothing. The Presenter covers loading, picker changes, tag toggling and
 * counting, and generation. injectComponent runs the base injection and then hands the activity
 * component to attachView.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;
import com.teltero.src.widget.TELTEROFlowLayout;

import java.util.List;

/**
 * 创建AI选择View
 *
 */
public class CreateAISelectActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /**
         * 显示标签
         */
        public abstract void stepMbtiPage(String[][] groups, int count);

        /*
         * 显示加载
         */
        public void showLoadingView() {
            // Adds nothing beyond calling the inherited showLoading, so overriding showLoading
            // also changes what this does.
            showLoading();
        }

        /*
         * 加载完成
         */
        public abstract void saveGreetingAndFinish();

        /*
         * 单多选
         */
        public boolean isGreetingTab(){
            // Single-select by default. A view overrides this to return true when multi-select is
            // wanted.
            return false;
        }

        /**
         * 展开标签面板
         */
        public abstract void selectMoonTab();
        /**
         * 根据内容展开标签下拉
         */
        public abstract void showSelectedTag(String text);
        /**
         * 折叠标签面板
         */
        public abstract void selectSunTab();

        /**
         * 展开标签面板
         */
        public abstract void selectRiseTab();

        /**
         * 已选标签布局
         */
        public abstract TELTEROFlowLayout getSelectedTagLayout();

        /**
         * 获取关键字
         */
        public abstract String getKeyword();

        /**
         * 候选标签布局
         */
        public abstract TELTEROFlowLayout getCandidateTagLayout();

        /**
         * 显示候选集合
         * tagGroups
         */
        public abstract void showCandidateTags(List<String> tagGroups);

        /**
         * 显示选中集合
         * selectedList
         */
        public abstract void showSignPicker(String[] values);

        /**
         * 隐藏键盘
         */
        public abstract void showLanguageStyles();

        /**
         * 显示标签集合
         */
        public abstract void showMbtiPages(String[][] groups);
        /**
         * 选中/取消选中
         */
        public abstract void confirmSign(int index);
        /**
         * 高亮标签
         */
        public abstract void saveInputText(int length);
        /**
         * 显示已选标签数量
         */
        public abstract void showTagCount(int selectCount);

        /**
         * 清空标签
         */
        public abstract void showIntroductionInput();

        /**
         * 显示打招呼输入
         */
        public abstract void showGreetingInput();

        /**
         * 显示hint
         */
        public void showHint(String text){}


        /**
         * 空白状态
         */
        public abstract void saveOverviewAndFinish();


        /**
         * 显示步骤索引
         */
        public abstract void showSignDescription(int index);
        /**
         * 已选项全部带回面板
         */
        public abstract void confirmMbti();

        public abstract void attachView(ActivityComponent component);

        /**
         * Returned as Object, so callers cast it to Presenter before use.
         */
        public abstract Object getPresenter();

        /**
         * Runs super.injectComponent first and then passes getActivityComponent() to attachView,
         * the one hook through which a subclass receives the activity component.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            attachView(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadData();

        void initSelectType();

        void confirmSelect();

        void resetSelect();

        void hideSelectLayout();

        int getSelectedIndex();

        /**
         * Takes the platform NumberPicker with its old and new values, the same arguments a
         * NumberPicker value-change listener receives, so a listener can forward its call here
         * unchanged.
         */
        void onPickerValueChange(android.widget.NumberPicker picker, int oldVal, int newVal);

        void selectSun();

        void selectMoon();

        void selectRise();

        String getRollTitle(int page);

        void onRollItemClick();

        void initTagList();

        void loadTagList();

        void refreshAttrList();

        void refreshSelectedAttr();

        int countSelected(String tag);

        int getSelectedCount();

        void toggleAttr(String tag);

        void addMoreAttr();

        void editGreeting();

        void editIntroduction();

        void onTextLengthChanged(int length);

        void tryGenerate();
    }
}
