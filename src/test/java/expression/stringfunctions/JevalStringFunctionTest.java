/*
 * Checks that JevalStringFunction, registered once for each id from 0 to 8 on a JEval Evaluator,
 * evaluates string expressions and rejects bad arguments. setUp builds a fresh evaluator before
 * each test, so every test starts with the same nine registered functions. Numeric results come
 * back as decimal strings such as "2.0", and string results keep the quote character the evaluator
 * was given.
 */
package expression.stringfunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.Evaluator;
import net.sourceforge.jeval.function.FunctionException;

import org.junit.Before;
import org.junit.Test;

public class JevalStringFunctionTest {
    private Evaluator evaluator;

    @Before
    public void setUp() {
        // JEval's own string functions stay out, so every call below runs JevalStringFunction.
        evaluator = new Evaluator('\'', true, true, false, true);
        // Ids 0 through 8 inclusive give nine instances, and the first test calls nine distinct
        // names through them.
        for (int id = 0; id <= 8; id++) {
            evaluator.putFunction(new JevalStringFunction(id));
        }
    }

    @Test
    public void evaluatorRunsTheNineFunctions() throws EvaluationException {
        assertEquals("2.0", evaluator.evaluate("indexOf('hello', 'l', 0)"));
        assertEquals("3.0", evaluator.evaluate("lastIndexOf('hello', 'l', 4)"));
        assertEquals("5.0", evaluator.evaluate("length('hello')"));
        assertEquals("'heLLo'", evaluator.evaluate("replace('hello', 'l', 'L')"));
        assertEquals("1.0", evaluator.evaluate("startsWith('abc', 'b', 1)"));
        assertEquals("'el'", evaluator.evaluate("substring('hello', 1, 3)"));
        assertEquals("'abc'", evaluator.evaluate("toLowerCase('ABC')"));
        assertEquals("'ABC'", evaluator.evaluate("toUpperCase('abc')"));
        assertEquals("'x y'", evaluator.evaluate("trim(' x y ')"));
        // Calls nest: toUpperCase gives 'ABC', + joins it with 'defg', and the length of 'ABCdefg'
        // is 7, printed as "7.0".
        assertEquals("7.0", evaluator.evaluate("length(toUpperCase('abc') + 'defg')"));
    }

    @Test
    public void badArgumentsGiveFunctionExceptions() {
        // Calling execute directly skips expression parsing, so the FunctionException reaches the
        // test with its own message.
        FunctionException outOfRange = assertThrows(FunctionException.class,
            () -> new JevalStringFunction(5).execute(evaluator, "'hello', 3, 1"));
        assertEquals("One string argument and two integer arguments are required.", outOfRange.getMessage());
        FunctionException notOneChar = assertThrows(FunctionException.class,
            () -> new JevalStringFunction(3).execute(evaluator, "'hello', 'll', 'L'"));
        assertEquals("One string argument and two character arguments are required.", notOneChar.getMessage());
        assertThrows(FunctionException.class, () -> new JevalStringFunction(0).execute(evaluator, "'hello', 'l'"));
        // Going through evaluate, the test expects an EvaluationException, the type evaluate
        // declares.
        assertThrows(EvaluationException.class, () -> evaluator.evaluate("substring('hello', 'a', 1)"));
    }
}
