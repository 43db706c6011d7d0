package io;

import java.util.ArrayList;

import net.sourceforge.jeval.EvaluationConstants;
import net.sourceforge.jeval.function.FunctionException;

/**
 * JEval's FunctionHelper for arguments split at the argument separator.
 */
public final class FunctionHelper {

    private FunctionHelper() {
    }

    /** Two strings and an integer, as [String, String, Integer]. */
    public static ArrayList parseTwoStringsAndInteger(String arguments) throws FunctionException {
        return net.sourceforge.jeval.function.FunctionHelper.getTwoStringsAndOneInteger(arguments,
            EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);
    }

    /** A string and two characters, as three Strings (their length is left to the caller). */
    public static ArrayList parseStringAndTwoCharacters(String arguments) throws FunctionException {
        return net.sourceforge.jeval.function.FunctionHelper.getStrings(arguments,
            EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);
    }

    public static String trimAndRemoveQuotes(String argument, char quoteCharacter) throws FunctionException {
        return net.sourceforge.jeval.function.FunctionHelper.trimAndRemoveQuoteChars(argument, quoteCharacter);
    }
}
