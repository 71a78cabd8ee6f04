/*
 * Handles clicks on the cultivate screen through one lazily created shared instance. The back
 * button closes the hosting activity through ActivityHelper. Most other buttons call one presenter
 * method. Several of them first log a coded analytics event through AdjustTools, so the event is
 * recorded before the presenter acts. A group of icons and the empty-voice label open fixed web
 * addresses by starting an ACTION_VIEW intent from the clicked view's context.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanCultivatePresenter;

public class HumanCultivateActClickRestriction extends BaseRestrictionOnClick<HumanCultivatePresenter> {

    private static HumanCultivateActClickRestriction instance;

    private HumanCultivateActClickRestriction() {
    }

    /**
     * Synchronized lazy creation guarantees one shared instance even under concurrent first calls.
     */
    public static synchronized HumanCultivateActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanCultivateActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(final View view) {
        // The view's context is cast to Activity, so this button must sit in a layout inflated
        // with an Activity context.
        if (view.getId() == R.id.base_title_back_img_src) {
            //关闭当前页面
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.human_cultivate_chapter_add_layout) {
            //添加文章
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0022\u53d1\u5e03\u7bc7\u7ae0\u70b9\u51fb\u53bb\u521b\u5efa");
            // The event is logged first and regardless of what addChapter then does.
            getPresenter().addChapter();
        } else if (view.getId() == R.id.human_cultivate_moment_add_layout) {
            //添加瞬间
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0021\u53d1\u5e03\u77ac\u95f4\u70b9\u51fb\u53bb\u521b\u5efa");
            // Same order as the chapter branch: log the event, then hand over to the presenter.
            getPresenter().addMoment();
        } else if (view.getId() == R.id.human_cultivate_voice_layout) {
            //声音选择
            getPresenter().selectVoice(false);
        } else if (view.getId() == R.id.human_cultivate_voice_save_img) {
            //确认声音
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0020\u8bbe\u7f6e\u58f0\u97f3\uff0c\u70b9\u51fb\u5e94\u7528button");
            // Choosing a voice (selectVoice with false) and saving it are separate clicks; only
            // the save is logged.
            getPresenter().saveVoice();
        }else if (view.getId() == R.id.human_cultivate_model_layout) {
            //选择模型
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0014\u804a\u5929\u6a21\u578b\u70b9\u51fb\u4e0b\u62c9\u5217\u8868");
            // Opening the model list is logged as its own event, separate from applying the
            // choice.
            getPresenter().selectModel();
        } else if (view.getId() == R.id.human_cultivate_privacy_layout) {
            //选择权限
            getPresenter().selectPrivacy();
        } else if (view.getId() == R.id.human_cultivate_model_save_img) {
            //应用
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0015\u804a\u5929\u6a21\u578b\u70b9\u51fb\u5e94\u7528button");
            // Applies the model picked through selectModel; the two steps carry different event
            // codes.
            getPresenter().saveModel();
        } else if (view.getId() == R.id.human_cultivate_visible_save_img) {
            //权限设置
            getPresenter().saveVisible();
        } else if (view.getId() == R.id.human_cultivate_add_tv) {
            //增加例句
            AdjustTools.eventAdjust(ApiApplication.getApplication(),
                    "PO-0017\u5bf9\u8bdd\u793a\u4f8b \u70b9\u51fb\u7ee7\u7eed\u6dfb\u52a0");
            // addExample and saveExample sit on separate buttons, and only the add step is logged.
            getPresenter().addExample();
        } else if (view.getId() == R.id.human_cultivate_add_save_img) {
            //确定填写句子
            getPresenter().saveExample();
        } else if (view.getId() == R.id.human_cultivate_voice_null_tv) {
            //打开网页
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.app.example"));
            // startActivity throws ActivityNotFoundException if no installed app handles
            // ACTION_VIEW for the address; nothing here catches it.
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.human_cultivate_discord_img) {
            //discord
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://discord.gg/exampleinvite"));
            // Each social icon branch follows the same pattern: a fixed address wrapped in a
            // viewing intent and started from the view's context.
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.human_cultivate_facebook_img) {
            //facebook
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/exampleapp/"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.human_cultivate_ins_img) {
            //ins
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/exampleapp/"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.human_cultivate_x_img) {
            //x
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://x.com/exampleapp"));
            view.getContext().startActivity(intent);
        } else if (view.getId() == R.id.human_cultivate_tiktok_img) {
            //tiktok
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.tiktok.com/@exampleapp"));
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Leaves item clicks entirely to the base class.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
