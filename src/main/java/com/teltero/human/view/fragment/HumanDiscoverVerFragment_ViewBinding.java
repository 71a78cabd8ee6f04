/*
 * ButterKnife view binding: the constructor looks up the refresh layout, the pager and the outer
 * layout by id in source and assigns them to the fragment's fields. unbind sets those fields back
 * to null and clears the target.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HumanDiscoverVerFragment_ViewBinding implements Unbinder {
  private HumanDiscoverVerFragment target;

  @UiThread
  public HumanDiscoverVerFragment_ViewBinding(HumanDiscoverVerFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.human_discover_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.humanHomePager = Utils.findRequiredViewAsType(source, R.id.human_discover_pager, "field 'humanHomePager'", ViewPager2.class);
    target.humanHomeLayout = Utils.findRequiredViewAsType(source, R.id.human_discover_layout, "field 'humanHomeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HumanDiscoverVerFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.humanHomePager = null;
    target.humanHomeLayout = null;
  }
}
