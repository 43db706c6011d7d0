// Stand-in for the ad SDK's log message of a reached quartile: the percentage played and the event's step.
package app.common;

public final class QuartileMessage {
    public final int percent;
    public final int step;

    public QuartileMessage(int percent, int step) {
        this.percent = percent;
        this.step = step;
    }

    @Override
    public String toString() {
        return "quartile step " + step + " at " + percent + "%";
    }
}
