// Stand-in for the Appboy (Braze) SDK's user profile (see Appboy): it holds what it is told.
package com.appboy;

public class AppboyUser {
    private final String userId;
    private String email;
    private String firstName;
    private String lastName;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setEmail(String email) {
        this.email = email;
        return true;
    }

    public boolean setFirstName(String firstName) {
        this.firstName = firstName;
        return true;
    }

    public boolean setLastName(String lastName) {
        this.lastName = lastName;
        return true;
    }
}
