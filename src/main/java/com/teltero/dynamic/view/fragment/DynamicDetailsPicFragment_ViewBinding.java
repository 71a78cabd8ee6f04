/*
 * Copies view references from an inflated layout into the fields of a DynamicDetailsPicFragment,
 * and clears them again. The constructor looks up each id under the given root view and assigns
 * the typed result to the matching fragment field. unbind sets those same fields to null and drops
 * the fragment reference. The constructor needs the layout already inflated, and unbind works only
 * once per binding because a second call throws. Both methods must list the same fields, so that
 * no view reference outlives the binding.
 */
package com.teltero.dynamic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

/**
 * Returned as an Unbinder so the owner can release every assigned view with one unbind call.
 */
public class DynamicDetailsPicFragment_ViewBinding implements Unbinder {
  /**
   * The target fragment, set by the constructor and nulled by unbind; its null value is how a
   * repeated unbind is detected.
   */
  private DynamicDetailsPicFragment fragment;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call throws IllegalStateException if the id
   * is absent under view or the found view cannot be cast to the given class, and the quoted text
   * names the field in that error.
   */
  @UiThread
  public DynamicDetailsPicFragment_ViewBinding(DynamicDetailsPicFragment fragment, View view) {
    // Stored so that unbind can later clear the same fragment's fields.
    this.fragment = fragment;
    fragment.dynamicDetailsIconImg = Utils.findRequiredViewAsType(view, R.id.dynamic_details_icon_img, "field 'dynamicDetailsIconImg'", TELTERORoundImageView.class);
    fragment.dynamicDetailsSexImg = Utils.findRequiredViewAsType(view, R.id.dynamic_details_sex_img, "field 'dynamicDetailsSexImg'", TELTEROImageView.class);
    fragment.dynamicDetailsNameTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_name_tv, "field 'dynamicDetailsNameTv'", TELTEROTextView.class);
    fragment.dynamicDetailsDefaultTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_default_tv, "field 'dynamicDetailsDefaultTv'", TELTEROTextView.class);
    fragment.dynamicDetailsDefaultLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_details_default_layout, "field 'dynamicDetailsDefaultLayout'", LinearLayout.class);
    fragment.dynamicDetailsFullImg = Utils.findRequiredViewAsType(view, R.id.dynamic_details_full_img, "field 'dynamicDetailsFullImg'", TELTEROImageView.class);
    // The layout must declare this id as a ViewPager2, or the cast in the lookup fails.
    fragment.dynamicDetailsDetailsPager = Utils.findRequiredViewAsType(view, R.id.dynamic_details_details_pager, "field 'dynamicDetailsDetailsPager'", ViewPager2.class);
    fragment.dynamicDetailsDetailsDo = Utils.findRequiredViewAsType(view, R.id.dynamic_details_details_do, "field 'dynamicDetailsDetailsDo'", LinearLayout.class);
    fragment.dynamicDetailsDetailsTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_details_tv, "field 'dynamicDetailsDetailsTv'", TELTEROTextView.class);
    fragment.dynamicDetailsGaussLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_details_gauss_layout, "field 'dynamicDetailsGaussLayout'", RelativeLayout.class);
    fragment.dynamicDetailsTimeTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_time_tv, "field 'dynamicDetailsTimeTv'", TELTEROTextView.class);
    fragment.dynamicDetailsMemoryTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_memory_tv, "field 'dynamicDetailsMemoryTv'", TELTEROTextView.class);
    fragment.dynamicDetailsMemoryLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_details_memory_layout, "field 'dynamicDetailsMemoryLayout'", LinearLayout.class);
    fragment.baseTitleBackImgSrc = Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    fragment.baseTitleBackImg = Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    fragment.titleBarCenterTv = Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    fragment.titleBarSubmitImg = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    fragment.titleBarSubmitTv = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    fragment.titleBarIcon = Utils.findRequiredViewAsType(view, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // The title text is bound as TELTEROShadeTextView, unlike the plain TELTEROTextView fields
    // around it, so the layout must use that widget for this id.
    fragment.titleBarTv = Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    fragment.baseTitleBarGroup = Utils.findRequiredViewAsType(view, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    fragment.dynamicDetailsIndexTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_index_tv, "field 'dynamicDetailsIndexTv'", TELTEROTextView.class);
    // The index container is bound as a CardView, so the layout must declare this id as a CardView
    // or a subclass of it.
    fragment.dynamicDetailsIndexLayout = Utils.findRequiredViewAsType(view, R.id.dynamic_details_index_layout, "field 'dynamicDetailsIndexLayout'", CardView.class);
    fragment.titleBarLeftTv = Utils.findRequiredViewAsType(view, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    fragment.dynamicDetailsDetailsTitleTv = Utils.findRequiredViewAsType(view, R.id.dynamic_details_details_title_tv, "field 'dynamicDetailsDetailsTitleTv'", TELTEROTextView.class);
  }

  /**
   * Releases the views in the same order the constructor bound them. It is meant to be called
   * once, after which the fragment holds no references into this layout.
   */
  @Override
  public void unbind() {
    DynamicDetailsPicFragment fragment = this.fragment;
    // A null target means unbind already ran, so a double release fails loudly instead of passing
    // silently.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call hits the exception
    // above.
    this.fragment = null;
    // Nulling each field leaves the fragment with no references to views of a layout it no longer
    // shows.
    fragment.dynamicDetailsIconImg = null;
    fragment.dynamicDetailsSexImg = null;
    fragment.dynamicDetailsNameTv = null;
    fragment.dynamicDetailsDefaultTv = null;
    fragment.dynamicDetailsDefaultLayout = null;
    fragment.dynamicDetailsFullImg = null;
    fragment.dynamicDetailsDetailsPager = null;
    fragment.dynamicDetailsDetailsDo = null;
    fragment.dynamicDetailsDetailsTv = null;
    fragment.dynamicDetailsGaussLayout = null;
    fragment.dynamicDetailsTimeTv = null;
    fragment.dynamicDetailsMemoryTv = null;
    fragment.dynamicDetailsMemoryLayout = null;
    fragment.baseTitleBackImgSrc = null;
    fragment.baseTitleBackImg = null;
    fragment.titleBarCenterTv = null;
    fragment.titleBarSubmitImg = null;
    fragment.titleBarSubmitTv = null;
    fragment.titleBarIcon = null;
    fragment.titleBarTv = null;
    fragment.baseTitleBarGroup = null;
    fragment.dynamicDetailsIndexTv = null;
    fragment.dynamicDetailsIndexLayout = null;
    fragment.titleBarLeftTv = null;
    fragment.dynamicDetailsDetailsTitleTv = null;
  }
}
