/*
 * Singleton handler for the character settings screen that serves as click, focus and
 * editor-action listener. Clicks map view ids to presenter calls. Focus loss saves the field's
 * text, and the keyboard's Done action hides the keyboard and saves non-empty text. Both text
 * paths end in saveInputText, so the presenter gets text from whichever event comes first.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;

import presenter.CreateAISiyaCharacterPresenter;

import java.util.Objects;

/**
 *  Siya Character页面设置
 *
 */
public class CreateAISiyaCharacterActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaCharacterPresenter>
        implements View.OnFocusChangeListener
        , TextView.OnEditorActionListener {
    private static CreateAISiyaCharacterActClickRestriction instance;

    private CreateAISiyaCharacterActClickRestriction() {
    }

    public synchronized static CreateAISiyaCharacterActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaCharacterActClickRestriction();
        }
        return instance;
    }


    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            // The cast assumes the clicked view's context is an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_siya_item_layout) {
            //选择SIYA TYPE list
            if (v.getTag() == null)
                return;
            // Type items must carry a tag; untagged items are ignored. The tag is passed as its
            // toString() value.
            getPresenter().selectSiyaType(v.getTag().toString());
        } else if (v.getId() == R.id.create_ai_siya_character_constellation_layout) {
            getPresenter().selectConstellation();
        } else if (v.getId() == R.id.create_ai_siya_character_mbti_layout) {
            getPresenter().selectMbti();
        } else if (v.getId() == R.id.create_ai_siya_type_more_list) {
            //查询更多SIYA TYPE
            getPresenter().loadMoreSiyaTypes();
        } else if (v.getId() == R.id.create_ai_siya_character_send_tv) {
            //上传数据
            getPresenter().sendData();
        } else if (v.getId() == R.id.create_ai_siya_character_try_img) {
            //换一个
            getPresenter().tryAnother();
        } else if (v.getId() == R.id.create_ai_siya_character_confirm) {
            //确认SIYA设置
            getPresenter().confirmSiya();
        } else if (v.getId() == R.id.create_ai_siya_character_cover_img) {
            //cover选择
            getPresenter().selectCover();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Text is saved when a field loses focus, even if it is empty. The view is cast to
        // TELTEROEditText, so attach this only to such fields. requireNonNull throws if getText
        // returns null.
        if (!hasFocus) {
            getPresenter().saveInputText(Objects.requireNonNull(((TELTEROEditText) v).getText()).toString());
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden only when the input method reports itself active, using the
            // view's application window token.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Empty text is not saved on Done, so clearing a field and pressing Done leaves the
            // presenter's text unchanged.
            if (!TextUtils.isEmpty(v.getText())) {
                getPresenter().saveInputText(v.getText().toString());
            }
            // Returning true consumes Done. Any other action returns false so the view's default
            // handling still runs.
            return true;
        }
        return false;
    }
}
