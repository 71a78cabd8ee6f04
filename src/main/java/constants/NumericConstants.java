/*
 * Holds a default level of 1 and a set of allowed codes, 7 and 20.
 */
package constants;

import collectionutil.CollectionsHelper;

import java.util.Set;

public abstract class NumericConstants {
    public static final int DEFAULT_LEVEL = 1;
    public static final Set<Integer> ALLOWED_CODES = CollectionsHelper.arrayToSet(new Integer[]{7, 20});
}
