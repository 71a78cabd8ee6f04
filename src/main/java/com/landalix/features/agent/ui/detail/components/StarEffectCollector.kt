/*
 * Turns StarEffect values collected from a flow into visible feedback. For ApplySuccess, it shows
 * a short Toast with the under-review text given at construction, using the supplied Context, so
 * each emitted effect produces one toast.
 */
package com.landalix.features.agent.ui.detail.components

import android.content.Context
import android.widget.Toast
import com.landalix.features.agent.ui.detail.StarEffect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom [FlowCollector] to handle [StarEffect] and show a Toast message.
 */
internal class StarEffectCollector(
    private val context: Context,
    private val underReviewText: String,
) : FlowCollector<StarEffect> {
    override suspend fun emit(value: StarEffect) {
        when (value) {
            StarEffect.ApplySuccess -> {
                Toast.makeText(
                    context,
                    underReviewText,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
