/*
 * Drives the user graph inside MainActivity under Robolectric, after signing a fresh account in
 * through the activity's own auth repository. showUserGraph replaces the activity's content with a
 * SmartNavHost and keeps its controller in nav, so open only works after it has been called. The
 * helpers await, click and string wrap the Compose rule, so every lookup waits up to WAIT_MS for a
 * matching node. The tests check routes and taps against visible strings, a loaded WebView URL, a
 * started browser intent, a locale switch that recreates the activity, a two-step deletion and the
 * bill list. resetLocale undoes any locale change after each test.
 */
package com.landalix.features.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.landalix.android.AppStartTestRunner
import com.landalix.android.MainActivity
import com.landalix.android.navigation.MainDestination
import com.landalix.android.navigation.addMainGraph
import com.landalix.core.common.api.config.DocumentLinks
import com.landalix.core.res.R
import com.landalix.core.testing.awaitSignedOutStart
import com.landalix.core.testing.WAIT_MS
import com.landalix.core.ui.navigation.SmartNavHost
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.PayRoutes
import com.landalix.stubserver.StubServer
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The user graph in the app's own activity: a host registering the app's graphs through addMainGraph (as
 * SiyaNavigationContent does) and starting at "user_graph", its screens getting their view models from the app's
 * Hilt component, signed in against the stand-in server.
 */
@RunWith(AppStartTestRunner::class)
class UserGraphTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The rule launches MainActivity for each test, and compose.activity is read again after a
     * recreation, so it always gives the current activity.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * This is assigned during showUserGraph's composition; calling open before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavHostController

    /**
     * The default is captured when the test instance is made, before any test changes the locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun resetLocale() {
        // The language test switches the app locale; without clearing it and restoring the JVM
        // default, later tests in the process would read other strings.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        Locale.setDefault(defaultLocale)
    }

    /**
     * The account is added on the server first, and login waits for the signed-out start so it
     * does not race the app's launch. getOrThrow turns a failed login into an exception, and the
     * account is returned for later checks.
     */
    private fun signIn(name: String, email: String? = null) = AuthRoutes.addAccount(name, "rightpass1", email).also {
        compose.awaitSignedOutStart()
        runBlocking { compose.activity.authRepository.loginWithPassword(name, "rightpass1").getOrThrow() }
    }

    /** Puts a host of the app's graphs (started at "user_graph") into the current activity, as SiyaNavigationContent does. */
    private fun showUserGraph() {
        val a = compose.activity
        // setContent must run on the main thread, and it replaces whatever MainActivity was
        // showing.
        compose.runOnUiThread { a.setContent {
            nav = rememberNavController()
            // The value is false until the repository emits its first auth state.
            val loggedIn = a.authRepository.observeAuthState().collectAsState(false)
            val scope = rememberCoroutineScope()
            SiyaTheme(true) {
                SmartNavHost(nav, "user_graph") {
                    // The activity's injected managers are passed in, and this is the
                    // NavGraphBuilder that the host's lambda receives.
                    addMainGraph(nav, a.facebookSignInManager, a.googleSignInManager, a.authRepository, a.userCenter,
                        a.localeManager, a.logger, scope, a.tokenManager, loggedIn, a.userRepository, this)
                }
            }
        } }
        // Waiting for idle lets the first composition run, so nav is assigned before any caller
        // uses it.
        compose.waitForIdle()
    }

    private fun open(route: String) = compose.runOnUiThread { nav.navigate(route) }
    private fun string(id: Int) = compose.activity.getString(id)
    /**
     * waitUntil throws a timeout error if no node matches within WAIT_MS.
     */
    private fun await(m: SemanticsMatcher) = compose.waitUntil(WAIT_MS) { compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Only the first match is clicked, since a text can appear on more than one node.
     */
    private fun click(m: SemanticsMatcher) { await(m); compose.onAllNodes(m)[0].performClick() }

    @Test
    fun everyRouteOpensItsScreen() {
        signIn("routes")
        showUserGraph()
        // The settings icon only exists once user_main has composed.
        await(hasContentDescription(string(R.string.content_desc_settings))) // user_main: the Account tab
        // Each route is paired with a string that its screen shows. The routes are pushed in
        // order, so the last one, setting_protocol, is on screen for the click that follows.
        mapOf(
            "username_setup" to R.string.user_username_setup_welcome_title,
            "profile_edit" to R.string.profile_edit,
            "user_settings" to R.string.settings_language,
            "setting_password" to R.string.settings_password_setup_title,
            "setting_blocked" to R.string.settings_no_blocked_agents,
            "setting_unregister_home" to R.string.settings_delete_button_text,
            "setting_unregister_detail" to R.string.settings_delete_submit_text,
            "my_agents" to R.string.user_my_agents_empty_title,
            "setting_protocol" to R.string.settings_terms_of_service,
        ).forEach { (route, text) -> open(route); await(hasText(string(text))) }

        // web_page/{url}, as the documents page opens it
        click(hasText(string(R.string.settings_terms_of_service)))
        compose.waitForIdle()
        // The expected link uses the JVM default language, which resetLocale restores after the
        // language test.
        val url = DocumentLinks.getTermsOfServiceUrl(Locale.getDefault().language)
        // the page loads the link as given: navigation decodes once what the route encoded once
        assertEquals(url, shadowOf(findWebView(compose.activity.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun communityLinkOpensTheBrowser() {
        signIn("community")
        showUserGraph()
        // The community row is found by its content description rather than by a text.
        await(hasContentDescription("Discord"))
        // The row can sit below the visible area, so it is scrolled into view before the click.
        compose.onAllNodes(hasContentDescription("Discord"))[0].performScrollTo().performClick()
        // peekNextStartedActivity does not consume the intent; nextStartedActivity below then
        // takes it.
        compose.waitUntil(WAIT_MS) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(compose.activity).nextStartedActivity.action)
    }

    @Test
    fun languageChosenInSettingsChangesTheScreensStrings() {
        signIn("polyglot")
        showUserGraph()
        open("user_settings")
        // The English label is read before the switch, so it can be compared with the new one.
        val english = string(R.string.settings_language)
        click(hasText(english))
        // The old activity is kept so that its recreation can be detected by identity.
        val before = compose.activity
        click(hasText("简体中文")) // a choice applies at once

        // The activity is made again in the chosen language; its settings screen reads the new strings.
        compose.waitUntil(WAIT_MS) { runCatching { compose.activity }.getOrNull().let { it != null && it !== before } }
        // The new activity's configuration must now carry the zh_CN locale first.
        assertEquals(Locale("zh", "CN"), compose.activity.resources.configuration.locales[0])
        // The recreated activity shows its own content again, so the graph is composed anew and
        // nav gets a new controller.
        showUserGraph()
        open("user_settings")
        val chinese = string(R.string.settings_language)
        // The same resource now resolves to a different string, which shows the switch took
        // effect.
        assertNotEquals(english, chinese)
        await(hasText(chinese))
    }

    @Test
    fun cacheRowOpensTheClearCacheDialog() {
        signIn("cacher")
        showUserGraph()
        open("user_settings")
        click(hasText(string(R.string.settings_cache_management)))
        await(hasText(string(R.string.settings_cache_clear)))
    }

    @Test
    fun accountIsDeletedThroughBothSteps() {
        // This is the address the verification code goes to; the screen shows it, and the server
        // records codes under it.
        val email = "leaving@example.org"
        // The account record is kept so that deletedAt can be read after the flow finishes.
        val account = signIn("leaving", email)
        showUserGraph()
        open("user_settings")
        await(hasText(string(R.string.settings_delete_account)))
        // The delete row lies further down the settings list, so it is scrolled to before the
        // click.
        compose.onNode(hasText(string(R.string.settings_delete_account))).performScrollTo().performClick()
        click(hasText(string(R.string.settings_delete_button_text)))
        await(hasText(email)) // the signed-in user's e-mail, where the code is sent
        click(hasText(string(R.string.settings_get_verification_code)))
        // The server is polled until it has recorded a code for this address.
        compose.waitUntil(WAIT_MS) { AuthRoutes.lastCodeSentTo(email) != null }
        // onNode requires exactly one text field on screen; the code is typed into it.
        compose.onNode(hasSetTextAction()).performTextInput(AuthRoutes.lastCodeSentTo(email)!!)
        click(hasText(string(R.string.settings_delete_submit_text)))
        // Submitting opens a confirmation, and only this second click deletes the account.
        click(hasText(string(R.string.settings_delete_confirm)))

        // waitForIdle inside the condition lets navigation settle on each poll; the test passes
        // once the host is back at Discovery.
        compose.waitUntil(WAIT_MS) { compose.waitForIdle(); nav.currentDestination?.route == MainDestination.Discovery.route }
        // The server marks the account as deleted rather than removing the record.
        assertNotNull(account.deletedAt)
    }

    @Test
    fun billOnTheStoreListsTheRecords() {
        signIn("biller")
        // This books a 10-point POINTS entry at the current time, which the bill is expected to
        // render as "+10.0 Points".
        PayRoutes.book("biller", "POINTS", BigDecimal("10"), "Airdrop", System.currentTimeMillis())
        showUserGraph()
        click(hasText(string(R.string.user_home_points))) // the Account tab's wallet card opens the store
        click(hasText(string(R.string.bill_text)))
        // a pending layout pass holds the main queue until the next frame, which comes as the looper's clock runs
        compose.waitUntil(WAIT_MS) {
            // Each poll moves the main looper's clock 500 ms forward before looking for the row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasText("+10.0 Points")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * This is a depth-first search. runCatching swallows the failures of branches without a
     * WebView, so firstNotNullOf moves on to the next child. An empty group or a whole tree
     * without one ends in an exception from the top call.
     */
    private fun findWebView(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { findWebView(view.getChildAt(it)) }.getOrNull() }
        else -> error("no WebView")
    }
}
