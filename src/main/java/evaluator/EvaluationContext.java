package evaluator;

import net.sourceforge.jeval.Evaluator;

/**
 * What a string function reads of the JEval Evaluator that calls it: the quote character.
 */
public final class EvaluationContext {
    public final char quoteCharacter;

    public EvaluationContext(Evaluator evaluator) {
        this.quoteCharacter = evaluator.getQuoteCharacter();
    }
}
