/*
 * Pairs a field descriptor with the reader and writer that handle it.
 */
package siya.format.structure;

public interface ParsedField {
	public abstract P4.q_2 getReader();
	public abstract FieldDescriptor getField();
	public abstract O4.c_2 getWriter();
}
