/*
 * Drives the look and tag steps of character creation under Robolectric. Results are checked on
 * two shared singletons, CreateSiyaCharacterEntity for the draft and CreateSiyaImgListEntity for
 * its images, and on the uploads the server recorded. Tag tests open the tag page by route with
 * preset tags as JSON, then find chips by their text with chip and childText and click them. The
 * upload test hosts the upload fragment in ViewsChatTest.RouteHost and feeds it an album result.
 * The show room test seeds saved images in preferences before opening the look page. startServer
 * clears the server, the draft and the image map before each test.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.chat.ViewsChatTest;
import com.teltero.api.utils.SPHelper;
import com.teltero.create.view.activity.CreateVirtualBodyActivity;
import com.teltero.create.view.activity.CreateVirtualTagActivity;
import com.teltero.create.view.fragment.CreateUploadFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A virtual character's look and tags, against the stand-in backend: tags chosen on the tag page, an image
 * picked and uploaded as body and head image, an image of the show room picked on the look page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateVirtualLookTest {
    /**
     * TemporaryFolder creates a fresh folder for each test and deletes it afterwards, so the image
     * files need no cleanup.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        // The image map is a singleton too. It is cleared because the upload test waits for the
        // body and head keys to appear, and stale entries would end that wait early.
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static void click(View view) {
        FastClickUtil.reset();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The tag page, opened by its route with the tags {@code localTags} (JSON) already chosen. */
    private static CreateVirtualTagActivity openTagPage(String localTags) {
        Application context = ApplicationProvider.getApplicationContext();
        // Passes an empty human ID, tag input 0 and the preset tags as extras on the routed
        // Intent, which the page is then built from.
        ARouter.getInstance().build("/create_virtual_tag/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", "")
                .withInt("INTENT_TAG_INPUT_KEY", 0)
                .withString("INTENT_TAG_LOCAL_KEY", localTags)
                .navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(CreateVirtualTagActivity.class, intent).setup().get();
    }

    /** The chip of {@code layout} that shows {@code text}: the view its clicks go to. */
    private static View chip(ViewGroup layout, String text, int clickableId) {
        // Scans children in order; the first one whose subtree holds clickableId and whose first
        // non-empty text equals text wins. The view with clickableId is returned rather than the
        // chip itself, because that is the view the click must reach.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.findViewById(clickableId) != null && childText(child).equals(text)) {
                return child.findViewById(clickableId);
            }
        }
        // Fails the test at once when no chip matches, instead of returning null for a later click
        // to trip over.
        throw new AssertionError("no chip " + text);
    }

    /**
     * Walks depth first. A TextView gives its text, a ViewGroup gives the first non-empty text
     * among its children, and any other view gives an empty string. For example, a chip holding an
     * empty TextView and then one saying Gentle gives Gentle.
     */
    private static String childText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = childText(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void tagsChosenOnTheTagPageAreKeptWithTheCharacter() throws Exception {
        CreateVirtualTagActivity page = openTagPage("[{\"type\":5,\"value\":\"Captain\",\"displayText\":\"Captain\"}]");
        ViewGroup recommended = page.findViewById(R.id.create_virtual_tag_recommend_flow);
        ViewGroup selected = page.findViewById(R.id.create_virtual_tag_selected_flow);
        // The recommended tags load from the server; the wait ends when all 4 chips are shown.
        waitUntil(() -> recommended.getChildCount() == 4);

        click(chip(recommended, "Gentle", R.id.create_virtual_other_tag_item_layout_ll));
        click(chip(recommended, "Witty", R.id.create_virtual_other_tag_item_layout_ll));
        // The third recommended pick is refused with the maximum hint, so only Gentle and Witty
        // are kept, as the saved list shows.
        click(chip(recommended, "Brave", R.id.create_virtual_other_tag_item_layout_ll));
        assertEquals(page.getString(R.string.create_virtual_tag_recommend_max_hint), ShadowToast.getTextOfLatestToast());

        // a tag of the user's own, typed after tapping the create-tag entry
        click(chip(selected, page.getString(R.string.create_virtual_tag_create_tag), R.id.create_virtual_selected_tag_item_layout_ll));
        ((EditText) page.findViewById(R.id.create_virtual_tag_send_ed)).setText("Sailor");
        // Sending turns the typed text into a tag of the user's own, saved below as type 6.
        click(page.findViewById(R.id.create_virtual_tag_send_iv));

        // The title bar's right button writes the chosen tags onto the draft and closes the page.
        click(page.findViewById(R.id.title_bar_right_new_tv));
        List<String> saved = new ArrayList<>();
        for (CreateSiyaCharacterEntity.CreateSiyaCharacterTags tag : CreateSiyaCharacterEntity.createSiyaInstance().getTag()) {
            saved.add(tag.getType() + ":" + tag.getValue());
        }
        // Saved order is the preset tag first, the recommended picks next as type 7, and the typed
        // tag last.
        assertEquals(java.util.Arrays.asList("5:Captain", "7:Gentle", "7:Witty", "6:Sailor"), saved);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTagWithoutADisplayTextIsLetGoAndChosenAgain() throws Exception {
        CreateVirtualTagActivity page = openTagPage("[{\"type\":5,\"value\":\"Captain\"}]");
        ViewGroup setting = page.findViewById(R.id.create_virtual_tag_charactersetting_flow);
        ViewGroup selected = page.findViewById(R.id.create_virtual_tag_selected_flow);
        // With no displayText in the preset, the tag still shows as Captain, both among the
        // setting tags and in the selected flow.
        waitUntil(() -> setting.getChildCount() == 1);
        assertEquals(2, selected.getChildCount()); // the tag and the create-tag entry

        // The right icon of the selected chip removes it, leaving only the create-tag entry.
        click(chip(selected, "Captain", R.id.create_virtual_selected_tag_item_right_iv));
        assertEquals(1, selected.getChildCount());
        // Choosing it again from the setting tags puts it back first in the selected flow, ahead
        // of the create-tag entry.
        click(chip(setting, "Captain", R.id.create_virtual_other_tag_item_layout_ll));
        assertEquals("Captain", childText(selected.getChildAt(0)));
        assertEquals(2, selected.getChildCount());
    }

    @Test
    public void anImagePickedIsUploadedAsBodyAndHeadImage() throws Exception {
        File gif = folder.newFile("look.gif");
        // These bytes are written as the GIF file, and their length is compared with each stored
        // upload below.
        byte[] onePixel = java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
        Files.write(gif.toPath(), onePixel);
        // RouteHost.path is static, so it is set before the host is built and stays set for any
        // later use of RouteHost in the same process.
        ViewsChatTest.RouteHost.path = "/create_upload/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        CreateUploadFragment upload = (CreateUploadFragment) host.initFragment();
        View next = host.findViewById(R.id.create_upload_confirm_tv);

        // the album hands back the picked image (a GIF is used as head image uncropped)
        upload.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif)));
        java.util.Map<String, CreateSiyaImgListEntity.CreateImgEntity> images = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap();
        // Both image types must be in the map before confirm is checked; the picture is uploaded
        // once for each of them.
        waitUntil(() -> images.containsKey(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE) && images.containsKey(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE));
        assertTrue(next.isEnabled());
        // Two uploads, one per image type, each holding the full file length.
        assertEquals(2, CreateRoutes.uploads().size());
        for (byte[] stored : CreateRoutes.uploads().values()) {
            assertEquals(onePixel.length, stored.length);
        }

        // Confirming copies the two upload URLs onto the draft as avatar and background. They
        // differ because each image type had its own upload.
        click(next);
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        assertTrue(CreateRoutes.uploads().containsKey(basic.getAvatarUrl()));
        assertTrue(CreateRoutes.uploads().containsKey(basic.getBackgroundImgUrl()));
        assertFalse(basic.getAvatarUrl().equals(basic.getBackgroundImgUrl()));
        assertTrue(host.isFinishing());
    }

    @Test
    public void anImageOfTheShowRoomPickedOnTheLookPageBecomesTheLook() throws Exception {
        File image = folder.newFile("saved.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // One saved show-room entry pointing to the file just written, with its uploaded URL and a
        // time of 1.
        SPHelper.setImageShowRoomList("[{\"imgUrl\":\"http://files.invalid/9/saved.png\",\"localPath\":\"" + image.getAbsolutePath() + "\",\"time\":1}]");

        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_virtual_body/teltero/activity/").navigation(context);
        CreateVirtualBodyActivity page = Robolectric.buildActivity(CreateVirtualBodyActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        // Idles the main looper so the page's posted work has run before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // with a saved image the look page opens on its show room
        RecyclerView list = page.findViewById(R.id.show_room_list_rv);
        View confirm = page.findViewById(R.id.show_room_confirm_tv);
        assertFalse("nothing chosen yet", confirm.isEnabled());
        // The list is laid out by hand so its first row exists as a child to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.show_room_item_img_iv));
        assertTrue(confirm.isEnabled());

        click(confirm);
        // The chosen entry's URL becomes the avatar, and its local path is kept as the body image.
        assertEquals("http://files.invalid/9/saved.png", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getAvatarUrl());
        assertEquals(image.getAbsolutePath(), CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE).getLocalPicUrl());
        assertTrue(page.isFinishing());
    }
}
