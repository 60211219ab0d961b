/*
 * Custom FrameLayout that shows the recipient controls of a greeting card preview: left and right
 * arrows, the recipient's name and address, a count, and a send button. The constructor inflates
 * the layout and binds the views with Butter Knife. It then builds its presenter over the greeting
 * card bus and three repositories taken from the Hilt singleton graph, binds itself as the
 * presenter's view, and starts the order subscription. Clicks go to the presenter, which calls
 * back setTexts with the card to show. start resubscribes through the presenter, and stop clears
 * the presenter's subscriptions.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.base.screen.Screen;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * A self-contained view that builds its own presenter in the constructor, over repositories it
 * takes from the application's graph, instead of having the presenter injected.
 */
public class GCPreviewCardControlsScreen extends FrameLayout implements GCPreviewCardControlsView, Screen {

    /** The legacy repositories of the application's graph, for the presenter this class builds. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        /**
         * Each accessor returns the repository bound in the singleton graph; initPresenter calls
         * each of the three once per screen.
         */
        GreetingCardRepository greetingCardRepository();
        OrderRepository orderRepository();
        AccountRepository accountRepository();
    }

    /**
     * Tag string for this screen. Nothing in this class reads it.
     */
    public static final String TAG = "GCPreviewCardControls";
    @BindView(R.id.leftArrow)
    public ImageView leftArrow;
    @BindView(R.id.rightArrow)
    public ImageView rightArrow;
    @BindView(R.id.recipientName)
    public TextView recipientName;
    @BindView(R.id.recipientAddress)
    public TextView recipientAddress;
    @BindView(R.id.recipientCount)
    public TextView recipientCount;

    private GCPreviewCardControlsPresenter presenter;
    private GCPreviewCardAddressFormatter formatter;

    public GCPreviewCardControlsScreen(@NonNull Context context) {
        this(context, null);
    }

    public GCPreviewCardControlsScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout and its bindings are set up before the presenter, because the presenter calls
     * setTexts, which writes to the bound text views.
     */
    public GCPreviewCardControlsScreen(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
        initPresenter();
        formatter = new GCPreviewCardAddressFormatter(context);
    }

    private void initLayout() {
        // Makes the screen fill its parent in both directions. The inflated layout is attached to
        // this FrameLayout as its child.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View root = LayoutInflater.from(getContext()).inflate(R.layout.screen_gc_preview_controls, this, true);

        // In the layout editor the bind is skipped, so the @BindView fields stay null there.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this, root);
    }

    private void initPresenter() {
        GreetingCardBus bus = GreetingCardBus.get();
        // Each call looks up the Deps entry point on ApplicationController.instance, so that
        // instance must already be set when this view is constructed.
        GreetingCardRepository greetingCardRepository = EntryPoints.get(ApplicationController.instance, Deps.class).greetingCardRepository();
        OrderRepository orderRepository = EntryPoints.get(ApplicationController.instance, Deps.class).orderRepository();
        AccountRepository accountRepository = EntryPoints.get(ApplicationController.instance, Deps.class).accountRepository();
        // The presenter is owned by this view and is not shared with any other screen.
        presenter = new GCPreviewCardControlsPresenter(bus, greetingCardRepository, orderRepository, accountRepository);
        presenter.bindView(this);
        presenter.init();
    }

    @OnClick(R.id.leftArrow)
    public void onLeftClick() {
        presenter.left();
    }

    @OnClick(R.id.rightArrow)
    public void onRightClick() {
        presenter.right();
    }

    @OnClick(R.id.send)
    public void onSendClick() {
        presenter.send();
    }

    @Override
    public void setTexts(GreetingCard card, int position, int total) {
        // gc_current_total is filled with the 1-based position and the total, for example 2 and 5
        // for the second of five cards.
        recipientCount.setText(getContext().getString(R.string.gc_current_total, position, total));
        recipientName.setText(formatter.getNameString(card));
        recipientAddress.setText(formatter.getAddressString(card));
    }

    @Override
    public void start() {
        // init subscribes to the current order again. The constructor has already called it once.
        presenter.init();
    }

    @Override
    public void stop() {
        // Drops the presenter's subscriptions while the screen is stopped. A later start
        // subscribes again.
        presenter.clearSubscriptions();
    }
}
