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
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The steps of an AI character against the stand-in backend: the overview step, whose overview the server writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class CreateAICharacterTest {
    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        VariableConfig.LANGUAGE_TYPE = new ArrayList<>();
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

    private static void uploaded(String type, String url) {
        CreateSiyaImgListEntity.CreateImgEntity image = new CreateSiyaImgListEntity.CreateImgEntity();
        image.setUpLoadPicUrl(url);
        image.setUpSucceed(true);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(type, image);
    }

    @Test
    public void theOverviewStepWritesAnOverviewAndRefusesAnEmptyOne() throws Exception {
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
        waitUntil(next::isEnabled);
        assertEquals("Captain: A calm sea captain.", overview.getText().toString());
        assertEquals("http://files.invalid/2/head.png", CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getAvatarUrl());

        overview.setText("   ");
        assertFalse("an overview is required", next.isEnabled());
        overview.setText("Captain of the Nautilus.");
        click(next);
        assertEquals("Captain of the Nautilus.", CreateSiyaCharacterEntity.createSiyaInstance().getOverview());
        assertTrue(step.isFinishing());
    }
}
