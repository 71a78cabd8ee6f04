package com.landalix.core.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf

/**
 * createComposeRule hosts the content in a plain ComponentActivity, which the app's manifest does
 * not declare (no manifest merging here); it is made known to the package manager first.
 */
fun composeHostRule(): Pair<TestRule, androidx.compose.ui.test.junit4.ComposeContentTestRule> {
    val compose = createComposeRule()
    val register = object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    return RuleChain.outerRule(register).around(compose) to compose
}
