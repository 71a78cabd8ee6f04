package com.landalix.core.ui.components.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Text settings for SiyaText. A null field falls back to [style], then to the ambient text style.
 */
@Immutable
data class SiyaTextConfig(
    val style: TextStyle? = null,
    val color: Color? = null,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit? = null,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit? = null,
    val overflow: TextOverflow? = null,
    val softWrap: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE,
    val minLines: Int = 1,
    val semantics: SiyaSemantics? = null
)

/** Sizes of SiyaBody. */
enum class BodySize { Large, Medium, Small }

/** Levels of SiyaHeadline. */
enum class HeadlineLevel { Large, Medium, Small }

/** Sizes of SiyaLabel. */
enum class LabelSize { Large, Medium, Small }
