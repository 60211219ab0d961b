/*
 * Carries one flag telling whether sign-up was chosen, fixed at construction.
 */
package com.jalmevel.android.events.signup;

public class ChooseSignInUpEvent {
    private boolean isSignUp;
    public ChooseSignInUpEvent(boolean isSignUp){
        this.isSignUp = isSignUp;
    }

    public boolean isSignUp(){
        return isSignUp;
    }
}
