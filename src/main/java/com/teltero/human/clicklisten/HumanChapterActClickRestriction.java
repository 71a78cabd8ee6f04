/*
 * Dispatches clicks on the chapter screen to its presenter through one lazily created shared
 * instance. Most buttons map one-to-one onto presenter calls. The five version images pass the
 * fixed numbers 1 to 5 to switchVersion. The portrait and reset buttons call editHuman only while
 * the presenter reports isEditable. The count note and count label build a five-slot array of
 * supply totals from the global VariableConfig.SUBS_VER_CONFIG list, keyed by level name, and show
 * it in a MsgMemoryVerDialog.
 */
package com.teltero.human.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.src.widget.dialog.impl.MsgMemoryVerDialog;

import java.util.List;

import presenter.HumanChapterPresenter;

/**
 * description ：篇章相关按钮点击事件
 */
public class HumanChapterActClickRestriction extends BaseRestrictionOnClick<HumanChapterPresenter> {

    private static HumanChapterActClickRestriction instance;

    private HumanChapterActClickRestriction() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized HumanChapterActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanChapterActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(final View view) {
        if (view.getId() == R.id.base_title_back_img_src) {
            //跳转上一页面
            getPresenter().back();
        } else if (view.getId() == R.id.human_chapter_portrait_img) {
            // The portrait and the reset label both reach editHuman behind the same isEditable
            // gate, so clicks while not editable do nothing.
            if(!getPresenter().isEditable()){
                return;
            }
            getPresenter().editHuman();
        } else if (view.getId() == R.id.human_chapter_details_reset_tv) {
            //编辑分身卡片
            if(!getPresenter().isEditable()){
                return;
            }
            getPresenter().editHuman();
        } else if (view.getId() == R.id.human_chapter_try_img) {
            //写小说试用
            getPresenter().tryOverview();
        } else if (view.getId() == R.id.human_chapter_story_try_img) {
            //故事试用
            getPresenter().tryStory();
        } else if (view.getId() == R.id.create_character_try_img) {
            //创建角色试用
            getPresenter().tryGreeting();
        } else if (view.getId() == R.id.dynamic_issue_visible_layout) {
            //权限设置
            getPresenter().setVisible();
        } else if (view.getId() == R.id.human_chapter_ver_one_img) {
            //切换记忆版本号
            getPresenter().switchVersion(1);
        } else if (view.getId() == R.id.human_chapter_ver_two_img) {
            //切换记忆版本号
            getPresenter().switchVersion(2);
        } else if (view.getId() == R.id.human_chapter_ver_three_img) {
            //切换记忆版本号
            getPresenter().switchVersion(3);
        } else if (view.getId() == R.id.human_chapter_ver_four_img) {
            //切换记忆版本号
            getPresenter().switchVersion(4);
        } else if (view.getId() == R.id.human_chapter_ver_five_img) {
            //切换记忆版本号
            getPresenter().switchVersion(5);
        } else if (view.getId() == R.id.human_chapter_agreement_bt) {
            //创建角色，同意协议
            getPresenter().agree();
        } else if (view.getId() == R.id.human_chapter_cancel_bt) {
            //创建角色用户不同意协议
            getPresenter().cancel();
        } else if (view.getId() == R.id.human_chapter_quick_reply_try_img) {
            //快捷回复
            getPresenter().tryQuickReply();
        } else if (view.getId() == R.id.human_chapter_num_note_img
                || view.getId() == R.id.human_chapter_num_tv) {
            //弹窗显示各版本数量
            List<LevelConfig> levelConfigs = VariableConfig.SUBS_VER_CONFIG;
            // The level list may not be loaded yet; without it no dialog is shown at all.
            if(levelConfigs == null){
                return;
            }
            // Slot order is fixed: N, R, SR, SSR and UR fill indexes 0 to 4; a level absent from
            // the list leaves its slot null.
            String[] vers = new String[5];
            // Any other level name is skipped, and a level listed twice keeps its later entry. For
            // example, level R with totalSupply 100 stores the string "100" in vers[1].
            for (LevelConfig config : levelConfigs){
                if(config.getLevel().equals("N")){
                    vers[0] = "" + config.getTotalSupply();
                }
                if(config.getLevel().equals("R")){
                    vers[1] = "" + config.getTotalSupply();
                }
                if(config.getLevel().equals("SR")){
                    vers[2] = "" + config.getTotalSupply();
                }
                if(config.getLevel().equals("SSR")){
                    vers[3] = "" + config.getTotalSupply();
                }
                if(config.getLevel().equals("UR")){
                    vers[4] = "" + config.getTotalSupply();
                }
            }

            // Built from the clicked view's context, so the dialog opens over the screen that owns
            // the button; its text comes from a string resource and its style from the literal
            // "BLACK".
            new MsgMemoryVerDialog(view.getContext(), vers)
                    .setContent(view.getContext().getString(R.string.human_chapter_ver_content_tv))
                    .setStyleModel("BLACK")
                    .show();
        } else if (view.getId() == R.id.human_chapter_icon_layout) {
            //点击头像
            getPresenter().selectIcon();
        }
    }

    /**
     * Adds nothing beyond the base class's item-click handling.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
