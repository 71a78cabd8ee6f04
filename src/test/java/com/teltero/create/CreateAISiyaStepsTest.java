/*
 * Drives the create and edit activities of an AI character through Robolectric against
 * ViewsStubServer, which is started and reset before each test and stopped after it. Setup also
 * signs in and empties the static character, image and VariableConfig holders, because the
 * activities share that state through singletons and it would otherwise carry over between tests.
 * Navigation goes through ARouter via route, which takes the started intent from the application,
 * and each next step is built from the intent that the previous activity started. click resets
 * FastClickUtil and idles the main looper, so a click's posted work has run before the assertions.
 * createCaptain seeds a stored character over HTTP for the update tests.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.view.activity.CreateAISiyaBodyActivity;
import com.teltero.create.view.activity.CreateAISiyaBodyAffirmActivity;
import com.teltero.create.view.activity.CreateAISiyaBodyTrueActivity;
import com.teltero.create.view.activity.CreateAISiyaDufActivity;
import com.teltero.create.view.activity.CreateAISiyaUpdateActivity;
import com.teltero.src.widget.dialog.impl.MsgCenterAiQueryErrorDialog;
import com.teltero.stubserver.CreateRoutes;
import com.teltero.stubserver.ViewsStubServer;
import com.teltero.user.view.activity.UserMainVirtualActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The details, body confirm and update steps of an AI character against the stand-in backend: the mine page's "+"
 * opens the details (name, gender, role type, kind), which go on to the look with the server's body styles; the
 * body painted is confirmed; a stored character's changed inner setting is stored by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateAISiyaStepsTest {

    @Before
    public void startServer() throws Exception {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ViewsTestAccount.signIn("maker@example.com", 1);
        // Setting null resets the whole shared character, so a name, gender or kind set by an
        // earlier test is gone.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        CreateSiyaImgListEntity.createSiyaImgInstance().getArrayListObj().clear();
        VariableConfig.ROLE_TYPE_SIYA = null;
        VariableConfig.ROLE_PROPERTY_SIYA = null;
        // These start as fresh empty lists, so any entry a test sees, such as the first body style
        // compared in the look test, can only have come from the server during that test.
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
        VariableConfig.CREATE_BODY_STYLE_LIST = new ArrayList<>();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static void click(View view) {
        FastClickUtil.reset();
        view.performClick();
        // Idling runs whatever the click posted to the main looper; without it, started activities
        // and changed state may not be visible yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent route(String path, String humanId) {
        Application context = ApplicationProvider.getApplicationContext();
        // The human id goes under INTENT_HUMAN_ID_KEY even when it is null, as it is for the
        // details and body-confirm routes.
        ARouter.getInstance().build(path).withString("INTENT_HUMAN_ID_KEY", humanId).navigation(context);
        // ARouter starts the activity from the application context, so the intent is read from the
        // application's shadow rather than from an activity's.
        Intent intent = shadowOf(context).getNextStartedActivity();
        // A path that matches no route fails here instead of later.
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void theMinePagesPlusOpensTheDetailsStepWhichGoesOnToTheLookOnlyWithAName() throws Exception {
        UserMainVirtualActivity mine = Robolectric.buildActivity(UserMainVirtualActivity.class, route("/user_main_virtual_page/teltero/activity/", null)).setup().get();
        // The icon with this reset id acts as the mine page's "+" and starts the details step.
        click(mine.findViewById(R.id.story_chat_main_reset_iv));
        Intent toDetails = shadowOf(mine).getNextStartedActivity();
        assertEquals(CreateAISiyaDufActivity.class.getName(), toDetails.getComponent().getClassName());
        CreateAISiyaDufActivity step = Robolectric.buildActivity(CreateAISiyaDufActivity.class, toDetails).setup().get();
        ViewGroup kinds = step.findViewById(R.id.create_ai_siya_property_list);
        // The kinds arrive asynchronously, so the test waits for all three before
        // kinds.getChildAt(1) below picks the second one.
        waitUntil(() -> kinds.getChildCount() == 3); // the kinds the server offers
        View next = step.findViewById(R.id.create_ai_siya_name_affirm_tv);
        assertFalse("a name is required", next.isEnabled());
        // The disabled button is clicked anyway; no activity may start from it.
        click(next);
        assertNull(shadowOf(step).getNextStartedActivity());

        ((EditText) step.findViewById(R.id.create_ai_siya_name_tv)).setText("Captain");
        click(step.findViewById(R.id.create_ai_siya_girl_layout));
        // The assertions below expect the second kind, index 1, to give typeId "2" and a single
        // entry in the role list.
        click(kinds.getChildAt(1));
        assertTrue(next.isEnabled());
        click(next);
        // The details step writes into the shared singleton, so the choices are read from it and
        // not from the intent.
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        assertEquals("Captain", character.getBasic().getName());
        // The girl layout clicked above is expected to set gender 1.
        assertEquals(Integer.valueOf(1), character.getBasic().getGender());
        assertEquals("2", character.getCharacter().getTypeId());
        assertEquals(1, character.getCharacter().getRoleList().size());
        Intent toLook = shadowOf(step).getNextStartedActivity();
        assertEquals(CreateAISiyaBodyActivity.class.getName(), toLook.getComponent().getClassName());

        // the look step names the character, and with the body styles the server offers (the first chosen) and a
        // description the look can be painted
        CreateAISiyaBodyActivity look = Robolectric.buildActivity(CreateAISiyaBodyActivity.class, toLook).setup().get();
        assertTrue(((TextView) look.findViewById(R.id.create_ai_siya_body_nodes_tv)).getText().toString().contains("Captain"));
        RecyclerView styles = look.findViewById(R.id.create_ai_siya_body_style_list);
        // The style list fills only once the server's body styles arrive; until then there is no
        // selected style to compare.
        waitUntil(() -> styles.getAdapter().getItemCount() > 0);
        // The step selects the first style by itself, so the singleton's selected style matches
        // the head of the list kept in VariableConfig.
        assertEquals(VariableConfig.CREATE_BODY_STYLE_LIST.get(0).getStyleName(), character.getSelectBodyStyle().getStyleName());
        ((EditText) look.findViewById(R.id.create_ai_siya_body_tv)).setText("Weathered coat, grey beard");
        // With a name, a style and a typed description, affirm is expected to enable with no
        // further click.
        assertTrue(look.findViewById(R.id.create_ai_siya_body_affirm_tv).isEnabled());
    }

    @Test
    public void theBodyConfirmStepPaintsTheLookAndKeepsThePictureConfirmed() throws Exception {
        // without a description of the look nothing can be painted
        Robolectric.buildActivity(CreateAISiyaBodyAffirmActivity.class, route("/create_body_affirm/teltero/activity/", null)).setup();
        // Robolectric records every dialog shown, so the latest being the error dialog means the
        // step refused to paint without a description.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MsgCenterAiQueryErrorDialog);

        CreateSiyaCharacterEntity.createSiyaInstance().setBodyDescribe("Weathered coat, grey beard");
        CreateSiyaBodyStyleEntity.ListDTO style = new CreateSiyaBodyStyleEntity.ListDTO();
        style.setStyleName("ink");
        // The description and style are put in the singleton directly, as the look step would have
        // left them.
        CreateSiyaCharacterEntity.createSiyaInstance().setBodyStyle(style);
        CreateAISiyaBodyAffirmActivity step = Robolectric.buildActivity(CreateAISiyaBodyAffirmActivity.class, route("/create_body_affirm/teltero/activity/", null)).setup().get();
        View affirm = step.findViewById(R.id.create_ai_siya_body_affirm_tv);
        // The affirm view's tag becomes 1 once painting has finished; after that, the painted
        // picture's URL is first in the image singleton's list.
        waitUntil(() -> Integer.valueOf(1).equals(affirm.getTag()));
        String painted = CreateSiyaImgListEntity.createSiyaImgInstance().getArrayList().get(0);

        click(affirm);
        // Confirming copies that URL into the body entry of the image map and starts the next
        // step.
        CreateSiyaImgListEntity.CreateImgEntity body = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_AI_TYPE);
        assertEquals(painted, body.getUpLoadPicUrl());
        assertEquals(CreateAISiyaBodyTrueActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpdateStepStoresTheChangedSettingAndRefusesAnEmptyOne() throws Exception {
        // The character is created on the server first, so the update step has stored data to load
        // by its id.
        long id = createCaptain("captain_7");
        CreateAISiyaUpdateActivity step = Robolectric.buildActivity(CreateAISiyaUpdateActivity.class, route("/create_siya_update/teltero/activity/", String.valueOf(id))).setup().get();
        EditText setting = step.findViewById(R.id.create_ai_siya_update_instruct_ed);
        View confirm = step.findViewById(R.id.create_ai_siya_update_confirm);
        // The stored setting loads asynchronously; the confirm check only means something once
        // that text is in the editor.
        waitUntil(() -> "A calm sea captain.".equals(setting.getText().toString()));
        assertTrue(confirm.isEnabled());

        setting.setText("");
        // Clearing the text alone disables confirm, so the button follows the editor's text as it
        // changes.
        assertFalse("an inner setting is required", confirm.isEnabled());
        setting.setText("A stern captain of the north sea.");
        click(confirm);
        // The server's copy is read back through CreateRoutes, so the check covers what was
        // stored, not what the screen shows.
        waitUntil(() -> "A stern captain of the north sea.".equals(CreateRoutes.character(id).getAsJsonObject("character").get("characterSetting").getAsString()));
        // The language style given at creation must still be stored after the save; a save that
        // dropped it would fail here.
        assertEquals("pirate", CreateRoutes.character(id).getAsJsonObject("character").getAsJsonArray("languageStyles").get(0).getAsJsonObject().get("value").getAsString());
        // The step closes itself after the save.
        waitUntil(step::isFinishing);
    }

    @Test
    public void theUpdateStepKeepsTheCharacterWhileItsMbtiPageIsOpen() throws Exception {
        long id = createCaptain("captain_8");
        org.robolectric.android.controller.ActivityController<CreateAISiyaUpdateActivity> controller =
                Robolectric.buildActivity(CreateAISiyaUpdateActivity.class, route("/create_siya_update/teltero/activity/", String.valueOf(id))).setup();
        CreateAISiyaUpdateActivity step = controller.get();
        EditText setting = step.findViewById(R.id.create_ai_siya_update_instruct_ed);
        waitUntil(() -> "A calm sea captain.".equals(setting.getText().toString()));
        setting.setText("A stern captain of the north sea.");

        // the MBTI is chosen on its own page, which covers this one until it closes
        click(step.findViewById(R.id.create_ai_siya_update_mbti_layout));
        // Only the intent is checked; the MBTI page itself is never built, so the step is brought
        // back by driving its own lifecycle.
        assertNotNull(shadowOf(step).getNextStartedActivity());
        controller.pause().stop();
        // restart and resume run onRestart, onStart and onResume, the path an activity takes when
        // the page above it closes; the loaded character and the typed setting must survive it.
        controller.restart().resume();

        View confirm = step.findViewById(R.id.create_ai_siya_update_confirm);
        // Confirm is still enabled after coming back, so the step still holds the loaded character
        // and the edited text.
        assertTrue(confirm.isEnabled());
        click(confirm);
        waitUntil(() -> "A stern captain of the north sea.".equals(CreateRoutes.character(id).getAsJsonObject("character").get("characterSetting").getAsString()));
        assertEquals("pirate", CreateRoutes.character(id).getAsJsonObject("character").getAsJsonArray("languageStyles").get(0).getAsJsonObject().get("value").getAsString());
    }

    /** Creates the sea captain under the ID {@code siyaId} on the stand-in server; returns its character id. */
    private static long createCaptain(String siyaId) throws Exception {
        // The language style value "pirate" posted here is what both update tests check after
        // saving.
        post("siya/virtualcharacter/create", "{\"basic\":{\"name\":\"Captain\",\"siyaId\":\"" + siyaId + "\"},"
                + "\"character\":{\"characterSetting\":\"A calm sea captain.\",\"roleList\":[{\"roleType\":3,\"roleDesc\":\"Girlfriend\"}],"
                + "\"typeId\":\"1\",\"languageStyles\":[{\"name\":\"Pirate\",\"value\":\"pirate\"}]},\"greeting\":\"Ahoy\",\"overview\":\"A captain.\"}");
        // The server assigns the numeric id, so it is looked up by the siyaId that was just
        // posted.
        return CreateRoutes.characterIdOf(siyaId);
    }

    private static JsonObject post(String path, String json) throws Exception {
        // The base URL is read from the system property named by
        // ViewsStubServer.BASE_URL_PROPERTY, and path is appended exactly as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(ViewsStubServer.BASE_URL_PROPERTY) + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Closing the output stream ends the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so only a successful response is parsed,
        // and its JSON must be an object.
        JsonObject answer = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // A response whose code is not OK fails the calling test at once, so createCaptain never
        // looks up an id for a character the server refused.
        assertEquals(ViewsStubServer.OK, answer.get("code").getAsString());
        return answer;
    }
}
