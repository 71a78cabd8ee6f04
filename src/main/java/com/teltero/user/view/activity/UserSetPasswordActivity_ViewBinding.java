/*
 * Connects the view fields of UserSetPasswordActivity to the views under a root view, and clears
 * them again on unbind. The constructor assigns each field from a required lookup by id, so a
 * missing view or a wrong class throws before the activity uses any field. unbind nulls the stored
 * target and then every field, and throws if called a second time.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

public class UserSetPasswordActivity_ViewBinding implements Unbinder {

    private UserSetPasswordActivity target;

    /**
     * Each lookup resolves through R the same names the activity's fields are annotated with
     * through R2. titleBarLeftTv is filled from title_bar_left_new_tv, not from title_bar_left_tv.
     */
    @UiThread
    public UserSetPasswordActivity_ViewBinding(UserSetPasswordActivity target, View source) {
        this.target = target;
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.userPwdTitleTv = Utils.findRequiredViewAsType(source, R.id.user_pwd_title_tv, "field 'userPwdTitleTv'", TELTEROTextView.class);
        target.userPwdNameTv = Utils.findRequiredViewAsType(source, R.id.user_pwd_name_tv, "field 'userPwdNameTv'", TELTEROEditText.class);
        target.userPwdPayView = Utils.findRequiredViewAsType(source, R.id.user_pwd_pay_view, "field 'userPwdPayView'", TELTEROEditText.class);
        target.userPwdPhoneEd = Utils.findRequiredViewAsType(source, R.id.user_pwd_phone_ed, "field 'userPwdPhoneEd'", TELTEROEditText.class);
        target.userPwdCodeEd = Utils.findRequiredViewAsType(source, R.id.user_pwd_code_ed, "field 'userPwdCodeEd'", TELTEROEditText.class);
        target.userPwdCodeTv = Utils.findRequiredViewAsType(source, R.id.user_pwd_code_tv, "field 'userPwdCodeTv'", TELTEROTextView.class);
        target.userPwdResetBt = Utils.findRequiredViewAsType(source, R.id.user_pwd_reset_bt, "field 'userPwdResetBt'", TELTEROButton.class);
        target.userPwdNickNameTv = Utils.findRequiredViewAsType(source, R.id.user_pwd_nick_name_tv, "field 'userPwdNickNameTv'", TELTEROTextView.class);
        // The two line views are plain View fields, so they are fetched with findRequiredView and
        // no class check. Every other field is checked against the class it is declared with.
        target.userPwdLine = Utils.findRequiredView(source, R.id.user_pwd_line, "field 'userPwdLine'");
        target.userCodeErrorTv = Utils.findRequiredViewAsType(source, R.id.user_code_error_tv, "field 'userCodeErrorTv'", TELTEROTextView.class);
        target.userCodeLine = Utils.findRequiredView(source, R.id.user_code_line, "field 'userCodeLine'");
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.user_pwd_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserSetPasswordActivity target = this.target;
        // The constructor always sets target, so a null value can only come from an earlier
        // unbind. A second call therefore throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fields nulled here are the same fields set in the constructor. Keep the two lists in
        // step when a view field is added or removed.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarLeftTv = null;
        target.titleBarTv = null;
        target.titleBarSubmitTv = null;
        target.baseTitleBarGroup = null;
        target.userPwdTitleTv = null;
        target.userPwdNameTv = null;
        target.userPwdPayView = null;
        target.userPwdPhoneEd = null;
        target.userPwdCodeEd = null;
        target.userPwdCodeTv = null;
        target.userPwdResetBt = null;
        target.userPwdNickNameTv = null;
        target.userPwdLine = null;
        target.userCodeErrorTv = null;
        target.userCodeLine = null;
        target.ll_baseLayout = null;

    }
}
