/*
 * Finds the points screen's title, tab, amount and pager views by id and stores them in the
 * activity's fields. unbind nulls them again. Each lookup is required, so a missing id or a wrong
 * view class throws while the binding is being built. A second unbind throws because the stored
 * target is already cleared.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.users.R;

import butterknife.internal.Utils;

public class UserIntegralActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null until unbind, which uses null to detect a
     * repeated call.
     */
    private UserIntegralActivity target;

    @UiThread
    public UserIntegralActivity_ViewBinding(UserIntegralActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        // titleBarLeftTv is bound to title_bar_left_new_tv, so the layout needs that id, not
        // title_bar_left_tv.
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        // Requested as a plain ImageView, so any ImageView subclass in the layout is accepted.
        target.iv_titleIntro = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_iv, "field 'iv_titleIntro'", ImageView.class);

        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.integral_plan_balance_tv, "field 'tv_balance'", TELTEROTextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.integral_plan_total_tv, "field 'tv_total'", TELTEROTextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.integral_plan_history_tv, "field 'tv_history'", TELTEROTextView.class);
        target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.integral_plan_exchange_tv, "field 'tv_exchange'", TELTEROTextView.class);
        target.tv_output = Utils.findRequiredViewAsType(source, R.id.integral_plan_output_tv, "field 'tv_output'", TELTEROTextView.class);

        // The pager lookup also asks for TELTEROViewPager, whose swipe control
        // UserIntegralActivity uses.
        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.integral_plan_pager_pg, "field 'vp_pager'", TELTEROViewPager.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the target can be cleared first while the fields are still
        // reached through the copy.
        UserIntegralActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // This list must cover every field set in the constructor; a field left out keeps holding
        // its view after unbind.
        activity.baseTitleBackImgSrc = null;
        activity.baseTitleBackImg = null;
        activity.titleBarLeftTv = null;
        activity.iv_titleIntro = null;

        activity.tv_balance = null;
        activity.tv_total = null;
        activity.tv_history = null;
        activity.tv_exchange = null;
        activity.tv_output = null;

        activity.vp_pager = null;
    }
}
