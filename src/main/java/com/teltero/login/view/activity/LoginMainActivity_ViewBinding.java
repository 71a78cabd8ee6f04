/*
 * Implements ButterKnife's Unbinder for LoginMainActivity. The constructor looks up every
 * annotated view in the given hierarchy and assigns it to the matching activity field, and unbind
 * clears those fields again. Lookups use the R.id values matching the R2.id names in the
 * activity's @BindView annotations. The binding keeps the activity in target until unbind runs,
 * and unbind may run only once.
 */
package com.teltero.login.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.login.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class LoginMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private LoginMainActivity target;

    /**
     * Must run on the UI thread with a source view that contains all 30 ids. If an id is missing
     * or its view has another type, findRequiredViewAsType throws an IllegalStateException that
     * names the quoted field. A broken layout is therefore reported by field name here, instead of
     * showing up later as a NullPointerException inside the activity.
     */
    @UiThread
    public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
        this.target = target;

        // Assignments follow the field order in the activity. A new @BindView field there needs a
        // matching line here and another in unbind.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.loginMainEmailTitleTv = Utils.findRequiredViewAsType(source, R.id.login_main_email_title_tv, "field 'loginMainEmailTitleTv'", TELTEROShadeTextView.class);
        target.loginMainEmailTitleLayout = Utils.findRequiredViewAsType(source, R.id.login_main_email_title_layout, "field 'loginMainEmailTitleLayout'", RelativeLayout.class);
        target.loginMainPasswordTitleTv = Utils.findRequiredViewAsType(source, R.id.login_main_password_title_tv, "field 'loginMainPasswordTitleTv'", TELTEROShadeTextView.class);
        target.loginMainPasswordTitleLayout = Utils.findRequiredViewAsType(source, R.id.login_main_password_title_layout, "field 'loginMainPasswordTitleLayout'", RelativeLayout.class);
        target.loginMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.login_main_title_layout, "field 'loginMainTitleLayout'", LinearLayout.class);
        target.loginMainNameTitleTv = Utils.findRequiredViewAsType(source, R.id.login_main_name_title_tv, "field 'loginMainNameTitleTv'", TELTEROTextView.class);
        target.loginMainLabelTv = Utils.findRequiredViewAsType(source, R.id.login_main_label_tv, "field 'loginMainLabelTv'", TELTEROTextView.class);
        target.loginMainLabelImg = Utils.findRequiredViewAsType(source, R.id.login_main_label_img, "field 'loginMainLabelImg'", TELTEROImageView.class);
        target.loginMainLabelLayout = Utils.findRequiredViewAsType(source, R.id.login_main_label_layout, "field 'loginMainLabelLayout'", LinearLayout.class);
        target.loginMainNumEd = Utils.findRequiredViewAsType(source, R.id.login_main_num_ed, "field 'loginMainNumEd'", TELTEROEditText.class);
        target.loginMainClearImg = Utils.findRequiredViewAsType(source, R.id.login_main_clear_img, "field 'loginMainClearImg'", TELTEROImageView.class);
        target.loginPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.login_phone_error_tv, "field 'loginPhoneErrorTv'", TELTEROTextView.class);
        target.loginMainValueTitleTv = Utils.findRequiredViewAsType(source, R.id.login_main_value_title_tv, "field 'loginMainValueTitleTv'", TELTEROTextView.class);
        target.loginMainCodeEd = Utils.findRequiredViewAsType(source, R.id.login_main_code_ed, "field 'loginMainCodeEd'", TELTEROEditText.class);
        target.loginMainCodeTv = Utils.findRequiredViewAsType(source, R.id.login_main_code_tv, "field 'loginMainCodeTv'", TELTEROTextView.class);
        target.loginMainErrorTv = Utils.findRequiredViewAsType(source, R.id.login_main_error_tv, "field 'loginMainErrorTv'", TELTEROTextView.class);
        target.loginMainLoginBt = Utils.findRequiredViewAsType(source, R.id.login_main_login_bt, "field 'loginMainLoginBt'", TELTEROTextView.class);
        target.loginMainCardLayout = Utils.findRequiredViewAsType(source, R.id.login_main_card_layout, "field 'loginMainCardLayout'", LinearLayout.class);
        target.loginMainPasswordShowImg = Utils.findRequiredViewAsType(source, R.id.login_main_password_show_img, "field 'loginMainPasswordShowImg'", TELTEROImageView.class);
        // The two underline views are declared as plain View, so they use findRequiredView with no
        // type check or cast.
        target.loginMainNameLine = Utils.findRequiredView(source, R.id.login_main_name_line, "field 'loginMainNameLine'");
        target.loginMainPasswordLine = Utils.findRequiredView(source, R.id.login_main_password_line, "field 'loginMainPasswordLine'");
        target.loginMainNotesTv = Utils.findRequiredViewAsType(source, R.id.login_main_notes_tv, "field 'loginMainNotesTv'", TELTEROTextView.class);
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.login_main_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
    }

    /**
     * Drops the activity's references to its views so they are not held after the screen is gone.
     * The target is copied to a local and the field cleared first, so a second call sees null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        LoginMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, in the same order. After this, any
        // activity method that touches one of these views throws NullPointerException.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.loginMainEmailTitleTv = null;
        target.loginMainEmailTitleLayout = null;
        target.loginMainPasswordTitleTv = null;
        target.loginMainPasswordTitleLayout = null;
        target.loginMainTitleLayout = null;
        target.loginMainNameTitleTv = null;
        target.loginMainLabelTv = null;
        target.loginMainLabelImg = null;
        target.loginMainLabelLayout = null;
        target.loginMainNumEd = null;
        target.loginMainClearImg = null;
        target.loginPhoneErrorTv = null;
        target.loginMainValueTitleTv = null;
        target.loginMainCodeEd = null;
        target.loginMainCodeTv = null;
        target.loginMainErrorTv = null;
        target.loginMainLoginBt = null;
        target.loginMainCardLayout = null;
        target.loginMainPasswordShowImg = null;
        target.loginMainNameLine = null;
        target.loginMainPasswordLine = null;
        target.loginMainNotesTv = null;
        target.ll_baseLayout = null;
    }
}
