/*
 * Connects a HomeMainActivity to the views of its layout and later disconnects them. The
 * constructor looks up thirteen views under the given root by id, casts each to its declared
 * widget type and stores it straight into the activity's fields. unbind sets those same fields
 * back to null. The binding holds the activity in its own field only between the two calls, so
 * unbind works once.
 */
package com.teltero.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.teltero.home.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class HomeMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as the flag that the binding is
     * still live.
     */
    private HomeMainActivity target;

    /**
     * Marked for the main thread because it reads views; source is the root view that every lookup
     * below searches.
     */
    @UiThread
    public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout has no view with that id, so
        // the activity must null-check these fields. The quoted name only appears in the error
        // raised when a found view has a different type.
        target.homeViewPager = Utils.findOptionalViewAsType(source, R.id.home_container_viewpager, "field 'homeViewPager'", ViewPager2.class);
        target.homeTableDiscoverLayout = Utils.findOptionalViewAsType(source, R.id.home_table_discover_layout, "field 'homeTableDiscoverLayout'", LinearLayout.class);
        target.homeTableDiscoverImg = Utils.findOptionalViewAsType(source, R.id.home_table_discover_img, "field 'homeTableDiscoverImg'", TELTEROImageView.class);
        target.homeTableDiscoverTv = Utils.findOptionalViewAsType(source, R.id.home_table_discover_tv, "field 'homeTableDiscoverTv'", TELTEROTextView.class);
        target.homeTableMsgLayout = Utils.findOptionalViewAsType(source, R.id.home_table_msg_layout, "field 'homeTableMsgLayout'", RelativeLayout.class);
        target.homeTableMsgImg = Utils.findOptionalViewAsType(source, R.id.home_table_msg_img, "field 'homeTableMsgImg'", TELTEROImageView.class);
        target.homeTableMsgTv = Utils.findOptionalViewAsType(source, R.id.home_table_msg_tv, "field 'homeTableMsgTv'", TELTEROTextView.class);
        target.homeTableMsgReadTv = Utils.findOptionalViewAsType(source, R.id.home_table_msg_read_tv, "field 'homeTableMsgReadTv'", TELTEROTextView.class);
        target.homeTableMomentLayout = Utils.findOptionalViewAsType(source, R.id.home_table_moment_layout, "field 'homeTableMomentLayout'", LinearLayout.class);
        target.homeTableMomentImg = Utils.findOptionalViewAsType(source, R.id.home_table_moment_img, "field 'homeTableMomentImg'", TELTEROImageView.class);
        target.homeTableMomentTv = Utils.findOptionalViewAsType(source, R.id.home_table_moment_tv, "field 'homeTableMomentTv'", TELTEROTextView.class);
        // The first-open overlay and its close text are bound just like the tab views; no click
        // listener is attached to any of them here.
        target.homeMainFirstOpenLayout = Utils.findOptionalViewAsType(source, R.id.home_main_first_open_layout, "field 'homeMainFirstOpenLayout'", RelativeLayout.class);
        target.homeMainFirstOpenCloseTv = Utils.findOptionalViewAsType(source, R.id.home_main_first_open_close_tv, "field 'homeMainFirstOpenCloseTv'", TELTEROTextView.class);

    }

    @Override
    public void unbind() {
        HomeMainActivity target = this.target;
        // A second call finds the field already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the activity even while
        // its fields are being cleared.
        this.target = null;

        // Nulling every field lets the views be released, and any later use of one of them fails
        // on null.
        target.homeViewPager = null;
        target.homeTableDiscoverLayout = null;
        target.homeTableDiscoverImg = null;
        target.homeTableDiscoverTv = null;
        target.homeTableMsgLayout = null;
        target.homeTableMsgImg = null;
        target.homeTableMsgTv = null;
        target.homeTableMsgReadTv = null;
        target.homeTableMomentLayout = null;
        target.homeTableMomentImg = null;
        target.homeTableMomentTv = null;
        target.homeMainFirstOpenLayout = null;
        target.homeMainFirstOpenCloseTv = null;
    }
}
