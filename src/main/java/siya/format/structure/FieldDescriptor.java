/*
 * Describes a field by structure, name, default value and constraint; toString is final and built
 * from name and default.
 */
package siya.format.structure;

import L4.d0_2;

public abstract class FieldDescriptor {
	public abstract FormatStructure getStructure();
	public abstract String getFieldName();
	public abstract Object getDefaultValue();
	public abstract d0_2 getConstraint();
	@Override
	public final String toString() {
		return "The field " + this.getFieldName() + " (default value is " + this.getDefaultValue() + ")";
	}
}
