/*
 * Runs steps of AI character creation under Robolectric against ViewsStubServer: the overview
 * step, the picture step, the look step and the confirmation. The steps share their draft through
 * the CreateSiyaCharacterEntity and CreateSiyaImgListEntity singletons and the VariableConfig
 * lists, which startServer clears before each test. A test fills the draft as the earlier steps
 * would, marking images uploaded with uploaded, then opens its step through its route and builds
 * it from the recorded intent. Results are checked in the singletons or in what CreateRoutes
 * recorded on the server: stored characters and uploaded files.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.view.activity.CreateAISiyaBodyActivity;
import com.teltero.create.view.activity.CreateAISiyaBodyTrueActivity;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity;
import com.teltero.create.view.activity.CreateAITrueActivity;
import com.teltero.stubserver.CreateRoutes;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/**
 * The steps of an AI character against the stand-in backend: the overview step, whose overview the server writes, and
 * the picture step, whose picture from the album and head cropped from it are uploaded, and the confirmation, whose
 * birth sends the character for the server to store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateAICharacterTest {
    /**
     * Gives each test files of its own for the album picture and the cropped head, removed after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        // The server is started before reset, then an account is signed in so the steps' requests
        // are made as a logged-in user.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ViewsTestAccount.signIn("maker@example.com", 1);
        // The draft, its uploaded images and the static language and style lists are emptied so no
        // earlier draft reaches this test.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
        VariableConfig.CREATE_BODY_STYLE_LIST = new ArrayList<>();
        // The image type starts as the AI type; the picture test checks that an album picture
        // moves it to the upload type.
        CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType(CreateSiyaImgListEntity.CREATE_SIYA_IMG_AI_TYPE);
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /**
     * Resets the click state before each click, then idles the main looper so work the click posts
     * has run before the test reads its outcome.
     */
    private static void click(View view) {
        FastClickUtil.reset();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Records an image under its type key as uploaded to url, so a step sees it without running
     * the upload itself.
     */
    private static void uploaded(String type, String url) {
        CreateSiyaImgListEntity.CreateImgEntity image = new CreateSiyaImgListEntity.CreateImgEntity();
        image.setUpLoadPicUrl(url);
        image.setUpSucceed(true);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(type, image);
    }

    @Test
    public void theOverviewStepWritesAnOverviewAndRefusesAnEmptyOne() throws Exception {
        // The overview step is given a name, a character setting and a head crop, as the earlier
        // steps leave them.
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setName("Captain");
        CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setCharacterSetting("A calm sea captain.");
        uploaded(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE, "http://files.invalid/2/head.png");

        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_siya_overview/teltero/activity/").navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        CreateAISiyaOverviewActivity step = Robolectric.buildActivity(CreateAISiyaOverviewActivity.class, intent).setup().get();
        EditText overview = step.findViewById(R.id.create_ai_siya_overview_ed);
        View next = step.findViewById(R.id.create_ai_siya_body_affirm_tv);
        // Next becomes enabled once the overview written by the server arrives; here it is the
        // name, a colon and the setting.
        waitUntil(next::isEnabled);
        assertEquals("Captain: A calm sea captain.", overview.getText().toString());
        // The step takes the head crop's uploaded URL as the avatar URL.
        assertEquals("http://files.invalid/2/head.png", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getAvatarUrl());

        // Three spaces count as empty, so next is disabled again.
        overview.setText("   ");
        assertFalse("an overview is required", next.isEnabled());
        overview.setText("Captain of the Nautilus.");
        // Next stores the edited text as the draft's overview and finishes the step.
        click(next);
        assertEquals("Captain of the Nautilus.", CreateSiyaCharacterEntity.createSiyaInstance().getOverview());
        assertTrue(step.isFinishing());
    }

    @Test
    public void theConfirmationSendsTheCharacterForTheServerToStoreAndAGreetingIsRequired() throws Exception {
        // The draft is filled as the earlier steps leave it; the siyaId captain_7 is how the
        // stored character is found on the server.
        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        entity.getBasic().setName("Captain");
        entity.getBasic().setSiyaId("captain_7");
        entity.getCharacter().setCharacterSetting("A calm sea captain.");
        entity.setGreeting("Ahoy!");
        entity.getPost().setContent("First day at sea.");
        uploaded(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE, "http://files.invalid/2/head.png");
        uploaded(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE, "http://files.invalid/2/body.png");
        entity.setOverview("Captain of the Nautilus.");

        // the route the overview step opens when it is done
        Application context = ApplicationProvider.getApplicationContext();
        // The extra marks this opening of the confirmation as a create.
        ARouter.getInstance().build("/create_true/teltero/activity/").withString("INTENT_HUMAN_DYNAMIC_KEY", "INTENT_HUMAN_DYNAMIC_CREATE").navigation(context);
        Intent toConfirm = shadowOf(context).getNextStartedActivity();
        assertNotNull(toConfirm);
        CreateAITrueActivity confirm = Robolectric.buildActivity(CreateAITrueActivity.class, toConfirm).setup().get();
        View birth = confirm.findViewById(R.id.create_true_birth_tv);
        waitUntil(birth::isEnabled);

        EditText greeting = confirm.findViewById(R.id.create_true_introduce_tv);
        // Clearing the greeting disables birth, and any text enables it again.
        greeting.setText("");
        assertFalse("a greeting is required", birth.isEnabled());
        greeting.setText("Ahoy, sailor!");
        assertTrue(birth.isEnabled());
        click(birth);
        // characterIdOf gives -1 until the server has stored the character, so the test waits for
        // it; the greeting stored is the edited one, not the draft's Ahoy!.
        waitUntil(() -> CreateRoutes.characterIdOf("captain_7") != -1);
        assertEquals("Ahoy, sailor!", CreateRoutes.character(CreateRoutes.characterIdOf("captain_7")).get("greeting").getAsString());
        waitUntil(confirm::isFinishing);
    }

    @Test
    public void thePictureStepUploadsAPictureFromTheAlbumAndTheHeadCroppedFromIt() throws Exception {
        // The picture has 3 bytes and the head 2, so the upload sizes checked below tell the two
        // files apart.
        File picture = folder.newFile("me.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        File head = folder.newFile("head.png");
        Files.write(head.toPath(), new byte[] {4, 5});
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setName("Captain");
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_body_true/teltero/activity/").navigation(context);
        CreateAISiyaBodyTrueActivity step = Robolectric.buildActivity(CreateAISiyaBodyTrueActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();

        // the album hands back the picture, then the crop its head
        step.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The second result carries UCropUtils.REQUEST_CROP and hands back the cropped head.
        step.onActivityResult(UCropUtils.REQUEST_CROP, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(head)));
        Map<String, CreateSiyaImgListEntity.CreateImgEntity> images = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap();
        waitUntil(() -> isUploaded(images.get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE)) && isUploaded(images.get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE)));
        // The body upload recorded 3 bytes and the head crop upload 2, matching the picture and
        // the head.
        assertEquals(3, CreateRoutes.uploads().get(images.get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE).getUpLoadPicUrl()).length);
        assertEquals(2, CreateRoutes.uploads().get(images.get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE).getUpLoadPicUrl()).length);
        // After the album picture the image type is the upload type, no longer the AI type.
        assertEquals(CreateSiyaImgListEntity.CREATE_SIYA_IMG_UPLOAD_TYPE, CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType());
    }

    private static boolean isUploaded(CreateSiyaImgListEntity.CreateImgEntity image) {
        // getUpSucceed may be null before any upload answer, and Boolean.TRUE.equals gives false
        // then rather than throwing.
        return image != null && Boolean.TRUE.equals(image.getUpSucceed());
    }

    @Test
    public void theLookStepPaintsTheLookFromItsDescriptionAndRefusesAnEmptyOne() throws Exception {
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setName("Captain");
        CreateSiyaBodyStyleEntity.ListDTO style = new CreateSiyaBodyStyleEntity.ListDTO();
        style.setId(1);
        style.setStyleName("ink");
        style.setStyleNameShow("Ink");
        style.setSelect(false);
        // One style is offered, unselected.
        VariableConfig.CREATE_BODY_STYLE_LIST = new ArrayList<>(java.util.Collections.singletonList(style));
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_body/teltero/activity/").navigation(context);
        CreateAISiyaBodyActivity step = Robolectric.buildActivity(CreateAISiyaBodyActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        View paint = step.findViewById(R.id.create_ai_siya_body_affirm_tv);
        // Paint starts disabled because the look has no description yet.
        assertFalse("a description of the look is required", paint.isEnabled());

        ((EditText) step.findViewById(R.id.create_ai_siya_body_tv)).setText("Weathered coat, grey beard");
        assertTrue(paint.isEnabled());
        click(paint);
        Map<String, CreateSiyaImgListEntity.CreateImgEntity> images = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap();
        // Painting puts the AI body image in the map once its upload succeeds.
        waitUntil(() -> isUploaded(images.get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_AI_TYPE)));
        Intent next = shadowOf(step).getNextStartedActivity();
        // The step then opens CreateAISiyaBodyTrueActivity, the picture step of the second test.
        assertEquals(CreateAISiyaBodyTrueActivity.class.getName(), next.getComponent().getClassName());
    }
}
