/*
 * Binds HomeSearchActivity's six views by layout id and clears them again. The constructor looks
 * up each id in source and casts the view to the field's type, and the lookup fails if a view is
 * missing or of another type. unbind nulls every field and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.teltero.human.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_search_back_iv, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.home_search_ed, "field 'et_search'", TELTEROEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.home_search_tv, "field 'tv_search'", TELTEROTextView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.home_search_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.home_search_vp, "field 'vp_pager'", ViewPager.class);
    target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.home_search_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A null target means unbind has already run, so the target field also serves as the bound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.tl_tab = null;
    target.vp_pager = null;
    // Nulling the fields releases the activity's views from this binding.
    target.ll_baseLayout = null;
  }
}
