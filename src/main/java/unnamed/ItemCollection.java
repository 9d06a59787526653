/*
 * Combines ItemInput and ItemOutput into one generic type with no added members.
 */
package unnamed;

public interface ItemCollection<E> extends ItemInput<E>, ItemOutput<E> {
}
