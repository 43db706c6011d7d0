package app.eval;

import app.expression.ExpressionEvaluator;

/**
 * The one evaluator of the milestone configs' conditions.
 */
public final class EvaluatorHolder {
    public static final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    private EvaluatorHolder() {
    }
}
