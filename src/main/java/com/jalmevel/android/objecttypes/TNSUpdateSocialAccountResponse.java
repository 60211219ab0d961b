/*
 * Social-account update reply that takes all its parsing and getters unchanged from
 * TNSSocialAccountResponse.
 */
package com.jalmevel.android.objecttypes;

public class TNSUpdateSocialAccountResponse extends TNSSocialAccountResponse 
{

	private static final long serialVersionUID = 8246597441887709808L;

}
