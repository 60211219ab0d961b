// Stand-in for AWS Amplify's AmplifyException (see com.amplifyframework.core.Amplify).
package com.amplifyframework;

public class AmplifyException extends Exception {
    public AmplifyException(String message) {
        super(message);
    }
}
