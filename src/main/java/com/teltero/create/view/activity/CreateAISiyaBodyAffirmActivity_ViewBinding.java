/*
 * Binds the four views of the body affirm screen to CreateAISiyaBodyAffirmActivity's fields and
 * clears them again. The constructor requires each id in the source view with the expected widget
 * type and throws if one is missing. unbind nulls the same four fields and drops the target, and a
 * second unbind throws IllegalStateException.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class CreateAISiyaBodyAffirmActivity_ViewBinding implements Unbinder {
    private CreateAISiyaBodyAffirmActivity target;

    @UiThread
    public CreateAISiyaBodyAffirmActivity_ViewBinding(CreateAISiyaBodyAffirmActivity target, View source) {
        this.target = target;

        target.createAiSiyaBodyResetTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_reset_tv, "field 'createAiSiyaBodyResetTv'", TELTEROTextView.class);
        target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
        target.createAiSiyaBodyAffirmCloseImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_close_img, "field 'createAiSiyaBodyAffirmCloseImg'", TELTEROImageView.class);
        // This container receives one inflated row per image from the activity, so the layout must
        // supply it as a LinearLayout.
        target.createAiSiyaBodyLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_layout, "field 'createAiSiyaBodyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateAISiyaBodyAffirmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.createAiSiyaBodyResetTv = null;
        target.createAiSiyaBodyAffirmTv = null;
        target.createAiSiyaBodyAffirmCloseImg = null;
        target.createAiSiyaBodyLayout = null;
    }
}
