package reviews;

/**
 * Play Core events of the in-app review.
 */
public final class ReviewEvent {
    public static final String COMPLETED = "review_completed";

    private ReviewEvent() {
    }
}
