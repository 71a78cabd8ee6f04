/*
 * Value object that pairs the drawable produced by a fetch with whether it was sampled, where its
 * data came from and its optional disk cache key. Equality, hashing and the string form cover all
 * four fields.
 */
package app.continuation

import app.image.DrawableImage
import app.source.DataSource

class ExecuteResult(
    val image: DrawableImage,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?
) {
    override fun equals(other: Any?) = other is ExecuteResult &&
        image == other.image &&
        isSampled == other.isSampled &&
        dataSource == other.dataSource &&
        diskCacheKey == other.diskCacheKey

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key hashes as 0, so two results that differ only by a null key still get the same
        // hash.
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExecuteResult(image=$image, isSampled=$isSampled, dataSource=$dataSource, diskCacheKey=$diskCacheKey)"
    }
}
