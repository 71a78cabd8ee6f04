/*
 * Robolectric tests of the character edit page. Setup runs before every test: it signs a user in,
 * creates a character through the server routes, opens the page by its route with that character's
 * id, and waits until the name and role type are filled in. Each test then edits fields and
 * presses save through save(), which clears the click state and drains the main looper. It then
 * checks the page (still open, error color, dialog) and what the server holds for that id. The io
 * scheduler is swapped for trampoline in setup and restored in teardown.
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
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.create.view.activity.CreateVirtualUpdateActivity;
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

/**
 * Editing a virtual character against the stand-in backend: its details are loaded into the edit page, changed
 * and saved at the server; with a required field emptied, or a text over its limit (named), nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateVirtualUpdateTest {
    /**
     * Server id of the character made in setup. It is looked up by its siyaId, and the tests read
     * the stored character back through it.
     */
    private long id;
    /**
     * The edit page, built in setup from the intent that the route started.
     */
    private CreateVirtualUpdateActivity page;

    @Before
    public void openThePage() throws Exception {
        // a request is answered within the action that sends it, so what was not sent is known once the action is handled
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        ViewsStubServer.start();
        // Reset runs before the account and character are made, so it cannot clear what this setup
        // adds.
        ViewsStubServer.reset();
        // The singleton's character holder is static and outlives each test, so it is set to null
        // before this test's page opens.
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        ViewsTestAccount.signIn("maker@example.com", 1);
        // a character the user created before, of role type 2 ("Anime" among the server's role types)
        ViewsTestAccount.post("/siya/virtualcharacter/create", "{\"basic\":{\"name\":\"Captain\",\"siyaId\":\"captain_7\",\"gender\":0},"
                + "\"character\":{\"roleType\":2,\"mbti\":\"INTJ\",\"characterSetting\":\"Sails the seas\"},\"greeting\":\"Ahoy\",\"overview\":\"A captain\"}");
        // Looked up by captain_7, the siyaId given in the create body above.
        id = CreateRoutes.characterIdOf("captain_7");

        Application context = ApplicationProvider.getApplicationContext();
        // In Robolectric, navigation only records the start on the shadow application. The intent
        // is taken from there and the page is built by hand with exactly the extras the route put
        // in, here the id as a string.
        ARouter.getInstance().build("/create_virtual_update/teltero/activity/").withString("INTENT_HUMAN_ID_KEY", String.valueOf(id)).navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        // setup() drives the page through create, start, resume and visible, so its views exist
        // and loading has begun.
        page = Robolectric.buildActivity(CreateVirtualUpdateActivity.class, intent).setup().get();
        EditText name = page.findViewById(R.id.create_virtual_update_name_et);
        EditText type = page.findViewById(R.id.create_virtual_update_type_status_et);
        // Both fields are awaited because the tests below compare saved or shown values against
        // these loaded ones.
        waitUntil(() -> "Captain".contentEquals(name.getText()) && "Anime".contentEquals(type.getText()));
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        // Resetting RxJava here undoes the trampoline io handler set in setup, so it does not
        // carry into other tests run in the same process.
        RxJavaPlugins.reset();
    }

    private void save() {
        // The click state is reset before every click in these tests, so earlier clicks in the
        // same test cannot affect whether this one is handled.
        FastClickUtil.reset();
        page.findViewById(R.id.create_virtual_update_affirm_tv).performClick();
        // Idling the main looper runs what the click posted. With io on trampoline, any request is
        // answered by then, so the checks after save() see the final state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theCharactersDetailsAreChangedAndSaved() throws Exception {
        // The MBTI is checked before editing, showing the form was filled from the server's
        // character and not left blank.
        assertEquals("INTJ", ((TextView) page.findViewById(R.id.create_virtual_update_mbti_status_tv)).getText().toString());
        ((EditText) page.findViewById(R.id.create_virtual_update_name_et)).setText("Captain Nemo");
        ((EditText) page.findViewById(R.id.create_virtual_update_greeting_et)).setText("Ahoy, sailor");
        save();
        // The page finishing is the sign that the save went through.
        waitUntil(page::isFinishing);

        // Only name and greeting were edited. siyaId and characterSetting are checked to still
        // hold their created values, so the save must send the untouched fields too.
        JsonObject stored = CreateRoutes.character(id);
        assertEquals("Captain Nemo", stored.get("name").getAsString());
        assertEquals("captain_7", stored.getAsJsonObject("basic").get("siyaId").getAsString());
        assertEquals("Ahoy, sailor", stored.get("greeting").getAsString());
        assertEquals("Sails the seas", stored.getAsJsonObject("character").get("characterSetting").getAsString());
    }

    @Test
    public void anEmptiedNameIsNotSent() throws Exception {
        ((EditText) page.findViewById(R.id.create_virtual_update_name_et)).setText("  ");
        // A name of only spaces counts as empty. The page stays open and the name title turns to
        // the error color.
        save();
        assertFalse(page.isFinishing());
        TextView title = page.findViewById(R.id.create_virtual_update_name_title_tv);
        assertEquals(page.getResources().getColor(R.color.error_deep_color), title.getCurrentTextColor());
        // The stored name is still the created Captain, so no update reached the server.
        assertEquals("Captain", CreateRoutes.character(id).get("name").getAsString());
    }

    @Test
    public void aGreetingOverItsLimitIsNamedAndNotSent() throws Exception {
        StringBuilder greeting = new StringBuilder();
        // Six-character chunks are appended while the length is at most 500: 83 chunks give 498,
        // so the loop stops at 84 chunks, 504 characters.
        while (greeting.length() <= 500) {
            greeting.append("Ahoy! ");
        }
        ((EditText) page.findViewById(R.id.create_virtual_update_greeting_et)).setText(greeting);
        save();
        assertFalse(page.isFinishing());
        // The overlong text is reported in a dialog, taken as the last one shown.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The entry at index 4 of the too-long message array is the one expected for the greeting.
        // shows() searches the dialog's whole view tree for that exact text.
        assertTrue(shows(dialog.getWindow().getDecorView(), page.getResources().getStringArray(R.array.create_virtual_update_too_long_arr)[4]));
        // The stored greeting is still the created Ahoy, so nothing was sent.
        assertEquals("Ahoy", CreateRoutes.character(id).get("greeting").getAsString());
    }

    @Test
    public void aSettingOverItsLimitStaysTypedWhenAVoiceIsPicked() throws Exception {
        StringBuilder setting = new StringBuilder();
        // Sixteen-character chunks: 187 give 2992, still at most 3000, so the loop ends at 188
        // chunks, 3008 characters.
        while (setting.length() <= 3000) {
            setting.append("Sails the seas. ");
        }
        // This is the field whose text must survive the voice pick below.
        EditText field = page.findViewById(R.id.create_virtual_update_mbti_et);
        field.setText(setting);

        androidx.recyclerview.widget.RecyclerView voices = page.findViewById(R.id.create_virtual_update_voice_list);
        // The list must hold more than one row because row 1 is clicked below.
        waitUntil(() -> voices.getAdapter() != null && voices.getAdapter().getItemCount() > 1);
        FastClickUtil.reset();
        // Clicking the voice layout shows the list. The looper is idled so that change is applied
        // before waiting for VISIBLE.
        page.findViewById(R.id.create_virtual_update_voice_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> voices.getVisibility() == android.view.View.VISIBLE);
        // Measuring and laying out the list by hand makes it create its row views, so
        // getChildAt(1) is not null.
        voices.measure(0, 0);
        voices.layout(0, 0, 1080, 1920);
        FastClickUtil.reset();
        // Picking the second row must hide the list (GONE) without resetting the long text typed
        // above.
        voices.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(android.view.View.GONE, voices.getVisibility());
        assertEquals(setting.toString(), field.getText().toString());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals text exactly. It returns
     * true at the first match and false if none is found.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
