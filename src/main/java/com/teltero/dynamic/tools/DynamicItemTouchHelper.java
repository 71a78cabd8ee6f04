/*
 * Drives long-press drag reordering for the issue list adapter. When a drag starts the row is
 * dimmed, and the first frame drawn for it starts a 50 ms grow to 1.1 scale; on drop the row gets
 * full opacity back, any grow still running is finished, and the row shrinks back to normal size.
 * Two flags link these steps: canScaleUp lets one grow run per drag and turns true again only when
 * the shrink ends, while scaledUp tells clearView that a grow has completed. Each move step
 * reorders the adapter's data list in place and then announces the move.
 */
package com.teltero.dynamic.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.dynamic.adapter.DynamicIssueListAdp;

import java.util.Collections;

public class DynamicItemTouchHelper extends ItemTouchHelper.Callback {


    /**
     * Set only by the grow animation's end listener; clearView reads and clears it to decide
     * whether a shrink is needed.
     */
    private boolean scaledUp = false;
    DynamicIssueListAdp adapter;

    public DynamicItemTouchHelper(DynamicIssueListAdp adapter) {
        this.adapter = adapter;
    }

    /**
     * onChildDraw runs on every frame of a drag, so this gate keeps the grow from restarting each
     * frame; it turns true again only when clearView's shrink ends, so a drag begun within those
     * 50 ms draws without growing.
     */
    private boolean canScaleUp = true;

    /**
     * The grow animation of the current drag, kept so clearView can finish it before shrinking.
     */
    private AnimatorSet growSet;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        viewHolder.itemView.setAlpha(1f);
        // Ending a running grow jumps it to 1.1 scale and fires its end listener, which sets
        // scaledUp, so the shrink below starts from the grown size instead of running against it.
        if (growSet != null && growSet.isRunning()) {
            growSet.end();
        }
        if (scaledUp) {
            scaledUp = false;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", new float[]{1.1f, 1f}), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", new float[]{1.1f, 1f}));
            set.setInterpolator(new LinearInterpolator());
            set.setDuration(50);
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    canScaleUp = true;
                }
            });
        }
        super.clearView(recyclerView, viewHolder);
        // Rebinds the dropped row at the position it now holds, so it is redrawn from its data.
        adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
    }


    /**
     * 动画执行时长
     */
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /**
     * 获取 能够执行滑动起始标记
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The item is dimmed in onSelectedChanged when a drag starts. clearView restores full alpha.
        // The swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int type = viewHolder.getItemViewType();
        if (canScaleUp) {
            canScaleUp = false;
            AnimatorSet set = new AnimatorSet();
            growSet = set;
            set.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", new float[]{1f, 1.1f}), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", new float[]{1f, 1.1f}));
            set.setDuration(50);
            set.setInterpolator(new LinearInterpolator());
            set.start();
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scaledUp = true;
                }
            });
        }
        // The superclass call applies the dX/dY drag offset as translation, separately from the
        // scale animation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        try {
            int srcIndex = viewHolder.getAbsoluteAdapterPosition();
            int targetIndex = target.getAbsoluteAdapterPosition();
            int type = target.getItemViewType();

            // Adjacent swaps move the dragged entry one slot at a time: going from 2 to 5 swaps
            // (2,3), (3,4) and (4,5), so the item ends at 5 and the entries that were at 3 to 5
            // each move up one slot, which matches what notifyItemMoved(2, 5) announces.
            if (srcIndex < targetIndex) {
                for (int i = srcIndex; i < targetIndex; i++) {
                    // 交换
                    Collections.swap(adapter.getData(), i, i + 1);
                }
            } else {
                for (int i = srcIndex; i > targetIndex; i--) {
                    Collections.swap(adapter.getData(), i, i - 1);
                }
            }
            adapter.notifyItemMoved(srcIndex, targetIndex);
        } catch (Exception e) {
            // A failing swap, such as one with an index outside the list, is printed and the
            // method still returns true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder arrives when the selection ends, so only the start of a real drag dims the
        // row.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.setAlpha(0.7f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public boolean isLongPressDragEnabled() {
        // Any row starts a drag on long press; getMovementFlags allows all four drag directions.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


}
