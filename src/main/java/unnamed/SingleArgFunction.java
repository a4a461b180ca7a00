/*
 * Takes one untyped argument and returns one untyped result.
 */
package unnamed;

public interface SingleArgFunction {
    Object execute(Object arg);
}
