/*
 * Shared tap handler for the reset-post screen. It handles back, image picking through
 * ResetPostHelper, the all, subscription and mine choices, submit, image deletion and a note
 * dialog. List item taps go to CreateResetPostPresenter.selectItem. Its pop item and TextWatcher
 * callbacks have empty bodies, so registering it for those has no effect.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;
import com.teltero.create.tools.ResetPostHelper;
import com.teltero.src.widget.dialog.impl.MsgMemoryDialog;
import com.teltero.src.widget.pop.BottomItemPop;

import presenter.CreateResetPostPresenter;

public class CreateResetPostClickRestriction extends BaseRestrictionOnClick<CreateResetPostPresenter> implements BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener, TextWatcher {
    /**
     * Lazily created by the synchronized getInstance and shared by all callers.
     */
    private static CreateResetPostClickRestriction instance;

    private CreateResetPostClickRestriction() {
    }

    public static synchronized CreateResetPostClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateResetPostClickRestriction();
        }
        return instance;
    }

    @Override
    public void onTopItemClick(Context activity) {

    }

    @Override
    public void onDownItemClick(Context activity) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.base_title_back_img){
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if(view.getId()== R.id.create_reset_post_img){
            // A new ResetPostHelper is made on each tap and given the view's context and the
            // presenter.
            new ResetPostHelper().show(view.getContext(),getPresenter());
        }else if(view.getId()== R.id.create_reset_post_all_layout){
            // Each of the three layouts calls its own select method.
            getPresenter().selectAll();
        }else if(view.getId()== R.id.create_reset_post_subscription_layout){
            getPresenter().selectSubscription();
        }else if(view.getId()== R.id.create_reset_post_mine_layout){
            getPresenter().selectMine();
        }else if(view.getId()== R.id.create_reset_post_tv){
            getPresenter().submit();
        }else if(view.getId()== R.id.create_reset_post_delete_img){
            // The tag holds the image index as text, so tag "2" deletes index 2. A missing tag
            // throws NullPointerException and non-numeric text throws NumberFormatException.
            getPresenter().deleteImage(Integer.parseInt(view.getTag().toString()));
        }else if(view.getId()== R.id.create_reset_post_note_layout){
            // A new note dialog is built from the view's context on each tap.
            new MsgMemoryDialog( view.getContext()).show();
        }

    }

    @Override
    protected void onViewItemClick( int position) {
        // Base item handling runs before the presenter selects the position.
        super.onViewItemClick(position);
        getPresenter().selectItem(position);
    }
}
