/*
 * Binds and unbinds the six views that StoryChatUseListFragment marks with @BindView. The
 * constructor looks up each view in the inflated layout, checks its type and assigns it to the
 * fragment field; a missing or wrongly typed view makes findRequiredViewAsType throw. unbind sets
 * those fields and its own target to null, which is why the fragment checks smartRefreshLayout for
 * null.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoryChatUseListFragment_ViewBinding implements Unbinder {
  private StoryChatUseListFragment target;

  @UiThread
  public StoryChatUseListFragment_ViewBinding(StoryChatUseListFragment target, View source) {
    this.target = target;

    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.story_chat_use_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.story_chat_use_list_list_rv, "field 'rv_list'", RecyclerView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.story_chat_use_list_null_layout, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoryChatUseListFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.rl_null = null;
  }
}
