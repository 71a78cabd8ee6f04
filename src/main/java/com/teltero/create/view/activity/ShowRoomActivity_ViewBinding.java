/*
 * Binds the five views of the show room layout to the activity's fields by resource id, throwing
 * IllegalStateException when an id is missing or the view has an unexpected class. unbind clears
 * the fields once and throws on a repeated call.
 */
package com.teltero.create.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class ShowRoomActivity_ViewBinding implements Unbinder {
    private ShowRoomActivity target;

    @UiThread
    public ShowRoomActivity_ViewBinding(ShowRoomActivity target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.show_room_close_img, "field 'iv_close'", TELTEROImageView.class);
        target.tv_note= Utils.findRequiredViewAsType(source, R.id.show_room_note_tv, "field 'tv_note'", TELTEROTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.show_room_list_rv, "field 'rv_list'", RecyclerView.class);
        target.tv_confirm= Utils.findRequiredViewAsType(source, R.id.show_room_confirm_tv, "field 'tv_confirm'", TELTEROTextView.class);
        // Bound as a plain ImageView rather than a TELTEROImageView, matching the type the
        // activity declares for this field.
        target.iv_notdata = Utils.findRequiredViewAsType(source, R.id.show_room_notdata_iv, "field 'iv_notdata'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShowRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind reaches the check above and throws.
        this.target = null;

        target.iv_close = null;
        target.tv_note = null;
        target.rv_list = null;
        target.tv_confirm = null;
        target.iv_notdata = null;

    }
}
