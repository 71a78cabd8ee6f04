/*
 * Serves random-access reads for the platform media framework from a SeekableDataInputStream. It
 * tracks the stream position so that consecutive reads avoid a seek. A failed read sets position
 * to -1, which forces a seek on the next call.
 */
package app.media.exif;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaStreamDataSource extends MediaDataSource {
    public long position;
    public final SeekableDataInputStream stream;

    public MediaStreamDataSource(SeekableDataInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // Returning -1 tells MediaDataSource callers that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int length) {
        if (length == 0) return 0;
        if (offset < 0) return -1;
        try {
            long currentPosition = this.position;
            SeekableDataInputStream stream = this.stream;
            if (currentPosition != offset) {
                // Offsets past the buffered data of a valid position cannot be served.
                if (currentPosition >= 0 && offset >= currentPosition + stream.dataStream.available()) {
                    return -1;
                }
                // Reached when the offset lies within the available data or position is -1 after a
                // failure. For example, at position 100 with 50 bytes available, offset 160
                // returned -1 above, while offset 120 seeks here.
                stream.seek(offset);
                this.position = offset;
            }
            // The length is clamped to what the stream reports as available.
            int bytesRead = stream.read(buffer, bufferOffset, length > stream.dataStream.available() ? stream.dataStream.available() : length);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
            // Treated like end of data below.
        }
        this.position = -1L;
        return -1;
    }
}
