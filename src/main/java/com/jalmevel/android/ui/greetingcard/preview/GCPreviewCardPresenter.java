/*
 * Drives the greeting-card preview from two repository streams. The current order, once it has
 * addressed cards, is paired with the template of its first card. That pair goes to the view's
 * init on the main thread, and the order is then combined with the preview position to pick the
 * addressed card at that index. The combiner records the move direction in the position and
 * animation fields, which the single subscriber reads when it hands the card to the view and sets
 * the inside colour. init must run after a view is bound, since these steps call view().
 */
package com.jalmevel.android.ui.greetingcard.preview;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.Flowable;

import kotlin.Pair;

public class GCPreviewCardPresenter extends Presenter<GCPreviewCardView> {

    /**
     * Direction codes set by setAnimation and passed to the view's setCurrentCard: RIGHT means the
     * index grew, LEFT that it shrank.
     */
    public static final int ANIMATE_NONE = 0;
    public static final int ANIMATE_LEFT = 1;
    public static final int ANIMATE_RIGHT = 2;

    private TemplatesRepository templatesRepository;
    private GreetingCardRepository greetingCardRepository;
    private OrderRepository orderRepository;
    private ImageRepository imageRepository;

    private Flowable<GreetingCardOrder> currentOrder;
    private Flowable<Integer> currentPosition;
    private Flowable<GreetingCard> currentCard;

    /**
     * Index of the card last shown. It starts at 0, so a first position of 0 yields ANIMATE_NONE
     * and any higher first position yields ANIMATE_RIGHT.
     */
    private int position = 0;
    private int animation = ANIMATE_NONE;

    public GCPreviewCardPresenter(TemplatesRepository templatesRepository,
                                  GreetingCardRepository greetingCardRepository,
                                  OrderRepository orderRepository,
                                  ImageRepository imageRepository) {
        this.templatesRepository = templatesRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;
        this.imageRepository = imageRepository;
    }

    public void init() {
        // Both source streams must exist before the card stream is built, because combineLatest
        // takes them as arguments at the moment it is called.
        initCurrentOrderObservable();
        initCurrentPositionObservable();
        initCurrentCardObservable();

        subscribeToCurrentCardForMessage();
    }

    private void initCurrentCardObservable() {
        // Runs on each emission from either source, using the latest value of both; setAnimation
        // must see the previous position before it is overwritten. Both sources already emit on
        // the main thread, so this combiner and the subscriber below run there.
        currentCard = Flowable.combineLatest(currentOrder, currentPosition, (order, i) -> {
            setAnimation(i);
            this.position = i;
            return ((GreetingCard) order.getAddressedCards().get(i));
        })
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .share();
    }

    private void initCurrentOrderObservable() {
        currentOrder = orderRepository.getCurrentOrderStreamRefactored()
                .filter(data -> data != null)
                .cast(GreetingCardOrder.class)
                .filter(order -> order != null && order.getAddressedCards() != null)
                .flatMap(order -> {
                    // Only the first addressed card decides the template; the filter above rules
                    // out a null list but not an empty one.
                    GreetingCard firstCard = (GreetingCard) order.getAddressedCards().get(0);
                    // A null or empty UUID falls back to the fixed UUID literal, so a template
                    // lookup always happens.
                    String templateUuid = (firstCard.getTemplateUuid() == null || StringUtils.isEmpty(firstCard.getTemplateUuid())) ? "21ac22cb-0ff0-445e-8cc0-530f1abad209" : firstCard.getTemplateUuid();
                    // The result selector pairs each emitted template with the order that produced
                    // it, so the later steps get both.
                    return templatesRepository.getTemplateByUuidOnce(templateUuid);
                }, Pair::new)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .doOnNext(data -> view().init((GreetingCard) data.getFirst().getAddressedCards().get(0), data.getSecond()))
                .map(Pair::getFirst);
    }

    private void initCurrentPositionObservable() {
        currentPosition = greetingCardRepository.getPreviewPosition()
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2());
    }

    //0 - nothing
    //1 - <-
    //2 - ->
    private void setAnimation(int position) {
        // Example with a stored position of 2: a new 3 gives ANIMATE_RIGHT, 1 gives ANIMATE_LEFT,
        // and 2 gives ANIMATE_NONE.
        if (position == this.position) {
            animation = ANIMATE_NONE;
        }

        if (position > this.position) {
            animation = ANIMATE_RIGHT;
        }

        if (position < this.position) {
            animation = ANIMATE_LEFT;

        }
    }

    private void setInsideColour(GreetingCard card) {
        String colour =
                card.getInsideColour() != null
                        && card.getInsideColour().getPayload() != null
                        && card.getInsideColour().getPayload().getHex() != null ?
                        card.getInsideColour().getPayload().getHex() :
                        "#f05653";

        view().setBackgrounds(colour, card.isLandscape());
    }

    private void subscribeToCurrentCardForMessage() {
        // Errors, such as an index past the end of the card list, end the stream at
        // RxV2ErrorHandler, so no further cards arrive until init builds new streams.
        disposeOnUnbindView(currentCard
                .subscribe(card -> {
                            view().setCurrentCard(card, animation);
                            setInsideColour(card);
                        },
                        new RxV2ErrorHandler()));
    }

    public void onBackClick() {
        imageRepository.setDoneVisibility(false);
    }

    public void onKeyboardClosed() {
        imageRepository.setDoneVisibility(false);
    }

    public void onKeyboardOpened() {
        imageRepository.setDoneVisibility(true);
    }
}
