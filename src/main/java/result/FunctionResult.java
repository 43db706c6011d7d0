package result;

import net.sourceforge.jeval.function.FunctionException;

/**
 * JEval's FunctionResult: the result text and its type (0 numeric, 1 string). The callers pass 2
 * as a third value, which nothing reads.
 */
public final class FunctionResult extends net.sourceforge.jeval.function.FunctionResult {

    public FunctionResult(String result, int type, int unused) throws FunctionException {
        super(result, type);
    }
}
