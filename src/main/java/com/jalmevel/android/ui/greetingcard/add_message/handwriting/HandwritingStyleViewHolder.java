/*
 * RecyclerView row for one handwriting style, with its own presenter. Construction binds the
 * views, pulls the repositories from the application's Hilt singleton component, builds a
 * product-specific presenter and starts its order subscription. Each bind swaps in a new style,
 * loads its thumbnail drawable by name and shows the check mark from the style's selected flag. A
 * tap first lets the adapter update the selection, then has the presenter post the font-changed
 * event.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class HandwritingStyleViewHolder extends RecyclerView.ViewHolder implements HandwritingStyleView {

    /** The application component's members injection for this HandwritingStyleViewHolder. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(HandwritingStyleViewHolder holder);
    }

    @Inject
    public HandwritingRepository handwritingRepository;
    @Inject
    public SubscriptionRepository subscriptionRepository;
    @Inject
    public GreetingCardRepository greetingCardRepository;
    @Inject
    public PostcardRepository postcardRepository;
    @Inject
    public OrderRepository orderRepository;
    @BindView(R.id.handwriting_image)
    public ImageView image;
    @BindView(R.id.handwriting_type_text)
    public TextView type;
    @BindView(R.id.handwriting_selected)
    public ImageView selectedView;
    private HandwritingStyle handwritingStyle;
    private HandwritingStyleAdapter.HandwritingStyleItemClickListener clickListener;
    private Context context;
    private HandwritingStylePresenter presenter;
    private ReactiveActivityLink activityLink;

    /**
     * Order matters here: the repositories must be injected before the presenter is built, and the
     * view must be bound to the presenter before init starts the subscription.
     */
    public HandwritingStyleViewHolder(View itemView, String product, ReactiveActivityLink activityLink) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.activityLink = activityLink;
        // A ViewHolder is not created by Hilt, so its fields are filled manually through this
        // entry point on the application singleton.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        // Throws IllegalStateException when product is neither "PC" nor "GC".
        presenter = HandwritingStylePresenter.get(product, this.activityLink, handwritingRepository, subscriptionRepository, greetingCardRepository, postcardRepository, orderRepository);
        presenter.bindView(this);
        presenter.init();
    }

    private void setImage(HandwritingStyle handwritingStyle) {
        Resources resources = context.getResources();
        // The thumbnail name is looked up as a drawable in the app's own package; getIdentifier
        // returns 0 for an unknown name, and getDrawable then throws Resources.NotFoundException.
        int imageId = resources.getIdentifier(
                handwritingStyle.getThumbnailName(),
                "drawable",
                context.getPackageName());
        Drawable drawable = resources.getDrawable(imageId);
        image.setImageDrawable(drawable);
    }

    /**
     * Called on every bind and rebind; the presenter's style is updated too, so a later tap posts
     * the style this row now shows.
     */
    public void bind(HandwritingStyle handwritingStyle,
            HandwritingStyleAdapter.HandwritingStyleItemClickListener handwritingStyleItemClickListener) {
        this.clickListener = handwritingStyleItemClickListener;
        this.handwritingStyle = handwritingStyle;
        this.presenter.setStyle(handwritingStyle);

        setImage(handwritingStyle);

        setSelected(handwritingStyle);
    }

    @OnClick(R.id.handwriting_view)
    public void onStyleClicked() {
        if (clickListener != null) {
            clickListener.onClick(handwritingStyle);
        }
        presenter.styleSelected();
    }

    /**
     * Reads the flag that the adapter maintains; GONE instead of INVISIBLE lets the layout
     * collapse the mark's space.
     */
    public void setSelected(HandwritingStyle handwritingStyle) {
        selectedView.setVisibility(handwritingStyle.isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean isSelected) {
    }
}
