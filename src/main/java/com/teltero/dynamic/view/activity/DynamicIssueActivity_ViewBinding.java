/*
 * Connects each view field of DynamicIssueActivity to the view with the matching id under a given
 * root view, and later clears those fields. The constructor looks up every id under source and
 * writes each result straight into the activity's fields. unbind reverses this by setting the same
 * fields back to null. The two methods must stay in step: a field added to the constructor should
 * also be nulled in unbind, or the activity keeps a reference to that view after unbinding.
 */
package com.teltero.dynamic.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind
 * once, when the views should be released.
 */
public class DynamicIssueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a null value here is how unbind
   * detects a repeated call.
   */
  private DynamicIssueActivity target;

  /**
   * The UiThread annotation marks this for the main thread, since it reads the view hierarchy
   * passed in as source.
   */
  @UiThread
  public DynamicIssueActivity_ViewBinding(DynamicIssueActivity target, View source) {
    // Stored before any lookup, so unbind can reach the activity even though only this object
    // holds the link.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. A
    // missing id or a different view class throws IllegalStateException, whose message includes
    // the quoted field description. Binding then stops at that line, and the fields after it stay
    // unset.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // titleBarTv is bound as TELTEROShadeTextView, unlike the other title texts, so the layout
    // must hold that exact class for this id.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    // The header avatar must be a TELTERORoundImageView in the layout; a plain TELTEROImageView at
    // this id fails the cast.
    target.dynamicIssueIconImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_icon_img, "field 'dynamicIssueIconImg'", TELTERORoundImageView.class);
    target.dynamicIssueNameTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_name_tv, "field 'dynamicIssueNameTv'", TELTEROTextView.class);
    target.dynamicIssueSexImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_sex_img, "field 'dynamicIssueSexImg'", TELTEROImageView.class);
    target.dynamicIssueIdTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_id_tv, "field 'dynamicIssueIdTv'", TELTEROTextView.class);
    // Three input fields are bound: this one, dynamicIssueTitleEd and dynamicIssuePricingEd. Each
    // id must resolve to TELTEROEditText.
    target.dynamicIssueEd = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ed, "field 'dynamicIssueEd'", TELTEROEditText.class);
    // The cast targets the androidx RecyclerView, so the layout must use that class for this id.
    target.dynamicIssueList = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_list, "field 'dynamicIssueList'", RecyclerView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.dynamicIssueNoteImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_note_img, "field 'dynamicIssueNoteImg'", TELTEROImageView.class);
    target.dynamicIssueTitleEd = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_title_ed, "field 'dynamicIssueTitleEd'", TELTEROEditText.class);
    target.dynamicIssueTitleLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_title_layout, "field 'dynamicIssueTitleLayout'", LinearLayout.class);
    target.dynamicIssueTitleNumTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_title_num_tv, "field 'dynamicIssueTitleNumTv'", TELTEROTextView.class);
    target.dynamicIssueVerTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_tv, "field 'dynamicIssueVerTv'", TELTEROTextView.class);
    target.dynamicIssuePricingTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_pricing_tv, "field 'dynamicIssuePricingTv'", TELTEROTextView.class);
    target.dynamicIssueSubConfigLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_sub_config_layout, "field 'dynamicIssueSubConfigLayout'", LinearLayout.class);
    target.dynamicIssueVisibleLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_visible_layout, "field 'dynamicIssueVisibleLayout'", LinearLayout.class);
    target.dynamicIssueVisibleTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_visible_tv, "field 'dynamicIssueVisibleTv'", TELTEROTextView.class);
    target.dynamicIssueNoteLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_note_layout, "field 'dynamicIssueNoteLayout'", LinearLayout.class);
    // The five level images, one to five, each get their own field rather than a list, so code
    // that changes them as a group has to name all five.
    target.dynamicIssueVerOneImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_one_img, "field 'dynamicIssueVerOneImg'", TELTEROImageView.class);
    target.dynamicIssueVerTwoImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_two_img, "field 'dynamicIssueVerTwoImg'", TELTEROImageView.class);
    target.dynamicIssueVerThreeImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_three_img, "field 'dynamicIssueVerThreeImg'", TELTEROImageView.class);
    target.dynamicIssueVerFourImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_four_img, "field 'dynamicIssueVerFourImg'", TELTEROImageView.class);
    target.dynamicIssueVerFiveImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_five_img, "field 'dynamicIssueVerFiveImg'", TELTEROImageView.class);
    target.dynamicIssueNumTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_num_tv, "field 'dynamicIssueNumTv'", TELTEROTextView.class);
    target.dynamicIssueNumNoteImg = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_num_note_img, "field 'dynamicIssueNumNoteImg'", TELTEROImageView.class);
    target.dynamicIssuePricingErrorTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_pricing_error_tv, "field 'dynamicIssuePricingErrorTv'", TELTEROTextView.class);
    target.dynamicIssuePricingEd = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_pricing_ed, "field 'dynamicIssuePricingEd'", TELTEROEditText.class);
    target.subscriptionConfigTv = Utils.findRequiredViewAsType(source, R.id.subscription_config_tv, "field 'subscriptionConfigTv'", TELTEROTextView.class);
    // findRequiredView does no cast, so subscriptionConfigLine is kept as a plain View and any
    // view class is accepted for this id; only a missing id throws.
    target.subscriptionConfigLine = Utils.findRequiredView(source, R.id.subscription_config_line, "field 'subscriptionConfigLine'");
    target.dynamicIssueVerLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_ver_layout, "field 'dynamicIssueVerLayout'", LinearLayout.class);
    target.dynamicIssueTv = Utils.findRequiredViewAsType(source, R.id.dynamic_issue_tv, "field 'dynamicIssueTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local, so the fields below can still be cleared after the instance
    // field is set to null.
    DynamicIssueActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be collected even if this binding object
    // lives on.
    this.target = null;

    // Nulling every bound field keeps the activity from holding the old view tree. Activity code
    // that runs after unbind sees null in each of these fields, so it must check before use.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.dynamicIssueIconImg = null;
    target.dynamicIssueNameTv = null;
    target.dynamicIssueSexImg = null;
    target.dynamicIssueIdTv = null;
    target.dynamicIssueEd = null;
    target.dynamicIssueList = null;
    target.titleBarSubmitImg = null;
    target.dynamicIssueNoteImg = null;
    target.dynamicIssueTitleEd = null;
    target.dynamicIssueTitleLayout = null;
    target.dynamicIssueTitleNumTv = null;
    target.dynamicIssueVerTv = null;
    target.dynamicIssuePricingTv = null;
    target.dynamicIssueSubConfigLayout = null;
    target.dynamicIssueVisibleLayout = null;
    target.dynamicIssueVisibleTv = null;
    target.dynamicIssueNoteLayout = null;
    target.dynamicIssueVerOneImg = null;
    target.dynamicIssueVerTwoImg = null;
    target.dynamicIssueVerThreeImg = null;
    target.dynamicIssueVerFourImg = null;
    target.dynamicIssueVerFiveImg = null;
    target.dynamicIssueNumTv = null;
    target.dynamicIssueNumNoteImg = null;
    target.dynamicIssuePricingErrorTv = null;
    target.dynamicIssuePricingEd = null;
    target.subscriptionConfigTv = null;
    target.subscriptionConfigLine = null;
    target.dynamicIssueVerLayout = null;
    target.dynamicIssueTv = null;
  }
}
