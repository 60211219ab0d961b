/*
 * Hosts the folding greeting-card preview: it builds its own presenter on construction and acts as
 * its view. As that view it sizes the card panels for the card's orientation, loads the front
 * image, colours the inside and slides the card sideways when the preview index changes. start and
 * stop open and close the presenter's streams and the inside screen. The moveTo and moveFrom
 * methods chain fold, unfold and quarter-turn steps; portrait cards are turned, landscape ones are
 * not.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.base.screen.Screen;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.GreetingCardInsideDrawable;

import java.io.File;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class GCPreviewCardScreen extends FrameLayout implements BackKeyAutoResizeInterface, GCPreviewCardView, Screen {

    /** The legacy repositories of the application's graph, for the presenter this class builds. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        GreetingCardRepository greetingCardRepository();
        OrderRepository orderRepository();
    }

    public static final String TAG = "GCPreviewCard";
    /**
     * Slide offset in pixels and the time of each half of a swipe; ROTATION_ANIMATION_DURATION
     * times each quarter turn.
     */
    public static final int SWIPE_CARD_ANIMATION_GAP = 1500;
    public static final int SWIPE_CARD_ANIMATION_DURATION = 300;
    private static final int ROTATION_ANIMATION_DURATION = 400;

    @BindDimen(R.dimen.gc_collage_container_width)
    public int cardWidth;
    @BindDimen(R.dimen.gc_collage_container_height)
    public int cardHeight;
    @BindView(R.id.frontOfGC) public ImageView frontView;
    @BindView(R.id.foldingLayout) public FoldingLayout foldingLayout;
    @BindView(R.id.insideOfGC) public GreetingCardInsideScreen insideScreen;
    @BindView(R.id.flap) public ConstraintLayout flapLayout;

    private GCPreviewCardPresenter presenter;
    /**
     * isAnimating blocks a second swipe while one runs; isInitDone and isLandscape let init skip
     * the relayout when the orientation has not changed.
     */
    private boolean isAnimating = false;
    private boolean isInitDone = false;
    private boolean isLandscape = false;

    public GCPreviewCardScreen(@NonNull Context context) {
        this(context, null);
    }

    public GCPreviewCardScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GCPreviewCardScreen(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        // Children may draw outside these bounds, so the card stays visible while it slides or
        // turns past the edges.
        setClipChildren(false);
        setClipToPadding(false);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Inflates into this view itself and fills the annotated fields and dimensions through
        // ButterKnife, which finds the matching _ViewBinding class by name.
        ButterKnife.bind(this, LayoutInflater.from(getContext())
                .inflate(R.layout.screen_gc_preview_card, this, true));
    }

    private void initPresenter() {
        TemplatesRepository templatesRepository = new TemplatesRepository();
        // Only these two repositories come from the Hilt singleton graph through the Deps entry
        // point; the other two are created fresh for each screen.
        GreetingCardRepository greetingCardRepository = EntryPoints.get(ApplicationController.instance, Deps.class).greetingCardRepository();
        OrderRepository orderRepository = EntryPoints.get(ApplicationController.instance, Deps.class).orderRepository();
        ImageRepository imageRepository = new ImageRepository();
        this.presenter = new GCPreviewCardPresenter(templatesRepository, greetingCardRepository, orderRepository, imageRepository);
        presenter.bindView(this);
    }

    @Override
    public void onKeyBackPressed() {
        presenter.onBackClick();
    }

    public void openCard() {
        if (foldingLayout != null) {
            foldingLayout.unfold();
        }
    }

    public void closeCard(@Nullable Runnable runnable) {
        // The listener is replaced on every call, so only the latest runnable is kept, and a null
        // runnable makes the listener do nothing.
        foldingLayout.setListener(() -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        foldingLayout.fold();
    }

    @Override public void init(GreetingCard card, Template cardTemplate) {
        // The text colour override is checked before the early return below, so it applies on
        // every call, and nothing in this class resets it for other templates.
        if (cardTemplate != null
                && cardTemplate.getHandle() != null
                && (cardTemplate.getHandle().contains("-XMAS-")
                    || cardTemplate.getHandle().contains("-VD-") ) ) {
            insideScreen.setTextColorOverride("#e53935");
        }
        // After the first full setup, a repeat call with the same orientation returns early and
        // also skips making the inside screen visible.
        if (isInitDone) {
            if (isLandscape == card.isLandscape()) {
                return;
            }
        }

        if (frontView != null && card != null) {
            // Example with cardWidth 400 and cardHeight 300 pixels: a landscape card gets 400 by
            // 300 panels, while a portrait card swaps the sides and scales by 0.95 to 285 by 380,
            // each truncated to whole pixels.
            float scale = card.isLandscape() ? 1 : 0.95f;
            foldingLayout.initialize(frontView, flapLayout, insideScreen);
            foldingLayout.setIsLandscape(card.isLandscape());

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) foldingLayout.getTopView().getLayoutParams();
            layoutParams.width = (int) ((card.isLandscape() ? cardWidth : cardHeight ) * scale);
            layoutParams.height = (int) ((card.isLandscape() ? cardHeight : cardWidth ) * scale);
            foldingLayout.getTopView().setLayoutParams(layoutParams);

            FrameLayout.LayoutParams innerLayoutParams = (FrameLayout.LayoutParams) foldingLayout.getTopInnerView().getLayoutParams();
            innerLayoutParams.width = (int) ((card.isLandscape() ? cardWidth : cardHeight ) * scale);
            innerLayoutParams.height = (int) ((card.isLandscape() ? cardHeight : cardWidth ) * scale);
            foldingLayout.getTopInnerView().setLayoutParams(innerLayoutParams);

            FrameLayout.LayoutParams bLayoutParams = (FrameLayout.LayoutParams) foldingLayout.getBottomView().getLayoutParams();
            bLayoutParams.width = (int) ((card.isLandscape() ? cardWidth : cardHeight ) * scale);
            bLayoutParams.height = (int) ((card.isLandscape() ? cardHeight : cardWidth ) * scale);
            foldingLayout.getBottomView().setLayoutParams(bLayoutParams);

            File frontImageFile = new File(card.getFrontImageThumbPath());
            // Portrait fronts are turned 90 degrees as they load, matching the swapped panel
            // sides.
            Picasso.get()
                    .load(frontImageFile)
                    .rotate(card.isLandscape() ? 0 : 90f)
                    .into(frontView);
            // Recorded only after a full setup, so a call with a null card or a missing frontView
            // leaves the screen uninitialised.
            this.isLandscape = card.isLandscape();
            isInitDone = true;
        }

        insideScreen.setVisibility(VISIBLE);
    }

    public void moveToConfirmation() {
        // Only portrait cards turn. Their net rotation is -90 after this, 0 after moveToPayment
        // and -90 again after moveFromPayment.
        if (!isLandscape) {
            foldingLayout.animate().rotationBy(-90f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).setListener(null).start();
        }
    }

    public void moveToPayment(@Nullable Runnable runnable) {
        // Folds first and turns the card only from the fold listener. For portrait cards the
        // runnable runs when the turn ends; for landscape ones it runs straight from that
        // listener.
        closeCard(() -> {
            if (!isLandscape) {
                foldingLayout.animate().rotationBy(90f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }).start();
            } else if (runnable != null){
                runnable.run();
            }
        });
    }

    public void moveFromPayment() {
        if (!isLandscape) {
            // Portrait cards are turned back before they unfold; landscape ones unfold at once.
            foldingLayout.animate().rotationBy(-90f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(ROTATION_ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    openCard();
                }
            }).start();
        } else {
            openCard();
        }
    }

    @Override public void setBackgrounds(String hexColour, boolean landscapeOrientation) {
        // The top inner panel gets a drawable built from the colour, while the bottom panel uses a
        // fixed image chosen by orientation.
        GreetingCardInsideDrawable back = new GreetingCardInsideDrawable(hexColour, landscapeOrientation);
        foldingLayout.getTopInnerView().setBackground(back);
        int drawable = landscapeOrientation ? R.drawable.img_cardinside : R.drawable.img_cardinside_portrait;
        foldingLayout.getBottomView().setBackgroundResource(drawable);
    }

    @Override public void setCurrentCard(GreetingCard greetingCard, int animationStatus) {
        // Texts are updated before either early return, so a new card's messages always show even
        // when no slide runs.
        insideScreen.setTexts(greetingCard.getMessages());
        if (animationStatus == GCPreviewCardPresenter.ANIMATE_NONE) {
            return;
        }

        // A swipe asked for while one is running is dropped, not queued.
        if (isAnimating) {
            return;
        }

        isAnimating = true;
        // ANIMATE_RIGHT slides from 0 to -1500, jumps to 1500 and slides back to 0; ANIMATE_LEFT
        // mirrors this.
        boolean next = animationStatus == GCPreviewCardPresenter.ANIMATE_RIGHT;

        foldingLayout
                .animate()
                .translationX(next ? -SWIPE_CARD_ANIMATION_GAP : SWIPE_CARD_ANIMATION_GAP)
                .setDuration(SWIPE_CARD_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        foldingLayout.setTranslationX(next ? SWIPE_CARD_ANIMATION_GAP : -SWIPE_CARD_ANIMATION_GAP);
                        foldingLayout
                                .animate()
                                .translationX(0)
                                .setDuration(SWIPE_CARD_ANIMATION_DURATION)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Cleared only when the second half ends, which unblocks
                                        // the next swipe.
                                        isAnimating = false;
                                    }
                                });
                    }
                });
    }

    @Override public void onTextPasted(String text) {

    }

    @Override public void showNoInternetDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.handwriting_no_network_title)
                .setMessage(R.string.handwriting_no_network_message)
                .setPositiveButton(R.string.handwriting_no_network_positive, null)
                .setNegativeButton(R.string.handwriting_no_network_negative, null)
                .create()
                .show();
    }

    @Override public void start() {
        // Each start builds and subscribes fresh presenter streams; the inside screen is read-only
        // in the preview.
        presenter.init();
        insideScreen.setFieldsEditable(false);
        insideScreen.start(true);
    }

    @Override public void stop() {
        presenter.clearSubscriptions();
        insideScreen.stop();
    }
}
