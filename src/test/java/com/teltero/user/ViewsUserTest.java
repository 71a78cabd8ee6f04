package com.teltero.user;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.ViewsChatTest;
import com.teltero.stubserver.UserRoutes;
import com.teltero.stubserver.ViewsStubServer;
import com.teltero.user.view.activity.UserMainActivity;
import com.teltero.users.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * User jobs of the Views app against the stand-in backend: the user home page shows the profile from the server,
 * and a chat language picked in the settings is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsUserTest {
    private static final String EMAIL = "cara@example.com";

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static ApiApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    @Test
    public void userHomeShowsTheProfileFromTheServer() throws Exception {
        signIn(EMAIL, 2);
        app().getAppComponent().getDataManager().getSharePreferenceHelper().saveUserData("");

        ViewsChatTest.RouteHost.path = "/user_main/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        TextView name = host.findViewById(R.id.user_main_name_tv);
        waitUntil(() -> "cara".contentEquals(name.getText()));

        TextView id = host.findViewById(R.id.user_main_id_tv);
        UserInfoEntity saved = GsonTools.getInstance().fromJson(app().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        assertEquals(host.getString(R.string.base_owner_id_label2_tv) + ": " + saved.getOwnerId(), id.getText().toString());
    }

    @Test
    public void aChatLanguagePickedInTheSettingsIsSaved() throws Exception {
        signIn(EMAIL, 1);
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/user_main/teltero/activity/").navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        UserMainActivity settings = Robolectric.buildActivity(UserMainActivity.class, intent).setup().get();

        settings.getPresenter().showChatLanguage();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_language_ko_tv).performClick();

        TextView chatLanguage = settings.findViewById(R.id.user_main_chat_tv);
        waitUntil(() -> "한국어".contentEquals(chatLanguage.getText()));
        assertEquals("ko", UserRoutes.chatLanguageOf(EMAIL));
        UserInfoEntity saved = GsonTools.getInstance().fromJson(app().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        assertEquals("ko", saved.getChatLanguage());
    }
}
