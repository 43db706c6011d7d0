// Stand-in for DivKit's field parser validator: a field's string needs a character.
package com.yandex.div.internal.parser;

public final class JsonFieldParser {
    private JsonFieldParser() {
    }

    public static boolean a(String value) {
        return !value.isEmpty();
    }
}
