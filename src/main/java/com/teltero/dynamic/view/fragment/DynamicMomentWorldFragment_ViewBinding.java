/*
 * Binds the fragment's list, swipe layout and empty-state layout from the inflated root view.
 * unbind nulls those fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.teltero.dynamic.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.teltero.dynamic.R;

import butterknife.internal.Utils;

public class DynamicMomentWorldFragment_ViewBinding implements Unbinder {
    private DynamicMomentWorldFragment target;

    @UiThread
    public DynamicMomentWorldFragment_ViewBinding(DynamicMomentWorldFragment target, View source) {
        this.target = target;

        // Fails when the id is absent or the view has another type; the quoted field name labels
        // that failure.
        target.dynamicMomentList = Utils.findRequiredViewAsType(source, R.id.dynamic_moment_list,"field 'dynamicMomentList'", RecyclerView.class);
        target.dynamicMomentSwipe = Utils.findRequiredViewAsType(source, R.id.dynamic_moment_swipe,"field 'dynamicMomentSwipe'", SwipeRefreshLayout.class);
        target.dynamicMomentNull = Utils.findRequiredViewAsType(source, R.id.moment_null_layout,"field 'dynamicMomentNull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DynamicMomentWorldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, showWorldList sees a null list and returns early.
        target.dynamicMomentList = null;
        target.dynamicMomentSwipe = null;
        target.dynamicMomentNull = null;
    }
}
