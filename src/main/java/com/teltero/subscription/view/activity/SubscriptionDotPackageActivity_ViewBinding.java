/*
 * Binds the views of a subscription dot-package screen to fields of its activity, and later clears
 * those fields again. The constructor takes the activity and the root view, fills twenty-four
 * activity fields from ids in R, and keeps the activity as target. unbind reverses this by
 * dropping target and setting the same twenty-four fields to null. The calls must come in order:
 * construct once, then unbind at most once, since a second unbind throws IllegalStateException.
 */
package com.teltero.subscription.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

/**
 * The Unbinder interface lets whoever holds this object release the activity's view fields through
 * unbind() without knowing the field list.
 */
public class SubscriptionDotPackageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind. It is null afterwards, and unbind
     * relies on that to detect a repeat call.
     */
    private SubscriptionDotPackageActivity target;

    /**
     * Annotated for the UI thread. Each assignment below passes the root view, a layout id, a text
     * naming the target field, and the expected class. The class given must fit the field's
     * declared type, so a field's type and this argument change together.
     */
    @UiThread
    public SubscriptionDotPackageActivity_ViewBinding(SubscriptionDotPackageActivity subscriptionDotPackageActivity, View view) {
        this.target = subscriptionDotPackageActivity;
        // The quoted text only names the field. The field actually assigned is the one on the left
        // side, so renaming a field means updating both.
        subscriptionDotPackageActivity.baseTitleBackImgSrc = viewutils.Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        subscriptionDotPackageActivity.baseTitleBackImg = viewutils.Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        subscriptionDotPackageActivity.titleBarLeftTv = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.titleBarCenterTv = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.titleBarSubmitImg = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        subscriptionDotPackageActivity.titleBarSubmitTv = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.titleBarIcon = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // This is the only TELTEROShadeTextView; every other text field here is bound as
        // TELTEROTextView.
        subscriptionDotPackageActivity.titleBarTv = viewutils.Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        subscriptionDotPackageActivity.subscriptionPackageDotBalanceTv = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_balance_tv, "field 'subscriptionPackageDotBalanceTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.subscriptionPackageDotBalanceImg = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_balance_img, "field 'subscriptionPackageDotBalanceImg'", TELTEROImageView.class);
        subscriptionDotPackageActivity.subscriptionPackageDotPlanTv = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_plan_tv, "field 'subscriptionPackageDotPlanTv'", TELTEROTextView.class);
        // Two similarly named card ids exist: subscription_package_dot_card_layout binds a
        // LinearLayout, and subscription_dot_package_card_layout on the next-but-one line binds a
        // RelativeLayout. Swapping the ids would pair each field with the wrong layout type.
        subscriptionDotPackageActivity.subscriptionPackageDotCardLayout = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_card_layout, "field 'subscriptionPackageDotCardLayout'", LinearLayout.class);
        subscriptionDotPackageActivity.subscriptionDotPackageCardImg = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_dot_package_card_img, "field 'subscriptionDotPackageCardImg'", TELTEROImageView.class);
        subscriptionDotPackageActivity.subscriptionDotPackageCardLayout = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_dot_package_card_layout, "field 'subscriptionDotPackageCardLayout'", RelativeLayout.class);
        subscriptionDotPackageActivity.subscriptionPackageDotMonthlyTv = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_monthly_tv, "field 'subscriptionPackageDotMonthlyTv'", TELTEROTextView.class);
        // This RecyclerView, like the ones on the next line and at subscriptionPackageDotList, is
        // only assigned here. No adapter or layout manager is set in this class.
        subscriptionDotPackageActivity.subscriptionPackageDotVipList = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_vip_list, "field 'subscriptionPackageDotVipList'", RecyclerView.class);
        subscriptionDotPackageActivity.subscriptionPackageDotVipJurisdictionList = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_vip_jurisdiction_list, "field 'subscriptionPackageDotVipJurisdictionList'", RecyclerView.class);
        subscriptionDotPackageActivity.subscriptionPackageNoteTv = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_note_tv, "field 'subscriptionPackageNoteTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.subscriptionPackageNoteLayout = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_note_layout, "field 'subscriptionPackageNoteLayout'", LinearLayout.class);
        subscriptionDotPackageActivity.subscriptionPackageDotOnceTv = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_once_tv, "field 'subscriptionPackageDotOnceTv'", TELTEROTextView.class);
        subscriptionDotPackageActivity.subscriptionPackageDotList = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_list, "field 'subscriptionPackageDotList'", RecyclerView.class);
        // The one button bound here is a TELTEROButton, stored in subscriptionConfigSaveBt.
        subscriptionDotPackageActivity.subscriptionConfigSaveBt = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_config_save_bt, "field 'subscriptionConfigSaveBt'", TELTEROButton.class);
        // The field name does not follow the resource id; the id must match the layout, not the
        // field. This is a plain ImageView, unlike the TELTEROImageView used for the other image
        // fields.
        subscriptionDotPackageActivity.iv_payQuestion = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_pay_question_iv, "field 'iv_payQuestion'", ImageView.class);
        // This is the last of the twenty-four bindings. Its field name, like iv_payQuestion's,
        // follows a different pattern than its id.
        subscriptionDotPackageActivity.tv_vipInfo = viewutils.Utils.findRequiredViewAsType(view, R.id.subscription_package_dot_vip_info_tv, "field 'tv_vipInfo'", TELTEROTextView.class);
    }

    /**
     * Releases the activity's references to the bound views by setting each field to null.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        SubscriptionDotPackageActivity subscriptionDotPackageActivity = this.target;
        // After a first unbind, target is null, so any later call ends here with the exception
        // instead of touching the activity again.
        if (subscriptionDotPackageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields ensures the next call is caught by the check above.
        this.target = null;
        // The fields are cleared in the same order they were bound. A field added to the
        // constructor must also be nulled here, or the activity keeps holding its view after
        // unbind.
        subscriptionDotPackageActivity.baseTitleBackImgSrc = null;
        subscriptionDotPackageActivity.baseTitleBackImg = null;
        subscriptionDotPackageActivity.titleBarLeftTv = null;
        subscriptionDotPackageActivity.titleBarCenterTv = null;
        subscriptionDotPackageActivity.titleBarSubmitImg = null;
        subscriptionDotPackageActivity.titleBarSubmitTv = null;
        subscriptionDotPackageActivity.titleBarIcon = null;
        subscriptionDotPackageActivity.titleBarTv = null;
        subscriptionDotPackageActivity.subscriptionPackageDotBalanceTv = null;
        subscriptionDotPackageActivity.subscriptionPackageDotBalanceImg = null;
        subscriptionDotPackageActivity.subscriptionPackageDotPlanTv = null;
        subscriptionDotPackageActivity.subscriptionPackageDotCardLayout = null;
        subscriptionDotPackageActivity.subscriptionDotPackageCardImg = null;
        subscriptionDotPackageActivity.subscriptionDotPackageCardLayout = null;
        subscriptionDotPackageActivity.subscriptionPackageDotMonthlyTv = null;
        subscriptionDotPackageActivity.subscriptionPackageDotVipList = null;
        subscriptionDotPackageActivity.subscriptionPackageDotVipJurisdictionList = null;
        subscriptionDotPackageActivity.subscriptionPackageNoteTv = null;
        subscriptionDotPackageActivity.subscriptionPackageNoteLayout = null;
        subscriptionDotPackageActivity.subscriptionPackageDotOnceTv = null;
        subscriptionDotPackageActivity.subscriptionPackageDotList = null;
        subscriptionDotPackageActivity.subscriptionConfigSaveBt = null;
        subscriptionDotPackageActivity.iv_payQuestion = null;
        subscriptionDotPackageActivity.tv_vipInfo = null;
    }
}
