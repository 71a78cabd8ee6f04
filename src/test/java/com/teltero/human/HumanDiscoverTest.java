/*
 * Robolectric test of the discover fragment, hosted in ViewsChatTest.RouteHost by setting its
 * static route path before the host is built. With a second character added to the stub server,
 * the pager shows one page per recommended human, and the list is saved through SPHelper. The
 * saved human data is emptied before and after, so a list from another test is not read at start.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.SPHelper;
import com.teltero.chat.ViewsChatTest;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Discover, opened by its route: a chat page for each human the server recommends, kept on the device for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanDiscoverTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
        SPHelper.setHumanData("");
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
        SPHelper.setHumanData("");
    }

    @Test
    public void discoverPagesTheHumansTheServerRecommends() throws Exception {
        signIn("ann@example.com", 1);
        ChatRoutes.addCharacter("Leo");
        // RouteHost.path is static and set before the host is built, so the host opens the
        // discover route.
        ViewsChatTest.RouteHost.path = "/human_discover_ver/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        ViewPager2 pager = host.findViewById(R.id.human_discover_pager);
        // Two pages: the seeded Mia and the added Leo. Both names must also be in the saved human
        // data.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        assertTrue(SPHelper.getHumanData().contains("Leo") && SPHelper.getHumanData().contains("Mia"));
    }
}
