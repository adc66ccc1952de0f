/*
 * Member-less marker interface; it serves only as a type.
 */
package unnamed;

public interface Type {
}
