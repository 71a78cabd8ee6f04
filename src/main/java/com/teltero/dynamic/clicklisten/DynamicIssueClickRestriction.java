/*
 * Handles user input on the post creation screen for DynamicIssuePresenter. By view id it covers
 * back, the image chooser, deleting an image, visibility, level selection, submit and information
 * dialogs. It also forwards list item clicks and text edits to the presenter. As a TextWatcher it
 * reports each content change. It implements the BottomItemPop listener callbacks, but they do
 * nothing. The constructor is private, so the only instance comes from the synchronized
 * getInstance.
 */
package com.teltero.dynamic.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.constans.VariableConfig;
import com.teltero.dynamic.R;
import com.teltero.dynamic.tools.DynamicIssueChooser;
import com.teltero.src.widget.dialog.impl.MsgMemoryDialog;
import com.teltero.src.widget.dialog.impl.MsgMemoryVerDialog;
import com.teltero.src.widget.pop.BottomItemPop;

import presenter.DynamicIssuePresenter;

public class DynamicIssueClickRestriction extends BaseRestrictionOnClick<DynamicIssuePresenter> implements BottomItemPop.OnPopTopItemClickListener,
        BottomItemPop.OnPopDownItemClickListener, TextWatcher {
    private static DynamicIssueClickRestriction instance;

    /**
     * Private, so instances are obtained only through getInstance.
     */
    private DynamicIssueClickRestriction() {
    }

    public static synchronized DynamicIssueClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicIssueClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.dynamic_issue_attention_tv) {
        } else if (view.getId() == R.id.dynamic_issue_img) {
            // The chooser mode follows the issue type: type 1 passes 1, and any other type passes
            // 4.
            new DynamicIssueChooser().show(view.getContext(),getPresenter(), getPresenter().getIssueType() == 1 ? 1 : 4);
        } else if(view.getId() == R.id.dynamic_issue_tv){
            getPresenter().onIssueTextClick();
        } else if(view.getId() == R.id.dynamic_issue_delete_img){
            // The tag must hold the image index as an integer string; otherwise parseInt throws
            // NumberFormatException.
            getPresenter().deleteImage(Integer.parseInt(view.getTag().toString()));
        } else if(view.getId() == R.id.dynamic_issue_note_layout){
            MsgMemoryDialog corporateDialog = new MsgMemoryDialog(view.getContext());
            corporateDialog.show();
        } else if(view.getId() == R.id.title_bar_submit_img){
            // The submit request is started first, and then an Adjust analytics event is logged
            // for the same tap.
            getPresenter().submit();
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "MM-0017点击创建珍藏瞬间入口");
        } else if(view.getId() == R.id.dynamic_issue_visible_layout){
            getPresenter().selectVisibility();
        } else if(view.getId() == R.id.dynamic_issue_ver_one_img){
            // The five level images map in order to levels 1 through 5.
            getPresenter().selectLevel(1);
        } else if(view.getId() == R.id.dynamic_issue_ver_two_img){
            getPresenter().selectLevel(2);
        } else if(view.getId() == R.id.dynamic_issue_ver_three_img){
            getPresenter().selectLevel(3);
        } else if(view.getId() == R.id.dynamic_issue_ver_four_img){
            getPresenter().selectLevel(4);
        } else if(view.getId() == R.id.dynamic_issue_ver_five_img){
            getPresenter().selectLevel(5);
        } else if(view.getId() == R.id.dynamic_issue_num_tv || view.getId() == R.id.dynamic_issue_num_note_img){
            // Without a loaded level config there is nothing to show, so no dialog opens.
            if (VariableConfig.SUBS_VER_CONFIG == null) {
                return;
            }
            // Slots are ordered N, R, SR, SSR, UR, and a level missing from the config leaves its
            // slot null. A repeated level keeps the last value. For example, entries R=100 and
            // N=500 give {"500","100",null,null,null}.
            String[] vip = new String[5];
            for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                if(config.getLevel().equals("N")){
                    vip[0] = config.getTotalSupply()+"";
                }
                if(config.getLevel().equals("R")){
                    vip[1] = config.getTotalSupply()+"";
                }
                if(config.getLevel().equals("SR")){
                    vip[2] = config.getTotalSupply()+"";
                }
                if(config.getLevel().equals("SSR")){
                    vip[3] = config.getTotalSupply()+"";
                }
                if(config.getLevel().equals("UR")){
                    vip[4] = config.getTotalSupply()+"";
                }
            }
            // The dialog receives the five total-supply strings in level order.
            new MsgMemoryVerDialog(view.getContext(),vip).show();
        }
    }

    @Override
    public void onTopItemClick(Context context) {}

    @Override
    public void onDownItemClick(Context context) {}

    @Override
    protected void onViewItemClick(int position) {
        // Base item handling runs first, then the presenter gets the same position.
        super.onViewItemClick(position);
        getPresenter().onItemClick(position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit notifies the presenter, and the before and after callbacks do nothing.
        getPresenter().onContentChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
