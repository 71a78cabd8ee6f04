/*
 * Lets the user long-press a chat list row and drag it up, down, left or right to reorder the
 * adapter's data. Swiping is turned off. onMove shifts the entry one adjacent swap at a time and
 * reports the move to the adapter. The drawing callbacks dim the dragged row and scale it to 1.1
 * over 50 ms, and clearView restores it. The lifted and liftable fields carry state between
 * onChildDraw and clearView, so the lift runs once per drag and the shrink runs only after a
 * completed lift.
 */
package com.teltero.chat.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.chat.adapter.ChatIssueListAdp;

import java.util.Collections;

public class ChatItemTouchHelper extends ItemTouchHelper.Callback {
    /**
     * Set true by the lift animation's end listener; clearView reads it to decide whether to play
     * the shrink, then clears it.
     */
    private boolean lifted = false;
    /**
     * Gates the lift so only the first onChildDraw of a drag starts it; it becomes true again only
     * when the shrink animation ends.
     */
    private boolean liftable = true;
    /**
     * Holds the most recent lift so clearView can end it if the row is dropped while it is still
     * running.
     */
    private AnimatorSet liftAnim;
    ChatIssueListAdp adapter;

    public ChatItemTouchHelper(ChatIssueListAdp adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder current) {
        try {
            int fromPosition = source.getAbsoluteAdapterPosition();
            int toPosition = current.getAbsoluteAdapterPosition();
            current.getItemViewType();
            // Adjacent swaps move the dragged entry and shift each entry in between by one, e.g.
            // from 1 to 4 swaps (1,2), (2,3), (3,4): the old item 1 lands at 4 and items 2 to 4
            // move up to 1 to 3.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getData(), i, i - 1);
                }
            }
            // Called after the data swap so the animated move matches the new order of the list.
            adapter.notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True is returned even when the swap failed, so the helper treats the target as accepted.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Dimmed while dragged; clearView restores full alpha.
            viewHolder.itemView.setAlpha((float) 0.7);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags cover all four directions and the swipe flags are 0, so onSwiped is left
        // empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.getItemViewType();
        if (liftable) {
            liftable = false;
            AnimatorSet animSet = new AnimatorSet();
            liftAnim = animSet;
            // Animates both scale properties from 1 to 1.1 together; the listener added below
            // fires when the 50 ms run ends.
            animSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1, 1.1f)
                    , ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1, 1.1f));
            animSet.setDuration(50);
            animSet.setInterpolator(new LinearInterpolator());
            animSet.start();

            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    lifted = true;
                }
            });
        }
        // The super call draws the row shifted by dX and dY; the scale above only changes its
        // size.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.getItemViewType();
        viewHolder.itemView.setAlpha((float) 1);
        // A lift still running is ended first (setting lifted), so the shrink always follows it.
        if (liftAnim != null) {
            liftAnim.end();
        }
        if (lifted) {
            lifted = false;
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1)
                    , ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1));
            animSet.setInterpolator(new LinearInterpolator());
            animSet.setDuration(50);
            animSet.start();

            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    liftable = true;
                }
            });
        }
        super.clearView(recyclerView, viewHolder);
        // Rebinds the row at its final position once the drag is over.
        adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());//通知item刷新一下
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }
}
