/*
 * Binds the views of CreateAISelectActivity's layout to its fields and clears them again, as a
 * ButterKnife Unbinder. The constructor looks up every id in the given source view, checks the
 * widget type and writes the view to the matching field on the target. unbind sets those same
 * fields back to null and drops the target. Construct the binding once on the UI thread after the
 * layout exists, then call unbind at most once, because a second call throws.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERONumberWhitePicker;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.loopview.LoopView;

public class CreateAISelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CreateAISelectActivity target;

    /**
     * Must run on the UI thread with source already holding the inflated layout. Every id below is
     * required, so a layout missing any of them makes construction fail instead of leaving a field
     * null.
     */
    @UiThread
    public CreateAISelectActivity_ViewBinding(CreateAISelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class. The quoted field text goes into that message to name the failing
        // field.
        target.createSelectRadioPicker = Utils.findRequiredViewAsType(source, R.id.create_select_radio_picker, "field 'createSelectRadioPicker'", TELTERONumberWhitePicker.class);
        target.createSelectRollLayout = Utils.findRequiredViewAsType(source, R.id.create_select_roll_layout, "field 'createSelectRollLayout'", LinearLayout.class);
        target.createSelectRollTitleTv = Utils.findRequiredViewAsType(source, R.id.create_select_roll_title_tv, "field 'createSelectRollTitleTv'", TELTEROTextView.class);
        target.createSelectRollList = Utils.findRequiredViewAsType(source, R.id.create_select_roll_list, "field 'createSelectRollList'", RecyclerView.class);
        target.createSelectRadioLayout = Utils.findRequiredViewAsType(source, R.id.create_select_radio_layout, "field 'createSelectRadioLayout'", LinearLayout.class);
        target.createSelectMoreTitleTv = Utils.findRequiredViewAsType(source, R.id.create_select_more_title_tv, "field 'createSelectMoreTitleTv'", TELTEROTextView.class);
        target.createSelectMoreLayout = Utils.findRequiredViewAsType(source, R.id.create_select_more_layout, "field 'createSelectMoreLayout'", LinearLayout.class);
        target.createAiSelectCancel = Utils.findRequiredViewAsType(source, R.id.create_ai_select_cancel, "field 'createAiSelectCancel'", TELTEROTextView.class);
        target.createAiSelectConfirm = Utils.findRequiredViewAsType(source, R.id.create_ai_select_confirm, "field 'createAiSelectConfirm'", TELTEROTextView.class);
        target.createAiSelectSunTv = Utils.findRequiredViewAsType(source, R.id.create_ai_select_sun_tv, "field 'createAiSelectSunTv'", TELTEROTextView.class);
        target.createAiSelectMoonTv = Utils.findRequiredViewAsType(source, R.id.create_ai_select_moon_tv, "field 'createAiSelectMoonTv'", TELTEROTextView.class);
        target.createAiSelectRiseTv = Utils.findRequiredViewAsType(source, R.id.create_ai_select_rise_tv, "field 'createAiSelectRiseTv'", TELTEROTextView.class);
        target.createAiSelectAspectTv = Utils.findRequiredViewAsType(source, R.id.create_ai_select_aspect_tv, "field 'createAiSelectAspectTv'", TELTEROTextView.class);
        target.createSelectMoreSelectList = Utils.findRequiredViewAsType(source, R.id.create_select_more_select_list, "field 'createSelectMoreSelectList'", TELTEROFlowLayout.class);
        target.createSelectMoreEd = Utils.findRequiredViewAsType(source, R.id.create_select_more_ed, "field 'createSelectMoreEd'", TELTEROEditText.class);
        target.createSelectMoreImg = Utils.findRequiredViewAsType(source, R.id.create_select_more_img, "field 'createSelectMoreImg'", TELTEROImageView.class);
        target.createSelectMoreList = Utils.findRequiredViewAsType(source, R.id.create_select_more_list, "field 'createSelectMoreList'", TELTEROFlowLayout.class);
        // The roll section uses a platform SeekBar and the radio section a LoopView, not the
        // project's own widget classes. A layout change must keep these exact types or the type
        // check fails.
        target.createSelectRollSeek = Utils.findRequiredViewAsType(source, R.id.create_select_roll_seek, "field 'createSelectRollSeek'", SeekBar.class);
        target.createSelectEd = Utils.findRequiredViewAsType(source, R.id.create_select_ed, "field 'createSelectEd'", TELTEROEditText.class);
        target.createSelectNumTv = Utils.findRequiredViewAsType(source, R.id.create_select_num_tv, "field 'createSelectNumTv'", TELTEROTextView.class);
        target.createSelectEdLayout = Utils.findRequiredViewAsType(source, R.id.create_select_ed_layout, "field 'createSelectEdLayout'", LinearLayout.class);
        target.createAiSelectBtLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_select_bt_layout, "field 'createAiSelectBtLayout'", LinearLayout.class);
        target.createSelectRadioLoop = Utils.findRequiredViewAsType(source, R.id.create_select_radio_loop, "field 'createSelectRadioLoop'", LoopView.class);
        target.createSelectMoreSelectNum = Utils.findRequiredViewAsType(source, R.id.create_select_more_select_num, "field 'createSelectMoreSelectNum'", TELTEROTextView.class);
        target.createSelectEdGreetingTv = Utils.findRequiredViewAsType(source, R.id.create_select_ed_greeting_tv, "field 'createSelectEdGreetingTv'", TELTEROShadeTextView.class);
        target.createSelectEdIntroductionTv = Utils.findRequiredViewAsType(source, R.id.create_select_ed_introduction_tv, "field 'createSelectEdIntroductionTv'", TELTEROShadeTextView.class);
        // The field name and the id differ here: the layout id is
        // create_select_introduction_note_tv. A layout rename must follow this id, not the field
        // name.
        target.createSelectEdIntroductionNoteTv = Utils.findRequiredViewAsType(source, R.id.create_select_introduction_note_tv, "field 'createSelectEdIntroductionNoteTv'", TELTEROTextView.class);
        target.createAiSelectTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_select_try_layout, "field 'createAiSelectTryLayout'", LinearLayout.class);
    }

    /**
     * Reverses the constructor by nulling the same fields, so the activity no longer holds the
     * views once bindings are cleared.
     */
    @Override
    public void unbind() {
        CreateAISelectActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of quietly
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, and the resets below use the local copy, so any later call
        // hits the null check above.
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added to one list must
        // also be added to the other.
        target.createSelectRadioPicker = null;
        target.createSelectRollLayout = null;
        target.createSelectRollTitleTv = null;
        target.createSelectRollList = null;
        target.createSelectRadioLayout = null;
        target.createSelectMoreTitleTv = null;
        target.createSelectMoreLayout = null;
        target.createAiSelectCancel = null;
        target.createAiSelectConfirm = null;
        target.createAiSelectSunTv = null;
        target.createAiSelectMoonTv = null;
        target.createAiSelectRiseTv = null;
        target.createAiSelectAspectTv = null;
        target.createSelectMoreSelectList = null;
        target.createSelectMoreEd = null;
        target.createSelectMoreImg = null;
        target.createSelectMoreList = null;
        target.createSelectRollSeek = null;
        target.createSelectEd = null;
        target.createSelectNumTv = null;
        target.createSelectEdLayout = null;
        target.createAiSelectBtLayout = null;
        target.createSelectRadioLoop = null;
        target.createSelectMoreSelectNum = null;
        target.createSelectEdGreetingTv = null;
        target.createSelectEdIntroductionTv = null;
        target.createSelectEdIntroductionNoteTv = null;
        target.createAiSelectTryLayout = null;
    }
}
