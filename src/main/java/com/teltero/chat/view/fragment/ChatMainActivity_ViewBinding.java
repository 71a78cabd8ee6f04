/*
 * Connects the widgets of the chat screen's inflated layout to view fields on ChatMainActivity,
 * and releases them again. The constructor looks up each view by resource id under the given root
 * view, checks it against an expected class, and stores it in a field of the activity. unbind()
 * later sets those same fields to null so the activity stops holding view references. The calls
 * must come in this order: construct once, then unbind at most once; a second unbind throws.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROLinearLayout;
import com.teltero.src.widget.TELTERORecycleViewCustomer;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROWaveView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind()
 * when the views should be released. It holds no state other than the activity it filled.
 */
public class ChatMainActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields were filled. It stays non-null from construction until the
     * first unbind(), which uses the null value to spot a repeated call.
     */
    private ChatMainActivity target;

    /**
     * The root view must already contain every id below, so this runs after the layout is
     * inflated. Any access to the activity fields before this point sees null.
     */
    @UiThread
    public ChatMainActivity_ViewBinding(ChatMainActivity chatMainActivity, View view) {
        // The target is stored before any lookup. If a lookup throws, the constructor never
        // returns, so no caller can reach unbind() on a half-filled binding.
        this.target = chatMainActivity;
        // findRequiredViewAsType calls findViewById on the root view and casts the result to the
        // given class. If the id is absent or the view has a different type, it throws an
        // IllegalStateException, and the quoted "field '...'" text names the field in that
        // message. The lookups are independent, so their order only decides which fields were
        // already set when one of them fails.
        chatMainActivity.baseView = Utils.findRequiredViewAsType(view, R.id.chat_main_list_base_layout, "field 'baseView'", RelativeLayout.class);
        // The widget type here comes from an outside refresh library. The layout must declare that
        // exact class or a subclass, or the cast check fails.
        chatMainActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        chatMainActivity.chatListOpenView = Utils.findRequiredViewAsType(view, R.id.chat_main_list_open, "field 'chatListOpenView'", TELTEROImageView.class);
        chatMainActivity.chatMainList = Utils.findRequiredViewAsType(view, R.id.chat_main_list, "field 'chatMainList'", TELTERORecycleViewCustomer.class);
        chatMainActivity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        chatMainActivity.baseTitleBackImg = Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        chatMainActivity.titleBarCenterTv = Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        chatMainActivity.titleBarIcon = Utils.findRequiredViewAsType(view, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        chatMainActivity.titleBarTv = Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        // Some fields use plain framework classes such as LinearLayout instead of the custom
        // widget types. The class argument only has to match the layout element or one of its
        // superclasses, so a LinearLayout field also accepts a subclass placed in the layout.
        chatMainActivity.baseTitleBarGroup = Utils.findRequiredViewAsType(view, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        chatMainActivity.chatMainBg = Utils.findRequiredViewAsType(view, R.id.chat_main_bg, "field 'chatMainBg'", TELTEROImageView.class);
        chatMainActivity.chatMainNameTv = Utils.findRequiredViewAsType(view, R.id.chat_main_name_tv, "field 'chatMainNameTv'", TELTEROTextView.class);
        chatMainActivity.chatMainSignLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_sign_layout, "field 'chatMainSignLayout'", TELTEROLinearLayout.class);
        chatMainActivity.chatMainTvLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_tv_layout, "field 'chatMainTvLayout'", TELTEROLinearLayout.class);
        chatMainActivity.chatMainWaveView = Utils.findRequiredViewAsType(view, R.id.chat_main_wave_view, "field 'chatMainWaveView'", TELTEROWaveView.class);
        chatMainActivity.chatMainWaveLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_wave_layout, "field 'chatMainWaveLayout'", LinearLayout.class);
        chatMainActivity.chatMainCancelView = Utils.findRequiredViewAsType(view, R.id.chat_main_cancel_view, "field 'chatMainCancelView'", TELTEROImageView.class);
        chatMainActivity.chatMainTalkTv = Utils.findRequiredViewAsType(view, R.id.chat_main_talk_tv, "field 'chatMainTalkTv'", TELTEROTextView.class);
        chatMainActivity.chatMainTalkView = Utils.findRequiredViewAsType(view, R.id.chat_main_talk_view, "field 'chatMainTalkView'", TELTEROLinearLayout.class);
        chatMainActivity.chatMainWaveBgLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_wave_bg_layout, "field 'chatMainWaveBgLayout'", RelativeLayout.class);
        // The field name and the id differ here: the field ends in View but the id ends in img.
        // Search by the id, not the field name, when you look for this view in the layout.
        chatMainActivity.chatMainIssueView = Utils.findRequiredViewAsType(view, R.id.chat_main_issue_img, "field 'chatMainIssueView'", TELTEROImageView.class);
        // The issue list is bound as a plain RecyclerView, while chatMainList above uses the
        // custom recycler class. Code that uses this field sees only the RecyclerView API.
        chatMainActivity.chatMainIssueList = Utils.findRequiredViewAsType(view, R.id.chat_main_issue_list, "field 'chatMainIssueList'", RecyclerView.class);
        chatMainActivity.chatMainIssueCameraImg = Utils.findRequiredViewAsType(view, R.id.chat_main_issue_camera_img, "field 'chatMainIssueCameraImg'", TELTEROImageView.class);
        chatMainActivity.titleBarLeftTv = Utils.findRequiredViewAsType(view, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        chatMainActivity.chatMainAvatarImg = Utils.findRequiredViewAsType(view, R.id.chat_main_avatar_img, "field 'chatMainAvatarImg'", TELTERORoundImageView.class);
        chatMainActivity.chatMainTagTv = Utils.findRequiredViewAsType(view, R.id.chat_main_tag_tv, "field 'chatMainTagTv'", TELTEROTextView.class);
        chatMainActivity.chatMainTalkNumTv = Utils.findRequiredViewAsType(view, R.id.chat_main_talk_num_tv, "field 'chatMainTalkNumTv'", TELTEROTextView.class);
        chatMainActivity.chatMainHumanBarLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_human_bar_layout, "field 'chatMainHumanBarLayout'", LinearLayout.class);
        // This is the text input of the send area. Its type is the custom edit-text widget, so the
        // layout must use that class or a subclass of it.
        chatMainActivity.chatMainSendEd = Utils.findRequiredViewAsType(view, R.id.chat_main_send_ed, "field 'chatMainSendEd'", TELTEROEditText.class);
        chatMainActivity.chatMainSendLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_send_layout, "field 'chatMainSendLayout'", LinearLayout.class);
        chatMainActivity.chatMainIsSignImg = Utils.findRequiredViewAsType(view, R.id.chat_main_is_sign_img, "field 'chatMainIsSignImg'", TELTEROImageView.class);
        // Bound as TELTEROImageView even though the field name ends in Tv. The class argument
        // decides the type, not the name, so changing this view in the layout means changing this
        // argument too.
        chatMainActivity.chatMainSendTv = Utils.findRequiredViewAsType(view, R.id.chat_main_send_tv, "field 'chatMainSendTv'", TELTEROImageView.class);
        chatMainActivity.chatMainKeyboardImg = Utils.findRequiredViewAsType(view, R.id.chat_main_keyboard_img, "field 'chatMainKeyboardImg'", TELTEROImageView.class);
        // The root-level layout of the chat area uses its own custom linear layout class.
        // Replacing it in the layout with a plain LinearLayout would make this lookup throw.
        chatMainActivity.chatMainBaseLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_base_layout, "field 'chatMainBaseLayout'", TELTEROFitLinearLayout.class);
        chatMainActivity.chatMainHumanBarDataLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_human_bar_data_layout, "field 'chatMainHumanBarDataLayout'", LinearLayout.class);
        chatMainActivity.chatMainAvatarAttestationImg = Utils.findRequiredViewAsType(view, R.id.chat_main_avatar_attestation_img, "field 'chatMainAvatarAttestationImg'", TELTERORoundImageView.class);
        // From here on the fields use a prefix naming style such as rl_, ll_, tv_ and iv_, and
        // each id puts the widget kind at the end instead. For example, field rl_medit maps to id
        // chat_main_medit_rl.
        chatMainActivity.rl_medit = Utils.findRequiredViewAsType(view, R.id.chat_main_medit_rl, "field 'rl_medit'", RelativeLayout.class);
        chatMainActivity.ll_share = Utils.findRequiredViewAsType(view, R.id.chat_main_share_ll, "field 'll_share'", LinearLayout.class);
        chatMainActivity.ll_delete = Utils.findRequiredViewAsType(view, R.id.chat_main_delete_ll, "field 'll_delete'", LinearLayout.class);
        chatMainActivity.ll_cancel = Utils.findRequiredViewAsType(view, R.id.chat_main_cancel_ll, "field 'll_cancel'", LinearLayout.class);
        // This is one of the few bindings to a plain TextView. Any TextView subclass in the layout
        // passes the type check.
        chatMainActivity.tv_meditSum = Utils.findRequiredViewAsType(view, R.id.chat_main_medit_sum_tv, "field 'tv_meditSum'", TextView.class);
        chatMainActivity.ll_tag = Utils.findRequiredViewAsType(view, R.id.chat_main_tag_ll, "field 'll_tag'", LinearLayout.class);
        chatMainActivity.iv_setting = Utils.findRequiredViewAsType(view, R.id.chat_main_setting_iv, "field 'iv_setting'", ImageView.class);
        chatMainActivity.ll_issueLayout = Utils.findRequiredViewAsType(view, R.id.chat_main_issue_ll, "field 'll_issueLayout'", LinearLayout.class);
        // The id chat_main_hot_open does not follow the pattern of the other prefixed fields; its
        // field name iv_hotOpen is the only hint that it is an image view.
        chatMainActivity.iv_hotOpen = Utils.findRequiredViewAsType(view, R.id.chat_main_hot_open, "field 'iv_hotOpen'", ImageView.class);
        chatMainActivity.tv_intimacyName = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_name_tv, "field 'tv_intimacyName'", TELTEROTextView.class);
        chatMainActivity.tv_intimacyNum = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_num_tv, "field 'tv_intimacyNum'", TELTEROTextView.class);
        chatMainActivity.iv_intimacyNumIcon = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_num_iv, "field 'iv_intimacyNumIcon'", ImageView.class);
        chatMainActivity.ll_intimacyNumInput = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_input_num_ll, "field 'll_intimacyNumInput'", LinearLayout.class);
        chatMainActivity.tv_intimacyNumInput = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_input_num_tv, "field 'tv_intimacyNumInput'", TELTEROTextView.class);
        chatMainActivity.iv_intimacyNumInputIcon = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_input_num_iv, "field 'iv_intimacyNumInputIcon'", ImageView.class);
        chatMainActivity.rl_intimacyName = Utils.findRequiredViewAsType(view, R.id.chat_main_intimacy_name_rl, "field 'rl_intimacyName'", RelativeLayout.class);
        // This is the last lookup. Each field bound in this constructor is cleared in unbind(), in
        // the same order, so a new binding needs a matching null assignment there.
        chatMainActivity.iv_brackets = Utils.findRequiredViewAsType(view, R.id.chat_main_issue_brackets_img, "field 'iv_brackets'", TELTEROImageView.class);
    }

    /**
     * Releases the view references held by the activity fields. It does not detach the views,
     * remove listeners or touch the layout.
     */
    @Override
    public void unbind() {
        ChatMainActivity chatMainActivity = this.target;
        // A null target means unbind() already ran. The exception makes a double release fail
        // loudly instead of passing silently.
        if (chatMainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this object no longer refers to the activity
        // even while the clearing below is in progress. Once unbind() has run, construct a new
        // binding to bind again.
        this.target = null;
        // From here on, any activity code that reads these fields without a null check fails with
        // a NullPointerException. Each clearing line matches one lookup in the constructor.
        chatMainActivity.baseView = null;
        chatMainActivity.smartRefreshLayout = null;
        chatMainActivity.chatListOpenView = null;
        chatMainActivity.chatMainList = null;
        chatMainActivity.baseTitleBackImgSrc = null;
        chatMainActivity.baseTitleBackImg = null;
        chatMainActivity.titleBarCenterTv = null;
        chatMainActivity.titleBarIcon = null;
        chatMainActivity.titleBarTv = null;
        chatMainActivity.baseTitleBarGroup = null;
        chatMainActivity.chatMainBg = null;
        chatMainActivity.chatMainNameTv = null;
        chatMainActivity.chatMainSignLayout = null;
        chatMainActivity.chatMainTvLayout = null;
        chatMainActivity.chatMainWaveView = null;
        chatMainActivity.chatMainWaveLayout = null;
        chatMainActivity.chatMainCancelView = null;
        chatMainActivity.chatMainTalkTv = null;
        chatMainActivity.chatMainTalkView = null;
        chatMainActivity.chatMainWaveBgLayout = null;
        chatMainActivity.chatMainIssueView = null;
        chatMainActivity.chatMainIssueList = null;
        chatMainActivity.chatMainIssueCameraImg = null;
        chatMainActivity.titleBarLeftTv = null;
        chatMainActivity.chatMainAvatarImg = null;
        chatMainActivity.chatMainTagTv = null;
        chatMainActivity.chatMainTalkNumTv = null;
        chatMainActivity.chatMainHumanBarLayout = null;
        chatMainActivity.chatMainSendEd = null;
        chatMainActivity.chatMainSendLayout = null;
        chatMainActivity.chatMainIsSignImg = null;
        chatMainActivity.chatMainSendTv = null;
        chatMainActivity.chatMainKeyboardImg = null;
        chatMainActivity.chatMainBaseLayout = null;
        chatMainActivity.chatMainHumanBarDataLayout = null;
        chatMainActivity.chatMainAvatarAttestationImg = null;
        chatMainActivity.rl_medit = null;
        chatMainActivity.ll_share = null;
        chatMainActivity.ll_delete = null;
        chatMainActivity.ll_cancel = null;
        chatMainActivity.tv_meditSum = null;
        chatMainActivity.ll_tag = null;
        chatMainActivity.iv_setting = null;
        chatMainActivity.ll_issueLayout = null;
        chatMainActivity.iv_hotOpen = null;
        chatMainActivity.tv_intimacyName = null;
        chatMainActivity.tv_intimacyNum = null;
        chatMainActivity.iv_intimacyNumIcon = null;
        chatMainActivity.ll_intimacyNumInput = null;
        chatMainActivity.tv_intimacyNumInput = null;
        chatMainActivity.iv_intimacyNumInputIcon = null;
        chatMainActivity.rl_intimacyName = null;
        // This is the last field cleared. It matches the final lookup in the constructor, so every
        // bound field is back to null.
        chatMainActivity.iv_brackets = null;
    }
}
