/*
 * Groups four nullable string fields into one immutable value with data-class equality.
 */
package com.landalix.features.chat.domain.entity

data class BondsSettings(
    val myName: String?,
    val ourFirstMeeting: String?,
    val unforgettableMoments: String?,
    val more: String?
)
