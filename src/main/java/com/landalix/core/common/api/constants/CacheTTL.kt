/*
 * Gives cache lifetimes as kotlin.time.Duration values: a graded scale from 2 minutes to 30 days,
 * plus per-data names that each point at one step of that scale.
 */
package com.landalix.core.common.api.constants

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

object CacheTTL {
    val VERY_SHORT = 2.minutes
    val SHORT = 5.minutes
    val MEDIUM_SHORT = 15.minutes
    val MEDIUM = 30.minutes
    val MEDIUM_LONG = 1.hours
    val LONG_SHORT = 2.hours
    val LONG = 6.hours
    val VERY_LONG = 12.hours
    val PERMANENT_SHORT = 1.days
    val PERMANENT = 7.days
    val PERMANENT_LONG = 30.days
    val WALLET = VERY_SHORT
    val USER_DATA = SHORT
    val AGENT_DISCOVERY = LONG_SHORT
    val AGENT_DETAIL = MEDIUM_SHORT
    /**
     * Chains through AGENT_DETAIL to MEDIUM_SHORT, so both last 15 minutes and change together.
     */
    val CHAT_CONTEXT = AGENT_DETAIL
    val AI_MODEL = LONG
    val CATEGORY = VERY_LONG
    val LEGAL_DOCUMENT = PERMANENT_SHORT
    val USER_SETTINGS = PERMANENT_LONG
    val DEFAULT = MEDIUM
}
