package siya.format.structure;

import java.util.ArrayList;

/**
 * Matches when every one of its matchers matches; an empty list matches everything.
 */
public final class AllMatcher implements Predicate {
	public final ArrayList<Predicate> matchers;

	public AllMatcher(ArrayList<Predicate> matchers) {
		this.matchers = matchers;
	}

	@Override
	public boolean test(Object candidate) {
		boolean result;
		if (matchers.isEmpty()) {
			result = true;
		} else {
			result = false;
			// Stops at the first failing matcher, so later matchers are not called. The result is
			// true only when every one passes.
			for (Predicate constraint : matchers) {
				if (constraint.test(candidate)) {
					result = true;
				} else {
					result = false;
					break;
				}
			}
		}
		return result;
	}
}
