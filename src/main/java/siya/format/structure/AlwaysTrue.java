/*
 * Predicate that accepts every candidate, null included; share the single INSTANCE.
 */
package siya.format.structure;

public final class AlwaysTrue implements Predicate {
	public static final AlwaysTrue INSTANCE = new AlwaysTrue();

	@Override
	public boolean test(Object candidate) {
		return true;
	}
}
