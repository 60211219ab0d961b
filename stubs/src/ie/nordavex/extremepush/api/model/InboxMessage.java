// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The event posted with the
// inbox page's HTML (null when there is none).
package ie.nordavex.extremepush.api.model;

public class InboxMessage {
    public final String html;

    public InboxMessage(String html) {
        this.html = html;
    }
}
