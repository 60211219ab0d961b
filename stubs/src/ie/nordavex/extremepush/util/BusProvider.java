// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The SDK's one event bus
// (Otto), posted to from any thread.
package ie.nordavex.extremepush.util;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getBus() {
        return BUS;
    }
}
