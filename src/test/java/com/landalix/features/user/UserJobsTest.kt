/*
 * Runs profile editing, username setup and agent unblocking through view models that AuthUserGraph
 * builds, with no UI. Each test adds an account to AuthRoutes and signs in through the graph. It
 * then starts collecting the view model's effect flow on Dispatchers.Main.immediate before sending
 * any event. g.awaitTrue polls the state or the effects list until the asynchronous server calls
 * land. Assertions then read both the view model's state and the account record held by the server
 * routes.
 */
package com.landalix.features.user

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.res.R
import com.landalix.features.auth.AuthUserGraph
import com.landalix.features.user.ui.profile.ProfileEditEffect
import com.landalix.features.user.ui.profile.ProfileEditEvent
import com.landalix.features.user.ui.settings.UserSettingsEffect
import com.landalix.features.user.ui.settings.UserSettingsEvent
import com.landalix.features.user.ui.username.UsernameSetupEffect
import com.landalix.features.user.ui.username.UsernameSetupEvent
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.UserRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The user centre's edit jobs through their view models, signed in against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph.
     */
    private val g = AuthUserGraph()

    @Test
    fun profileEditIsSavedOnTheServer() {
        // The account record is kept to read back the nickname and bio that the server stored.
        val account = AuthRoutes.addAccount("gailgray", "rightpass1").apply { canModifyUsername = false }
        g.signIn("gailgray", "rightpass1")
        val vm = g.profileEditViewModel()
        val effects = mutableListOf<ProfileEditEffect>()
        // The collector starts before the first event, so effects from the events below reach the
        // list.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }

        // Loading runs before editing starts, so field updates wait until isEditing turns true.
        vm.onEvent(ProfileEditEvent.LoadProfileAndStartEditing)
        g.awaitTrue("profile loaded") { vm.currentState.isEditing }
        vm.onEvent(ProfileEditEvent.UpdateDisplayName("Gail G."))
        vm.onEvent(ProfileEditEvent.UpdateBio("Reads at night"))
        vm.onEvent(ProfileEditEvent.SaveProfile)
        g.awaitTrue("saved") { effects.isNotEmpty() }

        // single() requires that the save produced exactly one effect.
        assertEquals(ProfileEditEffect.ShowMessage(g.i18n.getString(R.string.user_profile_updated)), effects.single())
        // The pair compares both stored fields in one assertion.
        assertEquals("Gail G." to "Reads at night", account.nickname to account.bio)
        // A successful save also leaves editing mode.
        assertFalse(vm.currentState.isEditing)
    }

    @Test
    fun cancellingAnEditAfterASaveKeepsTheSavedProfile() {
        AuthRoutes.addAccount("kimsaved", "rightpass1").apply { canModifyUsername = false }
        g.signIn("kimsaved", "rightpass1")
        val vm = g.profileEditViewModel()
        val effects = mutableListOf<ProfileEditEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        vm.onEvent(ProfileEditEvent.LoadProfileAndStartEditing)
        g.awaitTrue("profile loaded") { vm.currentState.isEditing }
        vm.onEvent(ProfileEditEvent.UpdateDisplayName("Kim S."))
        vm.onEvent(ProfileEditEvent.SaveProfile)
        g.awaitTrue("saved") { effects.isNotEmpty() }

        // editing again and cancelling goes back to what was saved
        vm.onEvent(ProfileEditEvent.StartEditing)
        // The change to "Kim T." is made after the save, and cancelling should drop it.
        vm.onEvent(ProfileEditEvent.UpdateDisplayName("Kim T."))
        vm.onEvent(ProfileEditEvent.CancelEditing)
        g.awaitTrue("edit cancelled") { !vm.currentState.isEditing }
        // Cancelling returns to the last saved value, "Kim S.", and not to the value first loaded.
        assertEquals("Kim S.", vm.currentState.displayName)
    }

    @Test
    fun usernameIsSetAfterAnEmptyAndATakenOneAreRefused() {
        // This account exists only so that its name is already taken.
        AuthRoutes.addAccount("hankmoss", "rightpass1")
        // A new account's name may still be changed once.
        val account = AuthRoutes.addAccount("ivyreed", "rightpass1").apply { canModifyUsername = true }
        g.signIn("ivyreed", "rightpass1")
        val vm = g.usernameSetupViewModel()
        val effects = mutableListOf<UsernameSetupEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        // The screen starts from the name in the token, which is checked and free.
        g.awaitTrue("current name checked") { vm.currentState.canContinue }
        // The initial name comes from the signed-in token, so it matches the account's own
        // username.
        assertEquals("ivyreed", vm.currentState.username)

        // An empty name is refused before the server is asked, and it can't be saved.
        vm.onEvent(UsernameSetupEvent.UpdateUsername(""))
        // This is asserted right after the event with no wait, so the empty check runs without a
        // server call.
        assertEquals(g.i18n.getString(R.string.user_username_empty), vm.currentState.usernameError)
        vm.onEvent(UsernameSetupEvent.SaveAndContinue)
        // Saving with a field error sets a general error instead of saving.
        assertEquals(g.i18n.getString(R.string.user_correct_errors), vm.currentState.error)

        vm.onEvent(UsernameSetupEvent.UpdateUsername("hankmoss"))
        // The unavailable error only appears after the server answers the availability check.
        g.awaitTrue("availability answer") { vm.currentState.usernameError != null }
        assertEquals(g.i18n.getString(R.string.user_username_unavailable), vm.currentState.usernameError)
        // A taken name also blocks continuing.
        assertFalse(vm.currentState.canContinue)

        vm.onEvent(UsernameSetupEvent.UpdateUsername("ivynew"))
        // canContinue turns true once the server reports the name as free.
        g.awaitTrue("name checked") { vm.currentState.canContinue }
        vm.onEvent(UsernameSetupEvent.SaveAndContinue)
        // NavigateToHome is emitted only after the save succeeds.
        g.awaitTrue("navigation home") { UsernameSetupEffect.NavigateToHome in effects }

        // The server record holds the new name, and its flag is cleared so no further change is
        // allowed.
        assertEquals("ivynew", account.username)
        assertFalse(account.canModifyUsername)
        // The token was refreshed under the new name.
        assertEquals("ivynew", runBlocking { g.core.tokenManager.getUsername() })
    }

    @Test
    fun blockedAgentIsUnblockedOnTheServer() {
        val account = AuthRoutes.addAccount("judeblock", "rightpass1")
        // The server records agent "42" as blocked for this account, with a reason.
        UserRoutes.block(account.id, "42", "spam")
        g.signIn("judeblock", "rightpass1")
        val vm = g.userSettingsViewModel()
        val effects = mutableListOf<UserSettingsEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }

        // This view model takes events through handleEvent rather than onEvent.
        vm.handleEvent(UserSettingsEvent.UnblockAgent("42"))
        // Any ShowToast ends the wait, so the server's list is checked next to confirm the
        // outcome.
        g.awaitTrue("unblocked") { effects.any { it is UserSettingsEffect.ShowToast } }
        // An empty list means the server no longer holds the block.
        assertEquals(emptyList<String>(), UserRoutes.blockedOf(account.id))
    }
}
