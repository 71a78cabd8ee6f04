/*
 * Opens a character's archives by route, waits until the signed-in user shows as owner, and taps
 * the edit icon. Two characters are posted with different character bodies, and the edit page
 * started for each is checked, so the stored kind decides which page opens. The virtual character
 * is then renamed and saved, and after the archives are paused and resumed they must show the new
 * name.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.create.view.activity.CreateAISiyaUpdateActivity;
import com.teltero.create.view.activity.CreateVirtualUpdateActivity;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.stubserver.CreateRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The owner's edit icon on a character's archives opens the edit page of the character's kind (an AI character's
 * or a virtual one's); a change saved there is kept by the stand-in backend and shown when the archives come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateEditFromArchivesTest {

    @Before
    public void startServer() throws Exception {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        // Signing in comes before any character is posted, so the archives opened later can find
        // this user to be the owner.
        ViewsTestAccount.signIn("maker@example.com", 1);
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /** The archives of the user's own character, opened by their route, with the edit icon tapped. */
    private static ActivityController<UserHumanArchivesActivity> archivesEdited(long id) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The route is followed from the application context, so the started intent is taken from
        // the application's shadow and built into the archives activity.
        ARouter.getInstance().build("/user_human_archives/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(id)).navigation(app);
        ActivityController<UserHumanArchivesActivity> archives = Robolectric.buildActivity(UserHumanArchivesActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View edit = archives.get().findViewById(R.id.story_chat_main_reset_iv);
        // Tapping is delayed until the owner flag is set and the icon is visible, since both
        // depend on the loaded character.
        waitUntil(() -> archives.get().isOwner() && edit.getVisibility() == View.VISIBLE); // the owner's own character loaded
        // Without this reset the tap could be ignored when it follows a click closely, as when the
        // second archives are opened right after the first.
        FastClickUtil.reset();
        edit.performClick();
        // The controller is returned rather than the activity, so callers can later pause and
        // resume it.
        return archives;
    }

    @Test
    public void theEditIconOpensTheEditPageOfTheCharactersKindAndTheSavedChangeIsShown() throws Exception {
        // This first character has a typeId and a role list, like the AI character bodies in the
        // other create tests.
        post("/siya/virtualcharacter/create", "{\"basic\":{\"name\":\"Mist\",\"siyaId\":\"mist_3\"},\"greeting\":\"Hello\",\"overview\":\"A spirit\","
                + "\"character\":{\"characterSetting\":\"A quiet spirit.\",\"roleList\":[{\"roleType\":3,\"roleDesc\":\"Friend\"}],\"typeId\":\"1\"}}");
        long aiCharacter = CreateRoutes.characterIdOf("mist_3");
        Intent aiEdit = shadowOf(archivesEdited(aiCharacter).get()).getNextStartedActivity();
        assertEquals(CreateAISiyaUpdateActivity.class.getName(), aiEdit.getComponent().getClassName());
        // The character id reaches the edit page under the same key that the archives were opened
        // with.
        assertEquals(String.valueOf(aiCharacter), aiEdit.getStringExtra("INTENT_HUMAN_ID_KEY"));

        // This body has roleType 2 and an MBTI but no typeId or role list; its edit page is the
        // virtual one.
        post("/siya/virtualcharacter/create", "{\"basic\":{\"name\":\"Captain\",\"siyaId\":\"captain_7\",\"gender\":0},\"greeting\":\"Ahoy\",\"overview\":\"A captain\","
                + "\"character\":{\"roleType\":2,\"mbti\":\"INTJ\",\"characterSetting\":\"Sails the seas\"}}");
        long id = CreateRoutes.characterIdOf("captain_7");
        ActivityController<UserHumanArchivesActivity> archives = archivesEdited(id);
        Intent edit = shadowOf(archives.get()).getNextStartedActivity();
        assertEquals(CreateVirtualUpdateActivity.class.getName(), edit.getComponent().getClassName());
        CreateVirtualUpdateActivity page = Robolectric.buildActivity(CreateVirtualUpdateActivity.class, edit).setup().get();
        EditText name = page.findViewById(R.id.create_virtual_update_name_et);
        EditText type = page.findViewById(R.id.create_virtual_update_type_status_et);
        // Editing waits until both fields show the loaded name and type text.
        waitUntil(() -> "Captain".contentEquals(name.getText()) && "Anime".contentEquals(type.getText()));
        name.setText("Captain Nemo");
        FastClickUtil.reset();
        page.findViewById(R.id.create_virtual_update_affirm_tv).performClick();
        // The page closes itself once the save is done, so the server's copy is read only after
        // that.
        waitUntil(page::isFinishing);
        // Here the name is read at the top level of the stored character, while the AI tests read
        // characterSetting under "character".
        assertEquals("Captain Nemo", CreateRoutes.character(id).get("name").getAsString());

        // Pausing and resuming is what the archives go through when the edit page closes; the new
        // name must appear without rebuilding the activity.
        archives.pause().resume();
        TextView shown = archives.get().findViewById(R.id.user_archives_name_tv);
        waitUntil(() -> "Captain Nemo".contentEquals(shown.getText()));
    }
}
