/*
 * Holds four balances as strings, each defaulting to "0" when omitted.
 */
package com.landalix.features.chat.domain.entity

data class UserWallet(
    val points: String = "0",
    val credits: String = "0",
    val kola: String = "0",
    val siya: String = "0"
)
