package function;

import evaluator.EvaluationContext;

import net.sourceforge.jeval.Evaluator;
import net.sourceforge.jeval.function.Function;
import net.sourceforge.jeval.function.FunctionException;
import net.sourceforge.jeval.function.FunctionResult;

/**
 * A JEval Function that is handed the calling Evaluator's settings as an EvaluationContext.
 */
public interface EvalFunction extends Function {

    FunctionResult execute(EvaluationContext context, String arguments) throws FunctionException;

    @Override
    default FunctionResult execute(Evaluator evaluator, String arguments)
            throws FunctionException {
        return execute(new EvaluationContext(evaluator), arguments);
    }
}
