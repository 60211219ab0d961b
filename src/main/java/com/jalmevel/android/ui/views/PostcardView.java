/*
 * Shows a two-sided postcard preview: the inflated layout holds a front side with an image and a
 * back side with message and address views, and the view starts on the back. A tap on either side
 * calls flipCard, which hands both sides to ViewFlipperUtils.doCardFlip and flips mShowingFront
 * only once the animation ends. setCard stores the card and an address index and at once fills the
 * back through updateAddress, while setCachedFront puts a bitmap into the front image. Callers
 * read the current side with isShowingFront and reach the front image view through getFrontImage.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.utils.ViewFlipperUtils;

import org.holoeverywhere.widget.FrameLayout;
import org.holoeverywhere.widget.TextView;

/**
 * Postcard preview with a front image and a back showing message and address; tapping flips it.
 */
public class PostcardView extends FrameLayout {

    private View mFrontLayout;
    private View mBackLayout;
    private boolean mShowingFront;
    private boolean mInitialFlip;
    private TNCard mCard;
    /**
     * Index into the card's address list; updateAddress shows that address only when the index is
     * below getAddressesCount().
     */
    private int mCurrentAddressIdx;
    private ImageView mFrontImage;
    private Bitmap mCachedFront;

    public PostcardView(Context context) {
        this(context, null);
    }

    public PostcardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostcardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mCurrentAddressIdx = 0;
        mInitialFlip = true;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_postcard, this, true);
        mFrontLayout = findViewById(R.id.Fragment_Postcard_Preview_Front);
        mBackLayout = findViewById(R.id.Fragment_Postcard_Preview_Back);

        // Start on the Back
        mShowingFront = false;
        // The hidden side is made INVISIBLE rather than GONE, so both sides still take part in
        // measuring and layout.
        if (mFrontLayout != null) {
            mFrontLayout.setVisibility(mShowingFront ? View.VISIBLE : View.INVISIBLE);
        }
        if (mBackLayout != null) {
            mBackLayout.setVisibility(mShowingFront ? View.INVISIBLE : View.VISIBLE);
        }
        mFrontImage = (ImageView) findViewById(R.id.Fragment_Postcard_Preview_Front_Image);

        // Listeners are only attached at run time, not when the view is drawn in the layout
        // editor.
        if (!this.isInEditMode()) {
            mFrontLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    flipCard();
                }
            });
            mBackLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    flipCard();
                }
            });
        }
    }

    /**
     * Toggle between Front and Back
     */
    public void flipCard() {
        // The side now showing animates out and the other comes in. Because mShowingFront changes
        // only in onAnimationEnd, a tap during the animation picks the same two views again, and
        // isShowingFront reports the old side until the flip finishes.
        View outView = mShowingFront ? mFrontLayout : mBackLayout;
        View inView = mShowingFront ? mBackLayout : mFrontLayout;
        ViewFlipperUtils.doCardFlip(outView, inView, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mShowingFront = !mShowingFront;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing
            }
        });
    }

    public void setCachedFront(Bitmap frontImage) {
        // The bitmap is stored and shown at once, but only if the front image view was found in
        // the inflated layout.
        mCachedFront = frontImage;
        if (mFrontImage != null) {
            mFrontImage.setImageBitmap(mCachedFront);
        }
    }

    public void setCard(TNCard card, int currentAddressIdx) {
        mCard = card;
        mCurrentAddressIdx = currentAddressIdx;
        // updateAddress runs at once, so calling again with another index is how the back switches
        // to another of the card's addresses.
        updateAddress();
    }

    protected void setPostcardPreviewText(final TextView textContainer, CharSequence content) {
        if (textContainer != null) {
            textContainer.setText(content);
            // Formatting is posted rather than applied directly, so it runs on a later pass of the
            // UI thread's message queue, after the TextView has handled the new text.
            textContainer.post(new Runnable() {
                @Override
                public void run() {
                    setPostcardPreviewFormat(textContainer);
                }
            });
        }
    }

    /**
     * The default formatting is left gravity only; as a protected method it can be overridden to
     * format the text differently after setPostcardPreviewText.
     */
    protected void setPostcardPreviewFormat(final TextView textContainer) {
        if (textContainer != null) {
            textContainer.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Show the card's message and current address in the UI
     */
    private void updateAddress() {
        // Address information
        TextView nameText = (TextView) findViewById(R.id.Preview_Postcard_Address_Name);
        TextView addressText = (TextView) findViewById(R.id.Preview_Postcard_Address_Text);
        TextView fbText = (TextView) findViewById(R.id.Preview_Postcard_Address_Explanation);

        // With no card nothing changes, and the views keep whatever text they had.
        if (mCard != null) {
            // Message
            TextView message = (TextView) findViewById(R.id.Postcard_Back_LeftLayout_Message);
            if (message != null) {
                String msg = mCard.getMessage();
                // A null or empty message becomes an empty string; otherwise surrounding
                // whitespace is trimmed.
                msg = (TextUtils.isEmpty(msg) ? "" : msg.trim());
                setPostcardPreviewText(message, msg);
            }

            // If the list is null or the index is not below the count, the name and address views
            // are left untouched rather than cleared.
            if (mCard.getAddresses() != null && mCard.getAddressesCount() > mCurrentAddressIdx) {
                TNAddress address = (TNAddress) mCard.getAddresses().get(mCurrentAddressIdx);

                // First and last name joined with a single space.
                String name = address.toDelimitedString(" ", TNAddress.AddressField.FirstName,
                        TNAddress.AddressField.LastName);
                String addrLines = "";

                // Update the Address text
                Context context = getContext();

                // For type id 7 addrLines stays empty, so the address view is cleared and only the
                // explanation carrying the recipient's name is shown.
                if (address.getAddressTypeId() == 7) {
                    // No address lines yet, only an explanation with the recipient's name
                    addressText.setMinLines(0);
                    fbText.setVisibility(View.VISIBLE);

                    if (context != null) {
                        String fullName = null;
                        if (address != null) {
                            String firstName = address.getFirstName();
                            String lastName = address.getLastName();
                            // The first name is used if present, else the last name; if both are
                            // empty the word UNKNOWN is put into the explanation string.
                            fullName = (TextUtils.isEmpty(firstName) ? lastName : firstName);
                        }
                        if (TextUtils.isEmpty(fullName)) {
                            fullName = "UNKNOWN";
                        }

                        fbText.setText(context.getResources().getString(
                                R.string.Addresses_Fb_Text_AsSoonAsWeHaveTheAddress,
                                fullName));
                    }
                } else if (address.getAddressTypeId() == 8) {
                    // Partial address: only town and country are shown
                    addrLines = address.toNewlineDelimitedString(TNAddress.AddressField.Town,
                            TNAddress.AddressField.Country);
                    addressText.setMinLines(0);
                    fbText.setVisibility(View.VISIBLE);

                    fbText.setText(context.getResources().getString(
                            R.string.Addresses_Fb_Text_WeWillAddTheFullAddress));
                } else {
                    // A full address
                    addrLines = address.toNewlineDelimitedString(TNAddress.AddressField.Line1,
                            TNAddress.AddressField.Line2, TNAddress.AddressField.Town,
                            TNAddress.AddressField.StateOrCounty, TNAddress.AddressField.Country,
                            TNAddress.AddressField.PostcodeOrZip);
                    // The explanation is hidden for a full address, so text set by an earlier call
                    // does not stay on screen.
                    fbText.setVisibility(View.GONE);
                }

                // Set the view's values
                nameText.setText(name);
                addressText.setText(addrLines);
            }
        }
    }

    public ImageView getFrontImage() {
        return mFrontImage;
    }

    public boolean isShowingFront() {
        return mShowingFront;
    }
}
