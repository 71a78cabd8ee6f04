/*
 * Connects a DynamicDetailsVoiceFragment to the views of its inflated layout and later disconnects
 * it from them. The constructor looks up twenty-five views under the given root by resource id,
 * checks each one's type and writes it into a matching field of the fragment. unbind writes null
 * into the same twenty-five fields and drops the fragment reference. The two methods must stay in
 * step: every field set in the constructor is cleared in unbind, so a new field needs a line in
 * both. The calls must come in order: construct once, then unbind at most once.
 */
package com.teltero.dynamic.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROExpandableTextView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

public class DynamicDetailsVoiceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and unbind treats
     * null as the sign that it has already run.
     */
    private DynamicDetailsVoiceFragment target;

    /**
     * Must run on the UI thread. source is the root view that contains every id used below.
     * ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the quoted field
     * when an id is absent or its view is not of the given class. One missing view therefore stops
     * the binding, leaving only the fields before it set.
     */
    @UiThread
    public DynamicDetailsVoiceFragment_ViewBinding(DynamicDetailsVoiceFragment target, View source) {
        this.target = target;

        // The class argument and the field's declared type must agree: the lookup returns the view
        // cast to that class, and the assignment only compiles if the field's type is that class
        // or a supertype of it.
        target.dynamicDetailsVoicePagerImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_pager_img, "field 'dynamicDetailsVoicePagerImg'", TELTEROImageView.class);
        target.walletDetailsVideoLayout = Utils.findRequiredViewAsType(source, R.id.wallet_details_video_layout, "field 'walletDetailsVideoLayout'", RelativeLayout.class);
        target.dynamicDetailsVoicePagerMasking = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_pager_masking, "field 'dynamicDetailsVoicePagerMasking'", TELTEROImageView.class);
        target.dynamicDetailsVoiceIsVideoImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_is_video_Img, "field 'dynamicDetailsVoiceIsVideoImg'", TELTEROImageView.class);
        target.dynamicDetailsVoiceIconImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_icon_img, "field 'dynamicDetailsVoiceIconImg'", TELTERORoundImageView.class);
        target.dynamicDetailsVoiceSexImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_sex_img, "field 'dynamicDetailsVoiceSexImg'", TELTEROImageView.class);
        target.dynamicDetailsVoiceNameTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_name_tv, "field 'dynamicDetailsVoiceNameTv'", TELTEROTextView.class);
        target.dynamicDetailsVoiceDefaultTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_default_tv, "field 'dynamicDetailsVoiceDefaultTv'", TELTEROTextView.class);
        target.dynamicDetailsVoiceMemoryTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_memory_tv, "field 'dynamicDetailsVoiceMemoryTv'", TELTEROTextView.class);
        target.dynamicDetailsVoiceMemoryLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_memory_layout, "field 'dynamicDetailsVoiceMemoryLayout'", LinearLayout.class);
        // This view is bound as the expandable text widget, not the plain text view used by its
        // neighbours, so the fragment field must be declared with that widget type or a supertype.
        target.dynamicDetailsVoiceDetailsTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_details_tv, "field 'dynamicDetailsVoiceDetailsTv'", TELTEROExpandableTextView.class);
        target.dynamicDetailsVoiceGaussLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_gauss_layout, "field 'dynamicDetailsVoiceGaussLayout'", RelativeLayout.class);
        target.dynamicDetailsVoiceFullImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_full_img, "field 'dynamicDetailsVoiceFullImg'", TELTEROImageView.class);
        // The lines from here to baseTitleBarGroup bind the views of a title bar: back images,
        // centre and submit texts, an icon and a shaded title. Any layout used with this fragment
        // must contain all of them or binding throws.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // The remaining lookups are independent of each other, so their order does not matter.
        // titleBarLeftTv comes last although it belongs with the title bar views above.
        target.dynamicDetailsVoiceDataLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_data_layout, "field 'dynamicDetailsVoiceDataLayout'", LinearLayout.class);
        target.dynamicDetailsVoiceDefaultLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_default_layout, "field 'dynamicDetailsVoiceDefaultLayout'", LinearLayout.class);
        target.dynamicDetailsVoiceDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_voice_details_title_tv, "field 'dynamicDetailsVoiceDetailsTitleTv'", TELTEROTextView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    }

    /**
     * Clears the binding. A second call throws IllegalStateException because target is already
     * null by then.
     */
    @Override
    public void unbind() {
        DynamicDetailsVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder no longer keeps
        // the fragment reachable.
        this.target = null;

        // Every field set in the constructor is reset here, so fragment code that can run after
        // unbind must check these fields for null.
        target.dynamicDetailsVoicePagerImg = null;
        target.walletDetailsVideoLayout = null;
        target.dynamicDetailsVoicePagerMasking = null;
        target.dynamicDetailsVoiceIsVideoImg = null;
        target.dynamicDetailsVoiceIconImg = null;
        target.dynamicDetailsVoiceSexImg = null;
        target.dynamicDetailsVoiceNameTv = null;
        target.dynamicDetailsVoiceDefaultTv = null;
        target.dynamicDetailsVoiceMemoryTv = null;
        target.dynamicDetailsVoiceMemoryLayout = null;
        target.dynamicDetailsVoiceDetailsTv = null;
        target.dynamicDetailsVoiceGaussLayout = null;
        target.dynamicDetailsVoiceFullImg = null;
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.dynamicDetailsVoiceDataLayout = null;
        target.dynamicDetailsVoiceDefaultLayout = null;
        target.dynamicDetailsVoiceDetailsTitleTv = null;
        target.titleBarLeftTv = null;
    }
}
