/*
 * Carries the entered password, held as passed, with a flag marking whether the flow is sign-in.
 */
package com.jalmevel.android.events.signup;

public class PasswordNextEvent {
    private String password;
    private boolean isSignIn;
    public PasswordNextEvent(String password, boolean isSignIn){
        this.password = password;
        this.isSignIn = isSignIn;
    }

    public String getPassword(){
        return password;
    }

    public boolean isSignIn() {
        return isSignIn;
    }
}
