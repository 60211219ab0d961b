// Stand-in for the Facebook SDK's FacebookRequestError (see GraphRequest).
package com.facebook;

public class FacebookRequestError {
    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Each call builds a new exception.
     */
    public FacebookException getException() {
        return new FacebookException(errorMessage);
    }

}
