/*
 * Wraps one fragment transaction in a chained builder: init, show and hide each begin a new
 * transaction and store it, add and replace queue an operation on the stored one, and commit
 * applies it. The transaction field is null until init, show or hide has run, so those come before
 * add, replace or commit.
 */
package com.teltero.api.frgbridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts one fragment into a container of an activity: init, then add or replace, then commit.
 */
public class FragmentBridgeImpl {
    private final FragmentActivity activity;
    private Fragment fragment;
    private int containerId;
    private FragmentTransaction transaction;

    public FragmentBridgeImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentBridgeImpl init(Fragment fragment, int containerId) {
        this.fragment = fragment;
        this.containerId = containerId;
        // Each init starts a fresh transaction, and this object never commits an earlier one it
        // replaces.
        this.transaction = activity.getSupportFragmentManager().beginTransaction();
        return this;
    }

    public FragmentBridgeImpl addFragment() {
        transaction.add(containerId, fragment);
        return this;
    }

    public FragmentBridgeImpl replaceFragment() {
        transaction.replace(containerId, fragment);
        return this;
    }

    /**
     * Shows a fragment that was added before.
     */
    public FragmentBridgeImpl show(Fragment fragment) {
        this.fragment = fragment;
        this.transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        return this;
    }

    public FragmentBridgeImpl hide(Fragment fragment) {
        this.fragment = fragment;
        this.transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        return this;
    }

    public void commit() {
        // Unlike commit, this may run after the activity saved its state, but the change can then
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
