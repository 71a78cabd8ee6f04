/*
 * Hosts a single WebView for one URL in a column, with a back button row on top. One goBack lambda
 * serves both the system back gesture and the on-screen button: it walks the page history before
 * leaving the screen. The WebView is created once and kept across recompositions. It is configured
 * and loaded in the AndroidView factory and destroyed when the screen leaves composition.
 */
package com.landalix.core.ui.components.web

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * In-app web page (route web_page/{url}): a back button over a WebView that loads [url]. Back
 * goes back in the page history first and leaves the screen when there is none.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebScreen(url: String, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one WebView across recompositions, so the history that goBack walks survives
    // them; the view is built with the context read above.
    val webView = remember { WebView(context) }
    val goBack: () -> Unit = {
        if (webView.canGoBack()) webView.goBack() else onNavigateBack()
    }
    BackHandler(onBack = goBack)
    // Keyed on the remembered view, so destroy runs once, when the screen leaves composition.
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SiyaTheme.colors.background)
            .statusBarsPadding()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            SiyaIconButton(
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringIntl(R.string.common_back),
                onClick = goBack,
                tint = SiyaTheme.colors.onBackground
            )
        }
        // The factory runs only when the AndroidView is first created, so the settings and loadUrl
        // are applied once rather than on every recomposition.
        AndroidView(
            factory = {
                webView.apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // With a WebViewClient set, link taps load inside this WebView instead of
                    // leaving the app, so they enter the history goBack uses.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
