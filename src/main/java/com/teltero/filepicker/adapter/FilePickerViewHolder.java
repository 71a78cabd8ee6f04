/*
 * Caches the five views of one picker row, looked up by id once when the row is inflated, so
 * binding does not search the view tree again. The fields are protected, so the adapters in this
 * package set them directly.
 */
package com.teltero.filepicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.filepicker.R;

public class FilePickerViewHolder extends RecyclerView.ViewHolder {
    protected ImageView typeIcon;
    protected RelativeLayout rootLayout;
    protected TextView nameView;
    protected TextView detailView;
    protected ImageView chooseIcon;

    public FilePickerViewHolder(View itemView) {
        super(itemView);
        typeIcon = itemView.findViewById(R.id.iv_type);
        rootLayout = itemView.findViewById(R.id.layout_item_root);
        nameView = itemView.findViewById(R.id.tv_name);
        detailView = itemView.findViewById(R.id.tv_detail);
        chooseIcon = itemView.findViewById(R.id.iv_choose);
    }
}
