/*
 * Checks the character step and the show-room picker of AI character creation against
 * ViewsStubServer, with the shared character singleton and the language list emptied before each
 * test. The character step is built directly rather than reached from an earlier step, so its name
 * is put into the singleton first. The show room is fed through SPHelper with an entry whose local
 * path points at a file in a TemporaryFolder.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity;
import com.teltero.create.view.activity.ShowRoomActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Steps of creating an AI character, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateCharacterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // Resetting here as well keeps the first click of a test from counting as following a
        // click from an earlier test.
        FastClickUtil.reset();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }


    private static void click(View view) {
        FastClickUtil.reset(); // clicks within 400 ms of the last one are ignored
        view.performClick();
    }

    @Test
    public void theCharacterStepRefusesAnIncompleteFormAndAnIdTheServerRefuses() throws Exception {
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setName("Captain"); // named in the step before
        CreateAISiyaCharacterActivity step = Robolectric.buildActivity(CreateAISiyaCharacterActivity.class).setup().get();
        ViewGroup styles = step.findViewById(R.id.create_ai_siya_character_type_list);
        View confirm = step.findViewById(R.id.create_ai_siya_character_confirm);
        assertFalse("nothing filled in", confirm.isEnabled());

        ((EditText) step.findViewById(R.id.create_ai_siya_character_id_tv)).setText("ab");
        ((EditText) step.findViewById(R.id.create_ai_siya_character_instruct_ed)).setText("A calm sea captain.");
        // An ID and a setting are not enough on their own; confirm also needs at least one
        // language style.
        assertFalse("no language style chosen", confirm.isEnabled());

        // a language style of the user's own
        click(step.findViewById(R.id.create_ai_siya_type_more_list));
        ((EditText) step.findViewById(R.id.create_ai_siya_character_send_ed)).setText("Salty");
        click(step.findViewById(R.id.create_ai_siya_character_send_tv));
        assertEquals(1, styles.getChildCount());
        // The typed style appears once as a view in the style list and once in the singleton's
        // language styles.
        assertEquals(1, CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getLanguageStyle().size());
        assertTrue(confirm.isEnabled());

        // the server refuses an ID shorter than 4: the step stays open
        click(confirm);
        waitUntil(() -> "the ID must be 4 to 20 letters, digits or _".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step).getNextStartedActivity());
    }

    @Test
    public void anImagePickedFromTheShowRoomBecomesTheCover() throws Exception {
        File image = folder.newFile("look.png");
        // The file is written so that the localPath in the stored list points at a file that
        // exists.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // The show room's entries come from this JSON: one entry with a remote URL, a local path
        // and a time.
        SPHelper.setImageShowRoomList("[{\"imgUrl\":\"http://img/look.png\",\"localPath\":\"" + image.getAbsolutePath() + "\",\"time\":1}]");

        ShowRoomActivity room = Robolectric.buildActivity(ShowRoomActivity.class).setup().get();
        RecyclerView list = room.findViewById(R.id.show_room_list_rv);
        View confirm = room.findViewById(R.id.show_room_confirm_tv);
        assertFalse("nothing chosen yet", confirm.isEnabled());
        list.measure(0, 0);
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // before getChildAt(0).
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.show_room_item_select_full_img));
        assertTrue(confirm.isEnabled());
        click(confirm);
        // The cover takes the entry's imgUrl, not its localPath.
        assertEquals("http://img/look.png", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCoverImg());
        assertTrue(room.isFinishing());
    }
}
