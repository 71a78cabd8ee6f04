/*
 * Renders an SVG string as a tappable chat bubble and can show it enlarged in a fullscreen dialog.
 * SvgBubble rejects oversized input, then sanitizes, parses and renders it to a Picture off the
 * main thread; until that finishes, or if it fails, nothing is drawn. The document's
 * width-to-height ratio sizes a shared canvas that scales the Picture to its width, both inline
 * and in the dialog. The isFullscreen state opens the dialog on a bubble tap and closes it on
 * dismiss.
 */
package com.landalix.features.chat.ui.detail.components

import com.caverock.androidsvg.SVG
import android.graphics.Picture
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Measured in String characters, not bytes, and checked before any sanitizing or parsing, so
 * oversized content never reaches the parser.
 */
private const val MAX_SVG_SIZE = 50_000

@Composable
fun SvgBubble(
    svgContent: String,
    modifier: Modifier = Modifier
) {
    var isFullscreen by remember { mutableStateOf(false) }

    if (svgContent.length > MAX_SVG_SIZE) {
        Surface(
            modifier = modifier.widthIn(max = 300.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF3E2778)
        ) {
            Text(
                text = "SVG content too large to render",
                modifier = Modifier.padding(16.dp),
                color = Color.White
            )
        }
        return
    }

    // Keyed on svgContent, so a new string restarts the work; the value stays null until the
    // background block returns.
    val svgData = produceState<SvgParsedData?>(initialValue = null, svgContent) {
        value = withContext(Dispatchers.Default) {
            // Any exception from sanitizing, parsing or rendering becomes null, which is handled
            // the same as still loading.
            try {
                val sanitized = SvgSanitizer.sanitize(svgContent)
                val svg = SVG.getFromString(sanitized)
                val picture = svg.renderToPicture()
                // The document size is only available once a root element was parsed
                val w = svg.documentWidth
                val h = svg.documentHeight
                SvgParsedData(picture, w, h)
            } catch (e: Exception) {
                null
            }
        }
    }

    // While parsing or after a failure, the bubble composes nothing at all, with no placeholder or
    // error text.
    val data = svgData.value ?: return

    // For example, a 200 by 100 document gives 2f, so the box is half as tall as it is wide. A
    // zero or negative side falls back to a square.
    val aspectRatio = if (data.height > 0f && data.width > 0f) {
        data.width / data.height
    } else {
        1f
    }

    Surface(
        modifier = modifier
            .widthIn(max = 300.dp)
            .clickable { isFullscreen = true },
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFF3E2778)
    ) {
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            SvgCanvas(
                picture = data.picture,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
            )
        }
    }

    if (isFullscreen) {
        SvgFullscreenDialog(
            picture = data.picture,
            aspectRatio = aspectRatio,
            onDismiss = { isFullscreen = false }
        )
    }
}

@Composable
private fun SvgCanvas(
    picture: Picture,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier) {
        val canvas = drawContext.canvas
        val picWidth = picture.width
        // Scale uniformly so the picture fills the canvas width
        if (picWidth > 0) {
            // The scale comes from width alone. For a 276px canvas and a 200-unit picture it is
            // 1.38 on both axes, so the height fits only when the box's aspect ratio matches the
            // picture.
            val scaleX = size.width / picWidth

            // save and restore keep this scale from affecting anything drawn later on the same
            // canvas.
            canvas.nativeCanvas.save()
            canvas.nativeCanvas.scale(scaleX, scaleX)
            canvas.nativeCanvas.drawPicture(picture)
            canvas.nativeCanvas.restore()
        }
    }
}

@Composable
private fun SvgFullscreenDialog(
    picture: Picture,
    aspectRatio: Float,
    onDismiss: () -> Unit
) {
    // Turning off the platform default width lets the black surface span the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black
        ) {
            // clickable comes before padding, so a tap anywhere, including the padded edge,
            // dismisses the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onDismiss() }
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                SvgCanvas(
                    picture = picture,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                )
            }
        }
    }
}
