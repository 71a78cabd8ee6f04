/*
 * Binds a list of FileEntity items, each wrapping a java.io.File, to rows of the file picker list.
 * Directories show as folder rows with no size or selection mark, and ordinary files show a type
 * icon, a formatted size and a checked or unchecked mark. Rows are inflated in onCreateViewHolder
 * and refilled in onBindViewHolder each time RecyclerView recycles them. Clicks reach the listener
 * registered with setOnItemClickListener as adapter positions. The list is held by reference, so
 * setFileEntities changes what later binds read, and the caller must notify the adapter itself.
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

import d7.FileSizeFormatter;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class AllFileAdapter extends RecyclerView.Adapter<FilePickerViewHolder> {
    private Context context;
    private List<FileEntity> fileEntities;
    private FileFilter fileFilter;
    private OnItemClickListener onItemClickListener;

    public AllFileAdapter(Context context, List<FileEntity> fileEntities, FileFilter fileFilter) {
        this.fileEntities = fileEntities;
        this.context = context;
        this.fileFilter = fileFilter;
    }

    @Override
    public void onBindViewHolder(final FilePickerViewHolder holder, int position) {
        FileEntity fileEntity = fileEntities.get(position);
        File file = fileEntity.getFile();
        holder.nameView.setText(file.getName());
        // Directory rows hide both the choose mark and the size text. Because holders are
        // recycled, the file branch below must set both back to VISIBLE, or a file row could stay
        // blank after showing a folder.
        if (file.isDirectory()) {
            holder.typeIcon.setImageResource(R.mipmap.file_picker_folder);
            holder.chooseIcon.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
        } else {
            if (fileEntity.getFileType() != null) {
                // Files whose type is named "IMG" get a Glide thumbnail loaded from the entity's
                // stored path. Other typed files use the type's icon resource, and untyped files
                // fall back to the default icon.
                if(fileEntity.getFileType().getName().equals("IMG")){
                    Glide.with(context).load(new File(fileEntity.getPath())).into( holder.typeIcon);
                } else {
                    holder.typeIcon.setImageResource(fileEntity.getFileType().getIconRes());
                }
            } else {
                holder.typeIcon.setImageResource(R.mipmap.file_picker_def);
            }
            holder.chooseIcon.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            // file.length() gives the size in bytes, which FileSizeFormatter turns into display
            // text.
            holder.detailView.setText(FileSizeFormatter.formatSize(file.length()));
            if (fileEntity.isChecked()) {
                holder.chooseIcon.setImageResource(R.mipmap.file_choice);
            } else {
                holder.chooseIcon.setImageResource(R.drawable.base_shape_violet_hollow_fine_round);
            }
        }
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still receives clicks. getAdapterPosition reports the row's current position,
        // which can differ from the bound position once the list has changed.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker, parent, false);
        return new FilePickerViewHolder(view);
    }

    public void setFileEntities(List<FileEntity> fileEntities) {
        this.fileEntities = fileEntities;
    }

    @Override
    public int getItemCount() {
        return fileEntities.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
