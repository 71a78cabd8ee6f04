/*
 * Connects the activity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each id in source, checks the view's type and assigns it to the matching
 * field of target. unbind sets every one of those fields back to null. The binding holds target
 * only until unbind, which can succeed once.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

/**
 * Implements Unbinder so the owner can release all bound views through a single unbind call.
 */
public class HumanFetterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private HumanFetterActivity target;

  @UiThread
  public HumanFetterActivity_ViewBinding(HumanFetterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field from its description
    // string when the id is missing from source or the view has another type. A layout that drops
    // one of these ids therefore fails at bind time, not later as a null field. Ids come from R
    // here, the same ones the activity names through R2.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    target.humanFetterFirstTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_first_tv, "field 'humanFetterFirstTv'", TELTEROEditText.class);
    target.humanFetterUndergoTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_undergo_tv, "field 'humanFetterUndergoTv'", TELTEROEditText.class);
    target.humanFetterMoreTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_more_tv, "field 'humanFetterMoreTv'", TELTEROEditText.class);
    target.humanFetterDufSendEd = Utils.findRequiredViewAsType(source, R.id.human_fetter_duf_send_ed, "field 'humanFetterDufSendEd'", TELTEROEditText.class);
    target.humanFetterDufSendTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_duf_send_tv, "field 'humanFetterDufSendTv'", TELTEROImageView.class);
    target.humanFetterDufLayout = Utils.findRequiredViewAsType(source, R.id.human_fetter_duf_layout, "field 'humanFetterDufLayout'", TELTEROFitLinearLayout.class);
    target.humanFetterReleaseBt = Utils.findRequiredViewAsType(source, R.id.human_fetter_release_bt, "field 'humanFetterReleaseBt'", TELTEROButton.class);
    target.humanFetterDufCoverImg = Utils.findRequiredViewAsType(source, R.id.human_fetter_duf_cover_img, "field 'humanFetterDufCoverImg'", TELTEROImageView.class);
    target.humanFetterResultImg = Utils.findRequiredViewAsType(source, R.id.human_fetter_result_img, "field 'humanFetterResultImg'", TELTERORoundImageView.class);
    target.humanFetterResultEd = Utils.findRequiredViewAsType(source, R.id.human_fetter_result_ed, "field 'humanFetterResultEd'", TELTEROEditText.class);
    target.humanFetterResultLayout = Utils.findRequiredViewAsType(source, R.id.human_fetter_result_layout, "field 'humanFetterResultLayout'", LinearLayout.class);
    target.humanFetterFirstNumTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_first_num_tv, "field 'humanFetterFirstNumTv'", TELTEROTextView.class);
    target.humanFetterUndergoNumTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_undergo_num_tv, "field 'humanFetterUndergoNumTv'", TELTEROTextView.class);
    target.humanFetterMoreNumTv = Utils.findRequiredViewAsType(source, R.id.human_fetter_more_num_tv, "field 'humanFetterMoreNumTv'", TELTEROTextView.class);
    // Bound as a plain TextView, matching the field's declared type.
    target.humanFetterEnableBt = Utils.findRequiredViewAsType(source, R.id.human_fetter_enable_bt, "field 'humanFetterEnableBt'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can be cleared after this.target is
    // nulled.
    HumanFetterActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference frees the activity from holding the view tree; any field access
    // after this point sees null.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.humanFetterFirstTv = null;
    target.humanFetterUndergoTv = null;
    target.humanFetterMoreTv = null;
    target.humanFetterDufSendEd = null;
    target.humanFetterDufSendTv = null;
    target.humanFetterDufLayout = null;
    target.humanFetterReleaseBt = null;
    target.humanFetterDufCoverImg = null;
    target.humanFetterResultImg = null;
    target.humanFetterResultEd = null;
    target.humanFetterResultLayout = null;
    target.humanFetterFirstNumTv = null;
    target.humanFetterUndergoNumTv = null;
    target.humanFetterMoreNumTv = null;
    target.humanFetterEnableBt = null;
  }
}
