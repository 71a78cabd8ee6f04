/*
 * Pairs a file's raw bytes with its name and optional MIME type, and makes equals and hashCode
 * depend on the byte values so two copies of the same file compare equal.
 */
package com.landalix.core.storage.api

/**
 * File Data
 */
data class FileData(
    val data: ByteArray,
    val fileName: String,
    val mimeType: String? = null
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileData

        if (!data.contentEquals(other.data)) return false
        if (fileName != other.fileName) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches contentEquals in equals, so equal objects always hash alike.
        var result = data.contentHashCode()
        result = 31 * result + fileName.hashCode()
        // A null mimeType adds 0.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }
}
