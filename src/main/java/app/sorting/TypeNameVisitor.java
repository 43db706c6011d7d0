/*
 * Declares a type visitor that overrides nothing from SimpleTypeVisitor8.
 */
package app.sorting;

import javax.lang.model.util.SimpleTypeVisitor8;

public final class TypeNameVisitor extends SimpleTypeVisitor8 {
}
