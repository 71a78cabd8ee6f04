/*
 * Binds GuideHomeActivity's view fields to views in a layout, in the ButterKnife binding style.
 * The constructor looks up each id under source and assigns the matching field, and
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * every field and can run only once.
 */
package com.teltero.login.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.login.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;

public class GuideHomeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks the binding as already cleared.
     */
    private GuideHomeActivity target;

    /**
     * Must run on the UI thread, since it reads the view tree passed in as source.
     */
    @UiThread
    public GuideHomeActivity_ViewBinding(GuideHomeActivity target, View source) {
        this.target = target;
        // The quoted field description is used only in the error raised when the view is missing
        // or of the wrong type.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.guide_home_close_img, "field 'iv_close'", TELTEROImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.guide_home_name_et, "field 'et_name'", EditText.class);
        target.iv_next = Utils.findRequiredViewAsType(source, R.id.guide_home_next_iv, "field 'iv_next'", ImageView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.guide_home_line_tv, "field 'tv_line'", TextView.class);
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
        target.humanMaskManImg = Utils.findRequiredViewAsType(source, R.id.guide_home_man_img, "field 'humanMaskManImg'", TELTEROImageView.class);
        target.humanMaskManTv = Utils.findRequiredViewAsType(source, R.id.guide_home_man_tv, "field 'humanMaskManTv'", TELTEROShadeTextView.class);
        target.humanMaskManLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_man_layout, "field 'humanMaskManLayout'", RelativeLayout.class);
        target.humanMaskGirlImg = Utils.findRequiredViewAsType(source, R.id.guide_home_girl_img, "field 'humanMaskGirlImg'", TELTEROImageView.class);
        target.humanMaskGirlTv = Utils.findRequiredViewAsType(source, R.id.guide_home_girl_tv, "field 'humanMaskGirlTv'", TELTEROShadeTextView.class);
        target.humanMaskGirlLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_girl_layout, "field 'humanMaskGirlLayout'", RelativeLayout.class);
        target.humanMaskMoreImg = Utils.findRequiredViewAsType(source, R.id.guide_home_more_img, "field 'humanMaskMoreImg'", TELTEROImageView.class);
        target.humanMaskCustomTv = Utils.findRequiredViewAsType(source, R.id.guide_home_custom_tv, "field 'humanMaskCustomTv'", TELTEROShadeTextView.class);
        target.humanMaskMoreLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_more_layout, "field 'humanMaskMoreLayout'", RelativeLayout.class);
        target.humanMaskDufSendEd = Utils.findRequiredViewAsType(source, R.id.guide_home_duf_send_ed, "field 'humanMaskDufSendEd'", TELTEROEditText.class);
        target.humanMaskDufSendTv = Utils.findRequiredViewAsType(source, R.id.guide_home_duf_send_tv, "field 'humanMaskDufSendTv'", TELTEROImageView.class);
        target.humanMaskDufLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_duf_layout, "field 'humanMaskDufLayout'", TELTEROFitLinearLayout.class);
        target.humanMaskDufCoverImg = Utils.findRequiredViewAsType(source, R.id.guide_home_duf_cover_img, "field 'humanMaskDufCoverImg'", TELTEROImageView.class);
        // Every field marked @BindView in the activity is assigned here, so adding a bound field
        // means adding a lookup both here and in unbind.
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.guide_home_prefs_fl, "field 'fl_layout'", TELTEROFlowLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are released, so
        // a second call finds null and throws.
        GuideHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these assignments the activity's null checks, as in showDufInput and
        // clearCustomGender, skip their work.
        target.iv_close = null;
        target.et_name = null;
        target.iv_next = null;
        target.tv_line = null;
        target.ll_baseLayout = null;
        target.humanMaskManImg = null;
        target.humanMaskManTv = null;
        target.humanMaskManLayout = null;
        target.humanMaskGirlImg = null;
        target.humanMaskGirlTv = null;
        target.humanMaskGirlLayout = null;
        target.humanMaskMoreImg = null;
        target.humanMaskCustomTv = null;
        target.humanMaskMoreLayout = null;
        target.humanMaskDufSendEd = null;
        target.humanMaskDufSendTv = null;
        target.humanMaskDufLayout = null;
        target.humanMaskDufCoverImg = null;
        target.fl_layout = null;
    }
}
