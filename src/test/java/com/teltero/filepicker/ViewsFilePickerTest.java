/*
 * Robolectric tests of FilePickerActivity that use files written under the shadow external
 * storage. The first test picks a file from the common tab, opens the Documents folder in the all
 * tab and confirms. The second picks a file, recreates the activity and adds a second pick. The
 * third round-trips a FileEntity through a Parcel. The two activity tests clear SelectionManager's
 * static selected files first, since that list outlives each test, and read picks back from it.
 * shown() turns a tab's fragment into a laid-out RecyclerView, and row() finds a row in it by its
 * tv_name text.
 */
package com.teltero.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.filepicker.model.FileEntity;
import com.teltero.filepicker.model.FileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import b7.SelectionManager;

/** The file picker: the device's documents listed, one picked (size and count shown) and handed back on confirm; folders browsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsFilePickerTest {

    private static RecyclerView shown(FilePickerActivity picker, int tab) {
        // Idling first lets the tab's fragment create its view. Then the list is measured and laid
        // out so its rows exist. tab is the index in the fragment manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) picker.getSupportFragmentManager().getFragments().get(tab).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row showing {@code name}, or null. */
    private static android.view.View row(RecyclerView list, String name) {
        // Only laid-out children are searched, so a row outside the 1920-pixel layout also gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void filesAreListedAndPicked() throws Exception {
        SelectionManager.getInstance().selectedFiles.clear();
        File documents = new File(Environment.getExternalStorageDirectory(), "Documents");
        documents.mkdirs();
        File note = new File(documents, "note.txt");
        // note.txt holds 2048 bytes, shown as 2.0 KB (2048 / 1024). tune.xyz has an extension the
        // common tab must not list.
        Files.write(note.toPath(), new byte[2048]);
        Files.write(new File(documents, "tune.xyz").toPath(), new byte[10]);

        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class).setup().get();
        RecyclerView common = shown(picker, 0);
        assertNull("only the known kinds of files are listed", row(common, "tune.xyz"));
        row(common, "note.txt").performClick();
        assertEquals(picker.getString(R.string.already_select, "2.0 KB"), ((TextView) picker.findViewById(R.id.tv_size)).getText().toString());
        // One file picked, against a count shown as 9, gives (1/9).
        assertEquals(picker.getString(R.string.file_select_res, "(1/9)"), ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());

        picker.findViewById(R.id.btn_all).performClick();
        // The all tab lists folders. Opening Documents lists its two files, tune.xyz included.
        RecyclerView all = shown(picker, 1);
        row(all, "Documents").performClick();
        // After the folder opens, the list is laid out again so its new rows can be searched.
        all.measure(0, 0);
        all.layout(0, 0, 1080, 1920);
        assertEquals("the folder opened", 2, all.getAdapter().getItemCount());
        assertNotNull(row(all, "tune.xyz"));

        // Confirm must finish the picker with RESULT_OK and leave the pick in SelectionManager.
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(note.getAbsolutePath(), SelectionManager.getInstance().selectedFiles.get(0).getPath());
    }

    @Test
    public void aPickSurvivesRecreation() throws Exception {
        SelectionManager.getInstance().selectedFiles.clear();
        File documents = new File(Environment.getExternalStorageDirectory(), "Documents");
        documents.mkdirs();
        Files.write(new File(documents, "note.txt").toPath(), new byte[2048]);
        // 1024 bytes, so the two picks add up to 3.0 KB: 2048 + 1024 = 3072, and 3072 / 1024 =
        // 3.0.
        Files.write(new File(documents, "memo.txt").toPath(), new byte[1024]);

        org.robolectric.android.controller.ActivityController<FilePickerActivity> controller = Robolectric.buildActivity(FilePickerActivity.class).setup();
        row(shown(controller.get(), 0), "note.txt").performClick();
        // recreate destroys the activity and rebuilds it from its saved state. The picked size
        // must come back, and the list fragment must not be added a second time.
        FilePickerActivity picker = controller.recreate().get();
        assertEquals("one list, not a second one over the restored one", 1, picker.getSupportFragmentManager().getFragments().size());
        assertEquals(picker.getString(R.string.already_select, "2.0 KB"), ((TextView) picker.findViewById(R.id.tv_size)).getText().toString());

        // The list is taken anew from the recreated picker before the second pick.
        row(shown(picker, 0), "memo.txt").performClick();
        assertEquals(picker.getString(R.string.already_select, "3.0 KB"), ((TextView) picker.findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void aPickedFileComesBackWholeFromItsParcel() {
        File note = new File(Environment.getExternalStorageDirectory(), "note.txt");
        // The third argument, true, marks the entity as checked, and that must survive the parcel.
        FileEntity entity = new FileEntity(note.getAbsolutePath(), note, true);
        entity.setFileType(new FileType("TXT", new String[]{"txt"}, R.mipmap.file_picker_def));
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        // The read position is rewound to 0 so createFromParcel reads what writeToParcel wrote
        // from its start.
        parcel.setDataPosition(0);
        FileEntity back = FileEntity.CREATOR.createFromParcel(parcel);
        // File, checked flag and file type name are each compared, so any field not written to the
        // parcel fails here.
        assertEquals(note, back.getFile());
        assertTrue(back.isChecked());
        assertEquals("TXT", back.getFileType().getName());
    }
}
