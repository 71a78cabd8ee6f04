/*
 * Composes WebScreen with a fixed URL and a back callback, then finds the WebView by walking the
 * Android view tree under the compose root, because the page is a classic View rather than a
 * semantics node. Robolectric's shadow of that WebView records the last loaded URL, which the test
 * compares; clicking the node described as Back must call onNavigateBack.
 */
package com.landalix.core.ui.components.web

import android.app.Application
import org.robolectric.annotation.Config
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.ui.composeHostRule
import com.landalix.core.ui.theme.SiyaTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The in-app web page loads its URL, and its back button leaves when there is no page history. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class WebScreenTest {
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    @Test
    fun loadsTheUrlAndBackLeavesTheScreen() {
        var left = false
        var root: View? = null
        compose.setContent {
            // Captured during composition so the view tree can be searched after setContent
            // returns; composition has run by the time it is read, hence the !! below.
            root = LocalView.current.rootView
            SiyaTheme(true) { WebScreen(url = "https://example.org/terms", onNavigateBack = { left = true }) }
        }
        compose.waitForIdle()

        val webView = findWebView(root!!)!!
        // The shadow keeps the URL passed to the last load call, so this checks what WebScreen
        // asked the WebView to load.
        assertEquals("https://example.org/terms", shadowOf(webView).lastLoadedUrl)

        compose.onNodeWithContentDescription("Back").performClick()
        assertTrue(left)
    }

    /**
     * Depth-first search: returns the view itself if it is a WebView, else the first match among a
     * group's children in index order, else null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
