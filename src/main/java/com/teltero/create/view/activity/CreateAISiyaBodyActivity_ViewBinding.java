/*
 * Binds the widgets of one activity's layout to that activity's fields, then releases them. The
 * constructor looks up each layout id in the given source view and stores the typed view in the
 * matching field of the target activity. unbind() sets each of those fields back to null and drops
 * the target reference. The binding is built on the UI thread and may be unbound only once,
 * because a second unbind() throws. The string passed with each lookup names the field and is used
 * only in the error message.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the activity can keep this object after binding and call unbind() when
 * its views are no longer needed.
 */
public class CreateAISiyaBodyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(); null means the bindings are already
     * cleared, which unbind() checks.
     */
    private CreateAISiyaBodyActivity target;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
     * source or its view cannot be cast to the requested class, so a layout missing any of these
     * 28 ids fails here. Fields assigned before the failing lookup keep their views.
     */
    @UiThread
    public CreateAISiyaBodyActivity_ViewBinding(CreateAISiyaBodyActivity target, View source) {
        this.target = target;
        // Lookups run in declaration order and search only below source, so a view in another
        // window or a view inflated later is not found.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.createAiSiyaBodyTypeTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_type_tv, "field 'createAiSiyaBodyTypeTv'", TELTEROTextView.class);
        target.createAiSiyaBodyImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_img, "field 'createAiSiyaBodyImg'", TELTEROImageView.class);
        target.createAiSiyaBodyTryImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_img, "field 'createAiSiyaBodyTryImg'", TELTEROImageView.class);
        // The cast is checked against AVLoadingIndicatorView, so the layout must declare that
        // widget class or a subclass of it for this id.
        target.createAiSiyaBodyTryLoading = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_loading, "field 'createAiSiyaBodyTryLoading'", AVLoadingIndicatorView.class);
        target.createAiSiyaBodyTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_loading_layout, "field 'createAiSiyaBodyTryLoadingLayout'", RelativeLayout.class);
        target.createAiSiyaBodyTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_try_layout, "field 'createAiSiyaBodyTryLayout'", LinearLayout.class);
        // Bound as a TELTEROEditText, so the view with this id must be that class or extend it, or
        // binding throws.
        target.createAiSiyaBodyTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_tv, "field 'createAiSiyaBodyTv'", TELTEROEditText.class);
        target.createAiSiyaBodyDescribeLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_describe_layout, "field 'createAiSiyaBodyDescribeLayout'", LinearLayout.class);
        // Only the RecyclerView itself is assigned here; no adapter or layout manager is set by
        // the binding.
        target.createAiSiyaBodyStyleList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_style_list, "field 'createAiSiyaBodyStyleList'", RecyclerView.class);
        target.createAiSiyaBodyPaintingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_painting_layout, "field 'createAiSiyaBodyPaintingLayout'", LinearLayout.class);
        // Despite its name, this field is bound as a TELTEROTextView, so the layout must give this
        // id to that type.
        target.createAiSiyaBodyNodesLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_nodes_layout, "field 'createAiSiyaBodyNodesLayout'", TELTEROTextView.class);
        // Each of these lookups follows the same rule: the id must exist under source and cast to
        // the named class.
        target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
        // The field name does not follow its id's name, and it is typed as a plain ImageView
        // rather than TELTEROImageView.
        target.showRoomIv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_showroom_iv, "field 'showRoomIv'", ImageView.class);
        target.createAiSiyaBodyNodesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_nodes_tv, "field 'createAiSiyaBodyNodesTv'", TELTEROTextView.class);
        target.createAiSiyaBodyTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_title_tv, "field 'createAiSiyaBodyTitleTv'", TELTEROTextView.class);
        target.createAiSiyaBodyNumTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_num_tv, "field 'createAiSiyaBodyNumTv'", TELTEROTextView.class);
        target.createAiSiyaBodyDotLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_dot_layout, "field 'createAiSiyaBodyDotLayout'", LinearLayout.class);
        target.createAiSiyaBodyBaseTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_base_title_tv, "field 'createAiSiyaBodyBaseTitleTv'", TELTEROTextView.class);
        target.createAiSiyaBodyClear = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_clear, "field 'createAiSiyaBodyClear'", TELTEROImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so that the field can be cleared first and the views can
        // still be nulled through the local reference.
        CreateAISiyaBodyActivity target = this.target;
        // A repeated unbind() lands here, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the views means that even if a later step failed, a
        // repeated call would still throw rather than run twice.
        this.target = null;

        // Nulling each field releases the activity's hold on its views; code in the activity that
        // runs after unbind() sees null in these fields and must check for it.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.createAiSiyaBodyTypeTv = null;
        target.createAiSiyaBodyImg = null;
        target.createAiSiyaBodyTryImg = null;
        target.createAiSiyaBodyTryLoading = null;
        target.createAiSiyaBodyTryLoadingLayout = null;
        target.createAiSiyaBodyTryLayout = null;
        target.createAiSiyaBodyTv = null;
        target.createAiSiyaBodyDescribeLayout = null;
        target.createAiSiyaBodyStyleList = null;
        target.createAiSiyaBodyPaintingLayout = null;
        target.createAiSiyaBodyNodesLayout = null;
        target.createAiSiyaBodyAffirmTv = null;
        target.showRoomIv = null;
        target.createAiSiyaBodyNodesTv = null;
        target.createAiSiyaBodyTitleTv = null;
        target.createAiSiyaBodyNumTv = null;
        target.createAiSiyaBodyDotLayout = null;
        target.createAiSiyaBodyBaseTitleTv = null;
        // This list holds the same 28 fields in the same order as the constructor; a field added
        // to one place must be added to the other, or its view stays referenced after unbind().
        target.createAiSiyaBodyClear = null;
    }
}
