/*
 * Connects the activity's bound view fields to the views in an inflated layout, then releases them
 * again. The constructor looks up each view by id and assigns it to the matching field. unbind
 * nulls the same fields and can run only once.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Binds the same twenty-two fields that the activity declares with BindView.
 */
public class CreateAISiyaBodyTrueActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private CreateAISiyaBodyTrueActivity target;

    /**
     * Each lookup requires the id to exist in the source view with the given type; otherwise it
     * throws, and the quoted field name appears in the error message.
     */
    @UiThread
    public CreateAISiyaBodyTrueActivity_ViewBinding(CreateAISiyaBodyTrueActivity target, View source) {
        this.target = target;

        // The order of assignments does not matter, since each field is set independently from the
        // same source view.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // Uses the rounded image view type, which initView relies on when it sets the corner
        // radius.
        target.createAiSiyaBodyImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_img, "field 'createAiSiyaBodyImg'", TELTERORoundImageView.class);
        target.createAiSiyaIconImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_img, "field 'createAiSiyaIconImg'", TELTEROImageView.class);
        target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
        target.createAiSiyaIconLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_layout, "field 'createAiSiyaIconLayout'", LinearLayout.class);
        target.createAiSiyaBodyTrueUploadTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_true_upload_tv, "field 'createAiSiyaBodyTrueUploadTv'", TELTEROTextView.class);
        target.createAiSiyaBodyTrueResetTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_true_reset_tv, "field 'createAiSiyaBodyTrueResetTv'", TELTEROTextView.class);
        target.createAiSiyaIconNodesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_nodes_tv, "field 'createAiSiyaIconNodesTv'", TELTEROTextView.class);
        target.createAiSiyaIconNodesTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_nodes_title_tv, "field 'createAiSiyaIconNodesTitleTv'", TELTEROTextView.class);
        target.createAiSiyaBodyTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_title_tv, "field 'createAiSiyaBodyTitleTv'", TELTEROTextView.class);
        target.createAiSiyaBodyDotLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_true_dot_layout, "field 'createAiSiyaBodyDotLayout'", LinearLayout.class);
        target.createAiSiyaBodyBaseTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_true_title_tv, "field 'createAiSiyaBodyBaseTitleTv'", TELTEROTextView.class);
        target.createAiSiyaResetTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_reset_title_tv, "field 'createAiSiyaResetTitleTv'", TELTEROTextView.class);
        // A plain ImageView, unlike the custom image views above.
        target.showRoomIv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_showroom_iv, "field 'showRoomIv'", ImageView.class);
    }

    /**
     * Must be called at most once per binding; a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        CreateAISiyaBodyTrueActivity target = this.target;
        // This guard turns a repeated unbind into an exception instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops referring to the activity even if a later
        // step fails.
        this.target = null;

        // Nulling every field drops the activity's references to the layout's views, and it uses
        // the same set of fields the constructor assigned.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.createAiSiyaBodyImg = null;
        target.createAiSiyaIconImg = null;
        target.createAiSiyaBodyAffirmTv = null;
        target.createAiSiyaIconLayout = null;
        target.createAiSiyaBodyTrueUploadTv = null;
        target.createAiSiyaBodyTrueResetTv = null;
        target.createAiSiyaIconNodesTv = null;
        target.createAiSiyaIconNodesTitleTv = null;
        target.createAiSiyaBodyTitleTv = null;
        target.createAiSiyaBodyDotLayout = null;
        target.createAiSiyaBodyBaseTitleTv = null;
        target.createAiSiyaResetTitleTv = null;
        target.showRoomIv = null;
    }
}
