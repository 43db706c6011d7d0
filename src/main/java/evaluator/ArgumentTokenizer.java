package evaluator;

import net.sourceforge.jeval.EvaluationConstants;

/**
 * JEval's ArgumentTokenizer over a function's argument text, split at the argument separator.
 */
public final class ArgumentTokenizer extends net.sourceforge.jeval.ArgumentTokenizer {

    public ArgumentTokenizer(String arguments) {
        super(arguments, EvaluationConstants.FUNCTION_ARGUMENT_SEPARATOR);
    }
}
