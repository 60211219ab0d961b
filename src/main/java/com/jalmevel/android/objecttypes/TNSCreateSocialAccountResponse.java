/*
 * Declares only a serialVersionUID and inherits everything else from TNSSocialAccountResponse.
 */
package com.jalmevel.android.objecttypes;

public class TNSCreateSocialAccountResponse extends TNSSocialAccountResponse {
    private static final long serialVersionUID = -1961121875494826808L;
}
