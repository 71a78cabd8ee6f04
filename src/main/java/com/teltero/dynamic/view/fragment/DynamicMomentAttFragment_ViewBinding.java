/*
 * Connects DynamicMomentAttFragment to its list, swipe layout and empty-state layout by resource
 * id, and unbind later clears the three fields. Each field set in the constructor is nulled in
 * unbind. A second unbind throws IllegalStateException.
 */
package com.teltero.dynamic.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.teltero.dynamic.R;

public class DynamicMomentAttFragment_ViewBinding implements Unbinder {
    private DynamicMomentAttFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view has the wrong
     * class.
     */
    @UiThread
    public DynamicMomentAttFragment_ViewBinding(DynamicMomentAttFragment target, View source) {
        this.target = target;

        target.dynamicMomentList = Utils.findRequiredViewAsType(source, R.id.dynamic_moment_list, "field 'dynamicMomentList'", RecyclerView.class);
        target.dynamicMomentSwipe = Utils.findRequiredViewAsType(source, R.id.dynamic_moment_swipe, "field 'dynamicMomentSwipe'", SwipeRefreshLayout.class);
        target.dynamicMomentNull = Utils.findRequiredViewAsType(source, R.id.moment_null_layout, "field 'dynamicMomentNull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DynamicMomentAttFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the null checks on these views in showAttentionList are what stop a late
        // result from using released views.
        target.dynamicMomentList = null;
        target.dynamicMomentSwipe = null;
        target.dynamicMomentNull = null;
    }
}
