package b7;

/**
 * Told by the file picker's lists how many bytes a pick added (or, negative, an unpick took away).
 */
public interface FileSizeListener {
    void onSizeAdded(long fileSize);
}
