/*
 * Sets and later clears the three view fields of StoryChangeRecommendListFragment from a given
 * layout. Those fields are null after unbind, and the fragment checks two of them before use.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoryChangeRecommendListFragment_ViewBinding implements Unbinder {
    private StoryChangeRecommendListFragment target;

    @UiThread
    public StoryChangeRecommendListFragment_ViewBinding(StoryChangeRecommendListFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.story_change_recommend_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.story_change_recommend_list_list_rv, "field 'rv_list'", RecyclerView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.story_change_recommend_list_null_layout, "field 'rl_null'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoryChangeRecommendListFragment target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's null checks skip the refresh layout and the empty-state
        // layout.
        target.smartRefreshLayout = null;
        target.rv_list = null;
        target.rl_null = null;
    }
}
