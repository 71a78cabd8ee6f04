/*
 * Binds each view field of StoryChatMainActivity to a view found by resource id under the given
 * root, and releases those fields again on unbind. The constructor writes every lookup straight
 * into the activity's fields, so those fields must be visible from this package. The object has
 * two states: bound after construction, cleared after the first unbind. A second unbind throws
 * because target is already null. Adding a view to the screen means one lookup in the constructor
 * and one matching null assignment in unbind; missing either leaves the field unbound or still
 * holding the view after unbind.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.CustomTextView;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class StoryChatMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object filled. It stays non-null until unbind, and null then
     * marks the bindings as cleared.
     */
    private StoryChatMainActivity target;

    /**
     * Must run on the UI thread, after the layout has been inflated under view. Each ButterKnife
     * lookup throws IllegalStateException if the id is missing or the view is not an instance of
     * the given class. The quoted "field '...'" text only names the field in that error message. A
     * failure partway through leaves the fields before it assigned and those after it untouched.
     */
    @UiThread
    public StoryChatMainActivity_ViewBinding(StoryChatMainActivity chatMainActivity, View view) {
        this.target = chatMainActivity;
        // Two separate ids fill two TELTEROImageView fields here. Each id must resolve to a
        // TELTEROImageView or a subclass, or the lookup fails.
        chatMainActivity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        chatMainActivity.baseTitleBackImg = Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        chatMainActivity.iv_bg = Utils.findRequiredViewAsType(view, R.id.story_chat_main_bg, "field 'iv_bg'", TELTEROImageView.class);
        // The three result text bodies, tv_result, tv_userResult and tv_virtualResult, are bound
        // as CustomTextView. Their title text views are plain TextView.
        chatMainActivity.tv_result = Utils.findRequiredViewAsType(view, R.id.story_chat_main_result_tv, "field 'tv_result'", CustomTextView.class);
        chatMainActivity.ll_resultTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_result_title_ll, "field 'll_resultTitle'", LinearLayout.class);
        chatMainActivity.rl_result = Utils.findRequiredViewAsType(view, R.id.story_chat_main_result_rl, "field 'rl_result'", RelativeLayout.class);
        chatMainActivity.tv_resultTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_result_title_tv, "field 'tv_resultTitle'", TextView.class);
        chatMainActivity.iv_resultNext = Utils.findRequiredViewAsType(view, R.id.story_chat_main_result_next_iv, "field 'iv_resultNext'", ImageView.class);
        chatMainActivity.iv_fold = Utils.findRequiredViewAsType(view, R.id.story_chat_main_fold_iv, "field 'iv_fold'", ImageView.class);
        // The avatar views iv_virtual, iv_userHeader and iv_virtualHeader are all
        // TELTERORoundImageView. Changing the layout tag for any of them means changing its class
        // literal and field type together.
        chatMainActivity.iv_virtual = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_iv, "field 'iv_virtual'", TELTERORoundImageView.class);
        // tv_virtual is the one TELTEROTextView in this binding; the other text views are TextView
        // or CustomTextView.
        chatMainActivity.tv_virtual = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_tv, "field 'tv_virtual'", TELTEROTextView.class);
        chatMainActivity.ll_changeVirtual = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_ll, "field 'll_changeVirtual'", LinearLayout.class);
        chatMainActivity.iv_reset = Utils.findRequiredViewAsType(view, R.id.story_chat_main_reset_iv, "field 'iv_reset'", ImageView.class);
        // The androidx RecyclerView class is required here, so the layout must declare that widget
        // or a subclass of it.
        chatMainActivity.rv_recommendList = Utils.findRequiredViewAsType(view, R.id.story_chat_main_recommend_list_rv, "field 'rv_recommendList'", RecyclerView.class);
        chatMainActivity.tv_recommendTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_recommend_title_tv, "field 'tv_recommendTitle'", TextView.class);
        // The message input is bound as TELTEROEditText, not a plain EditText. The layout widget
        // has to be that class or extend it.
        chatMainActivity.et_send = Utils.findRequiredViewAsType(view, R.id.story_chat_main_send_et, "field 'et_send'", TELTEROEditText.class);
        chatMainActivity.iv_send = Utils.findRequiredViewAsType(view, R.id.story_chat_main_send_iv, "field 'iv_send'", ImageView.class);
        chatMainActivity.ll_input = Utils.findRequiredViewAsType(view, R.id.story_chat_main_input_ll, "field 'll_input'", LinearLayout.class);
        chatMainActivity.tv_inputGray = Utils.findRequiredViewAsType(view, R.id.story_chat_main_input_gray_tv, "field 'tv_inputGray'", TextView.class);
        chatMainActivity.ll_end = Utils.findRequiredViewAsType(view, R.id.story_chat_main_end_ll, "field 'll_end'", LinearLayout.class);
        // ll_select, iv_select and tv_saveHistory all come from ids with the save_history prefix.
        // Their field names drop that prefix, so a search on the field name will not find the id.
        chatMainActivity.ll_select = Utils.findRequiredViewAsType(view, R.id.story_chat_main_save_history_select_ll, "field 'll_select'", LinearLayout.class);
        chatMainActivity.iv_select = Utils.findRequiredViewAsType(view, R.id.story_chat_main_save_history_select_iv, "field 'iv_select'", ImageView.class);
        chatMainActivity.tv_saveHistory = Utils.findRequiredViewAsType(view, R.id.story_chat_main_save_history_tv, "field 'tv_saveHistory'", TextView.class);
        chatMainActivity.rl_userResult = Utils.findRequiredViewAsType(view, R.id.story_chat_main_user_result_rl, "field 'rl_userResult'", RelativeLayout.class);
        chatMainActivity.iv_userHeader = Utils.findRequiredViewAsType(view, R.id.story_chat_main_user_header_iv, "field 'iv_userHeader'", TELTERORoundImageView.class);
        chatMainActivity.tv_userResult = Utils.findRequiredViewAsType(view, R.id.story_chat_main_user_result_tv, "field 'tv_userResult'", CustomTextView.class);
        chatMainActivity.ll_recommendContent = Utils.findRequiredViewAsType(view, R.id.story_chat_main_recommend_content_ll, "field 'll_recommendContent'", LinearLayout.class);
        chatMainActivity.rl_chatContent = Utils.findRequiredViewAsType(view, R.id.story_chat_main_chat_content_rl, "field 'rl_chatContent'", RelativeLayout.class);
        chatMainActivity.rl_targetContent = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_content_rl, "field 'rl_targetContent'", RelativeLayout.class);
        chatMainActivity.ll_target = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_ll, "field 'll_target'", LinearLayout.class);
        chatMainActivity.tv_targetTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_title_tv, "field 'tv_targetTitle'", TextView.class);
        chatMainActivity.tv_targetDesc = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_desc_tv, "field 'tv_targetDesc'", TextView.class);
        chatMainActivity.iv_targetNext = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_next_iv, "field 'iv_targetNext'", ImageView.class);
        // This id ends in _layout rather than the _ll used for most LinearLayout ids here. Match
        // fields to ids by the quoted field name, not by suffix.
        chatMainActivity.ll_targetTag = Utils.findRequiredViewAsType(view, R.id.story_chat_main_target_tag_layout, "field 'll_targetTag'", LinearLayout.class);
        chatMainActivity.tv_showTips = Utils.findRequiredViewAsType(view, R.id.story_chat_main_show_tips_tv, "field 'tv_showTips'", TextView.class);
        chatMainActivity.rl_virtualResult = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_result_rl, "field 'rl_virtualResult'", RelativeLayout.class);
        chatMainActivity.iv_virtualHeader = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_header_iv, "field 'iv_virtualHeader'", TELTERORoundImageView.class);
        chatMainActivity.tv_virtualResult = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_result_tv, "field 'tv_virtualResult'", CustomTextView.class);
        chatMainActivity.ll_virtualTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_title_ll, "field 'll_virtualTitle'", LinearLayout.class);
        chatMainActivity.tv_virtualTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_virtual_title_tv, "field 'tv_virtualTitle'", TextView.class);
        chatMainActivity.rl_completeContent = Utils.findRequiredViewAsType(view, R.id.story_chat_main_complete_content_rl, "field 'rl_completeContent'", RelativeLayout.class);
        chatMainActivity.tv_completeTitle = Utils.findRequiredViewAsType(view, R.id.story_chat_main_complete_title_tv, "field 'tv_completeTitle'", TextView.class);
        chatMainActivity.tv_completeDesc = Utils.findRequiredViewAsType(view, R.id.story_chat_main_complete_desc_tv, "field 'tv_completeDesc'", TextView.class);
        chatMainActivity.iv_completeLevel = Utils.findRequiredViewAsType(view, R.id.story_chat_main_complete_level_iv, "field 'iv_completeLevel'", ImageView.class);
        // ll_baseLayout is typed as TELTEROFitLinearLayout even though its name suggests a plain
        // LinearLayout. A plain LinearLayout in the layout will not satisfy this lookup.
        chatMainActivity.ll_baseLayout = Utils.findRequiredViewAsType(view, R.id.story_chat_main_base_layout, "field 'll_baseLayout'", TELTEROFitLinearLayout.class);
        chatMainActivity.ll_loading = Utils.findRequiredViewAsType(view, R.id.story_chat_main_loading_ll, "field 'll_loading'", LinearLayout.class);
        // tv_loadingNum is looked up with the loading_progress_tv id, whose wording differs from
        // its field name. It sits next to pb_progress, which uses loading_progress_pb.
        chatMainActivity.tv_loadingNum = Utils.findRequiredViewAsType(view, R.id.story_chat_main_loading_progress_tv, "field 'tv_loadingNum'", TextView.class);
        chatMainActivity.pb_progress = Utils.findRequiredViewAsType(view, R.id.story_chat_main_loading_progress_pb, "field 'pb_progress'", ProgressBar.class);
        // rl_layout and rl_loadingContent are RelativeLayouts whose ids end in _layout. Changing
        // either widget in the layout XML requires changing its class literal here as well.
        chatMainActivity.rl_layout = Utils.findRequiredViewAsType(view, R.id.story_chat_main_layout, "field 'rl_layout'", RelativeLayout.class);
        chatMainActivity.rl_loadingContent = Utils.findRequiredViewAsType(view, R.id.story_chat_main_loading_content_layout, "field 'rl_loadingContent'", RelativeLayout.class);
    }

    /**
     * Releases the activity's references to the views so they are not held after this call. The
     * views themselves are not modified.
     */
    @Override
    public void unbind() {
        StoryChatMainActivity chatMainActivity = this.target;
        // A null target means unbind already ran, so control falls through to the exception below.
        if (chatMainActivity != null) {
            // target is cleared before the fields, so any later call sees null and throws even if
            // nothing else changes.
            this.target = null;
            // Each assignment mirrors one lookup in the constructor, field for field. A field
            // added to the constructor but not here keeps its view reachable after unbind.
            chatMainActivity.baseTitleBackImgSrc = null;
            chatMainActivity.baseTitleBackImg = null;
            chatMainActivity.iv_bg = null;
            chatMainActivity.tv_result = null;
            chatMainActivity.ll_resultTitle = null;
            chatMainActivity.rl_result = null;
            chatMainActivity.tv_resultTitle = null;
            chatMainActivity.iv_resultNext = null;
            chatMainActivity.iv_fold = null;
            chatMainActivity.iv_virtual = null;
            chatMainActivity.tv_virtual = null;
            chatMainActivity.ll_changeVirtual = null;
            chatMainActivity.iv_reset = null;
            chatMainActivity.rv_recommendList = null;
            chatMainActivity.tv_recommendTitle = null;
            chatMainActivity.et_send = null;
            chatMainActivity.iv_send = null;
            chatMainActivity.ll_input = null;
            chatMainActivity.tv_inputGray = null;
            chatMainActivity.ll_end = null;
            chatMainActivity.ll_select = null;
            chatMainActivity.iv_select = null;
            chatMainActivity.tv_saveHistory = null;
            chatMainActivity.rl_userResult = null;
            chatMainActivity.iv_userHeader = null;
            chatMainActivity.tv_userResult = null;
            chatMainActivity.ll_recommendContent = null;
            chatMainActivity.rl_chatContent = null;
            chatMainActivity.rl_targetContent = null;
            chatMainActivity.ll_target = null;
            chatMainActivity.tv_targetTitle = null;
            chatMainActivity.tv_targetDesc = null;
            chatMainActivity.iv_targetNext = null;
            chatMainActivity.ll_targetTag = null;
            chatMainActivity.tv_showTips = null;
            chatMainActivity.rl_virtualResult = null;
            chatMainActivity.iv_virtualHeader = null;
            chatMainActivity.tv_virtualResult = null;
            chatMainActivity.ll_virtualTitle = null;
            chatMainActivity.tv_virtualTitle = null;
            chatMainActivity.rl_completeContent = null;
            chatMainActivity.tv_completeTitle = null;
            chatMainActivity.tv_completeDesc = null;
            chatMainActivity.iv_completeLevel = null;
            chatMainActivity.ll_baseLayout = null;
            chatMainActivity.ll_loading = null;
            chatMainActivity.tv_loadingNum = null;
            chatMainActivity.pb_progress = null;
            chatMainActivity.rl_layout = null;
            chatMainActivity.rl_loadingContent = null;
            // Returning here skips the exception, which is meant only for the already-cleared
            // case.
            return;
        }
        // Reached only when target was already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
