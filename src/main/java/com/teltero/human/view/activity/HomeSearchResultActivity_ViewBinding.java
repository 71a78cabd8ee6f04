/*
 * Binds HomeSearchResultActivity's six views by layout id, including the refresh layout and the
 * result list, and clears them again. Each lookup casts the view to the field's type and fails if
 * the view is absent or of another type. unbind nulls every field and the target, so a second call
 * throws IllegalStateException.
 */
package com.teltero.human.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeSearchResultActivity_ViewBinding implements Unbinder {
  private HomeSearchResultActivity target;

  @UiThread
  public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.home_search_result_back_iv, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.home_search_result_search_ed, "field 'et_search'", TELTEROEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.home_search_result_search_tv, "field 'tv_search'", TELTEROTextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_search_result_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.home_search_result_list_rv, "field 'rv_list'", RecyclerView.class);
    target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.home_search_result_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks the binding as spent, so a repeated unbind
    // fails at the check above.
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.smartRefreshLayout = null;
    target.rv_list = null;
    // After this, the activity's view fields no longer point at the bound views, and any use of
    // them needs a fresh binding.
    target.ll_baseLayout = null;
  }
}
