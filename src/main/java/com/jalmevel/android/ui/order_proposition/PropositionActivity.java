/*
 * Shows two or three order proposition items received through the launching Intent and forwards
 * user actions to a PropositionPresenter. onCreate inflates the layout, binds views with
 * ButterKnife, reads the item list and title from the extras, then builds the presenter and binds
 * this activity to it as its view. The PropositionView methods below draw titles, texts and
 * images, hide the third slot, or leave the screen. Clicks on the item views reach the presenter
 * as the String tag of the clicked view.
 */
package com.jalmevel.android.ui.order_proposition;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.main.MainActivity;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.views.Toolbar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PropositionActivity extends TNBaseActivity implements PropositionView {

    /**
     * The extras must hold a Serializable List of OrderPropositionItem under INTENT_KEY_ITEMS;
     * INTENT_TITLE is optional and defaults to an empty string.
     */
    public static final String INTENT_KEY_ITEMS = "PROPOSITION_ITEMS";
    public static final String INTENT_TITLE = "PROPOSITION_SCREEN_TITLE";

    @BindView(R.id.proposition_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.propositions_container)
    public LinearLayout propositionContainer;

    @BindView(R.id.proposition_1_image)
    public SimpleDraweeView item1Image;
    @BindView(R.id.proposition_1_title)
    public TextView item1Title;
    @BindView(R.id.proposition_1_text)
    public TextView item1Text;
    @BindView(R.id.proposition_1_credits)
    public TextView item1Price;

    @BindView(R.id.proposition_2_image)
    public SimpleDraweeView item2Image;
    @BindView(R.id.proposition_2_title)
    public TextView item2Title;
    @BindView(R.id.proposition_2_text)
    public TextView item2Text;
    @BindView(R.id.proposition_2_credits)
    public TextView item2Price;

    @BindView(R.id.proposition_3)
    public ViewGroup item3;
    @BindView(R.id.proposition_3_image)
    public SimpleDraweeView item3Image;
    @BindView(R.id.proposition_3_title)
    public TextView item3Title;
    @BindView(R.id.proposition_3_text)
    public TextView item3Text;
    @BindView(R.id.proposition_3_credits)
    public TextView item3Price;

    private PropositionPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_proposition);

        // Binding has to follow setContentView, because the views are looked up in the window's
        // inflated layout and a missing required view fails the bind.
        ButterKnife.bind(this);


        // The launching Intent must carry extras; if this bundle is null, the next statement
        // throws.
        Bundle bundle = getIntent().getExtras();

        // The cast is unchecked, so a list of another element type passes here and only fails when
        // an element is read as OrderPropositionItem.
        initPresenter((List<OrderPropositionItem>)bundle.getSerializable(INTENT_KEY_ITEMS),
                bundle.getString(INTENT_TITLE, ""));

        // The toolbar's back action goes through the presenter instead of finishing the activity
        // here.
        toolbar.setBackListener(() -> presenter.back());
    }

    private void initPresenter(List<OrderPropositionItem> items, String title) {
        POPBus popBus = POPBus.get();
        ProductRepository productRepository = ApplicationController.instance.getProductRepositoryObject();
        // Analytics for this screen is built on the spot with a Facebook logger and a Firebase
        // Analytics instance, while the product repository comes from the application object.
        AnalyticsRepository analyticsRepository = new AnalyticsRepository(AppEventsLogger.newLogger(this), FirebaseAnalytics.getInstance(this));

        presenter = new PropositionPresenter(popBus, productRepository, analyticsRepository);

        // The view is bound before init, so any view method that init calls already has a target.
        presenter.bindView(this);
        presenter.init(items, title);
    }

    @OnClick(R.id.proposition_cancel)
    public void onDismissProposition() {
        presenter.onDismissProposition();
    }

    @OnClick({ R.id.proposition_1, R.id.proposition_2, R.id.proposition_3 })
    public void onPropositionItemClick(View view) {
        // The item views must carry String tags; any other tag type throws ClassCastException
        // here, and a missing tag passes null to the presenter.
        String tag = (String) view.getTag();
        presenter.onItemClick(tag);
    }

    @Override
    public void cancelActivity() {
        Intent intent = new Intent( this, MainActivity.class );
        // CLEAR_TOP brings an existing MainActivity in the task to the front and removes the
        // activities above it.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

        startActivity( intent );

        finish();
        // Called after finish so that the back_enter and back_exit animations replace the default
        // exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void setImages(@NotNull List<? extends OrderPropositionItem> proposisitons) {
        // Items 0 and 1 are always read, so the list needs at least two entries; the third image
        // is set only when a third item exists, and any further items are ignored.
        item1Image.setImageURI(Uri.parse(proposisitons.get(0).productImage));
        item2Image.setImageURI(Uri.parse(proposisitons.get(1).productImage));
        if (proposisitons.size() > 2) {
            item3Image.setImageURI(Uri.parse(proposisitons.get(2).productImage));
        }
    }

    @Override
    public void setTitle(@NotNull String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTexts(@NotNull List<? extends OrderPropositionItem> propositions) {
        item1Title.setText(propositions.get(0).title);
        // The description and price fields are put on screen exactly as stored, with no lookup.
        item1Text.setText(propositions.get(0).messageDescriptionKey);
        item1Price.setText(propositions.get(0).messagePriceKey);

        item2Title.setText(propositions.get(1).title);
        item2Text.setText(propositions.get(1).messageDescriptionKey);
        item2Price.setText(propositions.get(1).messagePriceKey);

        if (propositions.size() > 2) {
            item3Title.setText(propositions.get(2).title);
            item3Text.setText(propositions.get(2).messageDescriptionKey);
            item3Price.setText(propositions.get(2).messagePriceKey);
        }
    }

    @Override
    public void hide3rdProposition() {
        // Removes the third slot from the layout, not just its contents, and then shrinks the
        // container to match.
        item3.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = propositionContainer.getLayoutParams();
        // The container gets a fixed height of 400 dp, converted to pixels for this screen.
        layoutParams.height = DisplayUtils.convertDpToPixel(400);
        propositionContainer.setLayoutParams(layoutParams);
    }
}
