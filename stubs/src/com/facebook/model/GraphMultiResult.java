// Stand-in for the Facebook SDK 3 GraphMultiResult (sign-in service: not rebuilt): an answer that is a list.
package com.facebook.model;

public interface GraphMultiResult extends GraphObject {
    GraphObjectList<GraphObject> getData();
}
