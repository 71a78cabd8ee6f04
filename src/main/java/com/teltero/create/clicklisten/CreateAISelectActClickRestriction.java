/*
 * Shared tap handler for the AI select screen. It sends button taps, photo-source pop choices,
 * number picker changes and text edits to CreateAISelectPresenter through getPresenter(). One
 * instance is created lazily under the class lock and reused by every caller. Attribute taps use
 * the view tag as the attribute key and cap the selection before toggling. After each toggle, both
 * the attribute list and the selected list are refreshed.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.NumberPicker;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.create.R;
import com.teltero.src.widget.pop.BottomItemPop;

import presenter.CreateAISelectPresenter;

public class CreateAISelectActClickRestriction extends BaseRestrictionOnClick<CreateAISelectPresenter> implements BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener, NumberPicker.OnValueChangeListener, TextWatcher {
    /**
     * Lazily set by getInstance; it is synchronized so concurrent first calls create only one
     * object.
     */
    private static CreateAISelectActClickRestriction instance;
    private CreateAISelectActClickRestriction() {
    }

    public static synchronized CreateAISelectActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISelectActClickRestriction();
        }
        return instance;
    }

    @Override
    public void onTopItemClick(Context activity) {
        // The pop passes its context, which must be an Activity or the cast throws
        // ClassCastException; top opens the camera, down the gallery.
        OpenSystemIntent.takePhoto((Activity) activity);
    }

    @Override
    public void onDownItemClick(Context activity) {
        OpenSystemIntent.usePhoto((Activity) activity);
    }

    @Override
    protected void onViewClick(View view) {
        // Runs before any branch, so any tap, even on a view handled by no branch, calls clear().
        SiyaAIGeneratorStreamCall.clear();
        if(view.getId()== R.id.base_title_back_img){
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if(view.getId()== R.id.create_ai_select_cancel){
            // Cancel undoes the pending choice before hiding the layout.
            getPresenter().resetSelect();
            getPresenter().hideSelectLayout();
        }else if(view.getId()== R.id.create_ai_select_confirm){
            getPresenter().confirmSelect();
        } else if (view.getId()== R.id.create_attr_item_layout) {
            // countSelected is the count once the tap is taken, so a tap that would make a sixth
            // is dropped.
            if(getPresenter().countSelected(view.getTag().toString())>5){
                return;
            }
            getPresenter().toggleAttr(view.getTag().toString());
            // Both lists are refreshed so the grid and the selected row show the same state.
            getPresenter().refreshAttrList();
            getPresenter().refreshSelectedAttr();
        }else if (view.getId()== R.id.create_attr_item_select_layout) {
            // The selected-row item uses the same limit and toggle as the grid item; its tag must
            // be non-null or toString throws.
            if(getPresenter().countSelected(view.getTag().toString())>5){
                return;
            }
            getPresenter().toggleAttr(view.getTag().toString());
            getPresenter().refreshAttrList();
            getPresenter().refreshSelectedAttr();
        }else if (view.getId()== R.id.create_select_more_img) {
            // This checks the current total rather than the total after the tap: with 5 selected
            // the tap still adds, with 6 it is ignored.
            if(getPresenter().getSelectedCount()>5){
                return;
            }
            getPresenter().addMoreAttr();
            getPresenter().refreshAttrList();
            getPresenter().refreshSelectedAttr();
        }else if (view.getId()== R.id.create_ai_select_sun_tv) {
            getPresenter().selectSun();
        }else if (view.getId()== R.id.create_ai_select_moon_tv) {
            getPresenter().selectMoon();
        }else if (view.getId()== R.id.create_ai_select_rise_tv) {
            getPresenter().selectRise();
        }else if (view.getId()== R.id.create_select_ed_greeting_tv) {
            getPresenter().editGreeting();
        }else if (view.getId()== R.id.create_select_ed_introduction_tv) {
            getPresenter().editIntroduction();
        }else if(view.getId()==R.id.create_ai_select_try_layout){
            getPresenter().tryGenerate();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int i, int i2) {
        // i and i2 are the picker's old and new values, passed on unchanged.
        getPresenter().onPickerValueChange(picker, i, i2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the new length is reported; typing a third character sends 3.
        getPresenter().onTextLengthChanged(s.toString().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
