/*
 * Connects StoryChatHistoryActivity's view fields to the views in its layout. The constructor
 * looks up each view by id in the given root view and stores it in the matching field of the
 * target activity. Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id
 * is missing or the view has another type. unbind clears the same fields so the activity no longer
 * holds its views.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoryChatHistoryActivity_ViewBinding implements Unbinder {
  private StoryChatHistoryActivity target;

  /**
   * The source view must already contain the inflated story chat history layout, because every
   * lookup is required.
   */
  @UiThread
  public StoryChatHistoryActivity_ViewBinding(StoryChatHistoryActivity target, View source) {
    this.target = target;

    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.story_chat_history_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.story_chat_history_list_rv, "field 'rv_list'", RecyclerView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.story_chat_history_bg, "field 'iv_bg'", TELTEROImageView.class);
    target.ll_botBack = Utils.findRequiredViewAsType(source, R.id.story_chat_history_bot_back_ll, "field 'll_botBack'", LinearLayout.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.story_chat_history_medit_rl, "field 'rl_edit'", RelativeLayout.class);
    target.tv_editSum = Utils.findRequiredViewAsType(source, R.id.story_chat_history_medit_sum_tv, "field 'tv_editSum'", TextView.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.story_chat_history_cancel_ll, "field 'll_cancel'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.story_chat_history_delete_ll, "field 'll_delete'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.story_chat_history_share_ll, "field 'll_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoryChatHistoryActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view field added to the activity needs
    // a line in both places.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.iv_bg = null;
    target.ll_botBack = null;
    target.rl_edit = null;
    target.tv_editSum = null;
    target.ll_cancel = null;
    target.ll_delete = null;
    target.ll_share = null;
  }
}
