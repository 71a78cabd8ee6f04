/*
 * Connects StoryChangeVirtualActivity to its layout. The constructor resolves each required id
 * under source, casts the view to the field's type and writes it into the activity's
 * package-visible field; unbind drops every reference. A missing view or wrong type makes the
 * lookup throw, naming the field in the message, so every id here must exist in the layout. unbind
 * works once; repeating it throws IllegalStateException because target has been cleared.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROTextView;

public class StoryChangeVirtualActivity_ViewBinding implements Unbinder {
    private StoryChangeVirtualActivity target;

    @UiThread
    public StoryChangeVirtualActivity_ViewBinding(StoryChangeVirtualActivity target, View source) {
        this.target = target;

        // The close, top, tab and change views bound here are the ones handed to the shared click
        // listener in initOnClicked, so these lookups must succeed before that setup runs.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_close_iv, "field 'iv_close'", ImageView.class);
        target.tv_grayTop = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_top_tv, "field 'tv_grayTop'", TextView.class);
        target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_recommend_ll, "field 'll_recommend'", LinearLayout.class);
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_recommend_tv, "field 'tv_recommend'", TELTEROTextView.class);
        // Each tab label and its underline are bound separately because updateTabStyle changes the
        // label colour and the underline visibility independently.
        target.tv_recommend_line = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_recommend_line_tv, "field 'tv_recommend_line'", TextView.class);
        target.ll_follow = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_follow_ll, "field 'll_follow'", LinearLayout.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_follow_tv, "field 'tv_follow'", TELTEROTextView.class);
        target.tv_follow_line = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_follow_line_tv, "field 'tv_follow_line'", TextView.class);
        target.ll_mine = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_mine_ll, "field 'll_mine'", LinearLayout.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_mine_tv, "field 'tv_mine'", TELTEROTextView.class);
        target.tv_mine_line = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_mine_line_tv, "field 'tv_mine_line'", TextView.class);
        // The pager receives its adapter in setupViewPager, so this lookup must succeed before
        // initView runs.
        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_vp_pager, "field 'vp_pager'", ViewPager.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.story_change_virtual_change_tv, "field 'tv_change'", TextView.class);
    }

    @Override
    public void unbind() {
        StoryChangeVirtualActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw before any field is touched. After
        // this, every activity field below is null, so the fields must not be used once unbind has
        // run.
        this.target = null;

        target.iv_close = null;
        target.tv_grayTop = null;
        target.ll_recommend = null;
        target.tv_recommend = null;
        target.tv_recommend_line = null;
        target.ll_follow = null;
        target.tv_follow = null;
        target.tv_follow_line = null;
        target.ll_mine = null;
        target.tv_mine = null;
        target.tv_mine_line = null;
        target.vp_pager = null;
        target.tv_change = null;
    }
}
