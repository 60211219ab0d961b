/*
 * A RecyclerView row that shows one handwriting style and acts as the view for its own presenter.
 * The constructor binds the views, creates fresh repositories, obtains the presenter for the
 * product code, binds itself and starts the presenter's subscriptions. `bind` is called per style
 * and pushes the style to the presenter before rendering the preview image and the magic or
 * standard label. A click on the row forwards to the presenter, which records the style on the
 * current order.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.views.BadgeView;

import java.io.File;

class HandwritingStyleViewHolder extends RecyclerView.ViewHolder implements HandwritingStyleView {

    @BindView(R.id.handwriting_image)
    ImageView image;
    @BindView(R.id.handwriting_selected)
    ImageView selectedView;
    @BindView(R.id.handwriting_type_text)
    TextView type;
    @BindView(R.id.handwriting_credits)
    BadgeView creditsBadge;

    private HandwritingStylePresenter presenter;

    private Context context;

    HandwritingStyleViewHolder(View itemView, String product) {
        super(itemView);
        // Must precede the presenter setup, because the presenter's callbacks write to
        // `selectedView` and `creditsBadge`.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        // Every row builds its own repository instances instead of sharing them.
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        SubscriptionRepository subscriptionRepository = new SubscriptionRepository();
        GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
        OrderRepository orderRepository = new OrderRepository();

        // An unrecognised product code makes the factory throw, so creating the holder fails.
        presenter = HandwritingStylePresenter.get(
                product,
                handwritingRepository,
                subscriptionRepository,
                greetingCardRepository,
                orderRepository
        );
        // Binding comes before `init` because `init` starts subscriptions whose handlers call back
        // into this view.
        presenter.bindView(this);
        presenter.init();
    }

    public void bind(HandwritingStyle style) {
        // Set first, so a recycled holder's presenter switches to the new style before anything
        // else runs.
        presenter.setStyle(style);
        setImage(style);
        setType(style);
    }

    private void setImage(HandwritingStyle style) {
        File file = getImageFile(style);
        Picasso.with(context).load(file).into(image);
    }

    private File getImageFile(HandwritingStyle style) {
        // For a style whose uuid is "abc", this yields the app's files directory followed by
        // "/handwriting/abc.png".
        String path = context.getFilesDir().getAbsolutePath()
                + File.separator
                + "handwriting"
                + File.separator
                + style.getUuid()
                + ".png";
        File file = new File(path);
        return file;
    }

    private void setType(HandwritingStyle style) {
        // Magic styles get the green colour and the magic label; every other style gets black and
        // the standard label.
        int typeColour = style.isMagic() ?
                ContextCompat.getColor(context, R.color.handwriting_green) :
                ContextCompat.getColor(context, R.color.picker_Black);
        String typeText = style.isMagic() ?
                context.getString(R.string.handwriting_magic) :
                context.getString(R.string.handwriting_standard);
        type.setText(typeText);
        type.setTextColor(typeColour);
    }

    @OnClick(R.id.handwriting_layout)
    void onStyleClicked() {
        presenter.styleSelected();
    }

    @Override
    public void setSelected(boolean selected) {
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPriceVisible(boolean visible) {
        creditsBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The badge is switched to its empty form whether or not it is shown.
        creditsBadge.setEmptyBadge();
    }
}
