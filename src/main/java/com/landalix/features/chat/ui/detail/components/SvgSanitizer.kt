/*
 * Removes risky SVG markup by applying regex replacements in a fixed order, each to the output of
 * the previous one. It strips script and foreignObject blocks, inline on-event attributes, the
 * literal text javascript:, http or https xlink:href attributes, and a fixed list of embedding
 * tags. Matching is case-sensitive, because no regex option is set.
 */
package com.landalix.features.chat.ui.detail.components

/**
 * Strips dangerous constructs from SVG content that could
 * enable script execution, external resource loading, or XSS attacks
 */
internal object SvgSanitizer {
    private val scriptTagRegex = Regex("<script[^>]*>[\\s\\S]*?</script>")
    /**
     * An event attribute matches only when whitespace comes before it and it has a double-quoted
     * value; the next regex handles single-quoted values.
     */
    private val onEventRegex = Regex("\\s+on\\w+\\s*=\\s*\"[^\"]*\"")
    private val onEventSingleQuoteRegex = Regex("\\s+on\\w+\\s*=\\s*'[^']*'")
    private val javascriptSchemeRegex = Regex("javascript:")
    private val foreignObjectRegex = Regex("<foreignObject[^>]*>[\\s\\S]*?</foreignObject>")
    private val externalXlinkRegex = Regex("xlink:href\\s*=\\s*\"https?://[^\"]*\"")
    private val dangerousTagSelfClosingRegex =
        Regex(
            "<(?:iframe|embed|object|img|video|audio|form|input|base|meta|link)" +
                "[^>]*/?>",
        )
    private val dangerousTagWithContentRegex =
        Regex(
            "<(?:iframe|embed|object|img|video|audio|form|input|base|meta|link)" +
                "[^>]*>[\\s\\S]*?</" +
                "(?:iframe|embed|object|img|video|audio|form|input|base|meta|link)>",
        )

    /**
     * Paired tags must be removed before self-closing ones. The self-closing pattern also matches
     * a bare opening tag such as <iframe src="x">, so running it first would leave the inner
     * content and the closing tag behind.
     */
    fun sanitize(svgContent: String): String =
        svgContent
            .replace(scriptTagRegex, "")
            .replace(onEventRegex, "")
            .replace(onEventSingleQuoteRegex, "")
            .replace(javascriptSchemeRegex, "")
            .replace(foreignObjectRegex, "")
            .replace(externalXlinkRegex, "")
            .replace(dangerousTagWithContentRegex, "")
            .replace(dangerousTagSelfClosingRegex, "")
}
