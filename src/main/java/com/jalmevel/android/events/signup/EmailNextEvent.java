/*
 * Carries the entered email string unchanged; no validation happens here.
 */
package com.jalmevel.android.events.signup;

public class EmailNextEvent {
    private String email;
    public EmailNextEvent(String email){
        this.email = email;
    }

    public String getEmail(){
        return email;
    }
}
