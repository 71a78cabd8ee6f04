/*
 * Looks up thirty views in a layout by resource id and stores each one into a field of a
 * SubscriptionChangeActivity, then sets those same fields back to null on unbind. The constructor
 * does every lookup at once, so the layout must already be inflated into the source view before it
 * runs. The binding holds the activity in one field, and unbind reads and nulls it, so a binding
 * can be bound and cleared only once. The assignment list and the clearing list name the same
 * fields, so a view added to one must also be added to the other.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can keep this object and call unbind once, when its views
 * should be released.
 */
public class SubscriptionChangeActivity_ViewBinding implements Unbinder {
    /**
     * Set when the binding is built and nulled by unbind; a null value means the bindings are
     * already cleared.
     */
    private SubscriptionChangeActivity target;

    /**
     * Annotated to run on the main thread because it reads the view hierarchy. The activity fields
     * it writes must be visible from this class, so none of them can be private.
     */
    @UiThread
    public SubscriptionChangeActivity_ViewBinding(SubscriptionChangeActivity target, View source) {
        // Stored before any lookup so unbind can reach the activity later. If a lookup below
        // throws, the partly built binding is never returned, so nothing can unbind it.
        this.target = target;

        // findRequiredViewAsType searches source for the id and throws IllegalStateException if
        // the view is absent or is not of the given class. The quoted field text goes into that
        // error message, so a failure names the field that broke. A missing id anywhere in this
        // list stops construction at that line, with earlier fields set and later ones left
        // untouched.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // Uses TELTERORoundImageView, unlike the TELTEROImageView fields above. The class passed
        // must match the view type declared in the layout, or the lookup throws.
        target.subscriptionChangeIconImg = Utils.findRequiredViewAsType(source, R.id.subscription_change_icon_img, "field 'subscriptionChangeIconImg'", TELTERORoundImageView.class);
        target.subscriptionChangeNameTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_name_tv, "field 'subscriptionChangeNameTv'", TELTEROTextView.class);
        target.subscriptionChangeSexImg = Utils.findRequiredViewAsType(source, R.id.subscription_change_sex_img, "field 'subscriptionChangeSexImg'", TELTEROImageView.class);
        target.subscriptionChangeIdTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_id_tv, "field 'subscriptionChangeIdTv'", TELTEROTextView.class);
        target.subscriptionChangePriceTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_price_tv, "field 'subscriptionChangePriceTv'", TELTEROTextView.class);
        target.subscriptionChangePeriodTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_period_tv, "field 'subscriptionChangePeriodTv'", TELTEROTextView.class);
        target.subscriptionChangeOriginalTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_original_tv, "field 'subscriptionChangeOriginalTv'", TELTEROTextView.class);
        target.subscriptionChangeValidityTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_validity_tv, "field 'subscriptionChangeValidityTv'", TELTEROTextView.class);
        target.subscriptionChangeValidityTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_validity_time_tv, "field 'subscriptionChangeValidityTimeTv'", TELTEROTextView.class);
        target.subscriptionChangeFeeTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_fee_tv, "field 'subscriptionChangeFeeTv'", TELTEROTextView.class);
        target.subscriptionChangeDeductionTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_deduction_tv, "field 'subscriptionChangeDeductionTv'", TELTEROTextView.class);
        target.subscriptionChangeDeductionTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_deduction_time_tv, "field 'subscriptionChangeDeductionTimeTv'", TELTEROTextView.class);
        target.subscriptionChangeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_explain_tv, "field 'subscriptionChangeExplainTv'", TELTEROTextView.class);
        target.subscriptionChangeTagTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_tag_tv, "field 'subscriptionChangeTagTv'", TELTEROTextView.class);
        target.subscriptionChangeCurrentTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_current_tv, "field 'subscriptionChangeCurrentTv'", TELTEROTextView.class);
        target.subscriptionChangeAfterTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_after_tv, "field 'subscriptionChangeAfterTv'", TELTEROTextView.class);
        target.subscriptionChangeAfterTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_after_time_tv, "field 'subscriptionChangeAfterTimeTv'", TELTEROTextView.class);
        target.subscriptionChangeNoteTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_note_tv, "field 'subscriptionChangeNoteTv'", TELTEROTextView.class);
        target.subscriptionChangeBelowLayout = Utils.findRequiredViewAsType(source, R.id.subscription_change_below_layout, "field 'subscriptionChangeBelowLayout'", LinearLayout.class);
        // Both buttons are bound only as views. No click listeners are attached here, so any click
        // handling is set up by the activity itself.
        target.subscriptionCancelChangeBt = Utils.findRequiredViewAsType(source, R.id.subscription_cancel_change_bt, "field 'subscriptionCancelChangeBt'", TELTEROButton.class);
        target.subscriptionChangeBt = Utils.findRequiredViewAsType(source, R.id.subscription_change_bt, "field 'subscriptionChangeBt'", TELTEROButton.class);
        target.subscriptionCancelChangeLayout = Utils.findRequiredViewAsType(source, R.id.subscription_cancel_change_layout, "field 'subscriptionCancelChangeLayout'", LinearLayout.class);
        // Bound last, apart from the other note field. Order matters only because an earlier
        // lookup that fails stops this one from running.
        target.subscriptionChangeNoteTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_change_note_time_tv, "field 'subscriptionChangeNoteTimeTv'", TELTEROTextView.class);
    }

    /**
     * Sets all thirty view fields on the activity to null. A second call throws instead of doing
     * nothing.
     */
    @Override
    public void unbind() {
        SubscriptionChangeActivity target = this.target;
        // Guards against unbinding twice. After the first call this.target is null, so any later
        // call fails at once with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are reset, so this binding drops its own reference to the
        // activity and any later unbind call sees it as already cleared.
        this.target = null;

        // Nulling each field lets the views be released while the activity object lives on.
        // Activity code that reads these fields after unbind will get null.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionChangeIconImg = null;
        target.subscriptionChangeNameTv = null;
        target.subscriptionChangeSexImg = null;
        target.subscriptionChangeIdTv = null;
        target.subscriptionChangePriceTv = null;
        target.subscriptionChangePeriodTv = null;
        target.subscriptionChangeOriginalTv = null;
        target.subscriptionChangeValidityTv = null;
        target.subscriptionChangeValidityTimeTv = null;
        target.subscriptionChangeFeeTv = null;
        target.subscriptionChangeDeductionTv = null;
        target.subscriptionChangeDeductionTimeTv = null;
        target.subscriptionChangeExplainTv = null;
        target.subscriptionChangeTagTv = null;
        target.subscriptionChangeCurrentTv = null;
        target.subscriptionChangeAfterTv = null;
        target.subscriptionChangeAfterTimeTv = null;
        target.subscriptionChangeNoteTv = null;
        target.subscriptionChangeBelowLayout = null;
        target.subscriptionCancelChangeBt = null;
        target.subscriptionChangeBt = null;
        target.subscriptionCancelChangeLayout = null;
        target.subscriptionChangeNoteTimeTv = null;
    }
}
