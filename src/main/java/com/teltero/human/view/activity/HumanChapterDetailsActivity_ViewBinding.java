/*
 * Binds the views of the chapter details layout to fields of HumanChapterDetailsActivity and later
 * releases them. The constructor runs against the inflated root view, looks up each id and writes
 * the result straight into the activity's fields, so the activity must declare fields with
 * matching names and compatible types. unbind walks the same fields and nulls them, and it first
 * nulls its own target reference. A binding therefore supports exactly one unbind: a second call
 * throws instead of clearing again.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * @Type 基因详情
 */
public class HumanChapterDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private HumanChapterDetailsActivity target;

    /**
     * Must run on the main thread with source as the root that contains every id below; each
     * required lookup throws IllegalStateException if its id is absent or the found view cannot be
     * cast to the given class.
     */
    @UiThread
    public HumanChapterDetailsActivity_ViewBinding(HumanChapterDetailsActivity target, View source) {
        this.target = target;
        // The quoted "field '...'" text only names the field in the exception message when the
        // lookup fails; it does not affect which view is found.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // From here the bindings cover the chapter content area: portrait, media and the editable
        // sections, each with its own try button, loading indicator and container.
        target.humanChapterPortraitImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_portrait_img, "field 'humanChapterPortraitImg'", TELTEROImageView.class);
        target.humanChapterVideoImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_video_Img, "field 'humanChapterVideoImg'", TELTEROImageView.class);
        target.humanChapterTryImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_try_img, "field 'humanChapterTryImg'", TELTEROImageView.class);
        // Each section pairs an AVLoadingIndicatorView with the RelativeLayout that holds it, so
        // the activity can show or hide the indicator and its container separately.
        target.humanChapterTryLoadingLoading = Utils.findRequiredViewAsType(source, R.id.human_chapter_try_loading_loading, "field 'humanChapterTryLoadingLoading'", AVLoadingIndicatorView.class);
        target.humanChapterTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_try_loading_layout, "field 'humanChapterTryLoadingLayout'", RelativeLayout.class);
        target.humanChapterTryLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_try_layout, "field 'humanChapterTryLayout'", LinearLayout.class);
        target.humanChapterInstructEd = Utils.findRequiredViewAsType(source, R.id.human_chapter_instruct_ed, "field 'humanChapterInstructEd'", TELTEROEditText.class);
        target.humanChapterStoryTryImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_try_img, "field 'humanChapterStoryTryImg'", TELTEROImageView.class);
        target.humanChapterStoryTryLoading = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_try_loading, "field 'humanChapterStoryTryLoading'", AVLoadingIndicatorView.class);
        target.humanChapterStoryTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_try_loading_layout, "field 'humanChapterStoryTryLoadingLayout'", RelativeLayout.class);
        target.humanChapterStoryTryLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_try_layout, "field 'humanChapterStoryTryLayout'", LinearLayout.class);
        target.humanChapterStoryEd = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_ed, "field 'humanChapterStoryEd'", TELTEROEditText.class);
        // The createCharacter fields sit between the story and prologue bindings and take ids with
        // a create_character prefix, not the human_chapter prefix the neighbouring fields use.
        target.createCharacterTryImg = Utils.findRequiredViewAsType(source, R.id.create_character_try_img, "field 'createCharacterTryImg'", TELTEROImageView.class);
        target.humanChapterStoryPrologueTryLoading = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_prologue_try_loading, "field 'humanChapterStoryPrologueTryLoading'", AVLoadingIndicatorView.class);
        target.humanChapterStoryPrologueTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_prologue_try_loading_layout, "field 'humanChapterStoryPrologueTryLoadingLayout'", RelativeLayout.class);
        target.createCharacterTryLayout = Utils.findRequiredViewAsType(source, R.id.create_character_try_layout, "field 'createCharacterTryLayout'", LinearLayout.class);
        target.humanChapterStoryPrologueEd = Utils.findRequiredViewAsType(source, R.id.human_chapter_story_prologue_ed, "field 'humanChapterStoryPrologueEd'", TELTEROEditText.class);
        target.humanChapterQuickReplyLoading = Utils.findRequiredViewAsType(source, R.id.human_chapter_quick_reply_loading, "field 'humanChapterQuickReplyLoading'", AVLoadingIndicatorView.class);
        target.humanChapterQuickReplyLoadingLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_quick_reply_loading_layout, "field 'humanChapterQuickReplyLoadingLayout'", RelativeLayout.class);
        // Typed as TELTEROImageView even though its name ends in Tv, so the view under this id in
        // the layout must be an image view for the cast to succeed.
        target.humanChapterQuickReplyResetTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_quick_reply_reset_tv, "field 'humanChapterQuickReplyResetTv'", TELTEROImageView.class);
        target.humanChapterQuickReplyLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_quick_reply_layout, "field 'humanChapterQuickReplyLayout'", LinearLayout.class);
        target.dynamicIssueVisibleTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_visible_tv, "field 'dynamicIssueVisibleTv'", TELTEROTextView.class);
        target.dynamicIssueVisibleLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_visible_layout, "field 'dynamicIssueVisibleLayout'", LinearLayout.class);
        // The title section keeps a separate text view beside the title editor for a count
        // display.
        target.humanChapterTitleNumTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_title_num_tv, "field 'humanChapterTitleNumTv'", TELTEROTextView.class);
        target.humanChapterTitleEd = Utils.findRequiredViewAsType(source, R.id.human_chapter_title_ed, "field 'humanChapterTitleEd'", TELTEROEditText.class);
        target.humanChapterTitleLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_title_layout, "field 'humanChapterTitleLayout'", LinearLayout.class);
        target.humanChapterVerTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_tv, "field 'humanChapterVerTv'", TELTEROTextView.class);
        // Five separate image fields, one for each of the five ver image ids; they are bound
        // individually, not as a list, so adding a sixth means a new field here and in unbind.
        target.humanChapterVerOneImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_one_img, "field 'humanChapterVerOneImg'", TELTEROImageView.class);
        target.humanChapterVerTwoImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_two_img, "field 'humanChapterVerTwoImg'", TELTEROImageView.class);
        target.humanChapterVerThreeImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_three_img, "field 'humanChapterVerThreeImg'", TELTEROImageView.class);
        target.humanChapterVerFourImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_four_img, "field 'humanChapterVerFourImg'", TELTEROImageView.class);
        target.humanChapterVerFiveImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_five_img, "field 'humanChapterVerFiveImg'", TELTEROImageView.class);
        target.humanChapterNumTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_num_tv, "field 'humanChapterNumTv'", TELTEROTextView.class);
        target.humanChapterNumNoteImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_num_note_img, "field 'humanChapterNumNoteImg'", TELTEROImageView.class);
        target.humanChapterVerLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_ver_layout, "field 'humanChapterVerLayout'", LinearLayout.class);
        // Pricing bindings: a label, an error text, the input field, a value display and two
        // containers that let the activity switch between showing the editable price and the fixed
        // value.
        target.humanChapterPricingTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_pricing_tv, "field 'humanChapterPricingTv'", TELTEROTextView.class);
        target.humanChapterPricingErrorTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_pricing_error_tv, "field 'humanChapterPricingErrorTv'", TELTEROTextView.class);
        target.humanChapterPricingEd = Utils.findRequiredViewAsType(source, R.id.human_chapter_pricing_ed, "field 'humanChapterPricingEd'", TELTEROEditText.class);
        target.humanChapterPricingValueTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_pricing_value_tv, "field 'humanChapterPricingValueTv'", TELTEROTextView.class);
        target.humanChapterPricingValueLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_pricing_value_layout, "field 'humanChapterPricingValueLayout'", LinearLayout.class);
        // The id uses price_ed_layout while the field name says PricingEdLayout; a search for the
        // id will not find the field by name.
        target.humanChapterPricingEdLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_price_ed_layout, "field 'humanChapterPricingEdLayout'", LinearLayout.class);
        target.humanChapterConfigTv = Utils.findRequiredViewAsType(source, R.id.human_chapter_config_tv, "field 'humanChapterConfigTv'", TELTEROTextView.class);
        target.humanChapterDetailsPostLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_post_layout, "field 'humanChapterDetailsPostLayout'", LinearLayout.class);
        target.humanChapterSubConfigLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_sub_config_layout, "field 'humanChapterSubConfigLayout'", LinearLayout.class);
        // Cancel and agreement buttons are bound here only; no click listeners are attached by
        // this class, so any handling must be wired in the activity.
        target.humanChapterCancelBt = Utils.findRequiredViewAsType(source, R.id.human_chapter_cancel_bt, "field 'humanChapterCancelBt'", TELTEROButton.class);
        target.humanChapterAgreementBt = Utils.findRequiredViewAsType(source, R.id.human_chapter_agreement_bt, "field 'humanChapterAgreementBt'", TELTEROButton.class);
        target.humanChapterQuickReplyTryImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_quick_reply_try_img, "field 'humanChapterQuickReplyTryImg'", TELTEROImageView.class);
        // The field is typed ScrollView while its id ends in scroll_layout; the cast still
        // requires the view under this id to be a ScrollView.
        target.humanChapterScrollView = Utils.findRequiredViewAsType(source, R.id.human_chapter_scroll_layout, "field 'humanChapterScrollView'", ScrollView.class);
        target.humanChapterIconImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_icon_img, "field 'humanChapterIconImg'", TELTEROImageView.class);
        target.humanChapterIconLayout = Utils.findRequiredViewAsType(source, R.id.human_chapter_icon_layout, "field 'humanChapterIconLayout'", LinearLayout.class);
        // Bound with the untyped lookup, so any view class is accepted and the field receives a
        // plain View with no cast.
        target.subscriptionConfigLine = Utils.findRequiredView(source, R.id.subscription_config_line, "field 'subscriptionConfigLine'");
        // The id names a details reset text view and the cast is to TELTEROTextView, even though
        // the field name ends in IconImg.
        target.humanChapterResetIconImg = Utils.findRequiredViewAsType(source, R.id.human_chapter_details_reset_tv, "field 'humanChapterResetIconImg'", TELTEROTextView.class);
    }

    /**
     * Clears every field the constructor set; the activity must not touch these views afterwards
     * because each field reads null.
     */
    @Override
    public void unbind() {
        // Copied into a local so the instance field can be nulled first and the activity can still
        // be reached while its fields are cleared.
        HumanChapterDetailsActivity target = this.target;
        // A null target means unbind already ran once for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before the fields so that even if clearing were interrupted, a second unbind
            // would still be rejected.
            this.target = null;
            // From here every view reference set in the constructor is released, in the same
            // order, so the activity object no longer keeps the views reachable.
            target.baseTitleBackImgSrc = null;
            target.baseTitleBackImg = null;
            target.titleBarLeftTv = null;
            target.titleBarCenterTv = null;
            target.titleBarSubmitImg = null;
            target.titleBarSubmitTv = null;
            target.titleBarIcon = null;
            target.titleBarTv = null;
            target.baseTitleBarGroup = null;
            target.humanChapterPortraitImg = null;
            target.humanChapterVideoImg = null;
            target.humanChapterTryImg = null;
            target.humanChapterTryLoadingLoading = null;
            target.humanChapterTryLoadingLayout = null;
            target.humanChapterTryLayout = null;
            target.humanChapterInstructEd = null;
            target.humanChapterStoryTryImg = null;
            target.humanChapterStoryTryLoading = null;
            target.humanChapterStoryTryLoadingLayout = null;
            target.humanChapterStoryTryLayout = null;
            target.humanChapterStoryEd = null;
            target.createCharacterTryImg = null;
            target.humanChapterStoryPrologueTryLoading = null;
            target.humanChapterStoryPrologueTryLoadingLayout = null;
            target.createCharacterTryLayout = null;
            target.humanChapterStoryPrologueEd = null;
            target.humanChapterQuickReplyLoading = null;
            target.humanChapterQuickReplyLoadingLayout = null;
            target.humanChapterQuickReplyResetTv = null;
            target.humanChapterQuickReplyLayout = null;
            target.dynamicIssueVisibleTv = null;
            target.dynamicIssueVisibleLayout = null;
            target.humanChapterTitleNumTv = null;
            target.humanChapterTitleEd = null;
            target.humanChapterTitleLayout = null;
            target.humanChapterVerTv = null;
            target.humanChapterVerOneImg = null;
            target.humanChapterVerTwoImg = null;
            target.humanChapterVerThreeImg = null;
            target.humanChapterVerFourImg = null;
            target.humanChapterVerFiveImg = null;
            target.humanChapterNumTv = null;
            target.humanChapterNumNoteImg = null;
            target.humanChapterVerLayout = null;
            target.humanChapterPricingTv = null;
            target.humanChapterPricingErrorTv = null;
            target.humanChapterPricingEd = null;
            target.humanChapterPricingValueTv = null;
            target.humanChapterPricingValueLayout = null;
            target.humanChapterPricingEdLayout = null;
            target.humanChapterConfigTv = null;
            target.humanChapterDetailsPostLayout = null;
            target.humanChapterSubConfigLayout = null;
            target.humanChapterCancelBt = null;
            target.humanChapterAgreementBt = null;
            target.humanChapterQuickReplyTryImg = null;
            target.humanChapterScrollView = null;
            target.humanChapterIconImg = null;
            target.humanChapterIconLayout = null;
            target.subscriptionConfigLine = null;
            // Last of the cleared fields; any field added to the constructor needs a matching null
            // assignment here, or the activity keeps holding that view after unbind.
            target.humanChapterResetIconImg = null;
        }
    }
}
