/*
 * Reuses TNSCheckAccountResponse parsing and fields unchanged, under its own type.
 */
package com.jalmevel.android.objecttypes;

public class TNSCheckSocialAccountResponse extends TNSCheckAccountResponse {

	private static final long	serialVersionUID	= 4419819487303769039L;

}
