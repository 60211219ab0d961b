package com.facebook.android;

/**
 * Stand-in for the Facebook SDK 3 session holder that the older screens keep (sign-in service:
 * not rebuilt). It holds an access token and its expiry; a session is valid while it has a token
 * that has not expired.
 */
public class Facebook {

	private String accessToken;
	private long accessExpires;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	/** @param time expiry in milliseconds; 0 means the token does not expire */
	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && accessToken.length() > 0
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}
}
