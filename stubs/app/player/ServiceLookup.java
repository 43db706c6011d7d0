// Stand-in for a media player library's system-service lookups, by kind: 4 is the audio manager.
package app.player;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ServiceLookup implements Supplier {
    public final Context context;
    public final int kind;

    public ServiceLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            return context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        throw new IllegalArgumentException("Unknown service kind: " + kind);
    }
}
