package com.landalix.core.ui.theme

import android.app.Application
import org.robolectric.annotation.Config
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.composeHostRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** SiyaTheme hands its palette, typography and Material scheme to everything drawn inside it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SiyaThemeTest {
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    @Test
    fun darkThemeProvidesTheDarkPaletteToMaterialAndSiyaText() {
        var colors: SiyaColors? = null
        var materialBackground = androidx.compose.ui.graphics.Color.Unspecified
        compose.setContent {
            SiyaTheme(true) {
                colors = SiyaTheme.colors
                materialBackground = MaterialTheme.colorScheme.background
                SiyaText(text = "Hello")
            }
        }
        compose.onNodeWithText("Hello").assertIsDisplayed()
        assertEquals(DarkColorPalette, colors)
        assertEquals(DarkColorPalette.materialColors.background, materialBackground)
    }
}
