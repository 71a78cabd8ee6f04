/*
 * Click handler for the followed-sessions list, shared through a lazily created singleton, that
 * forwards taps and long presses to ChatMainFollowFrgPresenter. Session views carry an identifier
 * string in their tag, which the view callbacks pass on, while list-item callbacks pass the row
 * position instead.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.chat.R;

import chatpresenter.ChatMainFollowFrgPresenter;

/**
 * 我的关注
 */
public class ChatMainFollowFrgClickRestriction extends BaseOnClick<ChatMainFollowFrgPresenter>
        implements LongClickUtils.ViewLongClick, BaseRecycleAdapter.OnItemLongClickListener {
    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static ChatMainFollowFrgClickRestriction instance = null;

    private ChatMainFollowFrgClickRestriction() {

    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized ChatMainFollowFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new ChatMainFollowFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        view.getId();
        if (view.getId() == R.id.chat_session_layout) {
            // Only this path checks for a missing tag; onLongClick and onShortClick call toString
            // on the tag directly, so their views must carry one.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().openChat(view.getTag().toString());
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        getPresenter().onSessionClick(position);
    }

    @Override
    public void clickRemove(boolean isShort) {

    }

    /**
     * Forwards the session view's tag text; the tag must be set on this view.
     */
    @Override
    public void onLongClick(View view) {
        getPresenter().onSessionViewLongClick(view.getTag().toString());
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        getPresenter().openChat(view.getTag().toString());
    }

    /**
     * The adapter's row long press passes only the position to the presenter; the holder and view
     * are not used.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view) {
        getPresenter().onSessionLongClick(position);
    }
}
