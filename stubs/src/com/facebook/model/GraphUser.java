// Stand-in for the Facebook SDK 3 GraphUser (sign-in service: not rebuilt): the signed-in user's profile.
package com.facebook.model;

public interface GraphUser {
    String getId();

    String getName();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    String getBirthday();

    Object getProperty(String name);
}
