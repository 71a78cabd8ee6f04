/*
 * Singleton click handler for the points exchange list; a click on an item row passes the row's
 * tag to the presenter as the item key.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.users.R;

import presenters.UserIntegralExchangePresenter;

public class UserIntegralExchangeFrgClickRestriction extends BaseRestrictionOnClick<UserIntegralExchangePresenter> {

    private UserIntegralExchangeFrgClickRestriction() {
    }

    private static UserIntegralExchangeFrgClickRestriction instance;
    public static synchronized UserIntegralExchangeFrgClickRestriction getSingleton() {
        // Lazily creates the single shared instance under a class lock.
        if (instance == null) {
            instance = new UserIntegralExchangeFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.user_integral_exchange_item_layout_ll) {
            // A null tag is passed on as null; a tag of another type throws ClassCastException.
            getPresenter().onExchangeItemClick((String) view.getTag());
        }
    }
}
