/*
 * Binds the warning screen's eleven view fields, including its RecyclerView, from an inflated root
 * and releases them in unbind. Every lookup is optional, so an id absent from the layout leaves
 * that field null at bind time instead of throwing. The target reference guards unbind against
 * running twice.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import butterknife.internal.Utils;

public class UserLogoffWarningActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind. A null value marks the bindings as released.
     */
    private UserLogoffWarningActivity target;

    @UiThread
    public UserLogoffWarningActivity_ViewBinding(UserLogoffWarningActivity target, View source) {
        this.target = target;

        // Optional lookup: a missing view yields null, but a view of another type still throws
        // IllegalStateException carrying this field description.
        target.baseTitleBackImgSrc = Utils.findOptionalViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findOptionalViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findOptionalViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findOptionalViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findOptionalViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // This is bound as TELTEROTextView, the type of this activity's field. The verify screen
        // binds the same id as a shade text view.
        target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROTextView.class);
        target.baseTitleBarGroup = Utils.findOptionalViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.userLogoffWarningOneTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_warning_one_tv, "field 'userLogoffWarningOneTv'", TELTEROTextView.class);
        // The list is only looked up here. This binding sets no adapter or layout manager on it.
        target.userLogoffWarningAppList = Utils.findOptionalViewAsType(source, R.id.user_logoff_warning_app_list, "field 'userLogoffWarningAppList'", RecyclerView.class);
        target.userLogoffWarningTwoTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_warning_two_tv, "field 'userLogoffWarningTwoTv'", TELTEROTextView.class);
        target.userLogoffWarningNextTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_warning_next_tv, "field 'userLogoffWarningNextTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        UserLogoffWarningActivity target = this.target;
        // Throwing on a second call makes double unbinding visible instead of a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the activity holds no view references
        // after unbind.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.userLogoffWarningOneTv = null;
        target.userLogoffWarningAppList = null;
        target.userLogoffWarningTwoTv = null;
        target.userLogoffWarningNextTv = null;
    }
}
