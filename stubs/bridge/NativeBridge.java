// Stand-in for the CyreLio SDK's native bridge: keeps the name of each event tracked through it; restores bundled lists.
package bridge;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.BundleStateCreator;

public final class NativeBridge {
    public static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private NativeBridge() {
    }

    public static void track(String eventName) {
        tracked.add(eventName);
    }

    /** Restores each bundle of the list with the creator, in order. */
    public static List<Object> fromBundleList(BundleStateCreator creator, List<Bundle> bundles) {
        ImmutableList.Builder<Object> values = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            values.add(creator.fromBundle(bundle));
        }
        return values.build();
    }
}
