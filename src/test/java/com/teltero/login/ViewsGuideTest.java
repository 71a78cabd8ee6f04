/*
 * Takes a new user through e-mail code sign-in and then the four guide pages, one after another,
 * until home is started. Each page's next button starts the following page. started waits for that
 * Intent and checks its class, and next builds the activity from the Intent. At the end the test
 * reads the guide answers the stub server stored for the address and checks each field.
 */
package com.teltero.login;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.SPHelper;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.login.view.activity.GuideHomeActivity;
import com.teltero.login.view.activity.GuideHomeGenderActivity;
import com.teltero.login.view.activity.GuideHomeRoleGenderActivity;
import com.teltero.login.view.activity.GuideHomeRoleTypeActivity;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * A new user signs in and is led through the four guide pages to home; the answers reach the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsGuideTest {
    /**
     * No addAccount call is made for this address before it signs in.
     */
    private static final String EMAIL = "new@example.com";

    @Before
    public void startServer() {
        // Reset follows start so no account or guide answers remain from earlier tests.
        ViewsStubServer.start();
        ViewsStubServer.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }


    /** The screen {@code from} starts next; it must be of class {@code type}. */
    private static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // A one-slot array lets the polling lambda keep the Intent it found.
        Intent[] started = new Intent[1];
        // Pages start the next page only after their server call returns, so this polls; the
        // Intent is removed from the shadow as it is read.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A different page started next fails the test here.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The screen {@code from} starts next, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Building from the started Intent passes along the extras the previous page set.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    @Test
    public void newUserIsGuidedHome() throws Exception {
        LoginMainActivity form = Robolectric.buildActivity(LoginMainActivity.class,
                new Intent(ApiApplication.getApplication(), LoginMainActivity.class).putExtra("INTENT_LOGIN_INTENT_TYPE", 0)).setup().get();
        ((EditText) form.findViewById(R.id.login_main_num_ed)).setText(EMAIL);
        // Asks the server for a code; the presenter's code token is set once the reply arrives.
        form.getPresenter().requestVerificationCode();
        waitUntil(() -> form.getPresenter().getCodeToken() != null);
        ((EditText) form.findViewById(R.id.login_main_code_ed)).setText(ViewsStubServer.sentCode(EMAIL));
        form.getPresenter().login();
        // Waits until the sign-in has been stored, which happens only after the server accepts the
        // code.
        waitUntil(SPHelper::isLogin);

        GuideHomeActivity name = next(form, GuideHomeActivity.class);
        ((EditText) name.findViewById(R.id.guide_home_name_et)).setText("Ann");
        // Chooses the "girl" option on the name page.
        name.findViewById(R.id.guide_home_girl_layout).performClick();
        name.findViewById(R.id.guide_home_next_iv).performClick();

        GuideHomeGenderActivity gender = next(name, GuideHomeGenderActivity.class);
        // The gender page is left at its default choice.
        gender.findViewById(R.id.guide_home_gender_next_iv).performClick();

        GuideHomeRoleGenderActivity roleGender = next(gender, GuideHomeRoleGenderActivity.class);
        roleGender.findViewById(R.id.guide_home_role_gender_girl_ll).performClick();
        roleGender.findViewById(R.id.guide_home_role_gender_next_iv).performClick();

        GuideHomeRoleTypeActivity roleType = next(roleGender, GuideHomeRoleTypeActivity.class);
        RecyclerView types = roleType.findViewById(R.id.guide_home_role_type_list);
        // The role types load from the server; waits for all three.
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        // Without measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        // Picks the second type, at position 1.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        roleType.findViewById(R.id.guide_home_role_type_next_iv).performClick();

        // The last page must start home.
        started(roleType, HomeMainActivity.class);
        JsonObject answers = ViewsStubServer.guideAnswers(EMAIL);
        assertNotNull("the guide answers reached the server", answers);
        assertEquals("Ann", answers.get("name").getAsString());
        // The choices made are stored as: gender 1 and roleGender "1" for the two "girl" picks,
        // roleType "2" for position 1, and guideStep 4 after the four pages.
        assertEquals(1, answers.get("gender").getAsInt());
        assertEquals("1", answers.get("roleGender").getAsString());
        assertEquals("2", answers.get("roleType").getAsJsonArray().get(0).getAsString());
        assertEquals(4, answers.get("guideStep").getAsInt());
    }
}
