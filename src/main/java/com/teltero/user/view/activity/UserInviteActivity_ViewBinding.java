/*
 * Binds each @BindView field of UserInviteActivity to its view in the inflated layout and clears
 * those fields again on unbind. The constructor looks up each id in the source view and casts it
 * to the field's type. unbind drops the activity reference first and then nulls the same twenty
 * fields.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import butterknife.internal.Utils;

public class UserInviteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses the null value to detect a
     * second call.
     */
    private UserInviteActivity target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing from source
     * or its view has another type, and the quoted field name goes into that message. A layout
     * change that removes or retypes one of these views therefore fails here, at bind time.
     */
    @UiThread
    public UserInviteActivity_ViewBinding(UserInviteActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.user_invite_code_tv, "field 'tv_inviteCode'", TELTEROTextView.class);
        target.ll_inviteUrl = Utils.findRequiredViewAsType(source, R.id.user_invite_code_url_ll, "field 'll_inviteUrl'", LinearLayout.class);
        target.tv_inviteSum = Utils.findRequiredViewAsType(source, R.id.user_invite_invite_sum_tv, "field 'tv_inviteSum'", TELTEROTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.user_invite_list_rv, "field 'rv_list'", RecyclerView.class);
        target.ll_inviteCode = Utils.findRequiredViewAsType(source, R.id.user_invite_code_ll, "field 'll_inviteCode'", LinearLayout.class);
        target.tv_titleDesc = Utils.findRequiredViewAsType(source, R.id.user_invite_title_desc_tv, "field 'tv_titleDesc'", TextView.class);
        target.tv_topTitle = Utils.findRequiredViewAsType(source, R.id.user_invite_top_title_tv, "field 'tv_topTitle'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_et, "field 'et_input'", TELTEROEditText.class);
        target.tv_addCode = Utils.findRequiredViewAsType(source, R.id.user_invite_code_add_tv, "field 'tv_addCode'", TextView.class);
        target.tv_bottomDesc = Utils.findRequiredViewAsType(source, R.id.user_invite_bottom_desc, "field 'tv_bottomDesc'", TextView.class);
        target.rl_baseLayout = Utils.findRequiredViewAsType(source, R.id.user_invite_base_layout, "field 'rl_baseLayout'", RelativeLayout.class);
        target.ll_input = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_ll, "field 'll_input'", LinearLayout.class);
        target.ll_inputAdd = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_add_ll, "field 'll_inputAdd'", LinearLayout.class);
        target.iv_addImg = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_add_img_iv, "field 'iv_addImg'", TELTERORoundImageView.class);
        target.tv_addName = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_add_name_tv, "field 'tv_addName'", TELTEROTextView.class);
        target.tv_addStatus = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_add_receive_status_tv, "field 'tv_addStatus'", TELTEROTextView.class);
        target.rl_addReceive = Utils.findRequiredViewAsType(source, R.id.user_invite_code_input_add_receive_rl, "field 'rl_addReceive'", RelativeLayout.class);
    }

    /**
     * Must be called at most once, because a second call finds target null and throws. Only the
     * bound view fields are nulled; the activity's adapter, lists and detail objects are left as
     * they are.
     */
    @Override
    public void unbind() {
        UserInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.tv_inviteCode = null;
        target.ll_inviteUrl = null;
        target.tv_inviteSum = null;
        target.rv_list = null;
        target.ll_inviteCode = null;
        target.tv_titleDesc = null;
        target.tv_topTitle = null;
        target.et_input = null;
        target.tv_addCode = null;
        target.tv_bottomDesc = null;
        target.rl_baseLayout = null;
        target.ll_input = null;
        target.ll_inputAdd = null;
        target.iv_addImg = null;
        target.tv_addName = null;
        target.tv_addStatus = null;
        target.rl_addReceive = null;
    }
}
