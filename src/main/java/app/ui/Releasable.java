package app.ui;

/**
 * A task that releases what it holds when it runs.
 */
public interface Releasable extends Runnable {
}
