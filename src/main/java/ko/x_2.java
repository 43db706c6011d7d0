package ko;

/** The sending side of a callback flow, under its short name. */
public interface x_2 {
}
