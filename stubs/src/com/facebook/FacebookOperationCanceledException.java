// Stand-in for the Facebook SDK 3 FacebookOperationCanceledException (sign-in service: not rebuilt):
// the user left the Facebook login before it finished.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
