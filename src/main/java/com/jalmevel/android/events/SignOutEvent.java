/*
 * Data-free marker event; its type alone is the message.
 */
package com.jalmevel.android.events;

public class SignOutEvent {
    public SignOutEvent(){}
}
