/*
 * Shows one greeting card order as a list row that can be turned between the card front, the
 * inside message and an envelope with the recipient address, with order-specific buttons. bindData
 * picks the cards and the starting index, and updateAll redraws texts, buttons, images, messages,
 * handwriting and address for cards[cardShowing]. Clicks, arrows and the back key change state or
 * cardShowing and call updateAll again. Actions such as copy, cancel, contact or saving edits go
 * to the presenter, which calls back through the HistoryGreetingCardView methods. Size changes are
 * posted to the main thread so they land after fold and rotation animations.
 */
package com.jalmevel.android.ui.history.greeting_card;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.dialogs.GreetingCardsUnavailableDialog;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.history.HistoryBaseHolder;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.FontManager;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.HistoryIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryGreetingCardHolder extends HistoryBaseHolder<GreetingCardOrder> implements View.OnClickListener, BackKeyAutoResizeInterface, HistoryGreetingCardView {
    @LayoutRes public static final int LAYOUT = R.layout.home_list_item_gc;

    /**
     * FRONT is the folded card and INNER the unfolded inside. ADDRESS is the envelope shown over
     * the folded card, rotated 90° for portrait cards. FRONT selects the front line strings, while
     * the other two states select the back strings and change button labels.
     */
    private enum STATE_SHOWING {
        FRONT, INNER, ADDRESS
    }
    @BindView(R.id.tvAddress) TextView address;
    /**
     * Duration used by expand and collapse, except when they are called with immediate set, which
     * uses 1 ms instead.
     */
    @BindInt(R.integer.card_flip_time_full) int animationDuration;
    @BindView(R.id.arrowsContainer) RelativeLayout arrowsContainer;
    @BindView(R.id.buttonsContainer) LinearLayout buttonsLayout;
    @BindView(R.id.cardContainer) RelativeLayout cardContainer;
    @BindView(R.id.continueCard) TextView continueCard;
    @BindView(R.id.copyCard) TextView copyCard;
    @BindView(R.id.deleteCard) TextView deleteCard;
    @BindView(R.id.envelopeLayout) RelativeLayout envelopeLayout;
    @BindView(R.id.firstText) AutoResizeEditText firstText;
    @BindView(R.id.cardLayout) FoldingLayout foldingLayout;
    @BindView(R.id.tvFrom) TextView from;
    @BindView(R.id.front) ImageView frontOfCard;
    @BindView(R.id.gc_handwriting_image) ImageView handwritingImage;
    @BindView(R.id.gc_handwriting_layout) FrameLayout handwritingLayout;
    @BindView(R.id.gc_handwriting_progress) LinearLayout handwritingProgressLayout;
    @BindView(R.id.icon) HistoryIconView iconView;
    @BindView(R.id.gc_inside_layout) FrameLayout insideLayout;
    @BindView(R.id.leftArrow) ImageView leftArrow;
    @BindView(R.id.line1) TextView line1View;
    @BindView(R.id.line2) TextView line2View;
    @BindView(R.id.inner) LinearLayout messageLayout;
    @BindView(R.id.rightArrow) ImageView rightArrow;
    @BindView(R.id.secondText) AutoResizeEditText secondText;
    @BindView(R.id.etSender) EditText sender;
    @BindView(R.id.viewAddress) TextView showAddress;
    @BindView(R.id.imvStamp) ImageView stamp;
    @BindView(R.id.thirdText) AutoResizeEditText thirdText;
    @BindView(R.id.topContainer) LinearLayout topContainer;
    @BindView(R.id.topInner) RelativeLayout topInner;

    /**
     * A landscape card is sized width by height from these two values, and a portrait card gets
     * them swapped.
     */
    @BindDimen(R.dimen.gc_collage_container_width) int collageWidthInPx;
    @BindDimen(R.dimen.gc_collage_container_height) int collageHeightInPx;

    /**
     * Cards of the current order indexed by cardShowing. This is either the addressed cards or,
     * when there are none, a single-element list holding the base card.
     */
    private List<GreetingCard> cards;
    private GreetingCard baseCard;
    private String line1Front, line1Back, line2Front, line2Back;
    private HistoryGreetingCardPresenter presenter;
    /**
     * bindData does not reset this, so a recycled holder opens the new order in the mode the
     * previous row was left in.
     */
    private STATE_SHOWING state = STATE_SHOWING.FRONT;
    private boolean isHandwriting;
    /**
     * Set for the 300 ms of a flip; flipCardBehaviour ignores taps while it is true.
     */
    private boolean isRotating = false;
    private boolean isDraft;

    /**
     * Smallest valid cardShowing. It is 1 when the first of several cards has no address, so the
     * arrows skip that card.
     */
    private int cardLowerBound;
    private TextView.OnEditorActionListener nextActionListener;
    private int cardShowing;

    private HistoryGreetingCardHolder instance = this;
    private FontManager fontManager;

    /**
     * Order matters here. ButterKnife.bind must run before setDimensions because it fills in the
     * collage sizes. prepareListener must run before setClickListeners, which attaches
     * nextActionListener to the text fields.
     */
    public HistoryGreetingCardHolder(View itemView) {
        super(itemView);
        fontManager = new FontManager(ApplicationController.getAppContext());
        this.context = itemView.getContext();

        ButterKnife.bind(this, itemView);

        GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
        ImageRepository imageRepository = new ImageRepository();
        TemplatesRepository templatesRepository = new TemplatesRepository();
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        OrderRepository orderRepository = new OrderRepository();
        AddressRepository addressRepository = new AddressRepository();
        DownloadManager downloadManager = DownloadManager.get();
        presenter = new HistoryGreetingCardPresenter(greetingCardRepository, imageRepository,
                templatesRepository, handwritingRepository, orderRepository, addressRepository,
                downloadManager, bus);
        presenter.bindView(this);
        presenter.setDimensions(collageWidthInPx, collageHeightInPx);

        prepareListener();
        setClickListeners();
    }

    /**
     * Resets the per-order fields, sizes the card views for the shown card's orientation and
     * replays the current state. It also sets the status icon and calls updateAll.
     */
    @Override
    public void bindData(GreetingCardOrder data) {
        order = data;
        cards = order.getAddressedCards();
        baseCard = order.getBaseCard();
        // With no addressed cards the list falls back to the base card, so cards.get(cardShowing)
        // always has an element at index 0.
        if (cards.size() == 0) {
            cards = Collections.singletonList(order.getBaseCard());
        }
        // An order without a server uuid counts as a draft. Drafts get their own button labels,
        // line-two strings and click actions.
        isDraft = StringUtils.isEmpty(order.getServerUuid());
        // Computed after cards is set, because getLowerBound reads it. cardShowing starts at the
        // first card the arrows can reach.
        cardLowerBound = getLowerBound();
        cardShowing = cardLowerBound;

        presenter.setOrder(data);
        prepareTextStrings();

        if (nextActionListener == null) {
            prepareListener();
        }

        foldingLayout.initialize(frontOfCard, topInner, insideLayout);
        cardContainer.setVisibility(View.VISIBLE);
        line2View.setVisibility(View.VISIBLE);
        line1View.setOnClickListener(null);
        line2View.setOnClickListener(null);

        // Set default rotation
        foldingLayout.setRotation(0f);

        // Size the card views according to the card's orientation.
        boolean isLandscape = cards.get(cardShowing).isLandscape();
        // Example: for a landscape card the folding layout becomes collageWidthInPx wide and
        // collageHeightInPx high, and for a portrait card those two values swap. The front image
        // and inside layout get the same sizes below.
        RelativeLayout.LayoutParams folderParams = (RelativeLayout.LayoutParams) foldingLayout.getLayoutParams();
        folderParams.height = isLandscape ? collageHeightInPx : collageWidthInPx;
        folderParams.width = isLandscape ? collageWidthInPx : collageHeightInPx;
        foldingLayout.setLayoutParams(folderParams);

        FrameLayout.LayoutParams frontParams = (FrameLayout.LayoutParams) frontOfCard.getLayoutParams();
        frontParams.height = isLandscape ? collageHeightInPx : collageWidthInPx;
        frontParams.width = isLandscape ? collageWidthInPx : collageHeightInPx;
        frontOfCard.setLayoutParams(frontParams);

        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) insideLayout.getLayoutParams();
        innerParams.height = isLandscape ? collageHeightInPx : collageWidthInPx;
        innerParams.width = isLandscape ? collageWidthInPx : collageHeightInPx;
        insideLayout.setLayoutParams(innerParams);

        foldingLayout.setIsLandscape(isLandscape);

        // Applies the state carried over from the previous bind without animation, so the row
        // opens already folded, unfolded or showing the envelope.
        if (state == STATE_SHOWING.INNER) {
            forceUnfold();
        } else if (state == STATE_SHOWING.FRONT) {
            forceFold();
        } else if (state == STATE_SHOWING.ADDRESS) {
            forceAddress();
        }

        // The status icon always uses the first card, not the one selected by cardShowing.
        iconView.setStatus(cards.get(0).getStatus());
        updateAll();

        mMessageView = foldingLayout;
    }

    @Override
    public void flipToBack() {
        forceFold();
    }

    /**
     * Presenter callback. A null address clears the text instead of leaving the previous row's
     * address visible.
     */
    @Override
    public void setAddress(Address address) {
        if (address != null) {
            AddressFormatter addressFormatter = new AddressFormatter();
            this.address.setText(addressFormatter.getFormattedAddress(address));
        } else {
            this.address.setText("");
        }
    }

    /**
     * The text fields get this holder as click listener, so tapping a message while it is not
     * being edited flips the card like tapping the card itself.
     */
    private void setClickListeners() {
        frontOfCard.setClickable(true);
        frontOfCard.setOnClickListener(this);
        insideLayout.setClickable(true);
        insideLayout.setOnClickListener(this);

        continueCard.setOnClickListener(this);
        copyCard.setOnClickListener(this);
        deleteCard.setOnClickListener(this);
        showAddress.setOnClickListener(this);

        firstText.setOnClickListener(this);
        firstText.setOnEditorActionListener(nextActionListener);
        secondText.setOnClickListener(this);
        secondText.setOnEditorActionListener(nextActionListener);
        thirdText.setOnClickListener(this);

        // The first field allows 1 line and 47 characters, and the second 1 line and 37
        // characters. The third allows 5 lines with no character limit, so its line limit is
        // enforced by the watcher below.
        setUpEditText(firstText, 1, 47);
        setUpEditText(secondText, 1, 37);
        setUpEditText(thirdText, 5, -1);

        // Records the text before each change so that an edit which pushes the message past five
        // lines can be reverted.
        thirdText.addTextChangedListener(new TextWatcher() {
            private String mLastMessage;

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                mLastMessage = s.toString();
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The listener is removed while the old text is restored, so the restoring setText
                // does not run this watcher again. The cursor is then moved to the end of the
                // restored text.
                if (thirdText.getLineCount() > 5) {
                    thirdText.removeTextChangedListener(this);
                    thirdText.setText(mLastMessage);
                    thirdText.setSelection(mLastMessage.length());
                    thirdText.addTextChangedListener(this);
                }

                mLastMessage = thirdText.toString();
            }
        });
    }

    /**
     * Next on the first field jumps to the third when the card is handwritten, because the second
     * field is hidden in handwriting editing. Otherwise it goes to the second field. Next on the
     * second field goes to the third. Any other action returns false and keeps the default
     * handling.
     */
    private void prepareListener() {
        nextActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (v.equals(firstText)) {
                        if (isHandwriting) {
                            thirdText.requestFocus();
                            return true;
                        }
                        secondText.requestFocus();
                        return true;
                    } else if (v.equals(secondText)) {
                        thirdText.requestFocus();
                        return true;
                    }

                }
                return false;
            }
        };
    }

    private boolean isSpecialCard(GreetingCard card) {
        TNCardTemplate template = TNTemplateManager.getTemplateWithUUID(card.getTemplateUuid());
        if (template != null) {
            return template.showRedStamp;
        }
        return false;
    }

    /**
     * Counts cards that have an address. It returns 0 before an order is bound, and expand uses
     * the result to decide whether to show the arrows.
     */
    private int getNumberOfAddresses() {
        int number = 0;
        if (order != null && cards != null) {
            for (GreetingCard greetingCard : cards) {
                if (greetingCard.getAddress() != null) {
                    number++;
                }
            }
        }
        return number;
    }

    /**
     * Builds line one for both faces from the cards' addresses, then line two through
     * updateLine2Back.
     */
    private void prepareTextStrings() {
        ArrayList<Address> addresses = new ArrayList<>();

        for (GreetingCard greetingCard : cards) {
            if (greetingCard.getAddress() != null) {
                addresses.add(greetingCard.getAddress());
            }
        }

        if (addresses.size() > 1) {
            // Example: with addresses A, B and C, the front names A and passes 2 to the plural
            // "other recipients" string. The back names the single recipient of the card being
            // shown.
            line1Front = context.getString(R.string.draft_to_many, getAddressName(addresses.get(0)),
                    String.format(context.getResources().getQuantityString(R.plurals.number_of_other_recipients, addresses.size() - 1), (addresses.size() - 1)));
            // The index assumes the addressed cards start at cardLowerBound. For cards [base
            // without address, A, B], cardLowerBound 1 and cardShowing 2 give index 1, which is B.
            line1Back = context.getString(R.string.draft_to_one, getAddressName(addresses.get(cardShowing - cardLowerBound)));
        } else if (addresses.size() == 1) {
            // A lone address without a uuid is shown with the same text as no address at all.
            if (TextUtils.isEmpty(addresses.get(0).getUuid())) {
                line1Front = line1Back = context.getString(R.string.draft_to_zero);
            } else {
                line1Front = line1Back = context.getString(R.string.draft_to_one, getAddressName(addresses.get(0)));
            }
        } else {
            line1Front = line1Back = context.getString(R.string.draft_to_zero);
        }
        updateLine2Back();
    }

    /**
     * Only addressed cards are checked. A list with no addressed cards, such as the base-card
     * fallback, returns true.
     */
    private boolean areAllCardsPosted() {
        boolean theyAre = true;
        for (GreetingCard card : cards) {
            if (card.getAddress() != null) {
                // Any addressed card not yet posted means not all are posted
                if (!"Posted".equals(card.getStatus())) {
                    theyAre = false;
                }
            }
        }
        return theyAre;
    }

    /**
     * Line-two texts depend only on whether the order is a draft and on the status of
     * cards[cardShowing]. The branches below only add dates or serial ids from the order and card.
     */
    private void updateLine2Back() {
        if (!cards.isEmpty()) {
            GreetingCard card = cards.get(cardShowing);
            if (isDraft) {
                line2Front = context.getString(R.string.draft_line_two_front);
                line2Back = context.getString(R.string.draft_line_two_back);
            } else {
                switch (card.getStatus()) {
                    case "OnHold":
                    case "IncorrectAddress":
                        // The OnHold and IncorrectAddress statuses share the on-hold texts.
                        line2Front = context.getString(R.string.order_card_on_hold);
                        line2Back = context.getString(R.string.order_on_hold);
                        break;
                    case "Rejected":
                        line2Back = line2Front = context.getString(R.string.order_cancelled);

                        if (card.getSerialId() == 0) {
                            line2Back = context.getString(R.string.order_cancelled);
                        } else {
                            // When the serial id is not 0, the back text includes it as a number;
                            // the front keeps the plain cancelled text.
                            line2Back = context.getString(R.string.order_line_two_back_cancelled,
                                    card.getSerialId());
                        }
                        break;
                    case "Posted":
                        // The front shows the order's updated date only when every addressed card
                        // is Posted. Otherwise it shows the created date, as for unposted
                        // statuses.
                        boolean areAllPosted = areAllCardsPosted();
                        if (areAllPosted) {
                            line2Front = context.getString(R.string.order_line_two_front_posted,
                                    getDate(order.getUpdated()));
                        } else {
                            line2Front = context.getString(R.string.order_line_two_front,
                                    getDate(order.getCreated()));
                        }
                        // A serial id of 0 selects the variant without an order number. The same
                        // check is made in the default branch.
                        if (card.getSerialId() == 0) {
                            line2Back = context.getString(R.string.order_line_two_back_no_order_id_posted,
                                    getDate(order.getCreated()));
                        } else {
                            line2Back = context.getString(R.string.order_line_two_back_posted,
                                    String.valueOf(card.getSerialId()),
                                    getDate(order.getCreated()));
                        }
                        break;
                    default:
                        line2Front = context.getString(R.string.order_line_two_front,
                                getDate(order.getCreated()));
                        if (card.getSerialId() == 0) {
                            line2Back = context.getString(R.string.order_line_two_back_no_order_id,
                                    getDate(order.getCreated()));
                        } else {
                            line2Back = context.getString(R.string.order_line_two_back,
                                    String.valueOf(card.getSerialId()),
                                    getDate(order.getCreated()));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Example: 3 cards where card 0 has no address give 1, and the same cards with an address on
     * card 0 give 0. Fewer than 2 cards always give 0.
     */
    private int getLowerBound() {
        int lowerBound = 0;
        if (order != null && cards != null && cards.size() != 0) {
            if (cards.size() >= 2) {
                if (cards.get(0).getAddress() == null) {
                    lowerBound = 1;
                } else {
                    lowerBound = 0;
                }
            }
        }
        return lowerBound;
    }

    /**
     * Leaves message editing. All three fields are made non-editable and the third is trimmed. The
     * listener and presenter are notified once, with whichever field had focus, checked first,
     * second, third.
     */
    @Override
    public void onKeyBackPressed() {
        onKeyBackPressed(firstText);
        onKeyBackPressed(secondText);
        onKeyBackPressed(thirdText);
        // Trims leading and trailing whitespace, such as the trailing newlines the five-line field
        // can collect, before the texts are read for saving.
        thirdText.setText(thirdText.getText().toString().trim());

        // Tracks whether a focused field was already reported, so a second focused field does not
        // send a duplicate notification.
        boolean interfaceFired = false;
        if (firstText.hasFocus()) {
            firstText.clearFocus();
            interfaceFired = true;
            if (mInterface != null) {
                mInterface.onEditMessageEnded(getAdapterPosition(), instance, firstText);
                presenter.onEditMessageDone(cards.get(cardShowing), getUpdatedTexts());
            }
        }

        if (secondText.hasFocus()) {
            secondText.clearFocus();
            if (mInterface != null && !interfaceFired) {
                mInterface.onEditMessageEnded(getAdapterPosition(), instance, secondText);
                presenter.onEditMessageDone(cards.get(cardShowing), getUpdatedTexts());
            }
            interfaceFired = true;
        }

        if (thirdText.hasFocus()) {
            thirdText.clearFocus();
            if (mInterface != null && !interfaceFired) {
                mInterface.onEditMessageEnded(getAdapterPosition(), instance, thirdText);
                presenter.onEditMessageDone(cards.get(cardShowing), getUpdatedTexts());
            }
            interfaceFired = true;
        }

        // If no field had focus, the end of editing is still reported, using firstText, so the
        // presenter always receives the current texts.
        if (mInterface != null && !interfaceFired) {
            mInterface.onEditMessageEnded(getAdapterPosition(), instance, firstText);
            presenter.onEditMessageDone(cards.get(cardShowing), getUpdatedTexts());
        }
    }

    /**
     * The first value is always empty and the next three are the field texts in order. A greeting
     * and name joined into firstText by updateInside come back as one string.
     */
    private GreetingCard.GCMessages getUpdatedTexts() {
        return new GreetingCard.GCMessages("",
                firstText.getText().toString(),
                secondText.getText().toString(),
                thirdText.getText().toString());
    }

    /**
     * Makes the field non-focusable and non-selectable so that taps reach the click listener
     * again. enableText undoes each of these settings.
     */
    private void onKeyBackPressed(AutoResizeEditText et) {
        et.setPressed(false);
        et.setCursorVisible(true);
        et.setCursorVisible(false);
        et.invalidate();
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.setTextIsSelectable(false);
    }

    /**
     * The minimum text size of 10 sp is converted to pixels with the app's display metrics. A
     * maxLength of -1 means only the emoji filter is applied, with no length filter.
     */
    private void setUpEditText(AutoResizeEditText et, int linecount, int maxLength) {
        et.setEnableSizeCache(false);
        et.setMovementMethod(null);
        et.setMinTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, ApplicationController.getAppContext().getResources().getDisplayMetrics()));
        et.setMaxLines(linecount);
        et.setLines(linecount);
        if (maxLength == -1) {
            et.setFilters(new InputFilter[]{
                    StringUtils.getNoEmojiInputFilter()
            });
        } else {
            et.setFilters(new InputFilter[]{
                    StringUtils.getNoEmojiInputFilter(),
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        et.setInterface(this);
    }

    /**
     * Shows the address of the card selected by cardShowing, or empty text for an unaddressed card
     * such as the base card.
     */
    private void setCardAddresses() {
        Address address = cards.get(cardShowing).getAddress();
        if (address != null) {
            AddressFormatter addressFormatter = new AddressFormatter();
            this.address.setText(addressFormatter.getFormattedAddress(address));
        } else {
            this.address.setText("");
        }
    }

    private void setCardSender() {
        sender.setText(TextUtils.isEmpty(cards.get(cardShowing).getSender()) ? "" : cards.get(cardShowing).getSender());
    }

    /**
     * Picks button labels for four cases, checked in order: draft, Rejected, updated less than 30
     * minutes ago, and everything else. onClick uses the same tests, so each label leads to its
     * matching action.
     */
    private void prepareButtons() {
        if (isDraft) {
            continueCard.setText(R.string.item_button_continue);
            showAddress.setVisibility(View.VISIBLE);
            if (state == STATE_SHOWING.ADDRESS) {
                showAddress.setText(R.string.item_button_view_card);
            } else {
                showAddress.setText(R.string.item_button_view_address);
            }
            copyCard.setText(R.string.item_button_copy_card);
            deleteCard.setText(R.string.item_button_delete_card);
        } else if (cards.get(cardShowing).getStatus().equals("Rejected")) {
            continueCard.setText(R.string.item_button_copy_card);
            showAddress.setVisibility(View.GONE);
            if (state == STATE_SHOWING.ADDRESS) {
                copyCard.setText(R.string.item_button_view_card);
            } else {
                copyCard.setText(R.string.item_button_view_address);
            }
            deleteCard.setText(R.string.item_button_contact_us);
        } else if (System.currentTimeMillis() / 1000 - order.getUpdated() < 30 * 60) {
            continueCard.setText(R.string.item_button_copy_card);
            showAddress.setVisibility(View.VISIBLE);
            if (state == STATE_SHOWING.ADDRESS) {
                copyCard.setText(R.string.item_button_view_card);
                showAddress.setText(R.string.item_button_edit_address);
            } else {
                copyCard.setText(R.string.item_button_view_address);
                showAddress.setText(R.string.item_button_edit_message);
            }
            deleteCard.setText(R.string.item_button_cancel_card);
        } else {
            continueCard.setText(R.string.item_button_copy_card);
            showAddress.setVisibility(View.VISIBLE);
            if (state == STATE_SHOWING.ADDRESS) {
                showAddress.setText(R.string.item_button_view_card);
            } else {
                showAddress.setText(R.string.item_button_view_address);
            }
            copyCard.setText(R.string.item_button_contact_us);
            deleteCard.setText(R.string.item_button_not_arrived);
        }
    }

    /**
     * Button ids route to the presenter, the bus or local animations. Card and text ids flip the
     * card, and arrow ids change the shown recipient.
     */
    @Override
    public void onClick(View v) {
        // Every click is ignored while the keyboard is shown, so editing is ended through the back
        // key path first.
        if (!isKeyboardShown) {
            switch (v.getId()) {
                case R.id.continueCard:
                    if (isDraft) {
                        presenter.onContinueDraft();
                    } else {
                        presenter.onCopyGreetingCard(cards.get(cardShowing));
                    }
                    break;
                case R.id.leftArrow:
                    arrowsBehaviour(false);
                    break;
                case R.id.rightArrow:
                    arrowsBehaviour(true);
                    break;
                case R.id.secondText:
                case R.id.thirdText:
                case R.id.front:
                case R.id.gc_inside_layout:
                case R.id.inner:
                case R.id.firstText:
                    flipCardBehaviour();
                    break;
                // For drafts, and for orders past the 1800-second window, this button toggles the
                // envelope. Inside the window it edits the address when the envelope is shown, and
                // otherwise starts message editing.
                case R.id.viewAddress:
                    if (isDraft || System.currentTimeMillis() / 1000 - order.getUpdated() >= 30 * 60) {
                        envelopeBehaviour();
                    } else {
                        if (state == STATE_SHOWING.ADDRESS) {
                            GreetingCard gc = cards.get(cardShowing);
                            presenter.editAddress(gc);
                        } else {
                            // Handwritten cards switch to the text fields for editing, and the
                            // second field is left disabled because its text has been merged into
                            // the third.
                            if (isHandwriting) {
                                setHandwritingEditVisible(true);
                            }
                            enableText(firstText);
                            if (!isHandwriting) {
                                enableText(secondText);
                            }
                            enableText(thirdText);
                            mInterface.onEditMessageStarted(firstText, instance, getAdapterPosition());
                            firstText.setPressed(true);
                            firstText.setSelection(firstText.getEditableText().length());
                            firstText.requestFocus();
                        }
                    }
                    break;
                // For sent orders this button contacts support once the window has passed, unless
                // the card is Rejected. Otherwise it toggles the envelope, matching the labels set
                // in prepareButtons.
                case R.id.copyCard:
                    if (isDraft) {
                        presenter.onCopyGreetingCard(cards.get(cardShowing));
                    } else {
                        if (!cards.get(cardShowing).getStatus().equals("Rejected")
                                && System.currentTimeMillis() / 1000 - order.getUpdated() >= 30 * 60) {
                            presenter.onContactUs();
                        } else {
                            envelopeBehaviour();
                        }
                    }
                    break;
                case R.id.deleteCard:
                    if (isDraft) {
                        // Draft deletion is posted on the bus as a HistoryEvent carrying the order
                        // uuid, not sent through the presenter.
                        bus.post(new HistoryEvent(0, order.getUuid()));
                    } else {
                        if (cards.get(cardShowing).getStatus().equals("Rejected")) {
                            presenter.onContactUs();
                        } else {
                            if (System.currentTimeMillis() / 1000 - order.getUpdated() < 30 * 60) {
                                presenter.cancelGreetingCard(cards.get(cardShowing));
                            } else {
                                presenter.onContactUs();
                            }
                        }
                    }
                    // Applies to each branch of this button, so the next redraw starts at the
                    // first reachable card.
                    cardShowing = cardLowerBound;
                    break;
            }
        }
    }

    private void enableText(AutoResizeEditText et) {
        et.setEnabled(true);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.setTextIsSelectable(true);
        et.setCursorVisible(true);
    }

    /**
     * Steps through the cards and wraps within cardLowerBound and size-1. Example: with 3 cards
     * and a lower bound of 1, going left from 1 lands on 2, and going right from 2 lands on 1.
     */
    private void arrowsBehaviour(boolean up) {
        if (up) {
            cardShowing++;
        } else {
            cardShowing--;
        }
        int size = cards.size();
        if (cardShowing < cardLowerBound) {
            cardShowing = size - 1;
        } else if (cardShowing > size - 1) {
            cardShowing = cardLowerBound;
        }
        updateAll();
    }

    /**
     * Leaving the envelope slides it down 1500 px over 350 ms, with the start delay reset to 0 so
     * the 350 ms delay from showing it is not reused. After that it hides the envelope,
     * unfolds the card and turns portrait cards back to 0°. Showing it first places the envelope
     * 1500 px below, turns portrait cards 90° and slides the envelope up after a 350 ms delay, so
     * it arrives after the rotation.
     */
    private void envelopeBehaviour() {
        if (state == STATE_SHOWING.ADDRESS) {
            envelopeLayout.animate().translationYBy(1500).setStartDelay(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(350).withEndAction(() -> {
                envelopeLayout.setVisibility(View.GONE);
                foldingLayout.unfold();
                if (!cards.get(cardShowing).isLandscape()) {
                    foldingLayout.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).start();
                }
            }).start();
            state = STATE_SHOWING.INNER;
        } else {
            envelopeLayout.setTranslationY(1500);
            envelopeLayout.setVisibility(View.VISIBLE);
            if (!cards.get(cardShowing).isLandscape()) {
                foldingLayout.animate().rotation(90).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).start();
                envelopeLayout.animate().translationYBy(-1500).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).setStartDelay(350).start();
            } else {
                envelopeLayout.animate().translationYBy(-1500).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).setStartDelay(350).start();
            }
            foldingLayout.fold();
            state = STATE_SHOWING.ADDRESS;
        }
        // Posted 150 ms later so that the new size is applied after the state change and while the
        // animations run.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setViewBounds();
            }
        }, 150L);
        prepareButtons();
        prepareTextStrings();
    }

    /**
     * With the envelope shown the folding layout always takes the landscape size, since portrait
     * cards are rotated 90° there. Otherwise the size follows the card's own orientation.
     */
    private void setViewBounds() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) foldingLayout.getLayoutParams();
        if (state == STATE_SHOWING.ADDRESS) {
            params.height = collageHeightInPx;
            params.width = collageWidthInPx;
        } else {
            params.height = cards.get(cardShowing).isLandscape() ? collageHeightInPx : collageWidthInPx;
            params.width = cards.get(cardShowing).isLandscape() ? collageWidthInPx : collageHeightInPx;
        }
        foldingLayout.setLayoutParams(params);
    }

    /**
     * Uses the base card's image, whichever recipient is shown. A remote thumbnail is preferred
     * over a local path, and portrait images are turned 90°. With neither source the view is left
     * unchanged.
     */
    private void loadFrontImage() {
        if (!StringUtils.isEmpty(baseCard.getFrontImageThumbUrl())) {
            Picasso.get().load(baseCard.getFrontImageThumbUrl()).rotate(baseCard.isLandscape() ? 0 : 90).into(frontOfCard);
        } else if (!StringUtils.isEmpty(baseCard.getFrontImageThumbPath())) {
            Picasso.get().load(baseCard.getFrontImageThumbPath()).rotate(baseCard.isLandscape() ? 0 : 90).into(frontOfCard);
        }
    }

    private void showFront() {
        if (foldingLayout != null) {
            foldingLayout.fold();
        }
    }

    private void showInner() {
        if (foldingLayout != null) {
            foldingLayout.unfold();
        }
    }

    /**
     * prepareTextStrings must run first, because the two line views below read the strings it
     * fills in.
     */
    private void updateAll() {
        prepareTextStrings();
        prepareButtons();
        // Only FRONT shows the front strings, so INNER and ADDRESS both show the back strings with
        // the recipient and serial details.
        line1View.setText(state == STATE_SHOWING.FRONT ? line1Front : line1Back);
        line2View.setText(state == STATE_SHOWING.FRONT ? line2Front : line2Back);
        loadFrontImage();
        updateInside();
        setHandwriting();
        setCardSender();
        setCardAddresses();
    }

    /**
     * Also sets isHandwriting, which the editor-action listener and the edit click path read.
     */
    private void setHandwriting() {
        GreetingCard card = cards.get(cardShowing);
        if (card.getHandwritingStyle() != null && card.getHandwritingStyle().isMagic()) {
            isHandwriting = true;
            setHandwritingVisible(true);
            // Type 1 cards and cards without an inside image URL get their image through the
            // presenter, which delivers it via setHandwritingImage. Otherwise the URL is loaded
            // directly and the progress view hidden.
            if (card.getType() == 1 || card.getInsideImageUrl() == null) {
                presenter.getImageForDraftCard(card);
            } else {
                Picasso.get().load(card.getInsideImageUrl()).into(handwritingImage);
                setHandwritingProgressVisible(false);
            }
        } else {
            isHandwriting = false;
            setHandwritingVisible(false);
        }
    }

    @Override
    public void setHandwritingVisible(boolean visible) {
        handwritingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        messageLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHandwritingProgressVisible(boolean visible) {
        handwritingProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        handwritingImage.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Merges the texts first, so the hidden second field keeps no separate text while the edit
     * fields are shown.
     */
    @Override
    public void setHandwritingEditVisible(boolean visible) {
        combineTexts();
        messageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        handwritingLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        secondText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: second "Dear Ann" and third "Thanks" become second "" and third "Dear Ann\nThanks".
     * An empty second field leaves both fields as they are.
     */
    private void combineTexts() {
        if (secondText.getText().length() > 0) {
            String combinedText = secondText.getText().toString() + "\n" + thirdText.getText().toString();
            secondText.setText("");
            thirdText.setText(combinedText);
        }
    }

    @Override
    public void setHandwritingImage(File image) {
        Picasso.get().load(image).into(handwritingImage);
    }

    /**
     * messages[0] and [1] fill the first field, and [2] and [3] the second and third. A card
     * without messages leaves the fields as they were.
     */
    private void updateInside() {
        GreetingCard card = cards.get(cardShowing);
        TNCardTemplate template = TNTemplateManager.getTemplateWithUUID(card.getTemplateUuid());
        if (card.getMessages() != null) {
            // An empty messages[1] shows messages[0] alone. Otherwise the two are joined through
            // the gc_concatenate_greeting_name format string.
            if (TextUtils.isEmpty(card.getMessages()[1])) {
                firstText.setText(card.getMessages()[0]);
            } else {
                firstText.setText(context.getString(R.string.gc_concatenate_greeting_name, card.getMessages()[0], card.getMessages()[1]));
            }
            secondText.setText(card.getMessages()[2]);
            thirdText.setText(card.getMessages()[3]);
            // Colour and font are set separately for each field, each only when the template
            // defines it. Fields without a template value keep their current style.
            if (firstText != null && template != null && template.messageOne != null) {
                if (!TextUtils.isEmpty(template.messageOne.getTextColor())) {
                    firstText.setTextColor(TNColorUtils.parseColor(template.messageOne.getTextColor()));
                }
                Typeface typeface = fontManager.getTypeface(template.messageOne.getFontName());
                if (typeface != null) {
                    firstText.setTypeface(typeface);
                }
            }

            if (thirdText != null && template != null && template.messageThree != null) {
                if (!TextUtils.isEmpty(template.messageThree.getTextColor())) {
                    thirdText.setTextColor(TNColorUtils.parseColor(template.messageThree.getTextColor()));
                }
                Typeface typeface = fontManager.getTypeface(template.messageThree.getFontName());
                if (typeface != null) {
                    thirdText.setTypeface(typeface);
                }
            }

            if (secondText != null && template != null && template.messageTwo != null) {
                if (!TextUtils.isEmpty(template.messageTwo.getTextColor())) {
                    secondText.setTextColor(TNColorUtils.parseColor(template.messageTwo.getTextColor()));
                }
                Typeface typeface = fontManager.getTypeface(template.messageTwo.getFontName());
                if (typeface != null) {
                    secondText.setTypeface(typeface);
                }
            }
        }
    }

    /**
     * Also shows the arrows when more than one card has an address. The row grows from 0 to its
     * measured height while scaling vertically from 0 to 1.
     */
    private void expand(final View v, boolean immediate) {
        if (getNumberOfAddresses() > 1) {
            arrowsContainer.setVisibility(View.VISIBLE);
            leftArrow.setOnClickListener(this);
            rightArrow.setOnClickListener(this);
        } else {
            arrowsContainer.setVisibility(View.GONE);
        }
        // Measured at the parent's exact width with unbounded height to get the height the row
        // needs before it is shown.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setScaleY(0);
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the height becomes WRAP_CONTENT instead of the fixed target,
                // so later content changes can still resize the row.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.setScaleY(interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // immediate uses a 1 ms animation, so force methods reach the final layout without a
        // visible transition.
        a.setDuration(immediate ? 1 : animationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height to 0 and sets the row to GONE on the last frame.
     * The arrows are hidden at once.
     */
    private void collapse(final View v, boolean immediate) {
        final int initialHeight = v.getMeasuredHeight();
        arrowsContainer.setVisibility(View.GONE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                v.setScaleY(1 - interpolatedTime);
                v.requestLayout();
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(immediate ? 1 : animationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(a);
    }

    /**
     * Buttons expand when leaving FRONT and collapse when leaving INNER. In ADDRESS neither
     * happens, but the flip and the click callback still run.
     */
    private void flipCardBehaviour() {
        if (!isRotating) {
            if (state == STATE_SHOWING.INNER) {
                collapse(buttonsLayout, false);
            } else if (state == STATE_SHOWING.FRONT) {
                expand(buttonsLayout, false);
            }
            flipCard();
            if (mInterface != null)
                mInterface.onOverrideClick(getAdapterPosition());
        }
    }

    /**
     * The fold or unfold starts at once. The bounds update at 150 ms, and at 300 ms the new state
     * is saved, isRotating is cleared and the row redrawn. Until then state still holds the old
     * value, and ADDRESS stays ADDRESS.
     */
    private void flipCard() {
        isRotating = true;
        STATE_SHOWING stateTo;
        if (state == STATE_SHOWING.INNER) {
            showFront();
            stateTo = STATE_SHOWING.FRONT;
        } else if (state == STATE_SHOWING.FRONT) {
            showInner();
            stateTo = STATE_SHOWING.INNER;
        } else {
            stateTo = STATE_SHOWING.ADDRESS;
        }
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setViewBounds();
            }
        }, 150L);
        STATE_SHOWING showing = stateTo;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                isRotating = false;
                state = showing;
                updateAll();
            }
        }, 300L);

        // Each flip reports a tap with the "GC" label and the draft flag.
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        analyticsRepository.sendItemTapped("GC", isDraft);
    }

    /**
     * Jumps to the folded front without animation: the envelope is hidden and the buttons collapse
     * immediately. updateAll runs even when foldingLayout is null.
     */
    public void forceFold() {
        envelopeLayout.setVisibility(View.GONE);
        if (foldingLayout != null) {
            foldingLayout.forceFold();
            state = STATE_SHOWING.FRONT;
            RunOn.mainThread(new Runnable() {
                @Override
                public void run() {
                    setViewBounds();
                }
            });
            prepareButtons();
            collapse(buttonsLayout, true);
        }
        updateAll();
    }

    /**
     * If the layout is already unfolded, it is folded and then unfolded again 100 ms later instead
     * of being left as it is. The buttons are then expanded immediately.
     */
    public void forceUnfold() {
        envelopeLayout.setVisibility(View.GONE);
        if (foldingLayout != null) {
            if (foldingLayout.isFolded()) {
                foldingLayout.forceUnfold();
            } else {
                foldingLayout.forceFold();
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        foldingLayout.forceUnfold();
                    }
                }, 100L);
            }
            state = STATE_SHOWING.INNER;
            RunOn.mainThread(new Runnable() {
                @Override
                public void run() {
                    setViewBounds();
                }
            });
            prepareButtons();
            expand(buttonsLayout, true);
        }
        updateAll();
    }

    /**
     * From INNER it first passes through forceFold, which collapses the buttons, and then expands
     * them again below. Portrait cards are rotated 90° at once, without the animation used by
     * envelopeBehaviour.
     */
    public void forceAddress() {
        if (state == STATE_SHOWING.INNER) {
            forceFold();
        }
        if (!cards.get(cardShowing).isLandscape()) {
            foldingLayout.setRotation(90);
        }
        envelopeLayout.setVisibility(View.VISIBLE);
        state = STATE_SHOWING.ADDRESS;
        RunOn.mainThread(new Runnable() {
            @Override
            public void run() {
                setViewBounds();
            }
        });
        prepareButtons();
        expand(buttonsLayout, true);
        updateAll();
    }

    @Override
    public void setMessageTextColor(String color) {

    }

    /**
     * Opens the greeting card editor with LoadOrder set to true, from the row's own Context.
     */
    @Override
    public void startGreetingCardActivity() {
        Intent i = new Intent(context, GreetingCardActivity.class);
        i.putExtra("LoadOrder", true);
        context.startActivity(i);
    }

    /**
     * Presenter callback that shows the unavailable dialog in this row's Context.
     */
    @Override
    public void showGCBlockedDialog() {
        new GreetingCardsUnavailableDialog(context).show();
    }
}
