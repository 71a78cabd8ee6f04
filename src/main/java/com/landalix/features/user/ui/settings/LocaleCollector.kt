/*
 * Collects Locale values from a flow and discards each one unused.
 */
package com.landalix.features.user.ui.settings

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * 语言变化收集器
 * 收到的Locale不做任何处理
 */
object LocaleCollector : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
    }
}
