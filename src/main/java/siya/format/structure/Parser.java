/*
 * Common contract for objects that supply both a writer and a reader.
 */
package siya.format.structure;

public interface Parser {
	public abstract O4.c_2 getWriter();
	public abstract P4.q_2 getReader();
}
