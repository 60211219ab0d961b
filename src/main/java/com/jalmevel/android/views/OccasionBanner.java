/*
 * A home-screen banner card holding a message, a background image and an icon. It slides down 56dp
 * into view or back up out of view over 500ms. Content comes from XML attributes at inflation or
 * from a Banner item through set, which also stores the banner's action for callers to read. An
 * optional callback is told true when showing starts and false when hiding starts. Showing and
 * hiding are also reported to analytics.
 */
package com.jalmevel.android.views;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.StringRes;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.objecttypes.homescreen.Banner;
import com.jalmevel.android.repositories.Callback;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;

public class OccasionBanner extends FrameLayout {
    /**
     * Null until set receives a non-null Banner; read back through getAction.
     */
    String action;

    public String getAction() {
        return action;
    }

    TextView message;
    ImageView image;
    ImageView icon;
    CardView card;

    /**
     * Invoked at the start of each show or hide animation, not at its end.
     */
    Callback<Boolean> animationListener;

    public OccasionBanner(Context context) {
        super(context);
        initLayout();
    }

    public OccasionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        initAttributes(attrs);
    }

    public OccasionBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
        initAttributes(attrs);
    }

    private void initLayout() {
        // With this as root, inflate attaches the layout to the banner and returns the banner
        // itself. The click listener is therefore on this view, and a caller's own
        // setOnClickListener would replace the analytics tracking.
        View v = inflate(getContext(), R.layout.view_occasion_banner, this);
        message = (TextView) v.findViewById(R.id.occasion_text);
        image = (ImageView) v.findViewById(R.id.occasion_image);
        icon = (ImageView) v.findViewById(R.id.occasion_icon);
        card = (CardView) v.findViewById(R.id.occasion_card);
        // Adds 12dp of top padding inside the card and no padding on the other sides.
        card.setContentPadding(0, DisplayUtils.convertDpToPixel(12), 0, 0);

        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TNAnalytics.trackHomeScreenEvents("[Banner]Tapped", null);
            }
        });
    }

    /**
     * Attributes are read by index in the OccasionBanner styleable: 0 is the card colour (grey by
     * default), 1 the message and 2 the background drawable. These indices must follow the
     * styleable's declaration order.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OccasionBanner,
                0, 0
        );

        try {
            int backgroundColor = a.getColor(0, Color.GRAY);
            card.setCardBackgroundColor(backgroundColor);

            Drawable background = a.getDrawable(2);
            if (background != null) {
                setBackgroundImage(background);
            }

            CharSequence text = a.getString(1);
            if (text != null) {
                setMessage(text);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a setter throws.
            a.recycle();
        }
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
    }

    public void setMessage(@StringRes int id) {
        message.setText(id);
    }

    public void setBackgroundImage(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    public void setBackgroundImage(Uri uri) {
        // Picasso loads the image asynchronously, so it appears only after the load completes.
        Picasso.get().load(uri).into(image);
    }

    /**
     * The banner jumps to 56dp above its resting spot, then decelerates down to 0. It is made
     * visible only when the animation starts, so a view that was GONE stays hidden until then.
     */
    public void show() {
        setTranslationY(-DisplayUtils.convertDpToPixel(56));
        TNAnalytics.trackHomeScreenEvents("[Banner]Displayed", null);

        animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                OccasionBanner.this.setVisibility(View.VISIBLE);
                if (animationListener != null) {
                    animationListener.onNext(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The mirror of show: slides up by 56dp and sets GONE only when the animation ends, so the
     * banner keeps its space while it slides. Each call replaces the listener on the shared view
     * animator.
     */
    public void hide() {
        animate()
                .translationY(-DisplayUtils.convertDpToPixel(56))
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationListener != null) {
                    animationListener.onNext(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                OccasionBanner.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setAnimationListener(Callback<Boolean> listener) {
        this.animationListener = listener;
    }

    /**
     * A null item leaves the view unchanged. The colour strings go through Color.parseColor, which
     * throws IllegalArgumentException for values it cannot parse.
     */
    public void set(Banner item) {
        if (item != null) {
            card.setCardBackgroundColor(Color.parseColor(item.getBackgroundColour()));
            Spanned text = Html.fromHtml(item.getText());
            message.setText(text);
            message.setTextColor(Color.parseColor(item.getTextColour()));
            action = item.getAction();

            icon.setVisibility(VISIBLE);
            // The icon URL is used only when the device is online and the URL is non-empty.
            // Otherwise a non-zero local image id is used, and with neither available the icon is
            // hidden.
            if (SystemUtils.isConnectedToNetwork(getContext()) && !StringUtils.isEmpty(item.getIconUrl())) {
                Picasso.get().load(item.getIconUrl()).into(icon);
            } else {
                if (item.getImageId() !=0) {
                    Picasso.get().load(item.getImageId()).into(icon);
                } else {
                    icon.setVisibility(GONE);
                }
            }
        }
    }
}
