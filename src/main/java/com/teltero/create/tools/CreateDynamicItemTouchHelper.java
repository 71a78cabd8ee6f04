/*
 * Reorders the adapter's own media list in place as items are dragged, keeping the list and the
 * shown rows in the same order.
 */
package com.teltero.create.tools;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltero.create.adapter.CreatePostImgListAdp;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for the pictures of a post being written: a long press lifts a picture, which can
 * then move in any direction among the pictures (not onto the add button). Swiping is disabled.
 */
public class CreateDynamicItemTouchHelper extends ItemTouchHelper.Callback {
    private final CreatePostImgListAdp adapter;

    public CreateDynamicItemTouchHelper(CreatePostImgListAdp adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // All four directions let a picture in a grid move across rows and columns; the swipe
        // flags are 0.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAbsoluteAdapterPosition();
        int toPosition = to.getAbsoluteAdapterPosition();
        List<LocalMedia> data = adapter.getData();
        // An adapter position is -1 while a holder is being laid out or removed; checking both
        // ends against the list size keeps the swap from throwing.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= data.size() || toPosition >= data.size()) {
            return false;
        }
        // Swaps the two entries in the adapter's list, then notifies the move so the row animates
        // to its new place.
        Collections.swap(data, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag starts only when ItemTouchHelper.startDrag is called
        // for a holder.
        return false;
    }
}
