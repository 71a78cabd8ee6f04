/*
 * Routes clicks on the subscription result screen: the close image finishes the hosting activity,
 * and the chat text view opens either a human chat or the ordinary chat, depending on its current
 * label. One instance is created lazily and shared by every caller.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import presenter.SubscriptionResultActPresenter;

public class SubscriptionResultActClickRestriction extends BaseRestrictionOnClick<SubscriptionResultActPresenter> {
    private static SubscriptionResultActClickRestriction instance;

    private SubscriptionResultActClickRestriction() {
    }

    public static synchronized SubscriptionResultActClickRestriction getInstance() {
        if (instance == null)
            instance = new SubscriptionResultActClickRestriction();
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.subscription_result_close_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.subscription_result_chat_tv) {
            // Only safe while the chat button is a TELTEROTextView.
            TELTEROTextView telteroTextView = (TELTEROTextView) view;
            // The label picks the route. If its text contains the user_human_chat_tv string as
            // resolved for the current locale, startHumanChat runs. Any other text, including an
            // empty one, falls through to startChat.
            if (telteroTextView.getText().toString().contains(view.getContext().getString(R.string.user_human_chat_tv))) {
                getPresenter().startHumanChat();
            } else {
                getPresenter().startChat();
            }
        }
    }
}
