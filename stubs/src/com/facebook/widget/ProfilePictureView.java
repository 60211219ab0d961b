// Stand-in for the Facebook SDK 3 ProfilePictureView (sign-in service: not rebuilt). It keeps the
// profile id it is given; with no Facebook service to load the picture from, it shows a plain
// placeholder square (grey while no profile is set, blue once one is).
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {
    private String profileId;

    public ProfilePictureView(Context context) {
        this(context, null);
    }

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
        setBackgroundColor(profileId != null ? Color.rgb(59, 89, 152) : Color.LTGRAY);
    }
}
