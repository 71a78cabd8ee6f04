/*
 * Exercises CreateAISelectActivity, which shows one kind of choice at a time: signs, MBTI,
 * language styles, or greeting and introduction. The kind is picked by the string passed under the
 * extra key "2". Each test starts from an emptied character singleton named "Captain" and an empty
 * language list. Results are read back from the singleton, which the screen writes before it
 * finishes. Sign picking goes through the value-change callback of the
 * CreateAISelectActClickRestriction singleton, and list rows are clicked after a forced layout.
 */
package com.teltero.create;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaLauncherEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.clicklisten.CreateAISelectActClickRestriction;
import com.teltero.create.view.activity.CreateAISelectActivity;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The select screen of an AI character (signs, MBTI, language styles, greeting and introduction), opened by its
 * route, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateSelectTest {
    private static CreateSiyaCharacterEntity entity() {
        // Each call returns the one shared character that the screens under test write their
        // choices into.
        return CreateSiyaCharacterEntity.createSiyaInstance();
    }

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        entity().setCreateSiyaCharacterEntity(null);
        // The name is part of the greeting the server is expected to write in the last test.
        entity().getBasic().setName("Captain");
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static CreateAISelectActivity open(String type) {
        // The screen kind goes under the extra key "2"; the intent is taken from the application's
        // shadow and must not be null, so an unknown route fails here.
        ARouter.getInstance().build("/create_select/teltero/activity/").withString("2", type).navigation(ApiApplication.getApp());
        Intent intent = shadowOf(ApiApplication.getApp()).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(CreateAISelectActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        FastClickUtil.reset();
        view.performClick();
        // Running the posted work makes finishing and toasts visible before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Laying the list out at a full-screen size makes it create its row views; without this,
        // getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    @Test
    public void theSignsChosenFromTheCharacterStepAreShownThere() {
        ActivityController<CreateAISiyaCharacterActivity> step = Robolectric.buildActivity(CreateAISiyaCharacterActivity.class).setup();
        // The character step's sign row starts the select screen, and that started intent is what
        // opens it here.
        click(step.get().findViewById(R.id.create_ai_siya_character_constellation_layout));
        Intent intent = shadowOf(step.get()).getNextStartedActivity();
        assertNotNull("the sign row opens the select screen", intent);
        CreateAISelectActivity select = Robolectric.buildActivity(CreateAISelectActivity.class, intent).setup().get();

        NumberPicker picker = select.findViewById(R.id.create_select_radio_picker);
        View confirm = select.findViewById(R.id.create_ai_select_confirm);
        // The picker's callback is called directly instead of scrolling the picker; the stored
        // sign is one less than the new value, so 5 gives 4, 2 gives 1 and 12 gives 11, as
        // asserted below.
        CreateAISelectActClickRestriction.getInstance().onValueChange(picker, 1, 5);
        // Each confirm stores one sign and moves on to the next, in the order sun, moon, rising.
        click(confirm); // sun
        CreateAISelectActClickRestriction.getInstance().onValueChange(picker, 5, 2);
        click(confirm); // moon
        assertFalse(select.isFinishing());
        CreateAISelectActClickRestriction.getInstance().onValueChange(picker, 2, 12);
        click(confirm); // rising: the last sign closes the screen
        assertTrue(select.isFinishing());
        assertEquals(Integer.valueOf(4), entity().getCharacter().getSunSign());
        assertEquals(Integer.valueOf(1), entity().getCharacter().getMoonSign());
        assertEquals(Integer.valueOf(11), entity().getCharacter().getAscendant());

        // Pausing and resuming is the path the character step takes when the select screen closes;
        // its sun label then shows CONSTELLATION_TYPE at the stored index 4.
        step.pause().resume();
        assertEquals(VariableConfig.CONSTELLATION_TYPE[4], ((TextView) step.get().findViewById(R.id.create_character_sun_tv)).getText().toString());
    }

    @Test
    public void theMbtiIsKeptOnlyWithALetterOnEveryPage() {
        CreateAISelectActivity select = open("Mbti");
        RecyclerView pages = select.findViewById(R.id.create_select_roll_list);
        View confirm = select.findViewById(R.id.create_ai_select_confirm);
        // Confirm stays hidden until the last of the four letter pages.
        assertEquals(View.INVISIBLE, confirm.getVisibility());
        // Each row click picks a letter and moves to the next page, so the same positions 1, 0, 1
        // choose a different letter on each page.
        clickRow(pages, 1); // E
        clickRow(pages, 0); // S
        clickRow(pages, 1); // T
        assertEquals("the last page", View.VISIBLE, confirm.getVisibility());

        click(confirm);
        // Confirming with only three letters shows the base_input_full_tv string as a toast, keeps
        // the screen open and stores no MBTI.
        assertEquals(select.getString(R.string.base_input_full_tv), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        assertNull(entity().getCharacter().getMbti());

        clickRow(pages, 1); // J
        click(confirm);
        // The four letters, joined in page order, make up the stored MBTI.
        assertEquals("ESTJ", entity().getCharacter().getMbti());
        assertTrue(select.isFinishing());
    }

    @Test
    public void languageStylesAreChosenUpToFiveWithOnesOwn() {
        for (String name : new String[] {"Formal", "Humorous"}) {
            CreateSiyaLauncherEntity style = new CreateSiyaLauncherEntity();
            style.setName(name);
            style.setValue(name);
            VariableConfig.LANGUAGE_TYPE.add(style);
        }
        CreateAISelectActivity select = open("Language");
        ViewGroup offered = select.findViewById(R.id.create_select_more_select_list);
        ViewGroup chosen = select.findViewById(R.id.create_select_more_list);
        assertEquals(2, offered.getChildCount());
        assertEquals(0, chosen.getChildCount());

        // Clicking an offered row's item layout chooses that style.
        click(offered.getChildAt(1).findViewById(R.id.create_attr_item_layout)); // Humorous
        ((EditText) select.findViewById(R.id.create_select_more_ed)).setText("Salty");
        click(select.findViewById(R.id.create_select_more_img));
        // A style of one's own is added to the offered list and chosen at once, so offered grows
        // from 2 to 3 and chosen from 1 to 2.
        assertEquals(3, offered.getChildCount());
        assertEquals(2, chosen.getChildCount());
        // The counter shows the chosen count against a limit of five.
        assertEquals("(2/5)", ((TextView) select.findViewById(R.id.create_select_more_select_num)).getText().toString());

        click(select.findViewById(R.id.create_ai_select_confirm));
        ArrayList<CreateSiyaLauncherEntity> styles = entity().getCharacter().getLanguageStyle();
        assertEquals(2, styles.size());
        // The chosen styles are stored in the order they were chosen.
        assertEquals("Humorous", styles.get(0).getValue());
        assertEquals("Salty", styles.get(1).getValue());
        assertTrue(select.isFinishing());
    }

    @Test
    public void theGreetingWrittenByTheServerAndTheIntroductionTypedAreKept() throws Exception {
        // The greeting expected below contains this setting and the name set in startServer.
        entity().getCharacter().setCharacterSetting("A calm sea captain.");
        CreateAISelectActivity select = open("Introduce");
        EditText editor = select.findViewById(R.id.create_select_ed);
        // The try button asks the server for a greeting and puts it in the editor, hence the wait.
        click(select.findViewById(R.id.create_ai_select_try_layout));
        waitUntil(() -> editor.getText().toString().equals("Hello, I am Captain. A calm sea captain."));

        // The introduction shares the editor; switching to it empties the editor, while the
        // greeting already written is kept.
        click(select.findViewById(R.id.create_select_ed_introduction_tv));
        assertEquals("", editor.getText().toString());
        editor.setText("Sails the seven seas.");
        click(select.findViewById(R.id.create_ai_select_confirm));
        // Confirm saves both texts: the greeting from the earlier tab and the introduction from
        // the editor.
        assertEquals("Hello, I am Captain. A calm sea captain.", entity().getGreeting());
        assertEquals("Sails the seven seas.", entity().getOverview());
        assertTrue(select.isFinishing());
    }
}
