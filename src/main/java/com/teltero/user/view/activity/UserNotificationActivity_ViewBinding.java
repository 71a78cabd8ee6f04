/*
 * Binds the user notification screen's title bar, list and swipe-refresh views onto the activity's
 * fields, and clears them again. The constructor looks up each view by resource id in the given
 * root and stores it straight into the activity. unbind then nulls every one of those fields and
 * drops the activity reference, so it may run only once per binding.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORecyclerView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

public class UserNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already released.
     */
    private UserNotificationActivity target;

    @UiThread
    public UserNotificationActivity_ViewBinding(UserNotificationActivity userNotificationActivity, View view) {
        this.target = userNotificationActivity;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name only appears in that error message.
        userNotificationActivity.baseTitleBackImgSrc = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        userNotificationActivity.baseTitleBackImg = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        userNotificationActivity.titleBarTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROTextView.class);
        // The left title text comes from the title_bar_left_new_tv id, not from an id matching the
        // field name.
        userNotificationActivity.titleBarLeftTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        userNotificationActivity.titleBarCenterTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        userNotificationActivity.titleBarSubmitTv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        userNotificationActivity.baseTitleBarGroup = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        userNotificationActivity.userNotificationRecycler = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.user_notification_recycler, "field 'userNotificationRecycler'", TELTERORecyclerView.class);
        userNotificationActivity.userNotificationSwipe = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.user_notification_swipe, "field 'userNotificationSwipe'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserNotificationActivity userNotificationActivity = this.target;
        // Calling unbind a second time throws here, before any field is touched.
        if (userNotificationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Releasing every view reference lets the views be collected even if the activity object
        // is still reachable.
        userNotificationActivity.baseTitleBackImgSrc = null;
        userNotificationActivity.baseTitleBackImg = null;
        userNotificationActivity.titleBarTv = null;
        userNotificationActivity.titleBarLeftTv = null;
        userNotificationActivity.titleBarCenterTv = null;
        userNotificationActivity.titleBarSubmitTv = null;
        userNotificationActivity.baseTitleBarGroup = null;
        userNotificationActivity.userNotificationRecycler = null;
        userNotificationActivity.userNotificationSwipe = null;
    }
}
