/*
 * Holds two shared static constants: a distinct empty string and default options.
 */
package app.sorting;

public abstract class Defaults
{
    public static final String empty = new String();
    public static final ConstantFactory defaultOptions = ConstantFactory.create(DefaultFlags.BASE, true, null, 2);
}
