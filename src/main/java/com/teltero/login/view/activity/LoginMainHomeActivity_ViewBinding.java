/*
 * Connects each bound view field of LoginMainHomeActivity to its view, looking it up by id in the
 * given source view, and clears those fields again on unbind. The constructor must run before the
 * activity uses any of these fields, and unbind may be called only once per instance.
 */
package com.teltero.login.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.login.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class LoginMainHomeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; null after unbind, which is how a second unbind
     * call is detected.
     */
    private LoginMainHomeActivity target;

    @UiThread
    public LoginMainHomeActivity_ViewBinding(LoginMainHomeActivity target, View source) {
        this.target = target;

        // The lookup order differs from the field declaration order but fills the same fifteen
        // fields.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.loginMainPasswordLoginBt = Utils.findRequiredViewAsType(source, R.id.login_main_password_login_bt, "field 'loginMainPasswordLoginBt'", LinearLayout.class);
        target.loginMainEmailLoginBt = Utils.findRequiredViewAsType(source, R.id.login_main_email_login_bt, "field 'loginMainEmailLoginBt'", LinearLayout.class);
        target.loginMainPhantomLoginBt = Utils.findRequiredViewAsType(source, R.id.login_main_phantom_login_bt, "field 'loginMainPhantomLoginBt'", LinearLayout.class);
        target.loginMainFaceLoginBt = Utils.findRequiredViewAsType(source, R.id.login_main_face_login_bt, "field 'loginMainFaceLoginBt'", LinearLayout.class);
        target.loginMainCheck = Utils.findRequiredViewAsType(source, R.id.login_main_check, "field 'loginMainCheck'", TELTEROImageView.class);
        target.loginMainPrivateTv = Utils.findRequiredViewAsType(source, R.id.login_main_private_tv, "field 'loginMainPrivateTv'", TELTEROTextView.class);
    }

    @Override public void unbind() {
        LoginMainHomeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views, so they can be freed
        // after unbinding.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.loginMainPasswordLoginBt = null;
        target.loginMainEmailLoginBt = null;
        target.loginMainPhantomLoginBt = null;
        target.loginMainFaceLoginBt = null;
        target.loginMainCheck = null;
        target.loginMainPrivateTv = null;
    }
}
