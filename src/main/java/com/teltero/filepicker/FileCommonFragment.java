/*
 * Lists the pictures and documents under shared storage as one flat list, built each time
 * onCreateView runs. collect walks folders recursively, up to MAX_DEPTH below the root. It keeps
 * only files whose extension typeOf maps to one of TYPES, and records each with its type, its
 * formatted size and whether the SelectionManager singleton already holds it. A tap toggles the
 * entry in that singleton, redraws the row and forwards a nonzero byte change to the listener.
 * typeOf is also used by the all-files tab to type its files.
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

import com.teltero.filepicker.adapter.CommonFileAdapter;
import com.teltero.filepicker.model.FileEntity;
import com.teltero.filepicker.model.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import b7.FileSizeListener;
import b7.SelectionManager;
import d7.FileSizeFormatter;

/**
 * The file picker's first tab: the pictures and documents found on the device's shared storage, each
 * with its size; a tap picks or unpicks the file and reports the change in picked bytes.
 */
public class FileCommonFragment extends Fragment {
    /** The kinds of files listed here; "IMG" entries show their picture as the icon. */
    static final FileType[] TYPES = {
            new FileType("IMG", new String[]{"jpg", "jpeg", "png", "gif", "webp"}, R.mipmap.file_picker_def),
            new FileType("DOC", new String[]{"pdf", "doc", "docx", "txt", "xls", "xlsx", "ppt", "pptx"}, R.mipmap.file_picker_def),
    };
    /**
     * Folders are entered only while depth is below 4. The root is depth 0, so files up to four
     * folders below it are found, but none deeper.
     */
    private static final int MAX_DEPTH = 4;

    private FileSizeListener listener;
    private final List<FileEntity> entities = new ArrayList<>();

    public static FileCommonFragment newInstance() {
        return new FileCommonFragment();
    }

    public void setOnUpdateDataListener(FileSizeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Cleared first, so a recreated view does not append a second copy of every file.
        entities.clear();
        // The scan runs synchronously while the view is created, so the list is complete before
        // the adapter sees it.
        collect(Environment.getExternalStorageDirectory(), 0);
        CommonFileAdapter adapter = new CommonFileAdapter(requireContext(), entities);
        adapter.setOnItemClickListener(position -> {
            if (position < 0 || position >= entities.size()) {
                return;
            }
            FileEntity entity = entities.get(position);
            // The length is read fresh from the path, not taken from the size shown in the
            // subtitle.
            long change = SelectionManager.getInstance().toggle(entity, new File(entity.getPath()).length());
            adapter.notifyItemChanged(position);
            if (change != 0 && listener != null) {
                listener.onSizeAdded(change);
            }
        });
        list.setAdapter(adapter);
        return list;
    }

    private void collect(File dir, int depth) {
        // A null dir, a non-folder or an unreadable folder all give null and end this branch.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Hidden folders are not entered, though hidden files inside visited folders are
                // still listed if their type matches.
                if (depth < MAX_DEPTH && !file.isHidden()) {
                    collect(file, depth + 1);
                }
                continue;
            }
            FileType type = typeOf(file.getName());
            if (type == null) {
                continue;
            }
            // The first argument is the type's index in TYPES: 0 for pictures, 1 for documents.
            FileEntity entity = new FileEntity(indexOf(type), file.getName(), file.getAbsolutePath());
            entity.setFileType(type);
            entity.setSubtitle(FileSizeFormatter.formatSize(file.length()));
            entity.setChecked(SelectionManager.getInstance().selectedFiles.contains(entity));
            entities.add(entity);
        }
    }

    static FileType typeOf(String name) {
        // Uses the last dot, so "a.tar.pdf" yields "pdf". A name with no dot has no type.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // Lower-cased so that "PHOTO.JPG" matches "jpg". The empty extension left by a trailing
        // dot matches nothing.
        String extension = name.substring(dot + 1).toLowerCase();
        // Returns the first type that lists the extension; the two lists share no extension.
        for (FileType type : TYPES) {
            for (String e : type.extensions) {
                if (e.equals(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    private static int indexOf(FileType type) {
        for (int i = 0; i < TYPES.length; i++) {
            // Compares by identity, so only the instances held in TYPES are found and any other
            // gives -1.
            if (TYPES[i] == type) {
                return i;
            }
        }
        return -1;
    }
}
