/*
 * Renders GlobalToastHost inside SiyaTheme and drives the shared ToastManager, checking that
 * queued toasts show one at a time in order and that a blank message is dropped while other text
 * is trimmed. composeHostRule returns a pair: the first element is the rule JUnit applies, the
 * second the compose handle the tests drive.
 */
package com.landalix.core.ui.toast

import android.app.Application
import org.robolectric.annotation.Config
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.ui.composeHostRule
import com.landalix.core.ui.theme.SiyaTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Toasts queued on ToastManager show over the screen in GlobalToastHost, one after another. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GlobalToastHostTest {
    /**
     * Both fields are read from this one pair, so the rule JUnit runs and the handle the tests use
     * come from the same call.
     */
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    @Test
    fun queuedToastAppearsAndTheNextFollowsAfterItsDuration() {
        compose.setContent { SiyaTheme(true) { GlobalToastHost() } }
        // Settles the first composition of the host before any toast is queued.
        compose.waitForIdle()

        ToastManager.success("Profile saved", duration = 2000)
        ToastManager.error("Network down", duration = 2000)
        compose.onNodeWithText("Profile saved").assertIsDisplayed()
        compose.onNodeWithText("Network down").assertDoesNotExist()

        // The second toast waits in the queue until the first one's time is up.
        compose.mainClock.advanceTimeBy(2600)
        // 2600 ms is the 2000 ms duration plus 600 ms of margin, so by now the first toast has
        // gone and the second has taken its place.
        compose.onNodeWithText("Profile saved").assertDoesNotExist()
        compose.onNodeWithText("Network down").assertIsDisplayed()
    }

    @Test
    fun blankMessageIsDroppedAndOthersAreTrimmed() {
        compose.setContent { SiyaTheme(true) { GlobalToastHost() } }
        compose.waitForIdle()
        // Only spaces, so it must be dropped; if it were queued it would sit ahead of the next
        // toast and hold it back for its duration.
        ToastManager.info("   ")
        ToastManager.info("  Done  ")
        // onNodeWithText matches the whole text, so this passes only if the spaces were trimmed
        // and the blank toast never took the queue's head.
        compose.onNodeWithText("Done").assertIsDisplayed()
    }
}
