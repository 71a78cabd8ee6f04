package dateserializers

/** Made-up name for kotlinx.datetime.serializers.LocalDateIso8601Serializer. */
typealias BirthdaySerializer = kotlinx.datetime.serializers.LocalDateIso8601Serializer
