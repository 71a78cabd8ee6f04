/*
 * Marker subtype of Parser with no added members, implemented by AlternativesParsing and
 * SignedFormat.
 */
package siya.format.structure;

public interface ParsingRule extends Parser {}
