package d7;

import java.util.Locale;

/**
 * Formats a byte count for the file picker: bytes below 1 KB, then KB, MB and GB with one decimal.
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
