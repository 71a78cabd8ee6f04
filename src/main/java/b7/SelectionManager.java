package b7;

import com.teltero.filepicker.model.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The file picker's shared selection: the files picked so far in either tab, and how many may be
 * picked at most (shown as "(2/9)").
 */
public class SelectionManager {
    private static SelectionManager instance;

    public final List<FileEntity> selectedFiles = new ArrayList<>();
    public int maxCount = 9;

    public static synchronized SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    /**
     * Picks or unpicks {@code entity} and returns the change in picked bytes: the file's length when
     * picked, its negative when unpicked, 0 when the pick is refused because maxCount is reached.
     */
    public long toggle(FileEntity entity, long length) {
        if (selectedFiles.remove(entity)) {
            entity.setChecked(false);
            return -length;
        }
        if (selectedFiles.size() >= maxCount) {
            return 0;
        }
        selectedFiles.add(entity);
        entity.setChecked(true);
        return length;
    }
}
