/*
 * Bundles several one-argument functions into a single function object: the index given at
 * construction picks the branch that invoke runs, and that branch casts the argument to its
 * expected type before passing it on.
 */
package com.landalix.features.user.ui.navigation

import c5.e_2

import k5.f_2
import k5.h_2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

import n4.i_2

import r0.g_2

class SwitchFunction1(val index: Int) : (Any) -> Any {
    /**
     * An argument of the wrong type throws ClassCastException, and any index outside 0 to 9,
     * negatives included, takes the else branch.
     */
    override fun invoke(p1: Any): Any = when (index) {
        0      -> noOpStringAction(p1 as String)
        1      -> configureStringArgument(p1 as g_2)
        2      -> {
            val entry = p1 as h_2
            // The value read here is discarded, and the branch returns e_2.h applied to the
            // entry's a.
            f_2.i
            e_2.h(entry.a)
        }
        // Only checks the argument's type, then returns true.
        3      -> {
            p1 as h_2
            true
        }
        4      -> CoroutineDispatcher.Key.a(p1 as i_2)
        5      -> ExecutorCoroutineDispatcher.Key.a(p1 as i_2)
        6      -> DebugProbesImpl.b(p1 as DebugProbesImpl.CoroutineOwner)
        7      -> SerialDescriptorsKt.a(p1 as ClassSerialDescriptorBuilder)
        8      -> SerialDescriptorsKt.b(p1 as ClassSerialDescriptorBuilder)
        9      -> JsonElementSerializer.a(p1 as ClassSerialDescriptorBuilder)
        else   -> JsonObject.f(p1 as Map.Entry<String, JsonElement>)
    }
}
