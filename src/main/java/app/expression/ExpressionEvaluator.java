package app.expression;

import java.util.Map;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.Evaluator;

/**
 * jeval's Evaluator under the names the app calls: its live maps of functions and variables, and
 * the loading of jeval's own (system) ones.
 */
public class ExpressionEvaluator extends Evaluator {
    @SuppressWarnings("rawtypes")
    public final Map functions = getFunctions();
    @SuppressWarnings("rawtypes")
    public final Map variables = getVariables();

    /** Adds jeval's math and string functions. */
    @SuppressWarnings("unchecked")
    public void loadSystemFunctions() {
        functions.putAll(new Evaluator().getFunctions());
    }

    /** Adds jeval's math variables (E and PI). */
    @SuppressWarnings("unchecked")
    public void loadSystemVariables() {
        variables.putAll(new Evaluator().getVariables());
    }

    /** Throws IllegalArgumentException unless name can name a variable. */
    public void validateName(String name) {
        isValidName(name);
    }

    public String evaluate(String expression, boolean keepQuotes) throws EvaluationException {
        return evaluate(expression, keepQuotes, true);
    }
}
