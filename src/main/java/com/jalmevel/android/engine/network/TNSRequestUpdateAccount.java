/*
 * Builds an account-update request by writing login, passwords, name, birthday, password-change
 * flag, newsletter opt-in and profile stamp into the supplied user. The user is changed in place,
 * attached, and sent to the update-account path. The username fills both the email and login
 * fields.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

public class TNSRequestUpdateAccount extends TNSRequest {

	private static final long serialVersionUID = 2475709974995020859L;

	public TNSRequestUpdateAccount() {
		this.setType(TNXMLConstants.RequestType.TYPE_TN_UPDATE_ACCOUNT);
	}
	
	public void setParams(final TNUser user, final String username, final String oldPassword, final String newPassword, final String firstname, final String surname, final String dob, final boolean changePassword, final int newsLetterOptIn, final int profileStamp) {
		        user.emailAddress = username;
		        user.usernameForLogin = username;
		        // The old password goes into the login password field and the new one into
		        // newPassword. changePassword is stored beside them exactly as given.
		        user.passwordForLogin = oldPassword;
		        user.newPassword = newPassword;
		        user.firstnameForCreateAccount = firstname;
		        user.surnameForCreateAccount = surname;
		        user.userBirthday = dob;
				user.changePassword = changePassword;
				user.setNewsLetterOptIn(newsLetterOptIn);
				user.setProfileStamp(profileStamp);
		this.setUser(user);
	}
	
	/**
	 * Path suffix returned in place of the base class's for this request type.
	 */
	@Override
	public String getUrlSuffix() {
		return "/account/index/updateaccount";
	}
}
