/*
 * Binds each view field of DynamicCollectActivity to a view found by resource id under a given
 * root view, and clears those fields again on unbind. The constructor looks up every view eagerly
 * through ButterKnife's Utils.findRequiredViewAsType, which throws if an id is absent or the view
 * is not of the requested class. As a result, a layout missing any of these ids fails at bind time
 * rather than on first use. The only state is the activity reference: unbind uses it to null every
 * bound field, then drops it, so a second unbind throws.
 */
package com.teltero.dynamic.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so whoever created the binding can later release the activity's view
 * references through unbind.
 */
public class DynamicCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how unbind detects that
   * the bindings were already cleared.
   */
  private DynamicCollectActivity activity;

  /**
   * The constructor writes straight into the activity's fields, so those fields cannot be private.
   * The view argument is the root searched for every id, so its layout must already be inflated
   * and contain all of them.
   */
  @UiThread
  public DynamicCollectActivity_ViewBinding(DynamicCollectActivity activity, View view) {
    // Kept so unbind can reach the same activity and null the fields assigned below.
    this.activity = activity;
    // The quoted string only names the field in the failure message, and the class argument is the
    // cast target. A view with this id but a different class therefore fails here rather than
    // later in the activity; every lookup below follows the same pattern.
    activity.dynamicCollectBgImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_bg_img, "field 'dynamicCollectBgImg'", TELTEROImageView.class);
    activity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    activity.baseTitleBackImg = Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    activity.titleBarCenterTv = Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    activity.titleBarSubmitImg = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    activity.titleBarSubmitTv = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    activity.titleBarIcon = Utils.findRequiredViewAsType(view, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    activity.titleBarTv = Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    // A plain framework LinearLayout, so any LinearLayout with this id satisfies the type check.
    activity.baseTitleBarGroup = Utils.findRequiredViewAsType(view, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    activity.dynamicCollectCardImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_card_img, "field 'dynamicCollectCardImg'", TELTEROImageView.class);
    activity.dynamicCollectContentImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_content_img, "field 'dynamicCollectContentImg'", TELTEROImageView.class);
    activity.dynamicCollectContentLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_content_layout, "field 'dynamicCollectContentLayout'", RelativeLayout.class);
    activity.dynamicCollectContentIsVideoImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_content_is_video_Img, "field 'dynamicCollectContentIsVideoImg'", TELTEROImageView.class);
    activity.dynamicCollectNumTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_num_tv, "field 'dynamicCollectNumTv'", TELTEROTextView.class);
    activity.dynamicCollectPriceTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_price_tv, "field 'dynamicCollectPriceTv'", TELTEROTextView.class);
    // This field is a CardView, not one of the TELTERO widget types, so the class argument differs
    // from its neighbours.
    activity.dynamicDetailsIndexLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_details_index_layout, "field 'dynamicDetailsIndexLayout'", CardView.class);
    // Lookups run in order, so if an earlier id is missing, the exception stops binding here. This
    // field and all later ones then stay unassigned.
    activity.dynamicCollectSubmitTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_submit_tv, "field 'dynamicCollectSubmitTv'", TELTEROTextView.class);
    activity.dynamicCollectVerImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_ver_img, "field 'dynamicCollectVerImg'", TELTEROImageView.class);
    activity.dynamicCollectBalanceTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_balance_tv, "field 'dynamicCollectBalanceTv'", TELTEROTextView.class);
    activity.dynamicCollectContentVoiceImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_content_voice_img, "field 'dynamicCollectContentVoiceImg'", TELTEROImageView.class);
    activity.dynamicCollectPriceValueTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_price_value_tv, "field 'dynamicCollectPriceValueTv'", TELTEROTextView.class);
    // A second CardView lookup, alongside the index layout above; both need a CardView in the
    // layout, not a framework layout class.
    activity.dynamicCollectCardElapse = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_card_elapse, "field 'dynamicCollectCardElapse'", CardView.class);
    activity.dynamicCollectDetailsBackImg = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_back_img, "field 'dynamicCollectDetailsBackImg'", TELTEROImageView.class);
    activity.dynamicCollectDetailsTitle = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_title, "field 'dynamicCollectDetailsTitle'", TELTEROTextView.class);
    activity.dynamicCollectDetailsNftNum = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_nft_num, "field 'dynamicCollectDetailsNftNum'", TELTEROTextView.class);
    activity.dynamicCollectDetailsCreateId = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_create_id, "field 'dynamicCollectDetailsCreateId'", TELTEROTextView.class);
    // Typed as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or
    // the required-view check throws.
    activity.dynamicCollectDetailsTopLine = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_top_line, "field 'dynamicCollectDetailsTopLine'", RelativeLayout.class);
    activity.dynamicCollectDetailsContent = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_content, "field 'dynamicCollectDetailsContent'", TELTEROTextView.class);
    activity.dynamicCollectDetailsGender = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_gender, "field 'dynamicCollectDetailsGender'", TELTEROTextView.class);
    activity.dynamicCollectDetailsConstellation = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_constellation, "field 'dynamicCollectDetailsConstellation'", TELTEROTextView.class);
    activity.dynamicCollectDetailsMbti = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_mbti, "field 'dynamicCollectDetailsMbti'", TELTEROTextView.class);
    activity.dynamicCollectDetailsRelation = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_relation, "field 'dynamicCollectDetailsRelation'", TELTEROTextView.class);
    activity.dynamicCollectContentBackLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_content_back_layout, "field 'dynamicCollectContentBackLayout'", LinearLayout.class);
    activity.dynamicCollectDetailsTimeTv = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_time_tv, "field 'dynamicCollectDetailsTimeTv'", TELTEROTextView.class);
    activity.dynamicCollectDetailsNftBackLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_nft_back_layout, "field 'dynamicCollectDetailsNftBackLayout'", RelativeLayout.class);
    activity.dynamicCollectDetailsDataLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_data_layout, "field 'dynamicCollectDetailsDataLayout'", RelativeLayout.class);
    activity.dynamicCollectNftLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_nft_layout, "field 'dynamicCollectNftLayout'", RelativeLayout.class);
    // These two ids carry a different prefix from their neighbours but are still resolved under
    // the same root view, so they must be in the same inflated layout.
    activity.userCollectContentOverturnImg = Utils.findRequiredViewAsType(view, R.id.user_collect_content_overturn_img, "field 'userCollectContentOverturnImg'", TELTEROImageView.class);
    activity.userCollectBackOverturnImg = Utils.findRequiredViewAsType(view, R.id.user_collect_back_overturn_img, "field 'userCollectBackOverturnImg'", TELTEROImageView.class);
    // Last lookup; once it returns, every field listed in unbind holds a non-null view of its
    // declared type.
    activity.dynamicCollectDetailsLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_collect_details_layout, "field 'dynamicCollectDetailsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance reference is nulled
    // below.
    DynamicCollectActivity activity = this.activity;
    // Guards against a repeated unbind: after the first call the reference is null, so a second
    // call lands here instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, which leaves this binding holding no activity from
    // this point on.
    this.activity = null;

    // Nulling each field drops the activity's references to views from the bound layout; code in
    // the activity that reads these fields after unbind will see null.
    activity.dynamicCollectBgImg = null;
    activity.baseTitleBackImgSrc = null;
    activity.baseTitleBackImg = null;
    activity.titleBarCenterTv = null;
    activity.titleBarSubmitImg = null;
    activity.titleBarSubmitTv = null;
    activity.titleBarIcon = null;
    activity.titleBarTv = null;
    activity.baseTitleBarGroup = null;
    activity.dynamicCollectCardImg = null;
    activity.dynamicCollectContentImg = null;
    activity.dynamicCollectContentLayout = null;
    activity.dynamicCollectContentIsVideoImg = null;
    activity.dynamicCollectNumTv = null;
    activity.dynamicCollectPriceTv = null;
    // The CardView field, cleared the same way as the TELTERO widget fields.
    activity.dynamicDetailsIndexLayout = null;
    activity.dynamicCollectSubmitTv = null;
    activity.dynamicCollectVerImg = null;
    activity.dynamicCollectBalanceTv = null;
    activity.dynamicCollectContentVoiceImg = null;
    activity.dynamicCollectPriceValueTv = null;
    activity.dynamicCollectCardElapse = null;
    activity.dynamicCollectDetailsBackImg = null;
    activity.dynamicCollectDetailsTitle = null;
    activity.dynamicCollectDetailsNftNum = null;
    activity.dynamicCollectDetailsCreateId = null;
    activity.dynamicCollectDetailsTopLine = null;
    activity.dynamicCollectDetailsContent = null;
    activity.dynamicCollectDetailsGender = null;
    activity.dynamicCollectDetailsConstellation = null;
    activity.dynamicCollectDetailsMbti = null;
    activity.dynamicCollectDetailsRelation = null;
    activity.dynamicCollectContentBackLayout = null;
    activity.dynamicCollectDetailsTimeTv = null;
    activity.dynamicCollectDetailsNftBackLayout = null;
    activity.dynamicCollectDetailsDataLayout = null;
    activity.dynamicCollectNftLayout = null;
    activity.userCollectContentOverturnImg = null;
    activity.userCollectBackOverturnImg = null;
    // The nulling list mirrors the constructor one-for-one. A field added to the constructor must
    // also be added here, or the activity keeps that view after unbind.
    activity.dynamicCollectDetailsLayout = null;
  }
}
