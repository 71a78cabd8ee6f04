/*
 * Robolectric tests for HumanFetterActivity, built directly from an intent carrying human 1 as
 * JSON and a flag for whether saving is allowed. One test saves an edited bond field and reopens
 * the screen to find the server returning the saved text. The other shows that without the flag,
 * the save button opens HumanDotInsufficientActivity and leaves the page open.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.human.view.activity.HumanDotInsufficientActivity;
import com.teltero.human.view.activity.HumanFetterActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A human's bond: a field edited and saved to the server; saving needs the permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanBondTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /**
     * Builds the intent by hand instead of by route. The boolean extra is the permission to save,
     * and setup runs the activity through create, start and resume.
     */
    private static HumanFetterActivity bondOf(boolean permitted) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HumanFetterActivity.class)
                .putExtra("INTENT_HUMAN_DATA_KEY", "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\"}")
                .putExtra("INTENT_HUMAN_DATA_ENABLE_KEY", permitted);
        return Robolectric.buildActivity(HumanFetterActivity.class, intent).setup().get();
    }

    @Test
    public void aBondFieldEditedAndSavedIsWhatTheServerGivesBack() throws Exception {
        HumanFetterActivity bond = bondOf(true);
        // System.nanoTime makes the text unique, so the text read back can only match the value
        // saved in this run.
        String met = "We met on a night train " + System.nanoTime();
        ((EditText) bond.findViewById(R.id.human_fetter_first_tv)).setText(met);
        bond.findViewById(R.id.human_fetter_release_bt).performClick();
        // The page finishing marks the save as done; only after that is a second instance opened.
        waitUntil(bond::isFinishing);

        HumanFetterActivity again = bondOf(true);
        EditText first = again.findViewById(R.id.human_fetter_first_tv);
        // The reopened page fills the field from the server, so the test waits until it shows the
        // saved text.
        waitUntil(() -> met.equals(first.getText().toString()));
    }

    @Test
    public void withoutThePermissionSavingOpensThePurchasePrompt() throws Exception {
        HumanFetterActivity bond = bondOf(false);
        ((EditText) bond.findViewById(R.id.human_fetter_first_tv)).setText("not saved");
        bond.findViewById(R.id.human_fetter_release_bt).performClick();
        // No wait is needed here, because the purchase screen is started on the click itself and
        // the page stays open.
        Intent next = shadowOf(bond).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HumanDotInsufficientActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!bond.isFinishing());
    }
}
