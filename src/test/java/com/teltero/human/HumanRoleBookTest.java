/*
 * Robolectric tests of the role book fragment and its entry editor. RoleBookHost opens the
 * fragment by route, taking the human JSON from a static field that open sets before each build.
 * The first test has the owner add a private entry, then checks what the owner and another account
 * see. The second shows that leaving edits to an existing entry keeps a saved draft of a new one.
 * The draft in SPHelper is emptied before each test, so an earlier draft is not loaded.
 */
package com.teltero.human;

import static com.teltero.chat.ViewsTestAccount.post;
import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.SPHelper;
import com.teltero.human.adapter.UserHumanRoleBookListAdp;
import com.teltero.human.view.activity.CreateRoleBookEntryActivity;
import com.teltero.stubserver.HumanRoutes;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A human's role book: its owner adds an entry marked private, which the owner sees and other users do not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class HumanRoleBookTest {

    /** Hosts the role book page opened by its route with the human handed over, as the human's archives do. */
    public static class RoleBookHost extends BaseIQBActivity {
        /**
         * Static so open can set it before Robolectric constructs the host; each host built reads
         * the value current at that moment.
         */
        static String human;
        /**
         * Kept so repeated calls to initFragment return the same fragment instead of navigating
         * again.
         */
        private BaseFragment fragment;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate, since a theme must be in place
            // before the layout is inflated.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int setLayoutResourceID() {
            // Uses the chat home layout for its container, whose id initFragmentId returns.
            return R.layout.chat_home_main_activity;
        }

        @Override
        protected void initOnClicked() {
        }

        @Override
        public BaseFragment initFragment() {
            if (fragment == null) {
                fragment = (BaseFragment) ARouter.getInstance().build("/user_role_book/teltero/fragment/")
                        .withString("INTENT_HUMAN_DATA_KEY", human).navigation();
            }
            return fragment;
        }

        @Override
        public int initFragmentId() {
            return R.id.chat_home_main_container;
        }
    }

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        FastClickUtil.reset();
        SPHelper.saveCreateUserRoleBookInfo("");
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static RoleBookHost open(String ownerId) {
        // The owner id goes into ownedOwnerId. Every call in these tests passes the same owner, so
        // only the signed-in account differs between hosts.
        RoleBookHost.human = "{\"virtualCharacterId\":\"1\",\"name\":\"Mia\",\"ownedOwnerId\":\"" + ownerId + "\"}";
        return Robolectric.buildActivity(RoleBookHost.class).setup().get();
    }

    /**
     * Counts the entries in the adapter's data, not laid-out children, so rows not yet drawn count
     * too.
     */
    private static int rows(RoleBookHost host) {
        RecyclerView list = host.findViewById(R.id.user_role_book_list);
        return ((UserHumanRoleBookListAdp) list.getAdapter()).getData().size();
    }

    @Test
    public void aPrivateEntryAddedByTheOwnerIsShownToTheOwnerOnly() throws Exception {
        String owner = signIn("owen@example.com", 1).get("ownerId").getAsString();
        HumanRoutes.setOwner(1L, owner);
        // A public entry, with nsfwStatus 0, is created on the server before the page opens; it is
        // the one row waited for.
        post("/siya/characterbook/create", "{\"vcId\":\"1\",\"itemName\":\"Hometown\",\"desc\":\"A port town\",\"nsfwStatus\":0}");

        RoleBookHost book = open(owner);
        waitUntil(() -> rows(book) == 1);
        View add = book.findViewById(R.id.user_role_book_add_ll);
        // The owner sees the add control. Clicking it starts the entry editor, whose intent is
        // captured instead of run.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertNotNull("adding opens the entry editor", next);
        assertEquals(CreateRoleBookEntryActivity.class.getName(), next.getComponent().getClassName());

        CreateRoleBookEntryActivity entry = Robolectric.buildActivity(CreateRoleBookEntryActivity.class, next).setup().get();
        ((EditText) entry.findViewById(R.id.create_role_book_entry_word_et)).setText("Secret");
        ((EditText) entry.findViewById(R.id.create_role_book_entry_info_et)).setText("Fears the deep sea");
        FastClickUtil.reset();
        // Click state is reset before each click, as they come in quick succession. The nsfw
        // toggle marks the new entry private.
        entry.findViewById(R.id.create_role_book_entry_nswf_open_iv).performClick();
        FastClickUtil.reset();
        entry.findViewById(R.id.title_bar_right_new_tv).performClick();
        // The editor finishes after saving. The server then holds two entries, the second with
        // nsfwStatus 1.
        waitUntil(entry::isFinishing);
        assertEquals(2, HumanRoutes.roleBook().size());
        assertEquals(1, HumanRoutes.roleBook().get(1).get("nsfwStatus").getAsInt());

        RoleBookHost again = open(owner);
        waitUntil(() -> rows(again) == 2);

        // Signing in as another account while the human's JSON stays the same: only the public
        // Hometown entry is listed, and the add control is gone.
        signIn("vic@example.com", 1);
        RoleBookHost other = open(owner);
        waitUntil(() -> rows(other) == 1);
        assertEquals("Hometown", ((UserHumanRoleBookListAdp) ((RecyclerView) other.findViewById(R.id.user_role_book_list)).getAdapter()).getData().get(0).getItemName());
        assertEquals(View.GONE, other.findViewById(R.id.user_role_book_add_ll).getVisibility());
    }

    @Test
    public void leavingAnEditedEntryKeepsTheDraftOfANewOne() throws Exception {
        // A draft of a new entry is saved first, and the loop below must leave it in place.
        SPHelper.saveCreateUserRoleBookInfo("{\"itemName\":\"Harbour\",\"desc\":\"Half written\"}");
        // The intent carries an existing entry with id 7 and the human id, so the editor opens on
        // that entry.
        Intent edit = new Intent(ApplicationProvider.getApplicationContext(), CreateRoleBookEntryActivity.class)
                .putExtra("SIYA_HUMAN_ROLE_BOOK_DATA_KEY", "{\"id\":\"7\",\"itemName\":\"Hometown\",\"desc\":\"A port town\"}")
                .putExtra("SIYA_HUMAN_ROLE_BOOK_VCID_KEY", "1");
        // Each pass opens the editor, presses back, and picks one of the two dialog buttons.
        // Whichever is picked, the page finishes.
        for (int button : new int[] {R.id.dialog_message_content_bt, R.id.dialog_message_cancel_bt}) {
            CreateRoleBookEntryActivity entry = Robolectric.buildActivity(CreateRoleBookEntryActivity.class, edit).setup().get();
            entry.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            FastClickUtil.reset();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            waitUntil(entry::isFinishing);
        }

        // Built with no extras, the editor fills its fields from the saved draft, which neither
        // pass has replaced.
        CreateRoleBookEntryActivity create = Robolectric.buildActivity(CreateRoleBookEntryActivity.class).setup().get();
        assertEquals("Harbour", ((EditText) create.findViewById(R.id.create_role_book_entry_word_et)).getText().toString());
        assertEquals("Half written", ((EditText) create.findViewById(R.id.create_role_book_entry_info_et)).getText().toString());
    }
}
