/*
 * Fills the activity's four view fields from a root view and clears them again on unbind.
 */
package com.teltero.navigation.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.player.widget.TELTEROVideoView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.landalix.ai.R;

import butterknife.internal.Utils;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    // Each lookup is optional, so a view missing from the layout leaves its field null instead of
    // failing.
    target.navigationCloseImg = Utils.findOptionalViewAsType(source, R.id.navigation_close_img, "field 'navigationCloseImg'", TELTEROImageView.class);
    target.navigationImg = Utils.findOptionalViewAsType(source, R.id.navigation_img, "field 'navigationImg'", TELTEROImageView.class);
    target.navigationTv = Utils.findOptionalViewAsType(source, R.id.navigation_tv, "field 'navigationTv'", TELTEROTextView.class);
    target.navigationVideo = Utils.findOptionalViewAsType(source, R.id.navigation_video, "field 'navigationVideo'", TELTEROVideoView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    NavigationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets later calls such as setCountdown see that the views are gone.
    target.navigationCloseImg = null;
    target.navigationImg = null;
    target.navigationTv = null;
    target.navigationVideo = null;
  }
}
