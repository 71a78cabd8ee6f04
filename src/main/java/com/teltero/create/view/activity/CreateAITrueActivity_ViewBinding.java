/*
 * Binds the views of one activity layout to that activity's fields and later clears them again.
 * The constructor looks up each view by its resource id under the given root view, checks its
 * class and stores it straight into a field of the target, so those fields are usable only after
 * construction. unbind releases the target and sets every bound field back to null. It may run
 * once per binding object, since a second call finds no target and throws.
 */
package com.teltero.create.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object calls unbind on it
 * when the bound views are no longer wanted.
 */
public class CreateAITrueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what makes a repeated
     * unbind fail instead of silently doing nothing.
     */
    private CreateAITrueActivity target;

    /**
     * Must run on the main thread with source already holding the inflated layout. Each lookup
     * throws IllegalStateException, naming the field from its quoted description, when the id is
     * absent or the view has another class. Fields assigned before the failing line keep their
     * views, and later ones stay unset.
     */
    @UiThread
    public CreateAITrueActivity_ViewBinding(CreateAITrueActivity target, View source) {
        this.target = target;

        // The two back-image fields use separate ids and are bound independently, so the layout
        // needs both ids.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv =Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.createTrueIconImg =Utils.findRequiredViewAsType(source, R.id.create_true_icon_img, "field 'createTrueIconImg'", TELTERORoundImageView.class);
        target.createTrueNameTv =Utils.findRequiredViewAsType(source, R.id.create_true_name_tv, "field 'createTrueNameTv'", TELTEROTextView.class);
        target.createTrueSexImg =Utils.findRequiredViewAsType(source, R.id.create_true_sex_img, "field 'createTrueSexImg'", TELTEROImageView.class);
        target.createTrueIdTv =Utils.findRequiredViewAsType(source, R.id.create_true_id_tv, "field 'createTrueIdTv'", TELTEROTextView.class);
        // Both the explain and introduce fields are bound as TELTEROEditText rather than
        // TELTEROTextView despite their Tv suffix, so the class argument must stay in step with
        // the field type declared in the activity.
        target.createTrueExplainTv =Utils.findRequiredViewAsType(source, R.id.create_true_explain_tv, "field 'createTrueExplainTv'", TELTEROEditText.class);
        target.createTrueIntroduceTv =Utils.findRequiredViewAsType(source, R.id.create_true_introduce_tv, "field 'createTrueIntroduceTv'", TELTEROEditText.class);
        target.createTrueItemMonthTv =Utils.findRequiredViewAsType(source, R.id.create_true_item_month_tv, "field 'createTrueItemMonthTv'", TELTEROTextView.class);
        target.createTrueItemYearTv =Utils.findRequiredViewAsType(source, R.id.create_true_item_year_tv, "field 'createTrueItemYearTv'", TELTEROTextView.class);
        target.createTrueItemTextTv =Utils.findRequiredViewAsType(source, R.id.create_true_item_text_tv, "field 'createTrueItemTextTv'", TELTEROTextView.class);
        target.createTrueDataLayout =Utils.findRequiredViewAsType(source, R.id.create_true_data_layout, "field 'createTrueDataLayout'", LinearLayout.class);
        target.createTrueBirthTv =Utils.findRequiredViewAsType(source, R.id.create_true_birth_tv, "field 'createTrueBirthTv'", TELTEROTextView.class);
        // The explain layout is a TELTEROFlowLayout with its own id, separate from the explain
        // text view bound above.
        target.createTrueExplainLayout =Utils.findRequiredViewAsType(source, R.id.create_true_explain_layout, "field 'createTrueExplainLayout'", TELTEROFlowLayout.class);
        target.createTrueIntroduceImg =Utils.findRequiredViewAsType(source, R.id.create_true_introduce_img, "field 'createTrueIntroduceImg'", TELTEROImageView.class);
        target.createTrueSignTv =Utils.findRequiredViewAsType(source, R.id.create_true_sign_tv, "field 'createTrueSignTv'", TELTEROTextView.class);
        target.createTrueSignImg =Utils.findRequiredViewAsType(source, R.id.create_true_sign_img, "field 'createTrueSignImg'", TELTEROImageView.class);
        target.createTrueTrendsClear =Utils.findRequiredViewAsType(source, R.id.create_true_trends_clear, "field 'createTrueTrendsClear'", TELTEROImageView.class);
        target.createTrueTrendsNullTv =Utils.findRequiredViewAsType(source, R.id.create_true_trends_null_tv, "field 'createTrueTrendsNullTv'", TELTEROTextView.class);
        target.createTrueIdImg =Utils.findRequiredViewAsType(source, R.id.create_true_id_img, "field 'createTrueIdImg'", TELTEROImageView.class);
        target.createTrueSexTv =Utils.findRequiredViewAsType(source, R.id.create_true_sex_tv, "field 'createTrueSexTv'", TELTEROTextView.class);
        // Named like an image but bound as a RecyclerView, so the activity must declare this field
        // with a RecyclerView-compatible type.
        target.createAiTrueBodyImg =Utils.findRequiredViewAsType(source, R.id.create_ai_true_body_img, "field 'createAiTrueBodyImg'", RecyclerView.class);
        target.createTrueVoiceLayout =Utils.findRequiredViewAsType(source, R.id.create_true_voice_layout, "field 'createTrueVoiceLayout'", LinearLayout.class);
        // Field and id names differ here: createTrueVoiceTv holds the create_true_voice_long view.
        // Renaming either side means changing this line, the activity field and the layout
        // together.
        target.createTrueVoiceTv =Utils.findRequiredViewAsType(source, R.id.create_true_voice_long, "field 'createTrueVoiceTv'", TELTEROTextView.class);
        target.createTrueTitleCardLayout =Utils.findRequiredViewAsType(source, R.id.create_true_title_card_layout, "field 'createTrueTitleCardLayout'", LinearLayout.class);
        // CardView here versus LinearLayout for the title card layout above; swapping the two ids
        // would fail the type check at run time.
        target.createTrueTitleLayout =Utils.findRequiredViewAsType(source, R.id.create_true_title_layout, "field 'createTrueTitleLayout'", CardView.class);
        // Field and id names differ again: createTrueNullLayout holds the view with id
        // create_true_trends_null_layout.
        target.createTrueNullLayout =Utils.findRequiredViewAsType(source, R.id.create_true_trends_null_layout, "field 'createTrueNullLayout'", LinearLayout.class);
        // Each loading indicator is paired with a RelativeLayout that has its own id, so the
        // indicator and its container are reached through two separate fields.
        target.createTrueTrendsNullLoading =Utils.findRequiredViewAsType(source, R.id.create_true_trends_null_loading, "field 'createTrueTrendsNullLoading'", AVLoadingIndicatorView.class);
        target.createTrueTrendsNullLoadingLayout =Utils.findRequiredViewAsType(source, R.id.create_true_trends_null_loading_layout, "field 'createTrueTrendsNullLoadingLayout'", RelativeLayout.class);
        target.createTrueQuickReplyLayout =Utils.findRequiredViewAsType(source, R.id.create_true_quick_reply_layout, "field 'createTrueQuickReplyLayout'", LinearLayout.class);
        // Despite the Tv in its name, this field is bound as a TELTEROImageView to the reset_tv id.
        // The class passed here must match the field's declared type.
        target.createTrueQuickReplyTv =Utils.findRequiredViewAsType(source, R.id.create_true_quick_reply_reset_tv, "field 'createTrueQuickReplyTv'", TELTEROImageView.class);
        // The generically named avLoadingIndicatorView fields belong to the quick reply ids, not
        // to the trends or introduce loaders bound elsewhere in this constructor.
        target.avLoadingIndicatorView =Utils.findRequiredViewAsType(source, R.id.create_true_quick_reply_loading, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
        target.avLoadingIndicatorViewLayout =Utils.findRequiredViewAsType(source, R.id.create_true_quick_reply_loading_layout, "field 'avLoadingIndicatorViewLayout'", RelativeLayout.class);
        target.createAiTrueBgImg =Utils.findRequiredViewAsType(source, R.id.create_ai_true_bg_img, "field 'createAiTrueBgImg'", TELTEROImageView.class);
        target.createTrueIntroduceTryLoading =Utils.findRequiredViewAsType(source, R.id.create_true_introduce_try_loading, "field 'createTrueIntroduceTryLoading'", AVLoadingIndicatorView.class);
        target.createTrueIntroduceTryLoadingLayout =Utils.findRequiredViewAsType(source, R.id.create_true_introduce_try_loading_layout, "field 'createTrueIntroduceTryLoadingLayout'", RelativeLayout.class);
        target.createTrueQuickReplyTryImg= Utils.findRequiredViewAsType(source, R.id.create_true_quick_reply_try_img, "field 'createTrueQuickReplyTryImg'", TELTEROImageView.class);

        // The overview views bound from here on are cleared in the same order at the end of
        // unbind; adding a binding means adding its matching null assignment there too.
        target.createTrueOverviewImg= Utils.findRequiredViewAsType(source, R.id.create_true_overview_img, "field 'createTrueOverviewImg'", TELTEROImageView.class);
        target.createTrueOverviewTryLoading =Utils.findRequiredViewAsType(source, R.id.create_true_overview_try_loading, "field 'createTrueOverviewTryLoading'", AVLoadingIndicatorView.class);
        target.createTrueOverviewTryLoadingLayout =Utils.findRequiredViewAsType(source, R.id.create_true_overview_try_loading_layout, "field 'createTrueOverviewTryLoadingLayout'", RelativeLayout.class);

    }

    /**
     * Clears every field the constructor set, so the activity stops holding view references once
     * its views are gone.
     */
    @Override
    public void unbind() {
        CreateAITrueActivity target = this.target;
        // The target is read into a local before the check, so a second call throws before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the check above and throws.
        this.target = null;
        // After these assignments, any activity code that still reads a bound field sees null, so
        // such code must run before unbind or check for null.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.createTrueIconImg = null;
        target.createTrueNameTv = null;
        target.createTrueSexImg = null;
        target.createTrueIdTv = null;
        target.createTrueExplainTv = null;
        target.createTrueIntroduceTv = null;
        target.createTrueItemMonthTv = null;
        target.createTrueItemYearTv = null;
        target.createTrueItemTextTv = null;
        target.createTrueDataLayout = null;
        target.createTrueBirthTv = null;
        target.createTrueExplainLayout = null;
        target.createTrueIntroduceImg = null;
        target.createTrueSignTv = null;
        target.createTrueSignImg = null;
        target.createTrueTrendsClear = null;
        target.createTrueTrendsNullTv = null;
        target.createTrueIdImg = null;
        target.createTrueSexTv = null;
        target.createAiTrueBodyImg = null;
        target.createTrueVoiceLayout = null;
        target.createTrueVoiceTv = null;
        target.createTrueTitleCardLayout = null;
        target.createTrueTitleLayout = null;
        target.createTrueNullLayout = null;
        target.createTrueTrendsNullLoading = null;
        target.createTrueTrendsNullLoadingLayout = null;
        target.createTrueQuickReplyLayout = null;
        target.createTrueQuickReplyTv = null;
        target.avLoadingIndicatorView = null;
        target.avLoadingIndicatorViewLayout = null;
        target.createAiTrueBgImg = null;
        target.createTrueIntroduceTryLoading = null;
        target.createTrueIntroduceTryLoadingLayout = null;
        target.createTrueQuickReplyTryImg = null;

        target.createTrueOverviewImg = null;
        target.createTrueOverviewTryLoading = null;
        target.createTrueOverviewTryLoadingLayout = null;

    }
}
