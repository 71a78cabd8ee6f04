/*
 * Binds the verification screen's eleven view fields from an inflated root and releases them
 * again. Unlike the condition and warning bindings, every lookup here is required. A layout
 * lacking any of these ids therefore fails at construction instead of leaving a null field. unbind
 * clears the target and nulls each field that was set.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import butterknife.internal.Utils;

public class UserLogoffVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, which is how a repeated unbind is detected.
     */
    private UserLogoffVerifyActivity target;

    @UiThread
    public UserLogoffVerifyActivity_ViewBinding(UserLogoffVerifyActivity target, View source) {
        this.target = target;

        // Required lookup: a missing id throws IllegalStateException naming the field through the
        // description string. A view of the wrong type throws the same exception.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // This is bound as TELTEROShadeTextView to match this activity's field. The warning screen
        // binds the same id as a TELTEROTextView.
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.userLogoffVerifyUserTv = Utils.findRequiredViewAsType(source, R.id.user_logoff_verify_user_tv, "field 'userLogoffVerifyUserTv'", TELTEROTextView.class);
        // Typed as TELTEROEditText because the activity reads the entered code through getTextStr
        // on this field.
        target.userLogoffVerifyCodeEd = Utils.findRequiredViewAsType(source, R.id.user_logoff_verify_code_ed, "field 'userLogoffVerifyCodeEd'", TELTEROEditText.class);
        target.userLogoffVerifyGetCodeTv = Utils.findRequiredViewAsType(source, R.id.user_logoff_verify_get_code_tv, "field 'userLogoffVerifyGetCodeTv'", TELTEROTextView.class);
        target.userLogoffVerifyNextTv = Utils.findRequiredViewAsType(source, R.id.user_logoff_verify_next_tv, "field 'userLogoffVerifyNextTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        UserLogoffVerifyActivity target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field order mirrors the constructor. Any field added there needs a matching null here.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.userLogoffVerifyUserTv = null;
        target.userLogoffVerifyCodeEd = null;
        target.userLogoffVerifyGetCodeTv = null;
        target.userLogoffVerifyNextTv = null;
    }
}
