/*
 * Connects the view fields of HumanMaskActivity listed here to views in an inflated layout, and
 * clears them again on unbind. The constructor looks up each id under the source root with
 * findRequiredViewAsType. That call fails when a view is missing or has an incompatible class, so
 * the layout and the requested classes must agree. unbind is the reverse step: it may run once,
 * drops the link to the activity, then nulls the same 31 fields the constructor set, in the same
 * order, so the activity keeps no view references.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Each instance serves one activity and the view tree given to its constructor. Through the
 * Unbinder interface the owner later releases those bindings with unbind.
 */
public class HumanMaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private HumanMaskActivity target;

  /**
   * Must run on the main thread because every lookup walks the view hierarchy under source, which
   * is the root searched for each id.
   */
  @UiThread
  public HumanMaskActivity_ViewBinding(HumanMaskActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description so an error names the field. Lookups run top to
    // bottom, so the first missing or mistyped id aborts the constructor and leaves every later
    // field unset.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // titleBarTv must be a TELTEROShadeTextView, while the other title texts are requested as
    // TELTEROTextView; each layout view must match the class asked for at its own id.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    target.humanMaskManImg = Utils.findRequiredViewAsType(source, R.id.human_mask_man_img, "field 'humanMaskManImg'", TELTEROImageView.class);
    target.humanMaskManTv = Utils.findRequiredViewAsType(source, R.id.human_mask_man_tv, "field 'humanMaskManTv'", TELTEROShadeTextView.class);
    target.humanMaskManLayout = Utils.findRequiredViewAsType(source, R.id.human_mask_man_layout, "field 'humanMaskManLayout'", RelativeLayout.class);
    target.humanMaskGirlImg = Utils.findRequiredViewAsType(source, R.id.human_mask_girl_img, "field 'humanMaskGirlImg'", TELTEROImageView.class);
    target.humanMaskGirlTv = Utils.findRequiredViewAsType(source, R.id.human_mask_girl_tv, "field 'humanMaskGirlTv'", TELTEROShadeTextView.class);
    target.humanMaskGirlLayout = Utils.findRequiredViewAsType(source, R.id.human_mask_girl_layout, "field 'humanMaskGirlLayout'", RelativeLayout.class);
    target.humanMaskMoreImg = Utils.findRequiredViewAsType(source, R.id.human_mask_more_img, "field 'humanMaskMoreImg'", TELTEROImageView.class);
    target.humanMaskCustomTv = Utils.findRequiredViewAsType(source, R.id.human_mask_custom_tv, "field 'humanMaskCustomTv'", TELTEROShadeTextView.class);
    target.humanMaskMoreLayout = Utils.findRequiredViewAsType(source, R.id.human_mask_more_layout, "field 'humanMaskMoreLayout'", RelativeLayout.class);
    // The age, name and more fields end in Tv but are looked up as TELTEROEditText. Their layout
    // views must be edit texts or binding fails here.
    target.humanMaskAgeTv = Utils.findRequiredViewAsType(source, R.id.human_mask_age_tv, "field 'humanMaskAgeTv'", TELTEROEditText.class);
    target.humanMaskNameTv = Utils.findRequiredViewAsType(source, R.id.human_mask_name_tv, "field 'humanMaskNameTv'", TELTEROEditText.class);
    target.humanMaskMoreTv = Utils.findRequiredViewAsType(source, R.id.human_mask_more_tv, "field 'humanMaskMoreTv'", TELTEROEditText.class);
    // The requested class must be the view's own class or a supertype. For example, the enable
    // control at the end is requested only as TextView, so any TextView subclass under that id
    // passes.
    target.humanMaskReleaseBt = Utils.findRequiredViewAsType(source, R.id.human_mask_release_bt, "field 'humanMaskReleaseBt'", TELTEROButton.class);
    target.humanMaskDufSendEd = Utils.findRequiredViewAsType(source, R.id.human_mask_duf_send_ed, "field 'humanMaskDufSendEd'", TELTEROEditText.class);
    // Despite its Tv name, this field is looked up as an image view, so the layout must hold a
    // TELTEROImageView under this id.
    target.humanMaskDufSendTv = Utils.findRequiredViewAsType(source, R.id.human_mask_duf_send_tv, "field 'humanMaskDufSendTv'", TELTEROImageView.class);
    // This id needs a TELTEROFitLinearLayout, unlike baseTitleBarGroup and humanMaskResultLayout,
    // which accept any LinearLayout.
    target.humanMaskDufLayout = Utils.findRequiredViewAsType(source, R.id.human_mask_duf_layout, "field 'humanMaskDufLayout'", TELTEROFitLinearLayout.class);
    target.humanMaskDufCoverImg = Utils.findRequiredViewAsType(source, R.id.human_mask_duf_cover_img, "field 'humanMaskDufCoverImg'", TELTEROImageView.class);
    // The result image must be the rounded image class, not the plain TELTEROImageView requested
    // for the other images.
    target.humanMaskResultImg = Utils.findRequiredViewAsType(source, R.id.human_mask_result_img, "field 'humanMaskResultImg'", TELTERORoundImageView.class);
    target.humanMaskResultEd = Utils.findRequiredViewAsType(source, R.id.human_mask_result_ed, "field 'humanMaskResultEd'", TELTEROEditText.class);
    target.humanMaskResultLayout = Utils.findRequiredViewAsType(source, R.id.human_mask_result_layout, "field 'humanMaskResultLayout'", LinearLayout.class);
    target.humanMaskMoreNumTv = Utils.findRequiredViewAsType(source, R.id.human_mask_more_num_tv, "field 'humanMaskMoreNumTv'", TELTEROTextView.class);
    target.humanMaskEnableBt = Utils.findRequiredViewAsType(source, R.id.human_mask_enable_bt, "field 'humanMaskEnableBt'", TextView.class);
  }

  /**
   * Releases the bindings made in the constructor; it must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Copying into a local lets the method clear this.target first while still reaching the
    // activity's fields below.
    HumanMaskActivity target = this.target;
    // A second call fails loudly instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link first marks this binding as spent, and this object no longer holds the
    // activity.
    this.target = null;

    // After these assignments, any access to these fields in the activity sees null, so code that
    // runs after unbind must not touch them.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.humanMaskManImg = null;
    target.humanMaskManTv = null;
    target.humanMaskManLayout = null;
    target.humanMaskGirlImg = null;
    target.humanMaskGirlTv = null;
    target.humanMaskGirlLayout = null;
    target.humanMaskMoreImg = null;
    target.humanMaskCustomTv = null;
    target.humanMaskMoreLayout = null;
    target.humanMaskAgeTv = null;
    target.humanMaskNameTv = null;
    target.humanMaskMoreTv = null;
    target.humanMaskReleaseBt = null;
    target.humanMaskDufSendEd = null;
    target.humanMaskDufSendTv = null;
    target.humanMaskDufLayout = null;
    target.humanMaskDufCoverImg = null;
    target.humanMaskResultImg = null;
    target.humanMaskResultEd = null;
    target.humanMaskResultLayout = null;
    target.humanMaskMoreNumTv = null;
    target.humanMaskEnableBt = null;
  }
}
