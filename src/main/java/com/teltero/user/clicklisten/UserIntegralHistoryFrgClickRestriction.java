/*
 * Singleton click handler for the points history list, whose onViewClick does nothing, so clicks
 * routed here have no effect.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;

import presenters.UserIntegralHistoryPresenter;

public class UserIntegralHistoryFrgClickRestriction extends BaseRestrictionOnClick<UserIntegralHistoryPresenter> {

    private UserIntegralHistoryFrgClickRestriction() {
    }

    private static UserIntegralHistoryFrgClickRestriction instance;
    public static synchronized UserIntegralHistoryFrgClickRestriction getSingleton() {
        // Lazily creates the single shared instance under a class lock.
        if (instance == null) {
            instance = new UserIntegralHistoryFrgClickRestriction();
        }
        return instance;
    }


    @Override
    protected void onViewClick(@NonNull View view) {

    }
}
