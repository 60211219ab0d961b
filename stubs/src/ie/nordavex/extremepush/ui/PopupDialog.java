// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The SDK's popup is not in
// the tree: redemptionResult keeps the last redemption's outcome (success and HTTP status) and shows
// nothing.
package ie.nordavex.extremepush.ui;

public final class PopupDialog {
    private static Boolean lastSuccess;
    private static int lastStatusCode;

    private PopupDialog() {
    }

    public static synchronized void redemptionResult(boolean success, int statusCode) {
        lastSuccess = success;
        lastStatusCode = statusCode;
    }
}
