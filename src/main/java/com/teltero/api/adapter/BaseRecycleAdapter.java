/*
 * Base of single-layout list adapters that can show one header view above the rows and one footer
 * view below them. Adapter positions and data indexes differ by the header count, which is 0 or 1.
 * getItemViewType marks the header and footer positions, onCreateViewHolder wraps the stored views
 * for them, and onBindViewHolder skips them. For every other row it sets click handlers that
 * report the data index, then passes the row to the bindData chain that subclasses override.
 */
package com.teltero.api.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: one row layout (getLayoutId), rows filled in bindData, an optional footer
 * view after the rows, and item click / long-click listeners.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Both sentinels sit at the bottom of the int range, away from the 0 that
     * super.getItemViewType returns for every row, so a row is never taken for a header or footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    protected List<T> mData;
    private View footerView;
    private View headerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecycleAdapter(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract int getLayoutId();

    /** Fills row {@code position}; by default hands on the row's item. */
    protected void bindData(BaseViewHolder holder, int position) {
        // There are three levels, so a subclass overrides the one that takes the index, the item
        // or both; the last level does nothing, so an adapter that overrides none shows unfilled
        // rows.
        bindData(holder, position, mData.get(position));
    }

    protected void bindData(BaseViewHolder holder, int position, T item) {
        bindData(holder, item);
    }

    protected void bindData(BaseViewHolder holder, T item) {
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(footerView);
        }
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(headerView);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the click happens, not when the row was bound, so a
                // row that has moved since binding still reports its current data index.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition() - headerCount());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                // Returning false leaves the long press unconsumed; returning true stops a click
                // from following it.
                return false;
            }
            onItemLongClickListener.onItemLongClick(holder, holder.getBindingAdapterPosition() - headerCount(), v);
            return true;
        });
        // after the item listeners, so a listener that a row's binding sets on the row itself stands
        bindData(holder, position - headerCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Example: with a header, three rows and a footer, position 0 is the header, 1 to 3 are
        // rows and 4 is the footer; without the header the footer is at position 3.
        return footerView != null && position == mData.size() + headerCount() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + (footerView == null ? 0 : 1);
    }

    public List<T> getData() {
        return mData;
    }

    /** Appends rows. */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The start counts the header, so with a header and 3 rows, adding 2 notifies positions 4
        // and 5 and the footer moves from 4 to 6. The list given to the constructor or refresh is
        // kept, not copied, so addAll grows the caller's list.
        int start = headerCount() + mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** Replaces all rows. */
    public void refresh(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerView = view;
        // Passing null removes the footer again, because the item count and view types read this
        // field.
        notifyDataSetChanged();
    }

    /** Shows {@code view} above the rows; row positions handed to bindData and the listeners stay those of the data. */
    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
    }
}
