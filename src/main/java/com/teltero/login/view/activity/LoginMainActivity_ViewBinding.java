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

import binding.ViewFinder;

public class LoginMainActivity_ViewBinding implements Unbinder {
    private LoginMainActivity target;

    /**
     * Marked for the UI thread because it reads and assigns views.
     */
    @UiThread
    public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
        this.target = target;

        // Each lookup goes through the required-view helper with the expected type. The string
        // names the field for the helper when a view cannot be bound.
        target.baseTitleBackImgSrc = ViewFinder.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = ViewFinder.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = ViewFinder.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = ViewFinder.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = ViewFinder.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = ViewFinder.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = ViewFinder.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.loginMainEmailTitleTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_email_title_tv, "field 'loginMainEmailTitleTv'", TELTEROShadeTextView.class);
        target.loginMainEmailTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_email_title_layout, "field 'loginMainEmailTitleLayout'", RelativeLayout.class);
        target.loginMainPasswordTitleTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_password_title_tv, "field 'loginMainPasswordTitleTv'", TELTEROShadeTextView.class);
        target.loginMainPasswordTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_password_title_layout, "field 'loginMainPasswordTitleLayout'", RelativeLayout.class);
        target.loginMainTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_title_layout, "field 'loginMainTitleLayout'", LinearLayout.class);
        target.loginMainNameTitleTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_name_title_tv, "field 'loginMainNameTitleTv'", TELTEROTextView.class);
        target.loginMainLabelTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_label_tv, "field 'loginMainLabelTv'", TELTEROTextView.class);
        target.loginMainLabelImg = ViewFinder.findRequiredViewAsType(source, R.id.login_main_label_img, "field 'loginMainLabelImg'", TELTEROImageView.class);
        target.loginMainLabelLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_label_layout, "field 'loginMainLabelLayout'", LinearLayout.class);
        target.loginMainNumEd = ViewFinder.findRequiredViewAsType(source, R.id.login_main_num_ed, "field 'loginMainNumEd'", TELTEROEditText.class);
        target.loginMainClearImg = ViewFinder.findRequiredViewAsType(source, R.id.login_main_clear_img, "field 'loginMainClearImg'", TELTEROImageView.class);
        target.loginPhoneErrorTv = ViewFinder.findRequiredViewAsType(source, R.id.login_phone_error_tv, "field 'loginPhoneErrorTv'", TELTEROTextView.class);
        target.loginMainValueTitleTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_value_title_tv, "field 'loginMainValueTitleTv'", TELTEROTextView.class);
        target.loginMainCodeEd = ViewFinder.findRequiredViewAsType(source, R.id.login_main_code_ed, "field 'loginMainCodeEd'", TELTEROEditText.class);
        target.loginMainCodeTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_code_tv, "field 'loginMainCodeTv'", TELTEROTextView.class);
        target.loginMainErrorTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_error_tv, "field 'loginMainErrorTv'", TELTEROTextView.class);
        target.loginMainLoginBt = ViewFinder.findRequiredViewAsType(source, R.id.login_main_login_bt, "field 'loginMainLoginBt'", TELTEROTextView.class);
        target.loginMainCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_card_layout, "field 'loginMainCardLayout'", LinearLayout.class);
        target.loginMainPasswordShowImg = ViewFinder.findRequiredViewAsType(source, R.id.login_main_password_show_img, "field 'loginMainPasswordShowImg'", TELTEROImageView.class);
        // The two underlines are plain View fields, so they use the untyped lookup with no cast.
        target.loginMainNameLine = ViewFinder.findRequiredView(source, R.id.login_main_name_line, "field 'loginMainNameLine'");
        target.loginMainPasswordLine = ViewFinder.findRequiredView(source, R.id.login_main_password_line, "field 'loginMainPasswordLine'");
        target.loginMainNotesTv = ViewFinder.findRequiredViewAsType(source, R.id.login_main_notes_tv, "field 'loginMainNotesTv'", TELTEROTextView.class);
        target.ll_baseLayout = ViewFinder.findRequiredViewAsType(source, R.id.login_main_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginMainActivity target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // From here on, activity code that reads these fields gets null.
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
