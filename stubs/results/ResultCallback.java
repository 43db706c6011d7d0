// Stand-in for androidx's activity result callback: gets what a launched contract returned.
package results;

public interface ResultCallback {
    void onActivityResult(Object result);
}
