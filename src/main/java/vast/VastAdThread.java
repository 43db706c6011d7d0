/*
 * Thread that runs the loader's process step on the loader's vastAd with the given context; its
 * callback is always null.
 */
package vast;

import android.content.Context;

import loading.VastLoadCallback;

public final class VastAdThread extends Thread {

    public final Context context;

    public final VastLoadCallback callback;
    public final VastLoader owner;

    public VastAdThread(final VastLoader loader, final Context context) {
        super();

        owner = loader;
        this.context = context;

        this.callback = null;
    }

    @Override
    public void run() {
        // vastAd is read when run executes, not when the thread is built.
        owner.process(context, owner.vastAd, callback);
    }

}
