/*
 * Binds HomeSearchTagFragment's three view fields to views found by ID in its layout and releases
 * them. The constructor assigns each field with its expected type. unbind clears its own target
 * reference before setting the fields to null, so a second unbind throws IllegalStateException.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class HomeSearchTagFragment_ViewBinding implements Unbinder {
  private HomeSearchTagFragment target;

  @UiThread
  public HomeSearchTagFragment_ViewBinding(HomeSearchTagFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name appears
    // only in the resulting error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_search_tag_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.home_search_tag_list_rv, "field 'rv_list'", RecyclerView.class);
    target.rl_baseLayout = Utils.findRequiredViewAsType(source, R.id.home_search_tag_base_layout_rl, "field 'rl_baseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.rl_baseLayout = null;
  }
}
