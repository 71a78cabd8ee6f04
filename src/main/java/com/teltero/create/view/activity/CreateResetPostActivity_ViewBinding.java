/*
 * Fills the view fields of CreateResetPostActivity by resource ID from a root view, and clears
 * them again. The constructor looks up each bound view through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type. A
 * layout lacking any of these IDs therefore fails at bind time rather than at first use. unbind
 * nulls the same fields and drops the activity reference, so it can succeed only once per binding.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

/**
 * 储存与绑定View
 */
public class CreateResetPostActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private CreateResetPostActivity activity;

    /**
     * Meant for the UI thread. Source is the root view searched for each ID, and each quoted
     * string only names the field in the error if a lookup fails.
     */
    @UiThread
    public CreateResetPostActivity_ViewBinding(CreateResetPostActivity activity, View source) {
        this.activity = activity;
        // Each lookup also casts the found view to the field's declared type, so a view of another
        // class under the same ID fails here.
        activity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        activity.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        activity.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        activity.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        activity.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        activity.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        activity.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        activity.dynamicIssueIconImg = Utils.findRequiredViewAsType(source, R.id.create_reset_post_icon_img, "field 'dynamicIssueIconImg'", TELTERORoundImageView.class);
        activity.dynamicIssueNameTv = Utils.findRequiredViewAsType(source, R.id.create_reset_post_name_tv, "field 'dynamicIssueNameTv'", TELTEROTextView.class);
        activity.dynamicIssueSexImg = Utils.findRequiredViewAsType(source, R.id.create_reset_post_sex_img, "field 'dynamicIssueSexImg'", TELTEROImageView.class);
        activity.dynamicIssueIdTv = Utils.findRequiredViewAsType(source, R.id.create_reset_post_id_tv, "field 'dynamicIssueIdTv'", TELTEROTextView.class);
        activity.dynamicIssueEd = Utils.findRequiredViewAsType(source, R.id.create_reset_post_ed, "field 'dynamicIssueEd'", TELTEROEditText.class);
        activity.dynamicIssueList = Utils.findRequiredViewAsType(source, R.id.create_reset_post_list, "field 'dynamicIssueList'", RecyclerView.class);
        activity.dynamicIssueAllImg = Utils.findRequiredViewAsType(source, R.id.create_reset_post_all_img, "field 'dynamicIssueAllImg'", TELTEROImageView.class);
        activity.dynamicIssueAllLayout = Utils.findRequiredViewAsType(source, R.id.create_reset_post_all_layout, "field 'dynamicIssueAllLayout'", LinearLayout.class);
        activity.dynamicIssueSubscriptionImg = Utils.findRequiredViewAsType(source, R.id.create_reset_post_subscription_img, "field 'dynamicIssueSubscriptionImg'", TELTEROImageView.class);
        activity.dynamicIssueSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.create_reset_post_subscription_layout, "field 'dynamicIssueSubscriptionLayout'", LinearLayout.class);
        activity.dynamicIssueMineImg = Utils.findRequiredViewAsType(source, R.id.create_reset_post_mine_img, "field 'dynamicIssueMineImg'", TELTEROImageView.class);
        activity.dynamicIssueMineLayout = Utils.findRequiredViewAsType(source, R.id.create_reset_post_mine_layout, "field 'dynamicIssueMineLayout'", LinearLayout.class);
        activity.dynamicIssueNoteLayout = Utils.findRequiredViewAsType(source, R.id.create_reset_post_note_layout, "field 'dynamicIssueNoteLayout'", LinearLayout.class);
        activity.dynamicIssueTv = Utils.findRequiredViewAsType(source, R.id.create_reset_post_tv, "field 'dynamicIssueTv'", TELTEROTextView.class);
    }

    /**
     * 取消绑定
     */
    @Override
    public void unbind() {
        // The reference is copied to a local before the field is cleared, so the views can still
        // be nulled after this.activity is released.
        CreateResetPostActivity activity = this.activity;
        // A second call finds activity null and throws IllegalStateException instead of doing
        // nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Every field the constructor set is cleared here, so the activity keeps no references to
        // these views once unbound.
        activity.baseTitleBackImgSrc = null;
        activity.baseTitleBackImg = null;
        activity.titleBarCenterTv = null;
        activity.titleBarSubmitTv = null;
        activity.titleBarIcon = null;
        activity.titleBarTv = null;
        activity.baseTitleBarGroup = null;
        activity.dynamicIssueIconImg = null;
        activity.dynamicIssueNameTv = null;
        activity.dynamicIssueSexImg = null;
        activity.dynamicIssueIdTv = null;
        activity.dynamicIssueEd = null;
        activity.dynamicIssueList = null;
        activity.dynamicIssueAllImg = null;
        activity.dynamicIssueAllLayout = null;
        activity.dynamicIssueSubscriptionImg = null;
        activity.dynamicIssueSubscriptionLayout = null;
        activity.dynamicIssueMineImg = null;
        activity.dynamicIssueMineLayout = null;
        activity.dynamicIssueNoteLayout = null;
        activity.dynamicIssueTv = null;
    }
}
