/*
 * Looks up CreateVirtualBodyActivity's views by id in the inflated source and assigns them to its
 * package-private @BindView fields. unbind sets those same fields back to null. Both lists must
 * match the fields the activity declares.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class CreateVirtualBodyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private CreateVirtualBodyActivity target;

    @UiThread
    public CreateVirtualBodyActivity_ViewBinding(final CreateVirtualBodyActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view is
        // not of the given class. So the layout must contain all seven views.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.tv_showRoom = Utils.findRequiredViewAsType(source, R.id.create_virtual_body_title_showroom_tv, "field 'tv_showRoom'", TextView.class);
        target.tv_ai = Utils.findRequiredViewAsType(source, R.id.create_virtual_body_title_ai_tv, "field 'tv_ai'", TextView.class);
        target.tv_upload = Utils.findRequiredViewAsType(source, R.id.create_virtual_body_title_upload_tv, "field 'tv_upload'", TextView.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.create_virtual_body_fragment_layout, "field 'fl_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        final CreateVirtualBodyActivity target = this.target;
        // A second unbind throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the view fields are, so the binding stops pointing at
        // the activity.
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.tv_showRoom = null;
        target.tv_ai = null;
        target.tv_upload = null;
        target.fl_layout = null;
    }
}
