// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The event posted when the
// inbox badge changed; an empty reference means an error or no change.
package ie.nordavex.extremepush.api.model;

import java.lang.ref.WeakReference;

public class InboxBadge {
    public final WeakReference reference;

    public InboxBadge(WeakReference reference) {
        this.reference = reference;
    }
}
