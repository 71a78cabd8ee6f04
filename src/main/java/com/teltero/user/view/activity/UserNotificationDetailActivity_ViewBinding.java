/*
 * Binds the notification detail screen's back-arrow images and its title, time and content text
 * views onto the activity, and clears them on unbind. The activity's field names differ from the
 * resource ids, which all begin with notification_detail_.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.users.R;

public class UserNotificationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind; null means the bindings are gone.
     */
    private UserNotificationDetailActivity target;

    @UiThread
    public UserNotificationDetailActivity_ViewBinding(UserNotificationDetailActivity userNotificationDetailActivity, View view) {
        this.target = userNotificationDetailActivity;
        userNotificationDetailActivity.baseTitleBackImgSrc = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        userNotificationDetailActivity.baseTitleBackImg = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        // A layout without any of these ids fails here with an exception naming the field, before
        // the activity can use it.
        userNotificationDetailActivity.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.notification_detail_title_tv, "field 'tv_title'", TextView.class);
        userNotificationDetailActivity.tv_time = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.notification_detail_time_tv, "field 'tv_time'", TextView.class);
        userNotificationDetailActivity.tv_content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.notification_detail_content_tv, "field 'tv_content'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserNotificationDetailActivity userNotificationDetailActivity = this.target;
        // Unbinding twice throws here instead of doing nothing.
        if (userNotificationDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binding no longer keeps
        // the activity reachable.
        this.target = null;
        userNotificationDetailActivity.baseTitleBackImgSrc = null;
        userNotificationDetailActivity.baseTitleBackImg = null;
        userNotificationDetailActivity.tv_title = null;
        userNotificationDetailActivity.tv_time = null;
        userNotificationDetailActivity.tv_content = null;
    }
}
