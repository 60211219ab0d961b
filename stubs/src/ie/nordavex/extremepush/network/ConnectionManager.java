// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The push service cannot be
// reached: this keeps the action hits and device updates it is asked for and sends nothing.
package ie.nordavex.extremepush.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConnectionManager {
    private static ConnectionManager instance;

    private final List<String[]> actionHits = new ArrayList<>();
    private int deviceUpdates;
    private boolean registered;

    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /** Records that an action of a message was hit (action null when it only dismissed). */
    public synchronized void hitAction(Context context, String messageId, String actionId, Integer open, Integer dismiss) {
        hitAction(context, messageId, actionId, open, dismiss, null);
    }

    public synchronized void hitAction(Context context, String messageId, String actionId, Integer open, Integer dismiss, String inboxId) {
        actionHits.add(new String[]{messageId, actionId, String.valueOf(open), String.valueOf(dismiss), inboxId});
    }

    /** Whether the device counts as registered with the service (never, here, until told so). */
    public synchronized void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /** Records that the device's details (e.g. new push keys) are to be sent again. */
    public synchronized void updateDevice(Context context) {
        deviceUpdates++;
    }

    public synchronized List<String[]> actionHits() {
        return new ArrayList<>(actionHits);
    }
}
