/*
 * Data-free marker event whose type alone carries the rotate signal.
 */
package com.jalmevel.android.events;

public class TemplateRotateEvent {

    public TemplateRotateEvent(){
    }
}
