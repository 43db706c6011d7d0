// Stand-in for DivKit's template sorting validator: a template name needs a character.
package com.yandex.div.internal.parser;

public final class JsonTopologicalSorting {
    private JsonTopologicalSorting() {
    }

    public static boolean a(String value) {
        return !value.isEmpty();
    }
}
