/*
 * Drives a LoginViewModel built from an AuthUserGraph with LoginEvent calls. It checks the effects
 * the view model emits, the toasts ToastManager shows, its state, and the tokens and profile the
 * shared graph ends up holding. JUnit creates a new instance for each test, so every test gets a
 * fresh graph and view model. The collectors started in init record effects and toasts for the
 * whole test. The graph's awaitTrue runs the main looper, where those collectors and the view
 * model resume.
 */
package com.landalix.features.auth

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastData
import com.landalix.core.ui.toast.ToastManager
import com.landalix.core.ui.components.toast.ToastType
import com.landalix.features.auth.ui.login.LoginEffect
import com.landalix.features.auth.ui.login.LoginEvent
import com.landalix.features.auth.ui.thirdparty.FacebookUserInfo
import com.landalix.stubserver.AuthRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Sign-in as the login screen drives it: LoginViewModel's events, through AuthRepository, against the stand-in server;
 * the code the server "mails" is read from its mailbox, and the test plays Google's and Facebook's part by
 * registering the tokens they would vouch for.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val g = AuthUserGraph()
    private val vm = g.loginViewModel()
    private val effects = mutableListOf<LoginEffect>()
    private val toasts = mutableListOf<ToastData>()

    init {
        // Both collectors start at construction, before any event is sent, so effects and toasts
        // emitted later reach the lists.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        CoroutineScope(Dispatchers.Main.immediate).launch { ToastManager.toastFlow.collect { toasts += it } }
    }

    /**
     * E-mail, terms acceptance and the send request go in this order. The wait ends once the state
     * holds the verification token the server returned.
     */
    private fun requestCode(email: String) {
        vm.onEvent(LoginEvent.EmailChanged(email))
        vm.onEvent(LoginEvent.TermsAcceptedChanged(true))
        vm.onEvent(LoginEvent.SendVerificationCode)
        g.awaitTrue("verification token") { vm.currentState.verificationToken.isNotEmpty() }
    }

    @Test
    fun signsInWithTheMailedCodeAndLoadsTheProfile() {
        requestCode("erin@example.com")
        // Feeds back the code that AuthRoutes recorded for this address.
        vm.onEvent(LoginEvent.VerificationCodeChanged(AuthRoutes.lastCodeSentTo("erin@example.com")!!))
        vm.onEvent(LoginEvent.LoginWithEmail)
        g.awaitTrue("navigation home") { LoginEffect.NavigateToHome in effects }

        val account = AuthRoutes.accountByEmail("erin@example.com")!!
        assert(vm.currentState.isLoggedIn)
        // The stored username matches the server's account, which shows the tokens were saved.
        assertEquals(account.username, runBlocking { g.core.tokenManager.getUsername() })
        // The profile can arrive after navigation, so it has its own wait.
        g.awaitTrue("profile in the user centre") { g.userCenter.userProfile.value != null }
        assertEquals("erin@example.com", g.userCenter.userProfile.value!!.email)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersReason() {
        requestCode("finn@example.com")
        val right = AuthRoutes.lastCodeSentTo("finn@example.com")!!
        // Adds 1 to each of the first six digits, modulo 10, so every digit differs. For example,
        // "123459" becomes "234560". The right code must have at least six digit characters.
        val wrong = (0 until 6).map { i -> ('0' + (right[i] - '0' + 1) % 10) }.joinToString("")
        vm.onEvent(LoginEvent.VerificationCodeChanged(wrong))
        vm.onEvent(LoginEvent.LoginWithEmail)
        g.awaitTrue("refusal") { toasts.any { it.type == ToastType.ERROR } }

        // The newest ERROR toast must carry the localized error_verification_code_incorrect text.
        assertEquals(g.i18n.getString(R.string.error_verification_code_incorrect), toasts.last { it.type == ToastType.ERROR }.message)
        assertFalse(vm.currentState.isLoggedIn || vm.currentState.isLoading)
        // No effect at all was emitted, so there was no navigation.
        assertEquals(emptyList<LoginEffect>(), effects)
        assertNull(runBlocking { g.core.tokenManager.getAccessToken() })
    }

    @Test
    fun googleSignInTakesOnlyATokenGoogleVouchesFor() {
        // No route vouches for this id token, so it is refused and no access token is stored.
        vm.onEvent(LoginEvent.LoginWithGoogle("forged-id-token"))
        g.awaitTrue("refusal") { toasts.any { it.type == ToastType.ERROR } }
        assertFalse(vm.currentState.isLoggedIn || vm.currentState.isGoogleLoading)
        assertNull(runBlocking { g.core.tokenManager.getAccessToken() })

        // AuthRoutes is told to accept "google-id-token-1" for subject g-sub-1 with this address.
        // The same view model then retries.
        AuthRoutes.registerProviderToken("google", "google-id-token-1", "g-sub-1", "gwen@example.com")
        vm.onEvent(LoginEvent.LoginWithGoogle("google-id-token-1"))
        g.awaitTrue("navigation home") { LoginEffect.NavigateToHome in effects }
        g.awaitTrue("profile in the user centre") { g.userCenter.userProfile.value != null }
        assertEquals("gwen@example.com", g.userCenter.userProfile.value!!.email)
    }

    @Test
    fun facebookSignInTakesATokenFacebookVouchesFor() {
        // The token is registered without an e-mail argument. The FacebookUserInfo sent with the
        // event carries the address the profile is expected to show.
        AuthRoutes.registerProviderToken("facebook", "fb-access-1", "fb-42")
        val user = FacebookUserInfo("fb-42", "Fay", "fay@example.com", rawJsonData = """{"id":"fb-42","email":"fay@example.com"}""")
        vm.onEvent(LoginEvent.SignUpWithFacebook("fb-access-1", user))
        g.awaitTrue("navigation home") { LoginEffect.NavigateToHome in effects }
        g.awaitTrue("profile in the user centre") { g.userCenter.userProfile.value != null }
        assertEquals("fay@example.com", g.userCenter.userProfile.value!!.email)
    }
}
