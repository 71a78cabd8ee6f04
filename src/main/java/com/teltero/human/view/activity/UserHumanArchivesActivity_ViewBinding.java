/*
 * Binds views from the activity's inflated layout into the fields of UserHumanArchivesActivity,
 * and later releases them. The constructor looks up each resource id under the given root view,
 * checks it against the field's declared widget type, and assigns the result straight into the
 * activity's field. unbind drops the held activity and sets every field the constructor filled
 * back to null. The two calls pair up: build the binding once per view tree, and call unbind at
 * most once, because a second call throws.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView2;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;

import butterknife.internal.Utils;

public class UserHumanArchivesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It becomes null after unbind, and unbind uses
     * that to detect a repeated call.
     */
    private UserHumanArchivesActivity target;

    /**
     * Must run on the UI thread with a fully inflated source. Each lookup fails with an exception
     * naming the quoted field if its id is missing from the layout or the view is not of the
     * requested class.
     */
    @UiThread
    public UserHumanArchivesActivity_ViewBinding(UserHumanArchivesActivity target, View source) {
        this.target = target;

        target.userArchivesDynamicPager = Utils.findRequiredViewAsType(source, R.id.user_archives_pager, "field 'userArchivesDynamicPager'", TELTEROViewPager.class);
        target.userHumanBottomLayout = Utils.findRequiredViewAsType(source, R.id.user_human_bottom_layout, "field 'userHumanBottomLayout'", LinearLayout.class);
        target.userDynamicAddImg = Utils.findRequiredViewAsType(source, R.id.user_dynamic_add_img, "field 'userDynamicAddImg'", TELTEROImageView.class);
        target.userHumanChatTv = Utils.findRequiredViewAsType(source, R.id.user_human_chat_tv, "field 'userHumanChatTv'", TELTEROTextView.class);
        // Field names do not always match their layout ids, as here where iv_update comes from a
        // reset id. A renamed id in the layout must be changed in this lookup, not inferred from
        // the field name.
        target.iv_update = Utils.findRequiredViewAsType(source, R.id.story_chat_main_reset_iv, "field 'iv_update'", ImageView.class);
        // Several ImageView fields are looked up as TELTEROImageView or TELTERORoundImageView. The
        // layout must declare those custom classes at these ids, or the typed lookup fails.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.user_archives_top_header_iv, "field 'iv_header'", TELTEROImageView.class);
        target.iv_idCopy = Utils.findRequiredViewAsType(source, R.id.user_archives_id_copy, "field 'iv_idCopy'", ImageView.class);
        target.ll_intimacy = Utils.findRequiredViewAsType(source, R.id.user_human_archives_intimacy_ll, "field 'll_intimacy'", LinearLayout.class);
        target.iv_humanHeader = Utils.findRequiredViewAsType(source, R.id.user_human_archives_intimacy_human_header_iv, "field 'iv_humanHeader'", TELTERORoundImageView.class);
        target.iv_mineHeader = Utils.findRequiredViewAsType(source, R.id.user_human_archives_intimacy_mine_header_iv, "field 'iv_mineHeader'", TELTERORoundImageView.class);
        target.tv_intimacyStatus = Utils.findRequiredViewAsType(source, R.id.user_human_archives_intimacy_status_tv, "field 'tv_intimacyStatus'", TELTEROTextView.class);
        target.tv_intimacyNum = Utils.findRequiredViewAsType(source, R.id.user_human_archives_intimacy_num_tv, "field 'tv_intimacyNum'", TELTEROTextView.class);
        target.rl_topHeader = Utils.findRequiredViewAsType(source, R.id.user_archives_top_header_rl, "field 'rl_topHeader'", RelativeLayout.class);
        target.iv_hide = Utils.findRequiredViewAsType(source, R.id.user_archives_hide_iv, "field 'iv_hide'", ImageView.class);
        target.iv_attention = Utils.findRequiredViewAsType(source, R.id.user_archives_attention_iv, "field 'iv_attention'", ImageView.class);
        target.iv_nameIcon = Utils.findRequiredViewAsType(source, R.id.user_archives_name_icon_iv, "field 'iv_nameIcon'", ImageView.class);
        // The introduction text uses ExpandableTextView2 from the expandable text library, so the
        // layout element at this id must be that class.
        target.etv_introduce = Utils.findRequiredViewAsType(source, R.id.user_human_archives_introduce_etv, "field 'etv_introduce'", ExpandableTextView2.class);
        target.tv_roleTitle = Utils.findRequiredViewAsType(source, R.id.user_human_archives_role_title_tv, "field 'tv_roleTitle'", TextView.class);
        target.tv_dynamicTitle = Utils.findRequiredViewAsType(source, R.id.user_human_archives_dynamic_title_tv, "field 'tv_dynamicTitle'", TextView.class);
        target.iv_star = Utils.findRequiredViewAsType(source, R.id.user_archives_star_icon_iv, "field 'iv_star'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserHumanArchivesActivity target = this.target;
        // Guards against a double unbind, which would otherwise silently null the fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity
        // even while the field reset runs.
        this.target = null;

        // Nulls exactly the same twenty fields the constructor assigned. A field added to one list
        // must be added to the other.
        target.userArchivesDynamicPager = null;
        target.userHumanBottomLayout = null;
        target.userDynamicAddImg = null;
        target.userHumanChatTv = null;
        target.iv_update = null;
        target.iv_header = null;
        target.iv_idCopy = null;
        target.ll_intimacy = null;
        target.iv_humanHeader = null;
        target.iv_mineHeader = null;
        target.tv_intimacyStatus = null;
        target.tv_intimacyNum = null;
        target.rl_topHeader = null;
        target.iv_hide = null;
        target.iv_attention = null;
        target.iv_nameIcon = null;
        target.etv_introduce = null;
        target.tv_roleTitle = null;
        target.tv_dynamicTitle = null;
        target.iv_star = null;
    }
}
