// Stand-in for the performance library's app-start step callbacks (not served): runs the step it is given.
package app.task;

public class ActionTask implements Runnable {
    public final Runnable step;

    public ActionTask(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
