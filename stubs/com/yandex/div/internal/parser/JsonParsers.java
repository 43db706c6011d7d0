// Stand-in for DivKit's JSON parser validators: any value and any list pass; a string needs a character.
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonParsers {
    private JsonParsers() {
    }

    public static boolean a(List<?> list) {
        return true;
    }

    public static boolean c(String value) {
        return !value.isEmpty();
    }

    public static boolean d(Object value) {
        return true;
    }
}
