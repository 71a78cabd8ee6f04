/*
 * Connects each view field of CreateAIUpdateIconActivity to the view with the matching id under a
 * given root view, and releases them again on unbind. The constructor assigns every field once,
 * while unbind nulls the same ten fields and can run only once per binding.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class CreateAIUpdateIconActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private CreateAIUpdateIconActivity target;

    @UiThread
    public CreateAIUpdateIconActivity_ViewBinding(CreateAIUpdateIconActivity target, View source) {
        // The activity is kept so that unbind can reach the same fields later.
        this.target = target;

        // Each lookup throws if the view is missing from the layout or is not of the requested
        // type, so a layout lacking any of these ids fails here rather than later. The quoted
        // field name appears in that error.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.createAiUpdateNameTv = Utils.findRequiredViewAsType(source, R.id.create_ai_update_name_tv, "field 'createAiUpdateNameTv'", TELTEROEditText.class);
        target.createAiUpdateIconAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_update_icon_affirm_tv, "field 'createAiUpdateIconAffirmTv'", TELTEROTextView.class);
        target.createAiUpdateNameNumTv = Utils.findRequiredViewAsType(source, R.id.create_ai_update_name_num_tv, "field 'createAiUpdateNameNumTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        CreateAIUpdateIconActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity before clearing the fields, so a
        // second unbind throws instead of clearing again.
        this.target = null;

        // After this, the activity holds no references to these views. Code that runs later has to
        // null-check them, as hideKeyboard does.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.createAiUpdateNameTv = null;
        target.createAiUpdateIconAffirmTv = null;
        target.createAiUpdateNameNumTv = null;
    }
}
