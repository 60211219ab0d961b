/*
 * Carries one social-platform login: five string fields whose JSON names Gson takes from
 * @SerializedName, plus two transient card-share fields that only getXML writes. Instances come
 * either from the four-argument constructor, which leaves the access token null, or from Builder,
 * which sets all five but never the share fields. The share fields are set afterwards through
 * setDlId and setCardShareRequest.
 */
package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;

public class TNSocial extends TNObject {

    @SerializedName("social_accesstoken")
    public String socialAccessToken;

    @SerializedName("social_email")
    public String socialEmail;

    @SerializedName("social_id")
    public String socialId;

    @SerializedName("social_key")
    public String socialKey;

    @SerializedName("social_platform")
    public String socialPlatform;

    /** A card share of the older XML requests: the shared card and the share flag (not in the JSON). */
    private transient String dlId;
    /**
     * Being transient keeps both out of Java serialization and, by Gson's default, out of the
     * JSON.
     */
    private transient boolean cardShareRequest;

    public void setDlId(String dlId) {
        this.dlId = dlId;
    }

    public void setCardShareRequest(boolean cardShareRequest) {
        this.cardShareRequest = cardShareRequest;
    }

    /** The social element of the older XML requests; unset values are left out. */
    @Override
    public void getXML(org.xmlpull.v1.XmlSerializer s) throws java.io.IOException {
        s.startTag("", "social");
        // Elements are written in this fixed order. card_share appears only when the flag is true,
        // written as "1". For example, with platform and id set, the flag on and the rest null,
        // the output is social containing social_platform, social_id and card_share. Only null is
        // skipped; an empty string still yields an empty element, unlike isEmpty, which treats ""
        // as unset.
        String[][] elements = {{"social_platform", socialPlatform}, {"social_id", socialId}, {"social_email", socialEmail},
                {"social_key", socialKey}, {"social_accesstoken", socialAccessToken}, {"dl_id", dlId},
                {"card_share", cardShareRequest ? "1" : null}};
        for (String[] element : elements) {
            if (element[1] != null) {
                s.startTag("", element[0]);
                s.text(element[1]);
                s.endTag("", element[0]);
            }
        }
        s.endTag("", "social");
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public String getSocialEmail() {
        return socialEmail;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public String getSocialPlatform() {
        return socialPlatform;
    }

    /** Whether the account on the social platform is known (its id there). */
    public boolean hasPlatformId() {
        // A null and an empty id both count as missing.
        return socialId != null && socialId.length() > 0;
    }

    /**
     * True when all five login fields are null or empty. dlId and cardShareRequest are not
     * checked, so an object holding only share data still counts as empty.
     */
    public boolean isEmpty() {
        return (socialId == null || socialId.length() == 0)
            && (socialKey == null || socialKey.length() == 0)
            && (socialPlatform == null || socialPlatform.length() == 0)
            && (socialAccessToken == null || socialAccessToken.length() == 0)
            && (socialEmail == null || socialEmail.length() == 0);
    }

    /**
     * The social part of the older XML requests: platform, the account id on it, its email and the
     * key (or access token) that proves it.
     */
    public TNSocial(String socialPlatform, String socialId, String socialEmail, String socialKey) {
        this.socialPlatform = socialPlatform;
        this.socialId = socialId;
        this.socialEmail = socialEmail;
        this.socialKey = socialKey;
    }

    /**
     * Copies the five login fields; dlId stays null and cardShareRequest false.
     */
    private TNSocial(Builder builder) {
        socialId = builder.socialId;
        socialKey = builder.socialKey;
        socialPlatform = builder.socialPlatform;
        socialAccessToken = builder.socialAccessToken;
        socialEmail = builder.socialEmail;
    }

    public static final class Builder {
        private String socialId;
        private String socialKey;
        private String socialPlatform;
        private String socialAccessToken;
        private String socialEmail;

        private Builder() {
        }

        public TNSocial build() {
            return new TNSocial(this);
        }

        public Builder socialAccessToken(String socialAccessToken) {
            this.socialAccessToken = socialAccessToken;
            return this;
        }

        public Builder socialEmail(String socialEmail) {
            this.socialEmail = socialEmail;
            return this;
        }

        public Builder socialId(String socialId) {
            this.socialId = socialId;
            return this;
        }

        public Builder socialKey(String socialKey) {
            this.socialKey = socialKey;
            return this;
        }

        public Builder socialPlatform(String socialPlatform) {
            this.socialPlatform = socialPlatform;
            return this;
        }
    }
}
