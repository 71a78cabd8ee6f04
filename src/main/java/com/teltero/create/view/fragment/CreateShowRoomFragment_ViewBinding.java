/*
 * Binds CreateShowRoomFragment's four view fields to the views with matching ids under the given
 * root, and nulls them again on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, naming the quoted field in its message.
 */
package com.teltero.create.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROTextView;

public class CreateShowRoomFragment_ViewBinding implements Unbinder {
  private CreateShowRoomFragment target;

  @UiThread
  public CreateShowRoomFragment_ViewBinding(CreateShowRoomFragment target, View source) {
    this.target = target;

    target.tv_note = Utils.findRequiredViewAsType(source, R.id.show_room_note_tv, "field 'tv_note'", TELTEROTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.show_room_list_rv, "field 'rv_list'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.show_room_confirm_tv, "field 'tv_confirm'", TELTEROTextView.class);
    target.iv_notdata = Utils.findRequiredViewAsType(source, R.id.show_room_notdata_iv, "field 'iv_notdata'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateShowRoomFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_note = null;
    target.rv_list = null;
    target.tv_confirm = null;
    target.iv_notdata = null;
  }
}
