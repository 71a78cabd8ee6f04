/*
 * Single-method test on any object; AllMatcher and AlwaysTrue implement it.
 */
package siya.format.structure;

public interface Predicate {
	public abstract boolean test(Object candidate);
}
