/*
 * Assembles the user request bodies that AccountHttp sends for email change, password change and
 * reset, plain and social sign-in, and sign-up. Most of them return a UserServerObject from its
 * builder with only the fields that request needs. The password change returns its own request
 * type instead. Values come from the arguments or an AccountData, and social sign-in and sign-up
 * also add the device's default language. A name can also be wrapped in nested properties objects.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest;
import com.jalmevel.android.network.entities.server_objects.user.UserProfileServerObject;
import com.jalmevel.android.network.entities.server_objects.user.UserPropertiesServerObject;
import com.jalmevel.android.network.entities.server_objects.user.UserServerObject;
import com.jalmevel.android.network.entities.server_objects.user.ValueServerObject;
import com.jalmevel.android.objecttypes.account.AccountData;
import com.jalmevel.android.utils.StringUtils;

import java.util.Locale;

public class RequestBuilder2 {

    /**
     * An empty name gives null rather than an empty properties object. Otherwise the name is
     * nested in a value, then a profile, then the properties.
     */
    public UserPropertiesServerObject createUserProperties(String name) {

        if (StringUtils.isEmpty(name)) {
            return null;
        }

        ValueServerObject valueServerObject = new ValueServerObject();
        valueServerObject.setName(name);

        UserProfileServerObject userProfileServerObject = new UserProfileServerObject();
        userProfileServerObject.setValue(valueServerObject);

        UserPropertiesServerObject userPropertiesServerObject = new UserPropertiesServerObject();
        userPropertiesServerObject.setProfile(userProfileServerObject);

        return userPropertiesServerObject;
    }

    public UserServerObject getChangeEmailRequestBody(String email, String password) {
        return UserServerObject.newBuilder()
                                      .password(password)
                                      .email(email)
                                      .build();
    }

    public ApiChangePasswordRequest getChangePasswordRequestBody(String oldPassword,
                                                              String password) {
        // The constructor receives the new password first and the old one second, the reverse of
        // this method's parameters.
        return new ApiChangePasswordRequest(password, oldPassword);
    }

    public UserServerObject getResetPasswordRequestBody(String email) {
        // Only the email is set, and no password is sent.
        return UserServerObject.newBuilder()
                                      .email(email)
                                      .build();
    }

    public UserServerObject getSignInUserRequestBody(AccountData account) {
        return UserServerObject.newBuilder()
                                      .password(account.getPassword())
                                      .email(account.getEmail())
                                      .build();
    }

    /**
     * No password is sent, and the account is identified by the social token and id, the platform
     * and the names. AccountHttp uses this body for both social sign-in and social sign-up.
     */
    public UserServerObject getSignInUsingFacebookUserRequestBody(AccountData account) {
        UserServerObject.SocialData socialData = new UserServerObject.SocialData();
        socialData.setSocialAccessToken(account.getSocialToken());
        socialData.setSocialId(account.getSocialId());

        // Locale.getDefault().getLanguage() gives a code such as en on a device set to English.
        return UserServerObject.newBuilder()
                                      .firstName(account.getFirstName())
                                      .lastName(account.getLastName())
                                      .email(account.getEmail())
                                      .language(Locale.getDefault()
                                                       .getLanguage())
                                      .socialPlatform(account.getSocialPlatform())
                                      .socialData(socialData)
                                      .build();
    }

    public UserServerObject getSignUpUserRequestBody(AccountData account) {

        // A billing address is sent only when a state is set, built from the state's code and the
        // zip, and it is null when there is no state.
        UserServerObject.BillingAddress billingAddress = account.getState() == null ? null :
                        new UserServerObject.BillingAddress(account.getState()
                                                  .getCode(), account.getZip());

        // getCountry() is dereferenced, so the account must have a country set or a
        // NullPointerException is thrown.
        return UserServerObject.newBuilder()
                                      .firstName(account.getFirstName())
                                      .lastName(account.getLastName())
                                      .password(account.getPassword())
                                      .email(account.getEmail())
                                      .language(Locale.getDefault()
                                                       .getLanguage())
                                      .countryId(account.getCountry()
                                                        .getId())
                                      .billingAddress(billingAddress)
                                      .build();
    }

}
