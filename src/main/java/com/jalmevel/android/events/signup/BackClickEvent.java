/*
 * Data-free marker event; its type alone signals the back click.
 */
package com.jalmevel.android.events.signup;

public class BackClickEvent {
    public BackClickEvent(){}
}
