/*
 * Drives the shared Compose components the way a user would: back press, drag, recomposition and
 * layout. The content is hosted by the rule from composeHostRule. rules.first is the rule chain
 * JUnit applies, which registers the host activity before the compose rule starts. rules.second is
 * that same compose rule, used to set content and query nodes.
 */
package com.landalix.core.ui.components

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.components.dialog.SiyaDialogConfig
import com.landalix.core.ui.components.segmented.SegmentedOption
import com.landalix.core.ui.components.segmented.SiyaSegmentedControlWithIcons
import com.landalix.core.ui.components.slider.SiyaGoldenSlider
import com.landalix.core.ui.composeHostRule
import com.landalix.core.ui.stability.ComposeStabilityHelper
import com.landalix.core.ui.theme.SiyaTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shared components (dialog, slider, segmented control, safe updater), as a user works them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SiyaComponentsTest {
    /**
     * Built once per instance, so chain and compose refer to the same compose rule.
     */
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    @Test
    fun dialogWhoseCopiedConfigTurnsOffBackDismissalStaysOnBack() {
        var dismissed = false
        compose.setContent {
            SiyaTheme(true) {
                // A copy() of the default config with back dismissal turned off; a back press must
                // not reach the dismiss lambda.
                SiyaDialog({ dismissed = true }, config = SiyaDialogConfig().copy(dismissOnBackPress = false)) { Text("Keep me") }
            }
        }
        compose.onNodeWithText("Keep me").assertIsDisplayed()
        // Robolectric's latest dialog is the one SiyaDialog showed; the back press is sent on the
        // UI thread.
        compose.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
        compose.waitForIdle()
        assertFalse(dismissed)
    }

    @Test
    fun draggingTheSliderAcrossTheTrackTakesItToTheEnd() {
        // The value starts at 0.6. A swipe across the full width must leave it at 1.2, the value
        // expected at the right end of the track.
        var value by mutableFloatStateOf(0.6f)
        compose.setContent {
            SiyaTheme(true) { SiyaGoldenSlider(value, { value = it }, Modifier.testTag("slider"), showLabels = false) }
        }
        compose.onNodeWithTag("slider").performTouchInput { swipe(centerLeft, centerRight, durationMillis = 1000) }
        compose.waitForIdle()
        assertEquals(1.2f, value, 0.001f)
    }

    @Test
    fun safeUpdaterCallsTheCallbackOfTheLatestComposition() {
        var name by mutableStateOf("first")
        var seen = ""
        lateinit var update: (String) -> Unit
        compose.setContent {
            // current is captured anew in each composition, so each composition creates a lambda
            // bound to that composition's name.
            val current = name
            update = ComposeStabilityHelper.rememberSafeUpdater { v: String -> seen = current + v }
        }
        name = "second"
        compose.waitForIdle()
        // Called outside composition after the recomposition. The expected "second!" shows the
        // remembered updater forwards to the newest lambda, not the first one.
        update("!")
        assertEquals("second!", seen)
    }

    @Test
    fun iconSegmentsShowTheirIconBeforeTheLabel() {
        val options = listOf(SegmentedOption(1, "Home", Icons.Default.Home), SegmentedOption(2, "Star", Icons.Default.Star))
        compose.setContent { SiyaTheme(true) { SiyaSegmentedControlWithIcons(options, 1, {}) } }
        val segment = compose.onNodeWithText("Star").getBoundsInRoot()
        // useUnmergedTree reaches the Text node itself; in the merged tree the match is the whole
        // segment.
        val label = compose.onNodeWithText("Star", useUnmergedTree = true).getBoundsInRoot()
        // the icon before it moves the label's centre right of the segment's centre
        assertTrue("$label in $segment", (label.left + label.right) - (segment.left + segment.right) > 16.dp)
    }
}
