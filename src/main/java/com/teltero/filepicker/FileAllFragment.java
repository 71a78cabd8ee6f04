/*
 * Browses shared storage one folder at a time in a RecyclerView that the fragment builds itself.
 * onCreateView wires the adapter to the entities list and opens the storage root, and open refills
 * that same list in place for any folder. A tap on a folder calls open again. A tap on a file
 * toggles it in the SelectionManager singleton, redraws that row and passes any nonzero byte
 * change to the listener. Checked marks are read from the singleton's selectedFiles, so picks stay
 * marked when the user moves between folders.
 */
package com.teltero.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.filepicker.adapter.AllFileAdapter;
import com.teltero.filepicker.model.FileEntity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import b7.FileSizeListener;
import b7.SelectionManager;

/**
 * The file picker's second tab: the shared storage folder by folder (folders first, then files, by
 * name); a tap on a folder opens it, a tap on a file picks or unpicks it and reports the change in
 * picked bytes.
 */
public class FileAllFragment extends Fragment {
    /**
     * Drops hidden files and folders; the same filter goes both to the adapter and to listFiles.
     */
    private static final FileFilter VISIBLE = file -> !file.isHidden();

    private FileSizeListener listener;
    /**
     * One list is reused for every folder and handed to the adapter, so open clears and refills it
     * rather than replacing it.
     */
    private final List<FileEntity> entities = new ArrayList<>();
    private AllFileAdapter adapter;

    public static FileAllFragment newInstance() {
        return new FileAllFragment();
    }

    public void setOnUpdateDataListener(FileSizeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AllFileAdapter(requireContext(), entities, VISIBLE);
        adapter.setOnItemClickListener(position -> {
            // Ignores positions outside the list, such as -1 or an index left over from a longer
            // folder listing.
            if (position < 0 || position >= entities.size()) {
                return;
            }
            FileEntity entity = entities.get(position);
            File file = entity.getFile();
            if (file.isDirectory()) {
                open(file);
                return;
            }
            long change = SelectionManager.getInstance().toggle(entity, file.length());
            adapter.notifyItemChanged(position);
            // Only a nonzero change reaches the listener, and only if one was set.
            if (change != 0 && listener != null) {
                listener.onSizeAdded(change);
            }
        });
        list.setAdapter(adapter);
        // The adapter must exist before this call because open notifies it.
        open(Environment.getExternalStorageDirectory());
        return list;
    }

    private void open(File dir) {
        entities.clear();
        // listFiles returns null when dir is not a folder or cannot be read, which leaves the list
        // empty.
        File[] files = dir.listFiles(VISIBLE);
        if (files != null) {
            // Folders come before files, then entries sort by name ignoring case: a folder Music
            // and files b.txt and A.jpg end up as Music, A.jpg, b.txt.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                FileEntity entity = new FileEntity(file.getAbsolutePath(), file, false);
                // Folders get no type. Files get the common tab's type by extension, which is null
                // for any extension that tab does not list.
                entity.setFileType(file.isDirectory() ? null : FileCommonFragment.typeOf(file.getName()));
                // contains matches by FileEntity's equals against the entries already picked.
                entity.setChecked(SelectionManager.getInstance().selectedFiles.contains(entity));
                entities.add(entity);
            }
        }
        adapter.setFileEntities(entities);
        adapter.notifyDataSetChanged();
    }
}
