/*
 * Shows a list of FileEntity rows using each entity's own name and subtitle rather than reading a
 * File, with a type icon and a checked or unchecked mark on every row. The file type is read
 * without a null check, so every entity must have its type set before it is bound. Clicks pass the
 * holder's current adapter position to the listener, if one has been set.
 */
package com.teltero.filepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.teltero.filepicker.R;
import com.teltero.filepicker.model.FileEntity;

import java.io.File;
import java.util.List;

public class CommonFileAdapter extends RecyclerView.Adapter<FilePickerViewHolder> {
    private Context context;
    private List<FileEntity> fileEntities;
    private OnItemClickListener onItemClickListener;

    public CommonFileAdapter(Context context, List<FileEntity> fileEntities) {
        this.context = context;
        this.fileEntities = fileEntities;
    }

    @Override
    public void onBindViewHolder(final FilePickerViewHolder holder, int position) {
        FileEntity fileEntity = fileEntities.get(position);
        holder.nameView.setText(fileEntity.getName());
        holder.detailView.setText(fileEntity.getSubtitle());
        String fileTypeName=fileEntity.getFileType().getName();
        // Both branches set the image, so a recycled row never keeps the previous row's mark.
        if (fileEntity.isChecked()) {
            holder.chooseIcon.setImageResource(R.mipmap.file_choice);
        }
        else{
            holder.chooseIcon.setImageResource(R.drawable.base_shape_violet_hollow_fine_round);
        }
        // Image types get a thumbnail loaded by Glide from the stored path, and every other type
        // uses its icon resource.
        if(fileTypeName.equals("IMG")){
            Glide.with(context).load(new File(fileEntity.getPath())).into( holder.typeIcon);
        } else {
            holder.typeIcon.setImageResource(fileEntity.getFileType().getIconRes());
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public FilePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows share the picker item layout and holder with AllFileAdapter. Passing attachToRoot
        // false lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker, parent, false);
        return new FilePickerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fileEntities.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
