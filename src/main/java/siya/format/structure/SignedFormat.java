/*
 * Wraps a signed field so that its reader puts a sign element ahead of the inner parser's reader.
 * The constructor gathers the non-null constraints of the parsed fields collected from inner into
 * signedFields and rejects a format with none; that set also labels the sign element.
 */
package siya.format.structure;

import L4.d0_2;

import java.util.ArrayList;
import java.util.Set;

public final class SignedFormat implements ParsingRule {
	public final SignedFormatField inner;
	public final Set<d0_2> signedFields;

	public SignedFormat(SignedFormatField inner) {
		this.inner = inner;
		k4.c_2 entries = j4.s_2.h();
		a.a_2.e(entries, this.inner);
		k4.c_2 items = j4.s_2.e(entries);
		// Collect the sign of every field that has one
		ArrayList<d0_2> destination = new ArrayList<>();
		for (Object entry : items) {
			// Every collected entry must be a ParsedField, or the cast throws ClassCastException.
			d0_2 item = ((ParsedField) entry).getField().getConstraint();
			if (item != null) {
				destination.add(item);
			}
		}
		this.signedFields = j4.r_2.I0(destination);
		if (!this.signedFields.isEmpty()) {
			return;
		}
		throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
	}

	@Override
	public O4.c_2 getWriter() {
		this.inner.parser.getWriter();
		return new O4.a_2();
	}

	@Override
	public P4.q_2 getReader() {
		// Element order matters: the sign element precedes the inner parser's reader.
		P4.q_2[] elements = {
				new P4.q_2(j4.s_2.s(new P4.u_2(new SignedFieldLambda(this), "sign for " + this.signedFields)), j4.w_2.d),
				this.inner.parser.getReader(),
		};
		return h1.g_2.q(j4.s_2.t(elements));
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof SignedFormat) {
			SignedFormat other = (SignedFormat) o;
			return this.inner.equals(other.inner);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode(true) is 1231, so a parser hash of 2 gives 2 * 31 + 1231 = 1293.
		return this.inner.parser.hashCode() * 31 + Boolean.hashCode(Boolean.TRUE);
	}

	@Override
	public String toString() {
		return "SignedFormatStructure(" + this.inner + ')';
	}
}
