/*
 * Binds the four views of CreateVirtualVirtualListActivity by id into its fields and sets them to
 * null in unbind, which throws if called twice.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CreateVirtualVirtualListActivity_ViewBinding implements Unbinder {
  private CreateVirtualVirtualListActivity target;

  @UiThread
  public CreateVirtualVirtualListActivity_ViewBinding(CreateVirtualVirtualListActivity target,
      View source) {
    // Lookups throw IllegalStateException for a missing id or a wrong class. Fields set before the
    // failing one stay assigned.
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.create_virtual_list_close_iv, "field 'iv_close'", ImageView.class);
    target.tv_grayTop = Utils.findRequiredViewAsType(source, R.id.create_virtual_list_top_tv, "field 'tv_grayTop'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.create_virtual_list_rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateVirtualVirtualListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is set to null before the fields, so a second unbind fails the check above instead of
    // clearing again.
    this.target = null;

    target.iv_close = null;
    target.tv_grayTop = null;
    // After this, the activity's null checks on smartRefreshLayout skip the indicator calls.
    target.smartRefreshLayout = null;
    target.rv_list = null;
  }
}
