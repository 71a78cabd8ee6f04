/*
 * Drives Robolectric activities of the create module against a local HTTP server from
 * ViewsStubServer, then checks what that server stored by reading it through CreateRoutes. Each
 * test first seeds state: characters posted straight to the server by createCharacter, the shared
 * CreateSiyaCharacterEntity draft, or cached preferences. It then opens a page by its ARouter
 * route, builds the recorded Intent into an activity, acts on its views and waits with waitUntil
 * for the outcome. startServer and stopServer bracket every test, so one test's characters,
 * uploads and draft never reach the next.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.create.view.activity.CreateAIUpdateIconActivity;
import com.teltero.create.view.activity.CreateResetPostActivity;
import com.teltero.create.view.activity.CreateVirtualVirtualListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltero.create.clicklisten.CreateResetPostClickRestriction;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;
import com.teltero.stubserver.CreateRoutes;
import com.teltero.stubserver.ViewsStubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Changing a character against the stand-in backend: a stored AI character's name (an empty name is not sent), and
 * the draft of a new character's first post (a picture tapped shown large, re-posted with a new picture uploaded), and
 * the list of the user's characters, refreshed and paged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateUpdateTest {
    @Before
    public void startServer() throws Exception {
        // a request is answered within the action that sends it, so what was not sent is known once the action is handled
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        // The server is reset right after it starts, so characters and uploads stored by an
        // earlier test are gone before this test seeds its own.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // The draft is a process-wide singleton. Setting it to null empties it, so an avatar URL
        // left by an earlier test cannot satisfy the avatar wait in the cropped-picture test.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        ViewsTestAccount.signIn("maker@example.com", 1);
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        // Undoes the IO scheduler override, so later tests in the same process get RxJava's
        // default schedulers back.
        RxJavaPlugins.reset();
    }

    /** A character the user created before (what the last creation step sends). */
    private static long createCharacter(String name, String siyaId) throws Exception {
        // Posts straight to the server's create route without going through any page. The base URL
        // is read from the system property whose name is ViewsStubServer.BASE_URL_PROPERTY.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ViewsStubServer.BASE_URL_PROPERTY) + "siya/virtualcharacter/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is built by concatenation, so name and siyaId must not contain quotes or
            // backslashes. For example, Captain and captain_1 give
            // {"basic":{"name":"Captain","siyaId":"captain_1"},"greeting":"Hi","overview":"A
            // captain"}.
            out.write(("{\"basic\":{\"name\":\"" + name + "\",\"siyaId\":\"" + siyaId + "\"},\"greeting\":\"Hi\",\"overview\":\"A captain\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Asking for the response code sends the request. Closing the input stream then ends the
        // exchange before the new ID is looked up.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        // The ID is looked up by siyaId, not read from the response, so each call in a test needs
        // its own siyaId.
        return CreateRoutes.characterIdOf(siyaId);
    }

    @Test
    public void aCharactersNewNameIsStoredAndAnEmptyOneIsNotSent() throws Exception {
        long id = createCharacter("Captain", "captain_1");
        Application context = ApplicationProvider.getApplicationContext();
        // Under Robolectric the navigation only records the started Intent. getNextStartedActivity
        // takes it back so it can be built into a real activity.
        ARouter.getInstance().build("/create_update_icon/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(id)).navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        CreateAIUpdateIconActivity page = Robolectric.buildActivity(CreateAIUpdateIconActivity.class, intent).setup().get();
        EditText name = page.findViewById(R.id.create_ai_update_name_tv);
        View affirm = page.findViewById(R.id.create_ai_update_icon_affirm_tv);
        // The stored name reaches the field only after setup, so the test waits for it to appear
        // before editing.
        waitUntil(() -> "Captain".contentEquals(name.getText()));

        // Clearing the field disables the affirm button straight away; no looper step is needed.
        name.setText("");
        assertFalse("a name is required", affirm.isEnabled());
        FastClickUtil.reset();
        page.findViewById(R.id.title_bar_submit_tv).performClick(); // the title bar's save sends nothing either
        // Drains the main looper so anything the click posted has run. The trampoline IO scheduler
        // answers requests inside the action, so an unchanged server record means nothing was
        // sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals("Captain", CreateRoutes.character(id).get("name").getAsString());

        name.setText("Captain Nemo");
        assertTrue(affirm.isEnabled());
        FastClickUtil.reset();
        affirm.performClick();
        // The page finishing marks the save as done, so the server record is read only after that.
        waitUntil(page::isFinishing);
        JsonObject stored = CreateRoutes.character(id);
        assertEquals("Captain Nemo", stored.get("name").getAsString());
    }

    @Test
    public void aCroppedPictureIsSavedWithTheCharactersName() throws Exception {
        long id = createCharacter("Captain", "captain_2");
        java.io.File picture = java.io.File.createTempFile("portrait", ".png");
        picture.deleteOnExit();
        // The file holds three bytes, so an upload of length 3 below shows that this file's
        // content reached the server.
        java.nio.file.Files.write(picture.toPath(), new byte[] {7, 7, 7});
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_update_icon/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(id)).navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        org.robolectric.android.controller.ActivityController<CreateAIUpdateIconActivity> controller =
                Robolectric.buildActivity(CreateAIUpdateIconActivity.class, intent).setup();
        CreateAIUpdateIconActivity page = controller.get();
        EditText name = page.findViewById(R.id.create_ai_update_name_tv);
        waitUntil(() -> "Captain".contentEquals(name.getText()));

        // the picture's crop covers the page and hands back the cropped picture
        controller.pause().stop();
        controller.restart();
        page.onActivityResult(com.teltero.api.utils.UCropUtils.REQUEST_CROP, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        controller.resume();
        // startServer left the draft's avatar URL null, so a non-null value means the cropped
        // file's upload has been answered.
        waitUntil(() -> CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getAvatarUrl() != null);
        String uploaded = CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getAvatarUrl();

        FastClickUtil.reset();
        page.findViewById(R.id.create_ai_update_icon_affirm_tv).performClick();
        waitUntil(page::isFinishing);
        JsonObject stored = CreateRoutes.character(id);
        // The name stays as created, while basic.avatarUrl is the uploaded URL. The uploads map,
        // keyed by URL, holds the 3 bytes written above.
        assertEquals("Captain", stored.get("name").getAsString());
        assertEquals(uploaded, stored.getAsJsonObject("basic").get("avatarUrl").getAsString());
        assertEquals(3, CreateRoutes.uploads().get(uploaded).length);
    }

    @Test
    public void aCancelledPhotoSendsNoPicture() throws Exception {
        long id = createCharacter("Captain", "captain_3");
        ViewsTestAccount.leaveEarlierPhoto(); // a photo taken before
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_update_icon/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(id)).navigation(context);
        CreateAIUpdateIconActivity page = Robolectric.buildActivity(CreateAIUpdateIconActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        waitUntil(() -> "Captain".contentEquals(((EditText) page.findViewById(R.id.create_ai_update_name_tv)).getText()));

        // The camera result is cancelled and carries no data, so the earlier photo left by
        // leaveEarlierPhoto must not be uploaded.
        page.onActivityResult(com.teltero.api.utils.OpenSystemIntent.REQUEST_CAMERA, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(CreateRoutes.uploads().isEmpty());
    }

    @Test
    public void theCharacterListRefreshesAndLoadsItsNextPage() throws Exception {
        // Creates 21 characters, one more than the 20 the list shows on its first page, so loading
        // more adds exactly one.
        for (int i = 0; i < 21; i++) {
            createCharacter("Captain " + i, "captain_list_" + i);
        }
        // A one-row cached list is saved before the page opens. Seeing exactly 20 items then shows
        // the cache was replaced by server data, not added to it.
        com.teltero.api.utils.SPHelper.saveUserDataList("{\"rows\":[{\"virtualCharacterId\":\"1\",\"name\":\"Cached\"}]}");
        CreateVirtualVirtualListActivity page = Robolectric.buildActivity(CreateVirtualVirtualListActivity.class).setup().get();
        SmartRefreshLayout list = page.findViewById(R.id.create_virtual_list_refreshLayout);
        // Each check advances the main looper by two seconds so the refresh layout's animation can
        // finish. The list counts as settled when it is back to RefreshState.None.
        java.util.function.BooleanSupplier settled = () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            return list.getState() == RefreshState.None;
        };
        // && evaluates left to right, so here the looper is advanced only once 20 items show. In
        // the waits below, settled runs first and advances it on every poll.
        waitUntil(() -> page.getVirtualItems().size() == 20 && settled.getAsBoolean());

        // A refresh reloads the first page, so the count stays at 20 instead of growing.
        list.autoRefresh(); // pulled down
        waitUntil(() -> settled.getAsBoolean() && page.getVirtualItems().size() == 20);
        // Loading more fetches the second page, which holds the one remaining character: 20 + 1 =
        // 21.
        list.autoLoadMore(); // pulled up
        waitUntil(() -> settled.getAsBoolean() && page.getVirtualItems().size() == 21);
    }

    @Test
    public void aDraftPostIsRepostedWithItsNewPictureUploaded() throws Exception {
        // The draft post lives on the shared singleton. The page reads it, and the checks at the
        // end read the saved result back from it.
        CreateSiyaCharacterEntity.CreateSiyaPost draft = CreateSiyaCharacterEntity.createSiyaInstance().getPost();
        draft.setContent("Setting sail");
        // A mutable list is used because the saved post gains a second URL at index 1, for the
        // uploaded picture.
        draft.setMultimediaUrls(new java.util.ArrayList<>(java.util.Collections.singletonList("http://files.invalid/1/deck.png")));
        java.io.File picture = java.io.File.createTempFile("harbour", ".png");
        picture.deleteOnExit();
        java.nio.file.Files.write(picture.toPath(), new byte[] {7, 7, 7});

        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_reset_post/teltero/activity/").navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        org.robolectric.android.controller.ActivityController<CreateResetPostActivity> controller =
                Robolectric.buildActivity(CreateResetPostActivity.class, intent).setup();
        CreateResetPostActivity page = controller.get();
        ((EditText) page.findViewById(R.id.create_reset_post_ed)).setText("Setting sail at dawn");
        FastClickUtil.reset();
        page.findViewById(R.id.create_reset_post_mine_layout).performClick();

        // the album hands back a picture; it joins the post when the page shows again
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        // The picked media are handed straight to the presenter. They join the page's list only
        // after pause and resume, giving the existing URL plus the new picture, 1 + 1 = 2 items.
        page.getPresenter().onMediaPicked(java.util.Collections.singletonList(media));
        controller.pause().resume();
        assertEquals(2, page.getMediaList().size());

        FastClickUtil.reset();
        // Index 1 is the newly picked picture. The tap goes through the
        // CreateResetPostClickRestriction singleton rather than a list row.
        CreateResetPostClickRestriction.getInstance().onItemClick(1); // a tap on a picture shows it large
        android.app.Dialog big = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(big instanceof BigPictureDialog && big.isShowing());
        big.dismiss();

        FastClickUtil.reset();
        page.findViewById(R.id.create_reset_post_tv).performClick();
        waitUntil(page::isFinishing);
        // After saving, the draft has the edited text and visibility 2. The existing URL stays
        // first, and the second URL is an upload holding the 3 bytes written above.
        assertEquals("Setting sail at dawn", draft.getContent());
        assertEquals(2, draft.getVisibility());
        assertEquals("http://files.invalid/1/deck.png", draft.getMultimediaUrls().get(0));
        assertEquals(3, CreateRoutes.uploads().get(draft.getMultimediaUrls().get(1)).length);
    }
}
