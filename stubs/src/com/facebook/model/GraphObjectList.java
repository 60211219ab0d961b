// Stand-in for the Facebook SDK 3 GraphObjectList (sign-in service: not rebuilt; see GraphObject).
package com.facebook.model;

import java.util.List;

public interface GraphObjectList<T> extends List<T> {
    <U extends GraphObject> GraphObjectList<U> castToListOf(Class<U> graphObjectClass);
}
