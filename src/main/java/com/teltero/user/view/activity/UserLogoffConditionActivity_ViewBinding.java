/*
 * Wires the logoff-condition screen's view fields to views in an inflated hierarchy and later
 * releases them. The constructor looks up fifteen ids under the given root view and stores each
 * result directly into the activity's package-visible fields. unbind clears the stored activity
 * reference and then nulls those same fields. Every lookup here is optional. The constructor is
 * meant to run once per inflated layout, and unbind can run at most once afterwards.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import butterknife.internal.Utils;

public class UserLogoffConditionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It also serves as the unbound flag, since it becomes
     * null only after unbind.
     */
    private UserLogoffConditionActivity target;

    /**
     * Must run on the UI thread, with source being the root that holds the layout. It overwrites
     * whatever the activity's fields held before.
     */
    @UiThread
    public UserLogoffConditionActivity_ViewBinding(UserLogoffConditionActivity target, View source) {
        this.target = target;

        // Optional lookup: an id absent from source leaves the field null instead of failing. A
        // view of the wrong type still throws IllegalStateException, quoting the field description
        // string.
        target.baseTitleBackImgSrc = Utils.findOptionalViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findOptionalViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findOptionalViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findOptionalViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findOptionalViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findOptionalViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.userLogoffConditionSafetyTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_safety_tv, "field 'userLogoffConditionSafetyTv'", TELTEROTextView.class);
        target.userLogoffConditionSafetyLayout = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_safety_layout, "field 'userLogoffConditionSafetyLayout'", LinearLayout.class);
        target.userLogoffConditionOrderTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_order_tv, "field 'userLogoffConditionOrderTv'", TELTEROTextView.class);
        target.userLogoffConditionOrderLayout = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_order_layout, "field 'userLogoffConditionOrderLayout'", LinearLayout.class);
        target.userLogoffConditionTokenTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_token_tv, "field 'userLogoffConditionTokenTv'", TELTEROTextView.class);
        target.userLogoffConditionTokenLayout = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_token_layout, "field 'userLogoffConditionTokenLayout'", LinearLayout.class);
        target.userLogoffConditionBtLayout = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_bt_layout, "field 'userLogoffConditionBtLayout'", LinearLayout.class);
        target.userLogoffConditionNextTv = Utils.findOptionalViewAsType(source, R.id.user_logoff_condition_next_tv, "field 'userLogoffConditionNextTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the reference be cleared before the fields. A second call then
        // sees null and fails fast.
        UserLogoffConditionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views after unbind. This list
        // must stay in step with the constructor's lookups.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.userLogoffConditionSafetyTv = null;
        target.userLogoffConditionSafetyLayout = null;
        target.userLogoffConditionOrderTv = null;
        target.userLogoffConditionOrderLayout = null;
        target.userLogoffConditionTokenTv = null;
        target.userLogoffConditionTokenLayout = null;
        target.userLogoffConditionBtLayout = null;
        target.userLogoffConditionNextTv = null;
    }
}
