/*
 * Reads primitive values from a stream in a chosen byte order, big-endian by default, and counts
 * the bytes it consumes in bytesRead. The multi-byte numeric reads assemble the bytes themselves
 * according to byteOrder: short, unsigned short, int, long, and float and double through them. The
 * other DataInput reads delegate to a wrapped DataInputStream. Skipping goes through skipFully,
 * while mark, reset and skipBytes throw.
 */
package app.media.exif;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInputStream extends InputStream implements DataInput {

    private static final ByteOrder LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
    private static final ByteOrder BIG_ENDIAN = ByteOrder.BIG_ENDIAN;
    /**
     * Compared by identity with the two constants, and a null value makes the multi-byte reads
     * throw IOException after their bytes are consumed.
     */
    public ByteOrder byteOrder;
    public final DataInputStream dataStream;
    /**
     * Total size of the data, or -1 when it is unknown.
     */
    public int length;
    /**
     * Allocated on the first fallback in skipFully and reused afterwards.
     */
    public byte[] skipBuffer;
    /**
     * Running count of bytes consumed through this object, starting at 0.
     */
    public int bytesRead;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), BIG_ENDIAN);
        // Set after the delegated constructor, which would otherwise leave it at -1 because it
        // sees a plain ByteArrayInputStream.
        this.length = bytes.length;
    }

    @Override
    public int read() throws IOException {
        bytesRead++;
        return dataStream.read();
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        bytesRead += length;
        dataStream.readFully(buffer, offset, length);
    }

    public ByteOrderedDataInputStream(InputStream in) {
        this(in, BIG_ENDIAN);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytes = dataStream.read(b, off, len);
        // A short read adds only the bytes actually returned.
        bytesRead += bytes;
        return bytes;
    }

    @Override
    public void readFully(byte[] buffer) throws IOException {
        bytesRead += buffer.length;
        dataStream.readFully(buffer);
    }

    public ByteOrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        dataStream = new DataInputStream(in);
        dataStream.mark(0);
        this.bytesRead = 0;
        this.byteOrder = byteOrder;
        // Only a wrapped ByteOrderedDataInputStream passes on its known length, and any other
        // stream gives -1.
        this.length = in instanceof ByteOrderedDataInputStream
                ? ((ByteOrderedDataInputStream) in).length
                : -1;
    }

    /**
     * Skips exactly byteCount bytes or throws EOFException, and a zero or negative count does
     * nothing. The fallback reads at most 8192 bytes at a time. For example, skipping 10000 bytes
     * while skip keeps returning 0 reads 8192 bytes and then 1808.
     */
    public final void skipFully(int byteCount) throws IOException {
        int pos = 0;
        int n = 0;
        while (pos < byteCount) {
            n = (int) dataStream.skip(byteCount - pos);
            if (n <= 0) {
                // skip() made no progress, so read and discard instead.
                if (skipBuffer == null) {
                    skipBuffer = new byte[8192];
                }
                int bytesToSkip = Math.min(8192, byteCount - pos);
                n = dataStream.read(skipBuffer, 0, bytesToSkip);
                if (n == -1) {
                    throw new EOFException(androidx.compose.foundation.b_2.o(byteCount, "Reached EOF while skipping ",
                            " bytes."));
                }
            }
            pos += n;
        }
        // Added once after the loop, so if EOFException is thrown, none of the skipped bytes are
        // counted.
        bytesRead += pos;
    }

    @Override
    public int available() throws IOException {
        return dataStream.available();
    }

    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public boolean readBoolean() throws IOException {
        bytesRead++;
        return dataStream.readBoolean();
    }

    @Override
    public byte readByte() throws IOException {
        bytesRead++;
        int b = dataStream.read();
        // DataInputStream.read returns -1 at the end of the stream rather than throwing, so
        // EOFException is raised here as DataInput requires.
        if (b < 0) {
            throw new EOFException();
        }
        return (byte) b;
    }

    @Override
    public char readChar() throws IOException {
        bytesRead += 2;
        return dataStream.readChar();
    }

    @Override
    public double readDouble() throws IOException {
        // Goes through readLong, so readLong's byte order and byte count apply; readFloat does the
        // same through readInt.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public int readInt() throws IOException {
        bytesRead += 4;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        int ch3 = dataStream.read();
        int ch4 = dataStream.read();
        // read returns -1 at the end of the stream, so OR-ing the four results is negative if any
        // byte is missing. All four reads happen before this check.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        // Example: bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304 big-endian.
        if (byteOrder == LITTLE_ENDIAN) {
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1);
        } else if (byteOrder == BIG_ENDIAN) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public String readLine() {
        // Always returns null after a debug log, and no bytes are read or counted.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public long readLong() throws IOException {
        bytesRead += 8;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        int ch3 = dataStream.read();
        int ch4 = dataStream.read();
        int ch5 = dataStream.read();
        int ch6 = dataStream.read();
        int ch7 = dataStream.read();
        int ch8 = dataStream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }
        if (byteOrder == LITTLE_ENDIAN) {
            // Each byte is cast to long before shifting, because an int shift by 32 or more would
            // wrap the shift distance.
            return ((((long) ch8) << 56) + (((long) ch7) << 48) + (((long) ch6) << 40)
                    + (((long) ch5) << 32) + (((long) ch4) << 24) + (((long) ch3) << 16)
                    + (((long) ch2) << 8) + ((long) ch1));
        } else if (byteOrder == BIG_ENDIAN) {
            return ((((long) ch1) << 56) + (((long) ch2) << 48) + (((long) ch3) << 40)
                    + (((long) ch4) << 32) + (((long) ch5) << 24) + (((long) ch6) << 16)
                    + (((long) ch7) << 8) + ((long) ch8));
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public short readShort() throws IOException {
        bytesRead += 2;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == LITTLE_ENDIAN) {
            // The cast keeps only 16 bits, so bytes FF FE read big-endian give -2, while
            // readUnsignedShort returns 65534 for the same input.
            return (short) ((ch2 << 8) + ch1);
        } else if (byteOrder == BIG_ENDIAN) {
            return (short) ((ch1 << 8) + ch2);
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public String readUTF() throws IOException {
        bytesRead += 2;
        return dataStream.readUTF();
    }

    @Override
    public int readUnsignedByte() throws IOException {
        bytesRead++;
        return dataStream.readUnsignedByte();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        bytesRead += 2;
        int ch1 = dataStream.read();
        int ch2 = dataStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        if (byteOrder == LITTLE_ENDIAN) {
            // There is no cast, so the result stays in the range 0 to 65535.
            return ((ch2 << 8) + ch1);
        } else if (byteOrder == BIG_ENDIAN) {
            return ((ch1 << 8) + ch2);
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public int skipBytes(int n) {
        // Refused outright, so callers must use skipFully to skip bytes.
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
