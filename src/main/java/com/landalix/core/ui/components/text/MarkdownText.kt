/*
 * Renders a limited Markdown and HTML-tag dialect as a Compose AnnotatedString. MarkdownText
 * passes its text to buildMarkdownAnnotatedString, which reads theme colours and runs the builder
 * lambda from processMarkdown. That lambda collects regex matches from every pattern and keeps
 * only non-overlapping ones. It then appends the plain gaps and styled contents in order. Inline
 * CSS in span tags goes through parseInlineStyles, then buildSpanStyleFromMap, then parseColor.
 * buildSimpleMarkdownAnnotatedString is a separate single-regex path that handles only bold,
 * italic, strikethrough and inline code.
 */
package com.landalix.core.ui.components.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * The color argument is applied twice. It overrides the colour inside style for the whole Text,
 * and it is the colour of code spans and the fallback for font tags whose colour cannot be parsed.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = LocalContentColor.current,
    onLinkClick: ((String) -> Unit)? = null
) {
    // The annotated string is rebuilt on each recomposition. Only the builder lambda inside
    // processMarkdown is remembered, so the regex scan reruns every time that lambda is invoked.
    Text(
        text = buildMarkdownAnnotatedString(text, color, style, onLinkClick),
        modifier = modifier,
        style = style.copy(color = color)
    )
}

/**
 * Has to be composable because it reads SiyaTheme.colors and calls processMarkdown, which uses
 * remember.
 */
@Composable
private fun buildMarkdownAnnotatedString(
    text: String,
    color: Color,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)? = null
): AnnotatedString {
    // Links get the theme primary colour and code spans get surfaceVariant. These are read here,
    // in composition, so a theme change is passed in as new remember keys.
    val linkColor = SiyaTheme.colors.primary
    val codeBackgroundColor = SiyaTheme.colors.surfaceVariant

    return buildAnnotatedString {
        // processMarkdown returns an extension lambda rather than a string, so invoke(this) runs
        // it against the builder opened by buildAnnotatedString.
        processMarkdown(
            text = text,
            linkColor = linkColor,
            codeBackgroundColor = codeBackgroundColor,
            textColor = color,
            style = style,
            onLinkClick = onLinkClick
        ).invoke(this)
    }
}

/**
 * Builds an AnnotatedString for basic inline Markdown: bold, italic, strikethrough and inline code.
 */
@Composable
fun buildSimpleMarkdownAnnotatedString(text: String): AnnotatedString {
    val codeBackgroundColor = SiyaTheme.colors.surfaceVariant

    return buildAnnotatedString {
        // A single alternation is scanned left to right. At each position the alternatives are
        // tried in order, so "**" and "__" are tried before the single-character forms. For
        // example, "**a**" becomes bold "a" rather than an italic "*a*" wrapped in stray
        // asterisks.
        val patterns = """(\*\*[^*]+\*\*|\*[^*]+\*|__[^_]+__|_[^_]+_|~~[^~]+~~|`[^`]+`)""".toRegex()

        // lastIndex marks the end of the text already appended. Any gap before the next match is
        // copied unchanged.
        var lastIndex = 0
        patterns.findAll(text).forEach { match ->
            if (lastIndex < match.range.first) {
                append(text.substring(lastIndex, match.range.first))
            }

            val matchedText = match.value

            when {
                // Each branch strips a fixed number of delimiter characters: two for bold and
                // strikethrough, one for italic and code. For example, "~~gone~~" appends "gone"
                // with a line-through span.
                matchedText.startsWith("**") && matchedText.endsWith("**") -> {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(matchedText.substring(2, matchedText.length - 2))
                    }
                }

                matchedText.startsWith("__") && matchedText.endsWith("__") -> {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(matchedText.substring(2, matchedText.length - 2))
                    }
                }

                // The extra startsWith("**") guard keeps a double-asterisk match out of the italic
                // branch. The bold branch above already covers that case.
                matchedText.startsWith("*") &&
                        matchedText.endsWith("*") &&
                        !matchedText.startsWith("**") -> {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(matchedText.substring(1, matchedText.length - 1))
                    }
                }

                matchedText.startsWith("_") &&
                        matchedText.endsWith("_") &&
                        !matchedText.startsWith("__") -> {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(matchedText.substring(1, matchedText.length - 1))
                    }
                }

                matchedText.startsWith("~~") && matchedText.endsWith("~~") -> {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(matchedText.substring(2, matchedText.length - 2))
                    }
                }

                // Unlike processMarkdown, this path adds no padding spaces and no text colour to
                // code. It sets only the monospace family and the surfaceVariant background.
                matchedText.startsWith("`") && matchedText.endsWith("`") -> {
                    withStyle(
                        SpanStyle(
                            fontFamily = FontFamily.Monospace,
                            background = codeBackgroundColor
                        )
                    ) {
                        append(matchedText.substring(1, matchedText.length - 1))
                    }
                }

                else -> {
                    append(matchedText)
                }
            }

            // range.last is inclusive, so adding one points just past the match. A match ending at
            // index 4 resumes copying from index 5.
            lastIndex = match.range.last + 1
        }

        // Text after the last match, or the whole input when nothing matched, is appended as is.
        if (lastIndex < text.length) {
            append(text.substring(lastIndex))
        }
    }
}

/**
 * Each recognised CSS property folds into an immutable SpanStyle through copy, starting from an
 * empty style. Properties that are unknown or cannot be parsed leave the style unchanged.
 */
private fun buildSpanStyleFromMap(
    styles: Map<String, String>,
    defaultColor: Color,
    baseStyle: TextStyle
): SpanStyle {
    return SpanStyle().run {
        var builder = this

        // The map comes from parseInlineStyles and keeps insertion order. When "background" and
        // "background-color" both appear, the later one wins.
        styles.forEach { (key, value) ->
            when (key) {
                "color" -> {
                    parseColor(value)?.let { color ->
                        builder = builder.copy(color = color)
                    }
                }

                "font-size" -> {
                    // Sizes resolve to sp. For example, "16px" gives 16.sp and "18" gives 18.sp.
                    // With a 14sp base, "1.5em" and "150%" both give 21.sp. A px or bare value
                    // that will not parse gives null and is skipped.
                    val fontSize = when {
                        value.endsWith("px") ->
                            value.removeSuffix("px").toFloatOrNull()?.sp

                        // An em value that will not parse falls back to a multiplier of 1, so the
                        // span keeps the base font size instead of being ignored.
                        value.endsWith("em") -> {
                            val multiplier = value.removeSuffix("em").toFloatOrNull() ?: 1f
                            (baseStyle.fontSize.value * multiplier).sp
                        }

                        // Likewise, an unparsable percentage defaults to 100, which again gives
                        // the base size.
                        value.endsWith("%") -> {
                            val percentage = value.removeSuffix("%").toFloatOrNull() ?: 100f
                            (baseStyle.fontSize.value * percentage / 100).sp
                        }

                        else ->
                            value.toFloatOrNull()?.sp
                    }

                    fontSize?.let {
                        builder = builder.copy(fontSize = it)
                    }
                }

                "font-weight" -> {
                    // Only the listed keywords and numeric weights map to a weight. Both 800 and
                    // 900 collapse to Bold, and 200 collapses to Thin. Anything else, such as
                    // "bolder", is ignored.
                    val fontWeight = when (value.lowercase()) {
                        "bold", "700", "800", "900" -> FontWeight.Bold
                        "normal", "400" -> FontWeight.Normal
                        "medium", "500" -> FontWeight.Medium
                        "light", "300" -> FontWeight.Light
                        "thin", "100", "200" -> FontWeight.Thin
                        "semibold", "600" -> FontWeight.SemiBold
                        else -> null
                    }

                    fontWeight?.let {
                        builder = builder.copy(fontWeight = it)
                    }
                }

                "font-style" -> {
                    if (value.lowercase() in listOf("italic", "oblique")) {
                        builder = builder.copy(fontStyle = FontStyle.Italic)
                    }
                }

                "text-decoration" -> {
                    // Underline is checked first, so a combined value like "underline
                    // line-through" yields underline only.
                    val decoration = when {
                        value.contains("underline") -> TextDecoration.Underline
                        value.contains("line-through") -> TextDecoration.LineThrough
                        else -> null
                    }

                    decoration?.let {
                        builder = builder.copy(textDecoration = it)
                    }
                }

                "background", "background-color" -> {
                    // Both background keys share parseColor, so they accept the same hex, rgb()
                    // and named forms as the color property.
                    parseColor(value)?.let { color ->
                        builder = builder.copy(background = color)
                    }
                }
            }
        }

        builder
    }
}

/**
 * Accepted forms are three-digit hex, six-digit hex, rgb(r, g, b) and a fixed list of
 * lowercase-insensitive names. Other forms, including alpha hex, return null. Any exception from
 * parsing is also turned into null.
 */
private fun parseColor(colorStr: String): Color? {
    return try {
        when {
            colorStr.startsWith("#") -> {
                when (colorStr.length) {
                    // Short hex is widened by doubling each digit, so "#abc" is parsed as
                    // "#aabbcc".
                    4 -> {
                        val r = colorStr[1].toString().repeat(2)
                        val g = colorStr[2].toString().repeat(2)
                        val b = colorStr[3].toString().repeat(2)
                        Color(android.graphics.Color.parseColor("#$r$g$b"))
                    }

                    7 -> Color(android.graphics.Color.parseColor(colorStr))
                    else -> null
                }
            }

            // Components are split on commas. A part that is not an integer becomes 0, so "rgb(10,
            // x, 30)" gives red 10, green 0 and blue 30. Exactly three parts are required.
            colorStr.startsWith("rgb(") && colorStr.endsWith(")") -> {
                val rgbStr = colorStr.substring(4, colorStr.length - 1)
                val rgb = rgbStr.split(",").map { it.trim().toIntOrNull() ?: 0 }
                if (rgb.size == 3) {
                    Color(rgb[0], rgb[1], rgb[2])
                } else null
            }

            // Name comparison is case-insensitive, so "Red" and "RED" both resolve to Color.Red.
            colorStr.lowercase() == "red" -> Color.Red
            colorStr.lowercase() == "blue" -> Color.Blue
            colorStr.lowercase() == "green" -> Color.Green
            colorStr.lowercase() == "black" -> Color.Black
            colorStr.lowercase() == "white" -> Color.White
            colorStr.lowercase() == "yellow" -> Color.Yellow
            colorStr.lowercase() == "cyan" -> Color.Cyan
            colorStr.lowercase() == "magenta" -> Color.Magenta
            colorStr.lowercase() == "gray" ||
                    colorStr.lowercase() == "grey" -> Color.Gray
            colorStr.lowercase() == "orange" -> Color(0xFFFFA500)
            colorStr.lowercase() == "purple" -> Color(0xFF800080)
            colorStr.lowercase() == "pink" -> Color(0xFFFFC0CB)
            colorStr.lowercase() == "brown" -> Color(0xFFA52A2A)
            else -> null
        }
    } catch (e: Exception) {
        // A malformed hex string makes android.graphics.Color.parseColor throw, and that failure
        // surfaces here as no colour.
        null
    }
}

/**
 * Turns a CSS declaration list into a property map. For example, "color: red; font-size:12px"
 * becomes {color=red, font-size=12px}.
 */
private fun parseInlineStyles(styleStr: String): Map<String, String> {
    val styles = mutableMapOf<String, String>()
    // Empty pieces, such as the one after a trailing semicolon, have no colon and are dropped by
    // the size check below.
    styleStr.split(";").forEach { style ->
        val parts = style.trim().split(":")
        // A declaration must split into exactly two parts. A value that itself contains a colon is
        // discarded entirely.
        if (parts.size == 2) {
            // Keys are lowercased to match the when branches in buildSpanStyleFromMap. Values keep
            // their case, and parseColor lowercases names itself.
            val key = parts[0].trim().lowercase()
            val value = parts[1].trim()
            styles[key] = value
        }
    }
    return styles
}

/**
 * The returned lambda is remembered against every input that affects the output. A change to the
 * text, the callback, either colour or the style yields a new lambda.
 */
@Composable
private fun processMarkdown(
    text: String,
    linkColor: Color,
    codeBackgroundColor: Color,
    textColor: Color,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)?
): AnnotatedString.Builder.() -> Unit {
    return remember<AnnotatedString.Builder.() -> Unit>(
        text,
        onLinkClick,
        linkColor,
        textColor,
        codeBackgroundColor,
        style
    ) {
        {
            // List order matters. When two matches start at the same index, the pattern listed
            // earlier wins the overlap filter below. Content groups exclude '<', so nested tags do
            // not match as a whole. In "<b><i>x</i></b>" only the inner tag becomes italic, and
            // the outer tags stay literal.
            val patterns = listOf(
                // Markdown链接: [text](url)
                Regex("""\[([^\]]+)\]\(([^)]+)\)""") to MarkdownType.LINK,

                // 行内代码: `code`
                Regex("""`([^`]+)`""") to MarkdownType.CODE,

                // 粗体: **bold** 或 __bold__
                Regex("""\*\*([^*]+)\*\*""") to MarkdownType.BOLD,
                Regex("""__([^_]+)__""") to MarkdownType.BOLD,
                Regex("""<strong>([^<]+)</strong>""") to MarkdownType.BOLD,

                // 斜体: *italic* 或 _italic_
                Regex("""(?<!\*)\*([^*]+)\*(?!\*)""") to MarkdownType.ITALIC,
                Regex("""(?<!_)_([^_]+)_(?!_)""") to MarkdownType.ITALIC,

                // 删除线: ~~strikethrough~~
                Regex("""~~([^~]+)~~""") to MarkdownType.STRIKETHROUGH,

                Regex("""<del>([^<]+)</del>""") to MarkdownType.STRIKETHROUGH,
                Regex("""<u>([^<]+)</u>""") to MarkdownType.UNDERLINE,
                Regex("""<font\s+color=["']?([^"'>\s]+)["']?>([^<]+)</font>""") to MarkdownType.COLOR,
                Regex("""<span\s+style=["']([^"']+)["']>([^<]+)</span>""") to MarkdownType.SPAN,
                Regex("""<mark>([^<]+)</mark>""") to MarkdownType.MARK,
                Regex("""<sub>([^<]+)</sub>""") to MarkdownType.SUB,
                Regex("""<sup>([^<]+)</sup>""") to MarkdownType.SUP,
                Regex("""<big>([^<]+)</big>""") to MarkdownType.SIZE,
                Regex("""<small>([^<]+)</small>""") to MarkdownType.SIZE,
                Regex("""<em>([^<]+)</em>""") to MarkdownType.ITALIC,
                Regex("""<i>([^<]+)</i>""") to MarkdownType.ITALIC,
                Regex("""<b>([^<]+)</b>""") to MarkdownType.BOLD,
                Regex("""<code>([^<]+)</code>""") to MarkdownType.CODE
            )

            val matches = mutableListOf<MarkdownMatch>()

            // Every pattern scans the whole text independently, so matches from different patterns
            // may overlap until they are filtered.
            patterns.forEach { (pattern, type) ->
                pattern.findAll(text).forEach { matchResult ->
                    when (type) {
                        MarkdownType.LINK -> {
                            matches.add(
                                MarkdownMatch(
                                    matchResult.range,
                                    type,
                                    matchResult.groupValues[1],
                                    matchResult.groupValues[2]
                                )
                            )
                        }

                        // For span tags the style attribute is parsed here, and the resulting map
                        // is the only place styles is set. That is what makes the non-null
                        // assertion in the SPAN render branch hold.
                        MarkdownType.SPAN -> {

                            val inlineStyles = parseInlineStyles(matchResult.groupValues[1])
                            matches.add(
                                MarkdownMatch(
                                    matchResult.range,
                                    type,
                                    matchResult.groupValues[2],
                                    styles = inlineStyles
                                )
                            )
                        }

                        // The font tag's groups are reversed relative to the match shape: group 2
                        // (the text) becomes content and group 1 (the colour) becomes extra.
                        MarkdownType.COLOR -> {

                            matches.add(
                                MarkdownMatch(
                                    matchResult.range,
                                    type,
                                    matchResult.groupValues[2],
                                    matchResult.groupValues[1]
                                )
                            )
                        }

                        // The scale is stored as a string in extra and parsed back into a
                        // multiplier when rendering.
                        MarkdownType.SIZE -> {
                            // <big> enlarges, <small> shrinks relative to the base font size
                            val scale = if (matchResult.value.startsWith("<big>")) "1.2" else "0.8"
                            matches.add(
                                MarkdownMatch(
                                    matchResult.range,
                                    type,
                                    matchResult.groupValues[1],
                                    scale
                                )
                            )
                        }

                        else -> {
                            // All other types need only the first capture group as content.
                            matches.add(MarkdownMatch(matchResult.range, type, matchResult.groupValues[1]))
                        }
                    }
                }
            }

            // sortBy on a MutableList is stable, so matches with equal starts stay in pattern-list
            // order.
            matches.sortBy { it.range.first }

            val filteredMatches = mutableListOf<MarkdownMatch>()
            // Starting at -1 lets a match at index 0 be accepted. A later match is kept only if it
            // starts after the last kept match ends. In "**[x](y)**" the bold match covers the
            // link, so the link is dropped and appears literally inside bold text.
            var lastEnd = -1

            // The filter is greedy and never reconsiders a dropped match, even if the dropped
            // match was longer than the one it overlapped.
            matches.forEach { match ->
                if (match.range.first > lastEnd) {
                    filteredMatches.add(match)
                    lastEnd = match.range.last
                }
            }

            // 如果没有Markdown标记，直接添加原文本
            if (filteredMatches.isEmpty()) {
                append(text)
            } else {
                // currentPos is the first text index not yet appended. Each kept match first
                // flushes the plain gap before it.
                var currentPos = 0
                filteredMatches.forEach { match ->
                    if (currentPos < match.range.first) {
                        append(text.substring(currentPos, match.range.first))
                    }

                    // 处理不同类型的Markdown语法
                    when (match.type) {
                        MarkdownType.LINK -> {
                            val linkText = match.content
                            // A link match always has extra set from its second capture group. The
                            // empty-string fallback only satisfies the nullable type.
                            val url = match.extra ?: ""

                            // With a callback, the link is a Clickable whose tag is the URL and
                            // whose click calls onLinkClick(url). Without one, LinkAnnotation.Url
                            // leaves opening the link to Compose's default URI handling. Both
                            // branches use the same underlined linkColor style.
                            if (onLinkClick != null) {
                                withLink(
                                    LinkAnnotation.Clickable(
                                        tag = url,
                                        styles = TextLinkStyles(
                                            style = SpanStyle(
                                                color = linkColor,
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ),
                                        linkInteractionListener = { onLinkClick(url) }
                                    )
                                ) {
                                    append(linkText)
                                }
                            } else {
                                withLink(
                                    LinkAnnotation.Url(
                                        url = url,
                                        styles = TextLinkStyles(
                                            style = SpanStyle(
                                                color = linkColor,
                                                textDecoration = TextDecoration.Underline
                                            )
                                        )
                                    )
                                ) {
                                    append(linkText)
                                }
                            }
                        }

                        MarkdownType.CODE -> {
                            withStyle(
                                SpanStyle(
                                    color = textColor,
                                    fontFamily = FontFamily.Monospace,
                                    background = codeBackgroundColor
                                )
                            ) {
                                // Code content is padded with one space on each side inside the
                                // background, so "`x`" renders as " x ". This padding is why the
                                // output can be longer than the stripped source.
                                append(" ${match.content} ")
                            }
                        }

                        MarkdownType.BOLD -> {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.ITALIC -> {
                            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.STRIKETHROUGH -> {
                            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.UNDERLINE -> {
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.COLOR -> {
                            // A colour that cannot be parsed falls back to textColor rather than
                            // skipping the span. The text still renders, just not recoloured.
                            val colorValue = parseColor(match.extra ?: "") ?: textColor
                            withStyle(SpanStyle(color = colorValue)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.SIZE -> {
                            // The multiplier scales the numeric value of the base style's font
                            // size. With a 20sp base, big gives 24.sp and small gives 16.sp.
                            val content = match.extra?.toFloatOrNull() ?: 1f
                            val newSize = style.fontSize.value * content
                            withStyle(SpanStyle(fontSize = newSize.sp)) {
                                append(match.content)
                            }
                        }

                        MarkdownType.MARK -> {
                            withStyle(SpanStyle(background = Color.Yellow)) {
                                append(match.content)
                            }
                        }

                        // Subscript and superscript both shrink to three quarters of the base size
                        // before shifting the baseline. A 16sp base gives 12.sp.
                        MarkdownType.SUB -> {
                            withStyle(
                                SpanStyle(
                                    fontSize = (style.fontSize.value * 0.75f).sp,
                                    baselineShift = BaselineShift.Subscript
                                )
                            ) {
                                append(match.content)
                            }
                        }

                        MarkdownType.SUP -> {
                            withStyle(
                                SpanStyle(
                                    fontSize = (style.fontSize.value * 0.75f).sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append(match.content)
                            }
                        }

                        MarkdownType.SPAN -> {
                            // Passes the parsed inline-style map together with the base style. The
                            // base style is what em and percentage font sizes resolve against.
                            val spanStyle = buildSpanStyleFromMap(match.styles!!, textColor, style)
                            withStyle(spanStyle) {
                                append(match.content)
                            }
                        }
                    }

                    // The next gap starts just past this match's inclusive end, which the overlap
                    // filter guarantees is not beyond the next kept match's start.
                    currentPos = match.range.last + 1
                }

                // 添加剩余部分
                if (currentPos < text.length) {
                    // Appends whatever follows the final kept match, so the unmatched trailing
                    // text is never lost.
                    append(text.substring(currentPos))
                }
            }
        }
    }
}
