/*
 * Binds HomeSearchFragment's six view fields to views found by ID in its layout and releases them
 * again. The constructor looks up each ID under source and casts it to the field's type, so the
 * fields are usable only after construction. unbind works once: it clears its own target reference
 * first, so a second call throws IllegalStateException, and it then sets every bound field to
 * null.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROEditText;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  @UiThread
  public HomeSearchFragment_ViewBinding(HomeSearchFragment target, View source) {
    this.target = target;

    // Each quoted field name is used only in the error raised when a view is missing or has the
    // wrong type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.home_search_ed, "field 'et_search'", TELTEROEditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.home_search_iv, "field 'iv_search'", ImageView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.home_search_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.home_search_vp, "field 'vp_pager'", ViewPager.class);
    target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.home_search_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.home_search_top_img_banner, "field 'img_banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_search = null;
    target.tl_tab = null;
    target.vp_pager = null;
    target.ll_baseLayout = null;
    target.img_banner = null;
  }
}
