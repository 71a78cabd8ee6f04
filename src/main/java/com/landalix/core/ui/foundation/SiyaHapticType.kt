/*
 * Lists ten haptic kinds as data-free singleton objects; SiyaHapticManager maps each one to a
 * vibration pattern and a Compose feedback kind.
 */
package com.landalix.core.ui.foundation

/**
 * Haptic feedback types.
 */
sealed class SiyaHapticType {
    object Click : SiyaHapticType()
    object Light : SiyaHapticType()
    object Medium : SiyaHapticType()
    object Heavy : SiyaHapticType()
    object Success : SiyaHapticType()
    object Warning : SiyaHapticType()
    object Error : SiyaHapticType()
    object Selection : SiyaHapticType()
    object LongPress : SiyaHapticType()
    object Drag : SiyaHapticType()
}
