/*
 * Null helpers for String?. orEmpty maps null to "". isNotNullOrBlank declares a contract, so a
 * true result smart-casts the receiver to non-null.
 */
package com.landalix.core.common.api.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun String?.orEmpty(): String = this ?: ""

@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract {
        returns(true) implies (this@isNotNullOrBlank != null)
    }
    return !this.isNullOrBlank()
}
