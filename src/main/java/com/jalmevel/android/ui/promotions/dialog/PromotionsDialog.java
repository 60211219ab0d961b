/*
 * Builds and shows an in-app promotion dialog. A builder collects the context, promotion, credit
 * model, dialog type, credit total and callbacks. The private constructor copies them and then, in
 * a fixed order, gets a formatter from the formatter factory, inflates and fills the layout from
 * it, and wraps the view in an AlertDialog that callers display with show(). The formatter
 * supplies every text, button label and button visibility, while the promotion payload chooses
 * between a static badge and a remote Lottie animation and can hide the cancel button.
 */
package com.jalmevel.android.ui.promotions.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.ui.credits.AddCreditViewModel;
import com.jalmevel.android.ui.promotions.formatters.PromotionFormatter;
import com.jalmevel.android.ui.promotions.formatters.PromotionFormatterFactory;
import com.jalmevel.android.utils.StringUtils;

public class PromotionsDialog {

    public enum Type {
        SUCCESS,
        ACTIVATE,
        REDEEM,
        REDEEM_OR_CREDITS,
        CONFIRMATION,
        LIST,
    }

    /**
     * Chosen once from the promotion, type, credit total and credit model; every label in the view
     * comes from it.
     */
    private PromotionFormatter formatter;
    private Promotion promotion;
    private AddCreditViewModel bundle;
    private Type type;
    /**
     * Copied from the builder, where it stays 0 unless totalCredit() is called.
     */
    private final int totalCredit;

    private Context context;

    private AlertDialog dialog;
    private View view;

    private View.OnClickListener positiveClick;
    private View.OnClickListener negativeClick;
    private final DialogInterface.OnDismissListener dismissListener;

    public static final class Builder {
        private Context context;
        private Promotion promotion;
        private AddCreditViewModel bundle;
        private View.OnClickListener positiveClick;
        private View.OnClickListener negativeClick;
        private DialogInterface.OnDismissListener dismissListener;
        private Type type;
        private int totalCredit;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder promotion(Promotion promotion) {
            this.promotion = promotion;
            return this;
        }

        public Builder bundle(AddCreditViewModel bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder positiveClick(View.OnClickListener positiveClick) {
            this.positiveClick = positiveClick;
            return this;
        }

        public Builder negativeClick(View.OnClickListener negativeClick) {
            this.negativeClick = negativeClick;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder totalCredit(int totalCredit) {
            this.totalCredit = totalCredit;
            return this;
        }

        /**
         * No field is checked here and the constructor inflates the view at once, so context and
         * promotion must already be set; initView and setBadgeImage call promotion.getPayload()
         * without a null check.
         */
        public PromotionsDialog build() {
            return new PromotionsDialog(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private PromotionsDialog(Builder builder) {
        this.context = builder.context;
        this.promotion = builder.promotion;
        this.bundle = builder.bundle;
        this.positiveClick = builder.positiveClick;
        this.negativeClick = builder.negativeClick;
        this.type = builder.type;
        this.totalCredit = builder.totalCredit;
        this.dismissListener = builder.dismissListener;

        // Order matters: initView reads the formatter and initAlertDialog wraps the view, so
        // swapping these steps would hit null fields. The click handlers read dialog only when
        // tapped, and by then it is set.
        initFormatter();
        initView();
        initAlertDialog();
    }

    private void initAlertDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setOnDismissListener(dismissListener)
                .create();
    }

    private void initFormatter() {
        formatter = PromotionFormatterFactory.INSTANCE.getFormatter(context, promotion, type, totalCredit, bundle);
    }

    private void initView() {
        // Inflated with no parent; the AlertDialog attaches it in initAlertDialog.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_promotion, null);

        TextView title = view.findViewById(R.id.title);
        TextView blurb = view.findViewById(R.id.blurb);
        TextView positive = view.findViewById(R.id.positive);
        TextView negative = view.findViewById(R.id.negative);

        title.setText(Html.fromHtml(formatter.getTitle()));
        blurb.setText(Html.fromHtml(formatter.getBlurb()));
        // Without a link movement method, links in the HTML blurb would render but not respond to
        // taps.
        blurb.setMovementMethod(LinkMovementMethod.getInstance());
        positive.setText(formatter.getPositiveButton());
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the dialog first and then runs the caller's callback if one
                // was given; with a null callback the tap only dismisses.
                dialog.dismiss();
                if (positiveClick != null) positiveClick.onClick(v);
            }
        });
        positive.setVisibility(formatter.showPositiveButton() ? View.VISIBLE : View.GONE);

        negative.setText(formatter.getNegativeButton());
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (negativeClick != null) negativeClick.onClick(v);
            }
        });
        negative.setVisibility(formatter.showNegativeButton() ? View.VISIBLE : View.GONE);
        // This line sets the final visibility: the cancel button shows only when the formatter
        // allows it and the payload's isHidesCancelCTAOnSignUp flag is false, e.g. allowed with
        // the flag false shows it, allowed with the flag true hides it.
        negative.setVisibility(formatter.showNegativeButton() && !promotion.getPayload().isHidesCancelCTAOnSignUp() ? View.VISIBLE : View.GONE);

        setBadgeImage();
    }

    private void setBadgeImage() {
        LottieAnimationView animationView = view.findViewById(R.id.lottie_badge);
        ImageView imageView = view.findViewById(R.id.badge);

        // An empty animation name means a static badge: the image view is shown and the animation
        // view hidden; any other name does the reverse.
        if (StringUtils.isEmpty(promotion.getPayload().getAnimationName())) {
            imageView.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
            Uri uri = formatter.getImagePathUri();
            // A null or Uri.EMPTY path falls back to the formatter's default drawable; any other
            // URI is loaded directly.
            if (uri == null || Uri.EMPTY.equals(uri)) {
                imageView.setImageResource(formatter.getDefaultImageResource());
            } else {
                imageView.setImageURI(uri);
            }
        } else {
            imageView.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            // The animation JSON is fetched from a URL built from a fixed prefix, the payload's
            // animation name and a .json suffix.
            animationView.setAnimationFromUrl("https://cdn.promotions.example/shared/animations/" + promotion.getPayload().getAnimationName() + ".json");
        }
    }

    /**
     * Displays the dialog built in the constructor; nothing is rebuilt here.
     */
    public void show() {
        dialog.show();
    }
}
