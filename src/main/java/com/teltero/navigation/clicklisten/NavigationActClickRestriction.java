/*
 * Shared click listener that passes each accepted view click to the navigation presenter's
 * onNavigationClick.
 */
package com.teltero.navigation.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;

import presentation.NavigationPresenter;

public class NavigationActClickRestriction extends BaseRestrictionOnClick<NavigationPresenter> {

    private static NavigationActClickRestriction instance;

    private NavigationActClickRestriction() {

    }

    /**
     * Creates the one instance lazily; it is synchronized so two concurrent first calls cannot
     * build two objects.
     */
    public static synchronized NavigationActClickRestriction getInstance() {
        if (instance == null) {
            instance = new NavigationActClickRestriction();
        }
        return instance;
    }


    @Override
    protected void onViewClick(View view) {
        // Uses whatever presenter was last given to this shared object.
        getPresenter().onNavigationClick();
    }
}
