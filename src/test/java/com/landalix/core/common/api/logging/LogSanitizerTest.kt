/*
 * Checks LogSanitizer on one line that mixes an email, a Token=value pair and a three-part JWT. It
 * also checks that sanitizeArgs masks string arguments only, passes numbers and null through, and
 * leaves the caller's array as it was.
 */
package com.landalix.core.common.api.logging

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LogSanitizerTest {

    @Test
    fun masksEmailTokenAndEveryJwtSegment() {
        val out = LogSanitizer.sanitize("login a.b@mail.com Token=abc123 eyJhbGciOi.eyJzdWIi.c2lnbmF0dXJl")
        // Only the text before the JWT mask is compared exactly. The loop then checks that no
        // piece of the email, the token or any JWT segment survives.
        assertEquals("login ***@***.*** Token: ***REDACTED*** ", out.substringBefore("***JWT"))
        listOf("mail.com", "abc123", "eyJ", "c2lnbmF0dXJl").forEach { assertEquals(false, out.contains(it)) }
    }

    @Test
    fun sanitizeArgsMasksOnlyStrings() {
        val args = arrayOf<Any?>("pwd=secret", 42, null)
        assertEquals(listOf("pwd: ***REDACTED***", 42, null), LogSanitizer.sanitizeArgs(args).toList())
        // The input array still holds the raw string, so sanitizeArgs returns a new array.
        assertEquals("pwd=secret", args[0])
    }
}
