/*
 * Binds ten view fields of a DynamicTransferActivity to views found under a source view, and later
 * clears them. The constructor looks up each field by resource id and assigns it. unbind may
 * succeed only once: it nulls the activity's fields and drops this binder's own reference to the
 * activity.
 */
package com.teltero.dynamic.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class DynamicTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private DynamicTransferActivity target;

    @UiThread
    public DynamicTransferActivity_ViewBinding(DynamicTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the requested
        // class, and the quoted field name goes into that error message. So a layout mismatch
        // fails here at construction instead of leaving a null field.
        target.dynamicTransferCardImg = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_card_img, "field 'dynamicTransferCardImg'", TELTEROImageView.class);
        target.dynamicTransferContentImg = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_content_img, "field 'dynamicTransferContentImg'", TELTEROImageView.class);
        target.dynamicTransferContentLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_content_layout, "field 'dynamicTransferContentLayout'", RelativeLayout.class);
        target.dynamicTransferContentIsVideoImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_is_video_Img, "field 'dynamicTransferContentIsVideoImg'", TELTEROImageView.class);
        target.dynamicTransferLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_layout, "field 'dynamicTransferLayout'", RelativeLayout.class);
        target.dynamicTransferContentVoiceImg = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_content_voice_img, "field 'dynamicTransferContentVoiceImg'", TELTEROImageView.class);
        target.dynamicTransferCenterAnimaGolden = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_center_anima_golden, "field 'dynamicTransferCenterAnimaGolden'", TELTEROImageView.class);
        target.dynamicTransferCenterAnimaStart = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_center_anima_start, "field 'dynamicTransferCenterAnimaStart'", TELTEROImageView.class);
        target.dynamicTransferContentCloseImg = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_content_close_img, "field 'dynamicTransferContentCloseImg'", TELTEROImageView.class);
        target.dynamicTransferContentSubmitImg = Utils.findRequiredViewAsType(source, R.id.dynamic_transfer_content_submit_tv, "field 'dynamicTransferContentSubmitImg'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        DynamicTransferActivity target = this.target;
        // A second unbind call reaches this throw because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops the activity first, then clears the fields through the local copy.
        this.target = null;

        // Nulling every field lets the views be freed along with the layout even while the
        // activity object stays alive.
        target.dynamicTransferCardImg = null;
        target.dynamicTransferContentImg = null;
        target.dynamicTransferContentLayout = null;
        target.dynamicTransferContentIsVideoImg = null;
        target.dynamicTransferLayout = null;
        target.dynamicTransferContentVoiceImg = null;
        target.dynamicTransferCenterAnimaGolden = null;
        target.dynamicTransferCenterAnimaStart = null;
        target.dynamicTransferContentCloseImg = null;
        target.dynamicTransferContentSubmitImg = null;
    }
}
