/*
 * Singleton click handler for the points output list, whose onViewClick does nothing, so clicks
 * routed here have no effect.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;

import presenters.UserIntegralOutputPresenter;

public class UserIntegralOutputFrgClickRestriction extends BaseRestrictionOnClick<UserIntegralOutputPresenter> {

    private UserIntegralOutputFrgClickRestriction() {
    }

    private static UserIntegralOutputFrgClickRestriction instance;
    public static synchronized UserIntegralOutputFrgClickRestriction getSingleton() {
        // Lazily creates the single shared instance under a class lock.
        if (instance == null) {
            instance = new UserIntegralOutputFrgClickRestriction();
        }
        return instance;
    }


    @Override
    protected void onViewClick(@NonNull View view) {

    }
}
