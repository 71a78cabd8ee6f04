/*
 * Immutable pair of a FormatStructure and a value; neither field is checked for null.
 */
package siya.format.structure;

public final class StructureValue {
	public final FormatStructure structure;
	public final Object value;

	public StructureValue(FormatStructure structure, Object value) {
		this.structure = structure;
		this.value = value;
	}
}
