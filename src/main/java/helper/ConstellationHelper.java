package helper;

/**
 * The sun sign of a birthday, as an index into VariableConfig.CONSTELLATION_TYPE (Aries 0 ... Pisces 11).
 */
public final class ConstellationHelper {
    /** The first day of each month's second sign, January to December. */
    private static final int[] CUSP_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /** The sign a month starts in (before its cusp), January to December. */
    private static final int[] MONTH_START_SIGNS = {9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    private ConstellationHelper() {
    }

    /** The sun sign of {@code month} (1-12) and {@code day}. */
    public static int getSunSign(int month, int day) {
        int sign = MONTH_START_SIGNS[month - 1];
        return day < CUSP_DAYS[month - 1] ? sign : (sign + 1) % 12;
    }
}
