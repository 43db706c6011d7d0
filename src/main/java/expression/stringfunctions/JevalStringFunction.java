/*
 * Implements nine string functions for an expression evaluator in a single class, picking the
 * operation by functionId: 0 indexOf, 1 lastIndexOf, 2 length, 3 replace, 4 startsWith, 5
 * substring, 6 toLowerCase, 7 toUpperCase, and trim for any other id. execute parses the raw
 * argument text with FunctionHelper or ArgumentTokenizer and strips the session's quote character
 * from string arguments. It then calls the matching String method and wraps the outcome in a
 * FunctionResult of FunctionConstants' numeric or string result type.
 * getName uses the same id table, so the two switches must stay in step, and every failure reaches
 * the caller as a FunctionException.
 */
package expression.stringfunctions;

import java.util.ArrayList;

import net.sourceforge.jeval.ArgumentTokenizer;
import net.sourceforge.jeval.EvaluationConstants;
import net.sourceforge.jeval.Evaluator;
import net.sourceforge.jeval.function.Function;
import net.sourceforge.jeval.function.FunctionConstants;
import net.sourceforge.jeval.function.FunctionException;
import net.sourceforge.jeval.function.FunctionHelper;
import net.sourceforge.jeval.function.FunctionResult;

public final class JevalStringFunction implements Function {
   /**
    * Fixed at construction. Any value outside 0 to 7, negative ones included, falls through to
    * trim in both switches.
    */
   public final int functionId;

   public JevalStringFunction(int functionId) {
      this.functionId = functionId;
   }

   @Override
   public FunctionResult execute(Evaluator functionSession, String functionArgumentString) throws FunctionException {
      switch(this.functionId) {
      case 0:  // indexOf
      {
         // Exactly three parsed values are expected: the text to search, the text to find and the
         // start index. A wrong count is rejected before any conversion.
         ArrayList args = FunctionHelper.getTwoStringsAndOneInteger(functionArgumentString,
             EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);

         if (args.size() != 3) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.");
         }

         try {
            String s1 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0),
                functionSession.getQuoteCharacter());
            String s2 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(1),
                functionSession.getQuoteCharacter());
            // If the third value is not an Integer, this cast throws ClassCastException, which the
            // generic catch below turns into the standard argument message.
            int i1 = (Integer) args.get(2);

            // indexOf gives -1 when the text is not found or the start lies past the end, and it
            // treats a negative start as 0. For example, lo in hello from 0 gives 3.
            Integer index = new Integer(s1.indexOf(s2, i1));
            return new FunctionResult(index.toString(), FunctionConstants.FUNCTION_RESULT_TYPE_NUMERIC);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.", e);
         }
      }
      case 1:  // lastIndexOf
      {
         ArrayList args = FunctionHelper.getTwoStringsAndOneInteger(functionArgumentString,
             EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);

         if (args.size() != 3) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.");
         }

         try {
            String s1 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0),
                functionSession.getQuoteCharacter());
            String s2 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(1),
                functionSession.getQuoteCharacter());
            int i1 = (Integer) args.get(2);

            // Searches backwards from i1. For example, l in hello from 4 gives 3, from 2 gives 2,
            // and from a negative start gives -1.
            Integer index = new Integer(s1.lastIndexOf(s2, i1));
            return new FunctionResult(index.toString(), FunctionConstants.FUNCTION_RESULT_TYPE_NUMERIC);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.", e);
         }
      }
      case 2:  // length
      {
         String s;

         try {
            // The whole argument text is treated as one string, and quotes are stripped before
            // counting, so a quoted abc gives 3.
            s = FunctionHelper.trimAndRemoveQuoteChars(
                functionArgumentString, functionSession.getQuoteCharacter());
            Integer length = new Integer(s.length());
            return new FunctionResult(length.toString(), FunctionConstants.FUNCTION_RESULT_TYPE_NUMERIC);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException("One string argument is required.", e);
         }
      }
      case 3:  // replace
      {
         // Uses a separate parser whose second and third values are meant to be single characters.
         ArrayList args = FunctionHelper.getStrings(functionArgumentString,
             EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);

         if (args.size() != 3) {
            throw new FunctionException(
                "One string argument and two character arguments are required.");
         }

         try {
            String s1 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0),
                functionSession.getQuoteCharacter());
            String s2 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(1),
                functionSession.getQuoteCharacter());
            String s3 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(2),
                functionSession.getQuoteCharacter());

            // Each of the two later arguments must be exactly one character long after quote
            // removal. This throw is caught by the FunctionException handler and rethrown with the
            // same message.
            if (s2.length() != 1) {
               throw new FunctionException(
                   "One string argument and two character arguments are required.");
            }
            else if (s3.length() != 1) {
               throw new FunctionException(
                   "One string argument and two character arguments are required.");
            }
            char c1 = s2.charAt(0);
            char c2 = s3.charAt(0);

            // Replaces every occurrence. For example, hello with l and L becomes heLLo.
            String sReplaced = s1.replace(c1, c2);
            return new FunctionResult(sReplaced, FunctionConstants.FUNCTION_RESULT_TYPE_STRING);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException(
                "One string argument and two character arguments are required.", e);
         }
      }
      case 4:  // startsWith
      {
         ArrayList args = FunctionHelper.getTwoStringsAndOneInteger(functionArgumentString,
             EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);

         if (args.size() != 3) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.");
         }

         try {
            String s1 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0),
                functionSession.getQuoteCharacter());
            String s2 = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(1),
                functionSession.getQuoteCharacter());
            int i1 = (Integer) args.get(2);

            // An offset outside the string simply yields false instead of throwing. For example,
            // abc starts with b at offset 1, so the result is the text 1.0.
            boolean startsWith = s1.startsWith(s2, i1);
            String returnValue;

            if (startsWith) {
               returnValue = "1.0";
            }
            else {
               returnValue = "0.0";
            }
            return new FunctionResult(returnValue, FunctionConstants.FUNCTION_RESULT_TYPE_NUMERIC);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException(
                "Two string arguments and one integer argument are required.", e);
         }
      }
      case 5:  // substring
      {
         // Tokenizes the text itself so that index arguments written as decimals are accepted and
         // truncated by intValue, so 2.9 becomes 2.
         ArrayList args = new ArrayList();

         try {
            ArgumentTokenizer args2 = new ArgumentTokenizer(functionArgumentString, EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);
            int i = 0;

            while (args2.hasMoreTokens()) {
               // Token 0 is kept as raw text and tokens 1 and 2 must parse as Double. A fourth
               // token throws, and the catch below rewraps that error with the same message.
               if (i == 0) {
                  args.add(args2.nextToken().trim());
               }
               else if ((i == 1) || (i == 2)) {
                  String tmpArgument = args2.nextToken().trim();

                  Double tmpDouble = new Double(tmpArgument);
                  args.add(new Integer(tmpDouble.intValue()));
               }
               else {
                  throw new FunctionException(
                      "Invalid values in string.");
               }
               i++;
            }
         }
         catch (Exception e) {
            throw new FunctionException(
                "Invalid values in string.", e);
         }

         // Fewer than three tokens get through the tokenizing loop and are rejected here.
         if (args.size() != 3) {
            throw new FunctionException(
                "One string argument and two integer arguments are required.");
         }

         try {
            String s = FunctionHelper.trimAndRemoveQuoteChars((String) args.get(0),
                functionSession.getQuoteCharacter());
            int i1 = (Integer) args.get(1);
            int i2 = (Integer) args.get(2);

            // The end index is exclusive, so hello with 1 and 3 gives el. A start greater than the
            // end, or any index out of bounds, throws and is reported as the generic argument
            // error.
            String sSubstr = s.substring(i1, i2);
            return new FunctionResult(sSubstr, FunctionConstants.FUNCTION_RESULT_TYPE_STRING);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException(
                "One string argument and two integer arguments are required.", e);
         }
      }
      case 6: // toLowerCase
      {
         String s;

         try {
            s = FunctionHelper.trimAndRemoveQuoteChars(
                functionArgumentString, functionSession.getQuoteCharacter());
            // The no-argument toLowerCase uses the default locale, and so does toUpperCase below.
            s = s.toLowerCase();
            return new FunctionResult(s, FunctionConstants.FUNCTION_RESULT_TYPE_STRING);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException("One string argument is required.", e);
         }
      }
      case 7: // toUpperCase
      {
         String s;

         try {
            s = FunctionHelper.trimAndRemoveQuoteChars(
                functionArgumentString, functionSession.getQuoteCharacter());
            s = s.toUpperCase();
            return new FunctionResult(s, FunctionConstants.FUNCTION_RESULT_TYPE_STRING);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException("One string argument is required.", e);
         }
      }
      default: // trim
      {
         String s;

         try {
            s = FunctionHelper.trimAndRemoveQuoteChars(
                functionArgumentString, functionSession.getQuoteCharacter());
            // This trim is applied to the text left after quote removal, so leading or trailing
            // spaces that sat inside the quotes are dropped too.
            s = s.trim();
            return new FunctionResult(s, FunctionConstants.FUNCTION_RESULT_TYPE_STRING);
         }
         catch (FunctionException fe) {
            throw new FunctionException(fe.getMessage(), fe);
         }
         catch (Exception e) {
            throw new FunctionException("One string argument is required.", e);
         }
      }
      }
   }

   @Override
   public String getName() {
      // Must match the ids used in execute, and as there, the default case returns trim for every
      // unknown id.
      switch(this.functionId) {
         case 0:  return "indexOf";
         case 1:  return "lastIndexOf";
         case 2:  return "length";
         case 3:  return "replace";
         case 4:  return "startsWith";
         case 5:  return "substring";
         case 6:  return "toLowerCase";
         case 7:  return "toUpperCase";
         default:  return "trim";
      }
   }
}
