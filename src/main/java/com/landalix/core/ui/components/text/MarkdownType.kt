package com.landalix.core.ui.components.text

/** Kinds of inline markup that MarkdownText recognises. */
enum class MarkdownType {
    LINK,
    CODE,
    BOLD,
    ITALIC,
    STRIKETHROUGH,
    UNDERLINE,
    COLOR,
    SPAN,
    MARK,
    SUB,
    SUP,
    SIZE
}

/**
 * One markup match: its range in the source text, its kind, the text inside it, an extra value
 * (link URL, colour or size scale) and, for SPAN, the parsed inline styles.
 */
data class MarkdownMatch(
    val range: IntRange,
    val type: MarkdownType,
    val content: String,
    val extra: String? = null,
    val styles: Map<String, String>? = null
)
