// Stand-in for DivKit's parsing validators: whether a whole string matches a regular expression.
package com.yandex.div.internal.parser;

import java.util.regex.Pattern;

public final class ParsingValidatorsKt {
    private ParsingValidatorsKt() {
    }

    public static boolean doesMatch(String value, String regex) {
        return Pattern.matches(regex, value);
    }
}
