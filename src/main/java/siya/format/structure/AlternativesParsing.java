/*
 * Combines one field parser with alternative parsers: writing uses only the first field's writer,
 * while reading bundles the first field's reader and then each alternative's reader, in list
 * order, into one P4.q_2. Equality and hash both cover first and alternatives, though toString
 * shows only the alternatives.
 */
package siya.format.structure;

import java.util.ArrayList;

public final class AlternativesParsing implements ParsingRule {
	public final FieldParsing first;
	public final ArrayList<Parser> alternatives;

	public AlternativesParsing(FieldParsing first, ArrayList<Parser> alternatives) {
		this.first = first;
		this.alternatives = alternatives;
	}

	@Override
	public O4.c_2 getWriter() {
		return first.getWriter();
	}

	@Override
	public P4.q_2 getReader() {
		j4.w_2 result = j4.w_2.d;
		k4.c_2 entries = j4.s_2.h();
		entries.add(first.getReader());
		for (Parser constraint : alternatives) {
			entries.add(constraint.getReader());
		}
		// The items keep the order first, then each alternative as listed.
		k4.c_2 items = j4.s_2.e(entries);
		return new P4.q_2(result, items);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AlternativesParsing) {
			AlternativesParsing other = (AlternativesParsing) o;
			return this.first.equals(other.first) && this.alternatives.equals(other.alternatives);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.first.hashCode() * 31 + this.alternatives.hashCode();
	}

	@Override
	public String toString() {
		return "AlternativesParsing(" + this.alternatives + ')';
	}
}
