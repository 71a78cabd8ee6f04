/*
 * Sorts attachments into four kinds, each with a default file extension and a MIME prefix.
 * fromMimeType matches the prefix case-sensitively, so "video/mp4" gives VIDEO, and any unmatched
 * type, such as "text/plain", falls back to DOCUMENT.
 */
package com.landalix.core.storage.api

/**
 * 附件类型枚举
 */
enum class AttachmentType(val extension: String, val mimePrefix: String) {
    IMAGE(".jpg", "image/"),
    VOICE(".amr", "audio/"),
    VIDEO(".mp4", "video/"),
    DOCUMENT(".pdf", "application/"); // 用于PDF, 文档等

    companion object {
        fun fromMimeType(mimeType: String): AttachmentType {
            return when {
                mimeType.startsWith(IMAGE.mimePrefix) -> IMAGE
                mimeType.startsWith(VOICE.mimePrefix) -> VOICE
                mimeType.startsWith(VIDEO.mimePrefix) -> VIDEO
                else -> DOCUMENT
            }
        }
    }
}
