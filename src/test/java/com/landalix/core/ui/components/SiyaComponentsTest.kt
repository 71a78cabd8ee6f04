package com.landalix.core.ui.components

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.components.dialog.SiyaDialogConfig
import com.landalix.core.ui.composeHostRule
import com.landalix.core.ui.theme.SiyaTheme
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shared dialog and slider components, as a user works them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SiyaComponentsTest {
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    @Test
    fun dialogWhoseCopiedConfigTurnsOffBackDismissalStaysOnBack() {
        var dismissed = false
        compose.setContent {
            SiyaTheme(true) {
                SiyaDialog({ dismissed = true }, config = SiyaDialogConfig().copy(dismissOnBackPress = false)) { Text("Keep me") }
            }
        }
        compose.onNodeWithText("Keep me").assertIsDisplayed()
        compose.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
        compose.waitForIdle()
        assertFalse(dismissed)
    }

}
