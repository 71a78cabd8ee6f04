/*
 * Fills in a new virtual character on its page, saves it and checks the record the server stored,
 * read back through CreateRoutes. openAndFill does the shared work: it presets an avatar URL and
 * MBTI on the shared CreateSiyaCharacterEntity draft and opens the page by its ARouter route. It
 * then types the text fields and the first dialogue sample, and picks gender, type and birthday in
 * their dialogs. Tests then pick a voice or a visibility, press affirm, and look the record up by
 * siyaId captain_9, where -1 means nothing was created. startServer clears the server and the
 * draft before every test, so each test's captain_9 starts out absent.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.create.view.activity.CreateVirtualCharactActivity;
import com.teltero.src.widget.dialog.impl.CreateTypeBottomDialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A virtual character's character page against the stand-in backend: the character filled in (name, ID, gender,
 * type, birthday, setting, dialogue sample, voice, greeting, overview) is saved and stored by the server; with a required
 * field left empty nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels as on a device
public class CreateVirtualCharactTest {

    @Before
    public void startServer() throws Exception {
        // a request is answered within the action that sends it, so what was not sent is known once the action is handled
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // Empties the shared draft so the avatar, MBTI and tags from an earlier test don't carry
        // into this one.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        ViewsTestAccount.signIn("maker@example.com", 1);
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Every UI action in these tests goes through this helper. FastClickUtil is reset before the
     * click, and the main looper is drained after it, so dialogs and handlers the click posts have
     * run before the next line.
     */
    private static void click(View view) {
        FastClickUtil.reset();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page opened by its route, with the look and the MBTI chosen on their pages, filled in but for {@code name}. */
    private static CreateVirtualCharactActivity openAndFill(String name) throws Exception {
        // These values are put on the draft before the page is built, so the page starts with an
        // avatar and an MBTI already present.
        CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setAvatarUrl("http://files.invalid/3/head.png");
        CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().setMbti("INTJ");
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/create_virtual_charact/teltero/activity/").navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        CreateVirtualCharactActivity page = Robolectric.buildActivity(CreateVirtualCharactActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.create_virtual_charact_name_et)).setText(name);
        ((EditText) page.findViewById(R.id.create_virtual_charact_id_et)).setText("captain_9");
        ((EditText) page.findViewById(R.id.create_virtual_charact_mbti_et)).setText("A calm sea captain.");
        ((EditText) page.findViewById(R.id.create_virtual_charact_greeting_et)).setText("Ahoy!");
        ((EditText) page.findViewById(R.id.create_virtual_charact_overview_et)).setText("Captain of the Nautilus.");
        // The dialogue list's first child is a single sample row whose first two children are the
        // question and reply fields. The reply typed here is what the first test finds in
        // dialogueSample[0].reply.
        ViewGroup sample = (ViewGroup) ((ViewGroup) page.findViewById(R.id.create_virtual_charact_dialogue_list)).getChildAt(0);
        ((EditText) sample.getChildAt(0)).setText("Where to?");
        ((EditText) sample.getChildAt(1)).setText("Wherever the sea takes us.");

        // The gender row opens a dialog; its girl entry is the one the saved record shows as
        // gender 1.
        click(page.findViewById(R.id.create_virtual_charact_gender_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_create_gender_girl_tv));

        // the types come from the server; the type dialog opens once they are there
        waitUntil(() -> {
            click(page.findViewById(R.id.create_virtual_charact_type_ll));
            return ShadowDialog.getLatestDialog() instanceof CreateTypeBottomDialog;
        });
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_create_type_list_rv);
        // The dialog's RecyclerView is measured and laid out at 1080 by 1920 so its rows exist as
        // children before getChildAt(0) reads them.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        // The first type is shown as Original and saved as roleType 1.
        click(types.getChildAt(0));
        assertEquals("Original", ((TextView) page.findViewById(R.id.create_virtual_charact_type_status_tv)).getText().toString());

        click(page.findViewById(R.id.create_virtual_charact_birthday_ll));
        // The birthday row opens a DatePicker dialog. Only the year wheel is set, so the saved
        // birthday is checked by its 1990- prefix alone.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().getYearWheelView().setValue(1990);
        click(picker.getOkView());
        return page;
    }

    @Test
    public void theCharacterFilledInIsSavedAndStoredByTheServer() throws Exception {
        CreateVirtualCharactActivity page = openAndFill("Captain");
        // the voices the server offers, picked from the list the voice row opens
        RecyclerView voices = page.findViewById(R.id.create_virtual_charact_voice_list);
        // The voice list is filled from the server with 4 items. After the voice row is tapped it
        // shows 3, which is what the next wait checks.
        waitUntil(() -> voices.getAdapter() != null && voices.getAdapter().getItemCount() == 4);
        click(page.findViewById(R.id.create_virtual_charact_voice_layout));
        waitUntil(() -> voices.getVisibility() == View.VISIBLE && voices.getAdapter().getItemCount() == 3);
        voices.measure(0, 0);
        voices.layout(0, 0, 1080, 1920);
        // The second row is the voice shown as Bright, which is saved with voiceId v2.
        click(voices.getChildAt(1));
        assertEquals("Bright", ((TextView) page.findViewById(R.id.create_virtual_charact_voice_tv)).getText().toString());

        click(page.findViewById(R.id.create_virtual_charact_affirm_tv));
        // characterIdOf returns -1 until the server holds a character with this siyaId, so this
        // wait ends when the save has arrived.
        waitUntil(() -> CreateRoutes.characterIdOf("captain_9") != -1);
        JsonObject stored = CreateRoutes.character(CreateRoutes.characterIdOf("captain_9"));
        JsonObject basic = stored.getAsJsonObject("basic");
        JsonObject character = stored.getAsJsonObject("character");
        assertEquals("Captain", stored.get("name").getAsString());
        assertEquals(1, basic.get("gender").getAsInt());
        assertTrue(basic.get("birthday").getAsString().startsWith("1990-"));
        assertEquals(1, character.get("roleType").getAsInt());
        assertEquals("v2", stored.getAsJsonObject("voice").get("voiceId").getAsString());
        assertEquals("A calm sea captain.", character.get("characterSetting").getAsString());
        assertEquals("Wherever the sea takes us.", character.getAsJsonArray("dialogueSample").get(0).getAsJsonObject().get("reply").getAsString());
        waitUntil(page::isFinishing);
    }

    @Test
    public void theVisibilityChosenStaysWhenAVoiceIsPicked() throws Exception {
        CreateVirtualCharactActivity page = openAndFill("Captain");
        // Picks public in the visibility dialog. Its label is checked here and again after a voice
        // is picked, to show that picking a voice leaves it unchanged.
        click(page.findViewById(R.id.create_virtual_charact_visible_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_create_visible_public_tv));
        TextView status = page.findViewById(R.id.create_virtual_charact_visible_status_tv);
        assertEquals(page.getString(R.string.human_cultivate_visible_item_sub_tv), status.getText().toString());

        RecyclerView voices = page.findViewById(R.id.create_virtual_charact_voice_list);
        // Same voice list as in the first test: wait for its 4 server items before opening it.
        waitUntil(() -> voices.getAdapter() != null && voices.getAdapter().getItemCount() == 4);
        click(page.findViewById(R.id.create_virtual_charact_voice_layout));
        waitUntil(() -> voices.getVisibility() == View.VISIBLE);
        voices.measure(0, 0);
        voices.layout(0, 0, 1080, 1920);
        click(voices.getChildAt(1));
        assertEquals(page.getString(R.string.human_cultivate_visible_item_sub_tv), status.getText().toString());

        click(page.findViewById(R.id.create_virtual_charact_affirm_tv));
        waitUntil(() -> CreateRoutes.characterIdOf("captain_9") != -1);
        // The public choice is stored as visibility "0" in the record's basic object.
        assertEquals("0", CreateRoutes.character(CreateRoutes.characterIdOf("captain_9")).getAsJsonObject("basic").get("visibility").getAsString());
    }

    @Test
    public void aCharacterWithoutANameIsRefused() throws Exception {
        CreateVirtualCharactActivity page = openAndFill("");

        // With an empty name, affirm shows the required toast and colours the name title in the
        // error colour. It creates no captain_9 and keeps the page open.
        click(page.findViewById(R.id.create_virtual_charact_affirm_tv));
        assertEquals(page.getString(R.string.create_virtual_charact_required_tv), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getResources().getColor(R.color.error_deep_color),
                ((TextView) page.findViewById(R.id.create_virtual_charact_name_title_tv)).getCurrentTextColor());
        assertEquals(-1, CreateRoutes.characterIdOf("captain_9"));
        assertFalse(page.isFinishing());
    }
}
