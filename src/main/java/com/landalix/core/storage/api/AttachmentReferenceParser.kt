/*
 * Converts attachment references to and from a single delimited string. References are joined by
 * "|", and each reference's fields are joined by "§" in the order type, fileId, url and optional
 * metadata. Metadata is a comma-separated list of key=value entries. serialize writes the type
 * name in lowercase, and parse uppercases it before lookup so the two round-trip. Malformed
 * references are dropped from parse's result instead of failing the whole string.
 */
package com.landalix.core.storage.api

/**
 * 附件引用解析器，用于序列化和反序列化附件引用和元数据
 */
object AttachmentReferenceParser {
    private const val SEPARATOR_FIELD = "§"
    private const val SEPARATOR_ATTACHMENT = "|"
    private const val SEPARATOR_METADATA = ","

    fun parse(referenceString: String?): List<AttachmentReference> {
        // Null, empty or whitespace-only input gives an empty list.
        if (referenceString.isNullOrBlank()) return emptyList()
        val attachments = mutableListOf<AttachmentReference>()
        // Each segment is parsed on its own, so a bad segment is skipped and the rest are kept.
        referenceString.split(SEPARATOR_ATTACHMENT).forEach { attachmentStr ->
            val reference = parseAttachment(attachmentStr)
            if (reference != null) {
                attachments.add(reference)
            }
        }
        return attachments
    }

    fun serialize(references: List<AttachmentReference>): String {
        return references.joinToString(SEPARATOR_ATTACHMENT) { ref -> serializeAttachment(ref) }
    }

    private fun parseAttachment(attachmentStr: String): AttachmentReference? {
        val parts = attachmentStr.split(SEPARATOR_FIELD)
        // A reference needs at least type, fileId and url; any field after the fourth is ignored.
        if (parts.size < 3) return null
        return try {
            // An unknown type name makes valueOf throw, and the catch below turns that into null.
            val type = AttachmentType.valueOf(parts[0].uppercase())
            val fileId = parts[1]
            val url = parts[2]
            val metadata = if (parts.size > 3) parseMetadata(parts[3]) else null
            AttachmentReference(type, fileId, url, metadata)
        } catch (e: Exception) {
            null
        }
    }

    private fun parseMetadata(metadataStr: String): AttachmentMetadata? {
        return try {
            val datas = metadataStr.split(SEPARATOR_METADATA)
            var fileName: String? = null
            var fileSize: Long? = null
            var duration: Int? = null
            var width: Int? = null
            var height: Int? = null
            var lastKey: String? = null
            // Example: "fileName=a,b.pdf,fileSize=10" splits into three entries. "b.pdf" has no
            // known key and follows fileName, so the name becomes "a,b.pdf" and fileSize becomes
            // 10.
            datas.forEach { entry ->
                val keyValue = entry.split("=", limit = 2)
                // An entry that does not start with a known key continues the file name.
                if (lastKey == "fileName" &&
                    keyValue[0] !in setOf("fileName", "fileSize", "duration", "dimension")
                ) {
                    fileName = "$fileName$SEPARATOR_METADATA$entry"
                    return@forEach
                }
                // Only a key=value entry sets lastKey; any other entry clears it, so a stray entry
                // after a key other than fileName is dropped.
                lastKey = if (keyValue.size == 2) keyValue[0] else null
                if (keyValue.size == 2) {
                    when (keyValue[0]) {
                        "fileName" -> fileName = keyValue[1]
                        "fileSize" -> fileSize = keyValue[1].toLongOrNull()
                        "duration" -> duration = keyValue[1].toIntOrNull()
                        "dimension" -> {
                            // "dimension=640x480" gives width 640 and height 480; any other number
                            // of parts leaves both null.
                            val dims = keyValue[1].split("x")
                            if (dims.size == 2) {
                                width = dims[0].toIntOrNull()
                                height = dims[1].toIntOrNull()
                            }
                        }
                    }
                }
            }
            AttachmentMetadata(fileName, fileSize, duration, width, height)
        } catch (e: Exception) {
            null
        }
    }

    private fun serializeAttachment(ref: AttachmentReference): String {
        val typeStr = ref.type.name.lowercase()
        val attachmentStr = "$typeStr$SEPARATOR_FIELD${ref.fileId}$SEPARATOR_FIELD${ref.url}"
        return if (ref.metadata != null) {
            "$attachmentStr$SEPARATOR_FIELD${serializeMetadata(ref.metadata)}"
        } else {
            attachmentStr
        }
    }

    private fun serializeMetadata(metadata: AttachmentMetadata): String {
        val mds = mutableListOf<String>()
        metadata.fileName?.let { mds.add("fileName=${it}") }
        metadata.fileSize?.let { mds.add("fileSize=${it}") }
        metadata.duration?.let { mds.add("duration=${it}") }
        // The dimension is written only when both sides are known, matching the two-part form that
        // parse expects.
        if (metadata.width != null && metadata.height != null) {
            mds.add("dimension=${metadata.width}x${metadata.height}")
        }
        return mds.joinToString(SEPARATOR_METADATA)
    }
}
