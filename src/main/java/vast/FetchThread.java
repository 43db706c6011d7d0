/*
 * Background thread that calls the owning loader's fetch with the context, key and callback
 * captured at construction. The work runs off the calling thread only when the thread is started
 * with start().
 */
package vast;

import android.content.Context;

import loading.VastLoadCallback;

public final class FetchThread extends Thread {

  public final Context context;
  public final String key;
  public final VastLoadCallback callback;
  public final VastLoader owner;

  public FetchThread(final VastLoader loader, final Context context, final String key, final VastLoadCallback callback) {
    super();

    owner = loader;
    this.context = context;
    this.key = key;
    this.callback = callback;
  }

  @Override
  public void run() {
    owner.fetch(context, key, callback);
  }
}
