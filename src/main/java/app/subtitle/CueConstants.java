/*
 * Shares one CueBuilder, made once with argument 14, as EMPTY_CUE.
 */
package app.subtitle;

import cue.CueBuilder;

public interface CueConstants {
    public static final CueBuilder EMPTY_CUE = new CueBuilder(14);
}
