/*
 * Renders themed text through two SiyaText overloads that turn a SiyaTextConfig into one merged
 * TextStyle, attach optional accessibility semantics and then hand off to Material3 Text.
 * SiyaBody, SiyaHeadline, SiyaLabel and SiyaErrorText pick a typography slot from SiyaTheme and
 * build a config, so their styling goes through that same resolution path. SiyaLinkText skips it:
 * it calls Material3 Text directly with an underline, a click handler and a prefixed content
 * description.
 */
package com.landalix.core.ui.components.text

import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.landalix.core.ui.foundation.SiyaSemantics
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Resolves the style, then passes the layout options stored in config to Material3 Text. The
 * AnnotatedString overload below differs only in its text type and in the semantics helper it
 * calls.
 */
@Composable
fun SiyaText(
    text: String,
    modifier: Modifier = Modifier,
    config: SiyaTextConfig = SiyaTextConfig(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Each field uses config's own value first, then config.style's value, then a neutral default.
    // The base style is config.style, or the ambient LocalTextStyle when config.style is null.
    // merge keeps the base value wherever the override is null or Unspecified, so a neutral
    // default leaves the base unchanged. Only color falls back to a concrete value: if
    // config.color is null and config.style's color is Unspecified, the text uses
    // SiyaTheme.colors.onSurface rather than the ambient color.
    val style = (config.style ?: LocalTextStyle.current).merge(
        TextStyle(
            color = config.color ?: config.style?.color?.takeIf { it.isSpecified } ?: SiyaTheme.colors.onSurface,
            fontSize = config.fontSize ?: config.style?.fontSize ?: TextUnit.Unspecified,
            fontWeight = config.fontWeight ?: config.style?.fontWeight,
            fontStyle = config.fontStyle ?: config.style?.fontStyle,
            fontFamily = config.fontFamily ?: config.style?.fontFamily,
            letterSpacing = config.letterSpacing ?: config.style?.letterSpacing ?: TextUnit.Unspecified,
            textDecoration = config.textDecoration ?: config.style?.textDecoration,
            textAlign = config.textAlign ?: config.style?.textAlign ?: TextAlign.Unspecified,
            lineHeight = config.lineHeight ?: config.style?.lineHeight ?: TextUnit.Unspecified,
        )
    )
    // mergeDescendants = false keeps these properties on this node alone, and a config with no
    // semantics adds none. When the caller passes no onTextLayout, the remembered no-op keeps one
    // lambda instance across recompositions. Overflow defaults to Clip.
    Text(
        text = text,
        modifier = modifier.semantics(mergeDescendants = false) { applyConfigSemantics(config) },
        overflow = config.overflow ?: TextOverflow.Clip,
        softWrap = config.softWrap,
        maxLines = config.maxLines,
        minLines = config.minLines,
        onTextLayout = onTextLayout ?: remember { { _: TextLayoutResult -> } },
        style = style,
    )
}


@Composable
fun SiyaText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    config: SiyaTextConfig = SiyaTextConfig(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Same style resolution as the String overload, so a change to one has to be made in the other
    // as well.
    val style = (config.style ?: LocalTextStyle.current).merge(
        TextStyle(
            color = config.color ?: config.style?.color?.takeIf { it.isSpecified } ?: SiyaTheme.colors.onSurface,
            fontSize = config.fontSize ?: config.style?.fontSize ?: TextUnit.Unspecified,
            fontWeight = config.fontWeight ?: config.style?.fontWeight,
            fontStyle = config.fontStyle ?: config.style?.fontStyle,
            fontFamily = config.fontFamily ?: config.style?.fontFamily,
            letterSpacing = config.letterSpacing ?: config.style?.letterSpacing ?: TextUnit.Unspecified,
            textDecoration = config.textDecoration ?: config.style?.textDecoration,
            textAlign = config.textAlign ?: config.style?.textAlign ?: TextAlign.Unspecified,
            lineHeight = config.lineHeight ?: config.style?.lineHeight ?: TextUnit.Unspecified,
        )
    )
    Text(
        text = text,
        modifier = modifier.semantics(mergeDescendants = false) { applyAnnotatedConfigSemantics(config) },
        overflow = config.overflow ?: TextOverflow.Clip,
        softWrap = config.softWrap,
        maxLines = config.maxLines,
        minLines = config.minLines,
        onTextLayout = onTextLayout ?: remember { { _: TextLayoutResult -> } },
        style = style,
    )
}

/**
 * Sets only the semantics fields that are non-null, leaving the rest unset. It has the same body
 * as applyConfigSemantics.
 */
private fun SemanticsPropertyReceiver.applyAnnotatedConfigSemantics(config: SiyaTextConfig) {
    config.semantics?.let { sem ->
        sem.contentDescription?.let { contentDescription = it }
        sem.stateDescription?.let { stateDescription = it }
    }
}

@Composable
fun SiyaBody(
    text: String,
    modifier: Modifier = Modifier,
    size: BodySize = BodySize.Medium,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val typography = SiyaTheme.typography
    // This when is an expression, so it must cover every BodySize value and needs a new branch if
    // one is added.
    val style = when (size) {
        BodySize.Large -> typography.bodyLarge
        BodySize.Medium -> typography.bodyMedium
        BodySize.Small -> typography.bodySmall
    }
    // A null align becomes TextAlign.Unspecified, which merge treats as no override, so the slot's
    // own alignment still applies. A null color falls back to the slot's color, then to onSurface.
    SiyaText(
        text = text,
        modifier = modifier,
        config = SiyaTextConfig(
            style = style,
            color = color,
            textAlign = align ?: TextAlign.Unspecified,
            overflow = overflow,
            maxLines = maxLines,
        ),
    )
}

@Composable
fun SiyaHeadline(
    text: String,
    modifier: Modifier = Modifier,
    level: HeadlineLevel = HeadlineLevel.Large,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val typography = SiyaTheme.typography
    // Picks the headline typography slot; by default the text is unlimited in lines and clipped.
    val style = when (level) {
        HeadlineLevel.Large -> typography.headlineLarge
        HeadlineLevel.Medium -> typography.headlineMedium
        HeadlineLevel.Small -> typography.headlineSmall
    }
    SiyaText(
        text = text,
        modifier = modifier,
        config = SiyaTextConfig(
            style = style,
            color = color,
            textAlign = align ?: TextAlign.Unspecified,
            overflow = overflow,
            maxLines = maxLines,
        ),
    )
}

/**
 * Unlike body and headline, labels default to a single line that ends in an ellipsis.
 */
@Composable
fun SiyaLabel(
    text: String,
    modifier: Modifier = Modifier,
    size: LabelSize = LabelSize.Medium,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val typography = SiyaTheme.typography
    val style = when (size) {
        LabelSize.Large -> typography.labelLarge
        LabelSize.Medium -> typography.labelMedium
        LabelSize.Small -> typography.labelSmall
    }
    // Resolves the same way as SiyaBody: a null align keeps the slot's alignment and a null color
    // falls back as in SiyaText.
    SiyaText(
        text = text,
        modifier = modifier,
        config = SiyaTextConfig(
            style = style,
            color = color,
            textAlign = align ?: TextAlign.Unspecified,
            overflow = overflow,
            maxLines = maxLines,
        ),
    )
}

/**
 * The default style is read from the theme at the call site.
 */
@Composable
fun SiyaErrorText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = SiyaTheme.typography.bodySmall,
) {
    // Sets the theme's error color, which overrides any color in style. The semantics description
    // is built from a fixed prefix followed by the text.
    SiyaText(
        text = text,
        modifier = modifier,
        config = SiyaTextConfig(
            style = style,
            color = SiyaTheme.colors.error,
            semantics = SiyaSemantics("错误信息：$text"),
        ),
    )
}

@Composable
fun SiyaLinkText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = SiyaTheme.typography.bodyMedium,
    color: Color = SiyaTheme.colors.primary,
) {
    // Calls Text directly, so the config resolution and the onSurface fallback don't apply here:
    // color and style come straight from the parameters. Semantics are added before clickable in
    // the modifier chain.
    Text(
        text = text,
        modifier = modifier
            .semantics { applyLinkSemantics(text) }
            .clickable(onClick = onClick),
        style = style,
        color = color,
        textDecoration = TextDecoration.Underline,
    )
}

private fun SemanticsPropertyReceiver.applyLinkSemantics(text: String) {
    // Sets the description to a fixed prefix followed by the link text.
    contentDescription = "链接：$text"
}

private fun SemanticsPropertyReceiver.applyConfigSemantics(config: SiyaTextConfig) {
    // Only the non-null description fields are copied onto the receiver.
    config.semantics?.let { sem ->
        sem.contentDescription?.let { contentDescription = it }
        sem.stateDescription?.let { stateDescription = it }
    }
}
