// Stand-in for the Facebook SDK 3 GraphObject (sign-in service: not rebuilt): a Graph API answer
// read through typed views of it.
package com.facebook.model;

public interface GraphObject {
    Object getProperty(String name);

    <T extends GraphObject> T cast(Class<T> graphObjectClass);
}
