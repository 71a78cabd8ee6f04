/*
 * Robolectric tests drive the human module's search screens against ViewsStubServer, which is
 * started and reset before each test and stopped after it. Most tests act as a user would: they
 * type into a search field and click, take the Intent the page starts from its shadow, and build
 * the next activity from that Intent so it gets the same extras. The paging test calls the search
 * presenter directly instead. Server replies arrive asynchronously, so every check on loaded data
 * goes through waitUntil, which polls until the condition holds. SearchPage replaces the explore
 * page with the small Bottom fragment so the search activity can be built with these resources.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.human.adapter.HumanAdventureListAdp;
import com.teltero.human.view.activity.HomeSearchActivity;
import com.teltero.human.view.activity.HomeSearchResultActivity;
import com.teltero.human.view.activity.HumanSearchActivity;
import com.teltero.human.view.activity.UserHumanArchivesActivity;
import com.teltero.stubserver.DynamicRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;


/**
 * The human module's search and its explore lists, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanSearchTest {

    /**
     * The human search page over a plain bottom page: the explore page it shows there has a collapsing bar whose
     * text colours need android:lStar, which these resources are built without.
     */
    public static class SearchPage extends HumanSearchActivity {
        /**
         * The one Bottom instance is both written into the superclass field and returned from
         * initFragment, so both refer to the same fragment.
         */
        private final BaseFragment bottom = new Bottom();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate because the layout inflates inside it, and
            // AppCompat widgets need an AppCompat theme when they are created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public BaseFragment initFragment() {
            try {
                // Reflection writes the private "fragment" field of HumanSearchActivity so it
                // holds the returned Bottom instance; a renamed field or refused access becomes an
                // AssertionError and fails the test at once.
                java.lang.reflect.Field shown = HumanSearchActivity.class.getDeclaredField("fragment");
                shown.setAccessible(true);
                shown.set(this, bottom);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return bottom;
        }
    }

    /**
     * Holds nothing but the test_share_footer layout, which gives the search page a bottom
     * fragment that inflates with these resources.
     */
    public static class Bottom extends BaseFragment {
        @Override
        public int bindLayoutId() {
            return R.layout.test_share_footer;
        }
    }

    @Before
    public void startServer() {
        // Reset follows start so accounts and characters added by an earlier test are gone before
        // this one runs.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // Reset before any test clicks, so each test starts with FastClickUtil in its reset state.
        FastClickUtil.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }


    @Test
    public void searchByNameFindsTheCharacterOnTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // listeners are set.
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.home_search_ed)).setText("mi");
        // Clicking the search text view submits what was typed, "mi".
        page.findViewById(R.id.home_search_tv).performClick();

        // getNextStartedActivity removes the Intent it returns, and returns null if nothing was
        // started.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the search opens its results", next);
        assertEquals(HomeSearchResultActivity.class.getName(), next.getComponent().getClassName());
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, next).setup().get();
        // Waits for the reply; the server then has exactly one match for "mi", named "Mia".
        waitUntil(() -> results.getResultList().size() > 0);
        assertEquals(1, results.getResultList().size());
        assertEquals("Mia", results.getResultList().get(0).getName());

        // tapping the row opens the character
        RecyclerView list = results.findViewById(R.id.home_search_result_list_rv);
        // Robolectric does not lay views out by itself, and a RecyclerView creates no child rows
        // until layout, so getChildAt(0) would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        FastClickUtil.reset();
        list.getChildAt(0).performClick();
        Intent archives = shadowOf(results).getNextStartedActivity();
        assertEquals(UserHumanArchivesActivity.class.getName(), archives.getComponent().getClassName());
        // The character's id reaches the archives page as the string extra "1".
        assertEquals("1", archives.getStringExtra("INTENT_HUMAN_ID_KEY"));
    }

    @Test
    public void aFullSecondPageOfResultsEndsItsLoading() throws Exception {
        ViewsStubServer.addAccount("maker@example.com");
        // 45 matching characters, "Mila 0" to "Mila 44", so a 20-row page size gives pages of 20,
        // 20 and 5.
        for (int i = 0; i < 45; i++) {
            DynamicRoutes.ownCharacter("maker@example.com", "Mila " + i);
        }
        // Opens the results page directly with the query extra, skipping the search page.
        Intent search = new Intent(ApiApplication.getApplication(), HomeSearchResultActivity.class).putExtra("INTENT_HOME_SEARCH_MSG_KEY", "mi");
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, search).setup().get();
        waitUntil(() -> results.getResultList().size() == 20);
        SmartRefreshLayout layout = results.findViewById(R.id.home_search_result_refreshLayout);
        // Asks for the second page; the list should grow from 20 to 40 rows.
        layout.autoLoadMore();
        waitUntil(() -> {
            // Each poll moves the main looper's clock forward 100 ms so delayed work can run; the
            // test passes only when the list holds 40 rows and the layout is back in
            // RefreshState.None, so the load has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return results.getResultList().size() == 40 && layout.getState() == RefreshState.None;
        });
    }

    @Test
    public void eachLaterPageOfAHumanSearchFollowsOnFromTheRowsBefore() throws Exception {
        ViewsStubServer.addAccount("maker@example.com");
        // ownCharacter returns the new character's id, so after the loop last is the id of "Mila
        // 64".
        long last = 0;
        for (int i = 0; i < 65; i++) {
            last = DynamicRoutes.ownCharacter("maker@example.com", "Mila " + i);
        }
        HumanSearchActivity page = Robolectric.buildActivity(SearchPage.class).setup().get();
        ((EditText) page.findViewById(R.id.human_search_ed)).setText("mila");
        Intent[] opened = new Intent[1];
        for (int p = 1; p <= 4; p++) {
            // For pages 1 to 4 this gives rows 19, 39, 59 and 64; on page 4 the cap of 65 rows
            // gives min(65, 80) - 1 = 64.
            String lastRow = String.valueOf(Math.min(65, 20 * p) - 1); // the last row this page brings
            page.getPresenter().search(p);
            waitUntil(() -> {
                // Keeps trying to open that row until it has loaded and a page is started; storing
                // into the one-slot array lets the lambda keep the Intent it found.
                page.getPresenter().openHuman(lastRow);
                return (opened[0] = shadowOf(page).getNextStartedActivity()) != null;
            });
        }
        // Row 64, the last row of page 4, must open the last character created, so each page
        // continues where the previous one ended.
        assertEquals(String.valueOf(last), opened[0].getStringExtra("INTENT_HUMAN_ID_KEY"));
    }

    @Test
    public void aSearchForNothingTypedAsksTheServerNothing() {
        HomeSearchActivity page = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.home_search_ed)).setText("   ");
        // The field holds only spaces.
        page.findViewById(R.id.home_search_tv).performClick();
        // No results page is started for a query that is only whitespace.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void homeDiscoverPageListsTheTagsAndTheHumansOfTheFirst() throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Home builds its search tabs after loading, so this waits until the tab view exists and
        // has four tabs.
        waitUntil(() -> home.findViewById(R.id.home_search_tab) != null
                && ((SlidingTabLayout) home.findViewById(R.id.home_search_tab)).getTabCount() == 4);
        waitUntil(() -> {
            RecyclerView list = home.findViewById(R.id.home_search_tag_list_rv);
            // Until the page has loaded, the list or its adapter may still be null.
            if (list == null || list.getAdapter() == null) {
                return false;
            }
            HumanAdventureListAdp adapter = (HumanAdventureListAdp) list.getAdapter();
            // Passes once any row in the first tag's human list is named "Mia".
            for (HumanTagForHumanEntity.RowsDTO row : adapter.getData()) {
                if ("Mia".equals(row.getName())) {
                    return true;
                }
            }
            return false;
        });
        // The first tab's title must contain "Popular".
        assertTrue(((SlidingTabLayout) home.findViewById(R.id.home_search_tab)).getTitleView(0).getText().toString().contains("Popular"));
    }
}
