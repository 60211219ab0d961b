/*
 * Sign-in reply for a social account that takes all its parsing and getters unchanged from
 * TNSSocialAccountResponse.
 */
package com.jalmevel.android.objecttypes;

public class TNSSigninSocialAccountResponse extends TNSSocialAccountResponse
{

	private static final long serialVersionUID = -1961121875494826808L;
}
