// Stand-in for Room's EmptyResultSetException (androidx.room:room-rxjava2, not served): what a Single
// query with no row fails with.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
