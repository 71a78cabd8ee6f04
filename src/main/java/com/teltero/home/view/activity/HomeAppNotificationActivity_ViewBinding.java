/*
 * Binds the five view fields of HomeAppNotificationActivity. The constructor looks up each id in
 * the given root view and stores the cast view in the activity's field, and unbind sets those same
 * fields back to null. One instance serves one bind followed by one unbind.
 */
package com.teltero.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.home.R;
import com.teltero.src.widget.TELTEROTextView;

public class HomeAppNotificationActivity_ViewBinding implements Unbinder {
  private HomeAppNotificationActivity target;

  @UiThread
  public HomeAppNotificationActivity_ViewBinding(HomeAppNotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class, so the layout must contain all five ids with these types.
    target.homeAppNotificationTitleTv = Utils.findRequiredViewAsType(source, R.id.home_app_notification_title_tv, "field 'homeAppNotificationTitleTv'", TELTEROTextView.class);
    target.homeAppNotificationContentTv = Utils.findRequiredViewAsType(source, R.id.home_app_notification_content_tv, "field 'homeAppNotificationContentTv'", TELTEROTextView.class);
    target.homeAppNotificationGoogleTv = Utils.findRequiredViewAsType(source, R.id.home_app_notification_google_tv, "field 'homeAppNotificationGoogleTv'", LinearLayout.class);
    target.homeAppNotificationCancelTv = Utils.findRequiredViewAsType(source, R.id.home_app_notification_cancel_tv, "field 'homeAppNotificationCancelTv'", TELTEROTextView.class);
    target.homeAppNotificationUpdateTv = Utils.findRequiredViewAsType(source, R.id.home_app_notification_update_tv, "field 'homeAppNotificationUpdateTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    HomeAppNotificationActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeAppNotificationTitleTv = null;
    target.homeAppNotificationContentTv = null;
    target.homeAppNotificationGoogleTv = null;
    target.homeAppNotificationCancelTv = null;
    target.homeAppNotificationUpdateTv = null;
  }
}
