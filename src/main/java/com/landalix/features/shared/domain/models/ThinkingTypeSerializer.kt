/*
 * Writes a ThinkingType as its bare integer code and reads it back through the enum's lookup, so
 * the serialized form is a plain number.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ThinkingTypeSerializer : KSerializer<ThinkingType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ThinkingType", PrimitiveKind.INT)
    /**
     * Unrecognized integers decode to OFF instead of throwing.
     */
    override fun deserialize(decoder: Decoder): ThinkingType =
        ThinkingType.fromValue(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: ThinkingType) {
        encoder.encodeInt(value.value)
    }
}
