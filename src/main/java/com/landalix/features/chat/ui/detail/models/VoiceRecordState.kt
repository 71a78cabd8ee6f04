/*
 * Lists the voice recording states: IDLE, RECORDING and WILL_CANCEL.
 */
package com.landalix.features.chat.ui.detail.models

enum class VoiceRecordState { IDLE, RECORDING, WILL_CANCEL }
