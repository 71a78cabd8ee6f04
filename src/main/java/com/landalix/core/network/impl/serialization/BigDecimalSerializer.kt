/*
 * Encodes BigDecimal values as strings in kotlinx.serialization, so no precision is lost to
 * floating-point JSON numbers.
 */
package com.landalix.core.network.impl.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class BigDecimalSerializer: KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)
    
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // 序列化为纯字符串，避免科学记数法
        encoder.encodeString(value.toPlainString())
    }
    
    override fun deserialize(decoder: Decoder): BigDecimal {
        // Accepts plain or exponent text such as "1E+3", and throws NumberFormatException for
        // non-numeric text.
        return BigDecimal(decoder.decodeString())
    }
}
