/*
 * Builds the back of a postcard: the message text, the recipient addresses, an optional map and
 * the stamp. It writes them into the shared TNOrder cards. The user types into fakeEditText. Each
 * change is trimmed to the line limit and copied into the hidden mMessageEditText, which zoom-out
 * reports and the address save reads. Tapping the stamp scales the whole card around the stamp and
 * shows an overlay TNImageEditor; zooming out renders that editor back onto the small stamp. Map
 * state arrives from PCAddMessagePresenter through the setMap and start callbacks. Picked
 * addresses arrive in onActivityResult, where a background chain updates every card, renders the
 * message to a JPEG and saves the order before the address views are rebuilt.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.database.managers.AddressDb;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.database.managers.TNOrderManager;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.data.MapData;
import com.jalmevel.android.ui.activities.PCMapDialogActivity;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.activities.address.AddressSelectActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.presenters.postcard.PCAddMessagePresenter;
import com.jalmevel.android.ui.views.postcard.PCAddMessageView;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.LRUBitmapCache;
import com.jalmevel.android.utils.MapFormatter;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNMapUtils;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.animations.PostcardMessageZoomAnimator;
import com.jalmevel.android.views.animations.PostcardStampZoomAnimator;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@AnalyticsTrackerInfo(screenName = "Postcard.Back")
public class PCAddMessageFragment extends TNBaseFlowFragment
        implements BackKeyAutoResizeInterface, TNViewPort.TNViewPortClicked, PCAddMessageView {

    /**
     * The stamp types are distinct bit values, but they are only compared for equality in the
     * saveCardContinue switch. mStampType starts at 0, which falls to that switch's default branch
     * and clears the stamp.
     */
    private static final int STAMP_TYPE_DRAFT = 1;
    private static final int STAMP_TYPE_SERVER = 2;
    private static final int STAMP_TYPE_PREVIOUS = 4;
    private static final int STAMP_TYPE_DEFAULT = 8;
    /**
     * The two request codes let onActivityResult tell the address picker result apart from the map
     * dialog result.
     */
    private static final int GET_ADDRESS_REQUEST_CODE = 1;
    private static final int ADD_MAP_DIALOG_REQUEST_CODE = 4782;

    public static final String TAG = "PCAddMessageFragment";

    // stampType : draft, previous, server, default
    private int mStampType = 0;
    /**
     * True while the message is zoomed in; it blocks the stamp zoom and changes what the back key
     * does.
     */
    private boolean mIsViewZoomed = false;

    /**
     * Kept INVISIBLE by setUpMessageEditText; it only holds a copy of fakeEditText's text for
     * saving and for reporting.
     */
    @BindView(R.id.postcard_back_message_placeholder)
    public AutoResizeEditText mMessageEditText;
    @BindView(R.id.postcard_back_container)
    FrameLayout container;
    @BindView(R.id.postcard_back_card)
    FrameLayout postcard;
    @BindView(R.id.postcard_back_address_flipper)
    ViewFlipper addresses;
    @BindView(R.id.postcard_back_prev_address)
    ImageView prevAddressButton;
    @BindView(R.id.postcard_back_next_address)
    ImageView nextAddressButton;
    @BindView(R.id.postcard_back_address_count)
    TextView addressesIndicatorText;
    @BindView(R.id.postcard_back_address_buttons)
    FrameLayout addressesIndicatorLayout;
    @BindView(R.id.postcard_back_address_placeholder)
    ThreeLinesView addressPlaceholder;
    @BindView(R.id.imvStamp)
    ImageView stamp;

    @BindView(R.id.postcard_back_map)
    ImageView map;
    @BindView(R.id.postcard_back_map_mask)
    ImageView mapMask;
    @BindView(R.id.postcard_back_map_pin)
    ImageView mapPin;
    @BindView(R.id.postcard_back_map_info)
    TextView mapInfo;
    @BindView(R.id.postcard_back_map_date)
    TextView mapDate;

    @BindView(R.id.overlayEditorLayout)
    RelativeLayout mOverlayLayout;
    @BindView(R.id.overlayEditor)
    TNImageEditor mOverlayEditor;
    @BindView(R.id.stampRoundedCorners)
    View stampRoundedCornersMask;
    @BindView(R.id.overlayCorners)
    View mBigCornersView;
    @BindView(R.id.greyOverlay)
    View mGreyOverlay;

    /**
     * The visible message field; it stays unfocusable until the message is zoomed in.
     */
    @BindView(R.id.fake_zoomed_edit_text)
    AutoResizeEditText fakeEditText;

    /**
     * All three are set from the host activity in onAttach.
     */
    private OnMessageAddedListener onMessageAddedListener;
    private OnBackPressedListener onBackPressedListener;
    private OnAddressesAddedListener onAddressesAddedListener;

    /**
     * Returns false when the view is unbound. Otherwise it matches the literal substring
     * "<script>" exactly as written.
     */
    public boolean isScriptTagInMessage() {
        return (null != mMessageEditText && mMessageEditText.getText().toString().contains("<script>"));
    }
    ////////
    private int MAX_LINES_COUNT;
    /**
     * Both limits are read from integer resources in onViewCreated before setUpMessageEditText
     * uses them.
     */
    private int MIN_SP_TEXT_SIZE;

    private LayoutInflater mLayoutInflater;

    /**
     * Used by the delayed stamp zoom-in runnable to check that the fragment is still visible when
     * the delay ends.
     */
    private PCAddMessageFragment mInstance = this;
    /**
     * Set for the length of a stamp zoom in either direction, so that a second zoom request is
     * ignored while the animators run.
     */
    private boolean mIsZoomingInProgress = false;
    /**
     * Becomes true only after the zoom-in delay finishes, and false again after the zoom-out
     * delay.
     */
    private boolean mStampZoomed = false;
    /**
     * Shared by all four stamp animators and by the completion delay in animStampOut.
     */
    private final int ZOOM_ANIMATION_DURATION = 300; // in ms;
    private boolean isCodeEditingMessage;
    // on restore we need this
    private boolean isLoadOrder;
    /**
     * Index of the address shown in the flipper, and also the index into cardAddresses. It is
     * reset to 0 whenever new addresses arrive.
     */
    private int currentCardIndex = 0;
    private Unbinder unbinder;
    private PCAddMessagePresenter presenter;
    private PostcardMessageZoomAnimator messageZoomAnimator;
    private PostcardStampZoomAnimator stampZoomAnimator;
    // image touch hack
    private PCAddImageFragmentV2.ViewPortClickedInterface mVPInterface;
    /**
     * The four stamp animators are built on the first stamp zoom-in and reused, reversed, on
     * zoom-out. onViewCreated nulls them so a new view builds them against the new postcard.
     */
    private ObjectAnimator mTranslateXAnim;
    private ObjectAnimator mTranslateYAnim;
    private ObjectAnimator mScaleXAnim;
    private ObjectAnimator mScaleYAnim;
    /**
     * The small size is the on-card stamp and the big size is the overlay editor. Both are
     * computed in the stamp's first global layout pass.
     */
    private float mBigEditorWidth;
    private float mBigEditorHeight;
    private float mSmallEditorWidth;
    private float mSmallEditorHeight;
    private String mLastMessage;
    /**
     * One address per card, in the same order as the flipper's children.
     */
    private List<TNAddress> cardAddresses;
    private MapFormatter mapFormatter;
    /**
     * The last map state delivered by the presenter; null until one of the setMap callbacks runs.
     * onActivityResult picks its save path on whether this is null.
     */
    private MapData mapData;
    /**
     * Set when a picked image has been loaded, so a draft stamp is rendered again on save even if
     * the viewport reports no edits.
     */
    private boolean mStampAddedFromPicker = false;
    /**
     * Passed to the address picker so earlier recipients arrive preselected. It is replaced by the
     * picker's result.
     */
    private ArrayList<Long> mSelectedRecipientsIds;
    private TNRecipientManager addressManager;
    /**
     * Holds the address-loading chains; onDestroy clears it so pending results stop.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The picker item waiting for its bitmap copy; loadStamp does nothing while this is null.
     */
    private ImagePickerItem mStampInfo;

    public PCAddMessageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each list is created only if still null, so existing contents are kept. The presenter is
        // created and bound here and unbound in onDestroy, so it outlives view recreation.
        super.onCreate(savedInstanceState);
        if (cardAddresses == null) {
            cardAddresses = new ArrayList<>();
        }
        if (mSelectedRecipientsIds == null) {
            mSelectedRecipientsIds = new ArrayList<>();
        }
        setHasOptionsMenu(true);
        MapRepository mapRepository = new MapRepository();
        presenter = new PCAddMessagePresenter(mapRepository);
        presenter.bindView(this);
        // The map formatter is built from the activity, so onCreate relies on the fragment already
        // being attached.
        mapFormatter = new MapFormatter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.postcard_back, container, false);
        // The inflater is kept because saveCardContinue inflates the message render layout with
        // it, off the main thread.
        mLayoutInflater = inflater;
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Animators built for an earlier view would target the old postcard, so they are dropped
        // here.
        mTranslateXAnim = null;
        mTranslateYAnim = null;
        mScaleXAnim = null;
        mScaleYAnim = null;

        MAX_LINES_COUNT = getResources().getInteger(R.integer.max_lines_for_card_message);
        MIN_SP_TEXT_SIZE = getResources().getInteger(R.integer.min_text_size_card_message);

        // Must run after the two limits above have been read, because it applies them to
        // fakeEditText.
        setUpMessageEditText();

        // this is occurring when the user gets to the main UI after loading a previous order onto the
        // cards tab
        if (isLoadOrder) {
            // after 1 seconds, set the message text
            final TNOrder order = TNOrder.getInstance();
            // Only the first card's message is used, since all cards share one message.
            if (order != null && order.getCards() != null && order.getCards().size() > 0) {
                final String message = order.getCards().get(0).message;
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be unbound by the time the delay ends, so both fields are
                        // checked for null.
                        if (mMessageEditText != null) {
                            mMessageEditText.setText(message);
                        }
                        if (fakeEditText != null) {
                            fakeEditText.setText(message);
                        }
                    }
                }, 1000);
            }

            // load addresses
            cardAddresses = new ArrayList<>();
            mSelectedRecipientsIds = new ArrayList<>();
            if (order != null && order.cards != null) {
                // Only cards whose address has a non-empty clientId are shown. The address list
                // and the recipient id list are appended together, so they stay aligned by index.
                for (TNCard card : order.cards) {
                    TNAddress a = card.address;
                    if (a != null && !TextUtils.isEmpty(a.clientId)) {
                        cardAddresses.add(card.address);
                        mSelectedRecipientsIds.add(card.address.recipientId);
                    }
                }
            }
        }
        // if there are already cards, set the addresses
        if (cardAddresses.size() > 0) {
            // setCardAddresses also reports the address count to the activity.
            setCardAddresses();
        }

        // Runs on the stamp's first layout, when its measured width is known. The listener removes
        // itself inside, so later layouts neither resize nor reload the stamp.
        stamp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSmallEditorWidth = stamp.getMeasuredWidth();
                // Fixes the stamp at a 225:261 width-to-height ratio; for example, a 225 px wide
                // stamp gets 261 px of height.
                mSmallEditorHeight = mSmallEditorWidth * 261f / 225f;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stamp.getLayoutParams();
                params.width = (int) mSmallEditorWidth;
                params.height = (int) mSmallEditorHeight;
                stamp.setLayoutParams(params);
                RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) stampRoundedCornersMask.getLayoutParams();
                p2.width = (int) mSmallEditorWidth;
                p2.height = (int) mSmallEditorHeight;
                stampRoundedCornersMask.setLayoutParams(p2);

                // calculate the max possible scaled editor in relation to the container
                float scale = (float) container.getHeight() / (2f * mSmallEditorHeight);
                // The big editor fills half the container height. Example: a container 1044 px
                // high and a stamp 261 px high give a scale of 1044 / 522 = 2, so the editor is
                // 450 by 522.
                mBigEditorWidth = mSmallEditorWidth * scale;
                mBigEditorHeight = mSmallEditorHeight * scale;

                // The stamp editor and the small stamp image are loaded only now, once the big
                // size is known.
                initImageEditor((int) mBigEditorWidth, (int) mBigEditorHeight);
                stamp.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mBigCornersView.getLayoutParams();
                params2.height = (int) mBigEditorHeight;
                params2.width = (int) mBigEditorWidth;
                mBigCornersView.setLayoutParams(params2);
            }
        });
        // The message zoom animator needs the bound postcard, container and both edit texts.
        initAnimators();
        // The presenter answers by calling one of the setMap methods.
        presenter.initMap();
    }

    @Override
    public void onDestroyView() {
        // Nulls all bound views and detaches their listeners; delayed runnables that still touch
        // views must check for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pending address chains are cancelled before the presenter drops this view, so no result
        // lands on a destroyed fragment.
        subscriptions.clear();
        presenter.unbindView(this);
        super.onDestroy();
    }

    private void initAnimators() {
        messageZoomAnimator = new PostcardMessageZoomAnimator(getActivity(), postcard, container, mMessageEditText, fakeEditText);
    }

    // nothing to do here
    public void setImageChanged(boolean changed) {
    }

    /**
     * Saves a plain white 1252 by 1339 image, the same canvas size that saveCardContinue uses for
     * rendered text. orderId is used as the file name.
     */
    private Uri getDefaultMessageRendered(String orderId) {
        Bitmap canvasBitmap = Bitmap.createBitmap(
                1252, 1339, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawARGB(255, 255, 255, 255);

        Uri rendered = FileStorageUtils
                .createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), canvasBitmap, orderId);

        return rendered;
    }


    /**
     * Only sets a flag that onViewCreated reads, so it has to be called before the view is
     * created.
     */
    public void loadOrder() {
        isLoadOrder = true;
    }

    ////////

    public void onNavBackPressed(boolean isPicker) {
        // When isPicker is true the activity goes back. Otherwise the keyboard is hidden, and only
        // if the message field has focus.
        if (isPicker) {
            ((PostcardActivity) getActivity()).goBack();
        } else {
            if (null != mMessageEditText && mMessageEditText.hasFocus()) {
                hideKeyboard(mMessageEditText);
            }
        }
    }

    public void onKeyboardHidden() {
        // Hiding the keyboard ends message editing, so the message zooms out and is reported to
        // the activity.
        animZoomOut();
    }

    @OnClick({R.id.postcard_back_address_flipper, R.id.postcard_back_address_placeholder})
    void onAddressesClick() {
        startAddressActivity();
    }

    @OnClick(R.id.greyOverlay)
    void onBlockedStampClick() {
        // The overlay is visible only when cardAddresses has an entry at currentCardIndex (see
        // manageGreyOverlay). The dialog names the blocked country of that address.
        final String cn = CountryDataManager.getCountryName(cardAddresses.get(currentCardIndex).countryId);
        String msg = getString(R.string.stamp_not_available_message, cn);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.stamp_not_available_title)
                .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setMessage(msg)
                .create().show();
    }

    @OnClick(R.id.imvStamp)
    void onStampClick() {
        // Hands the editor's first viewport to the activity, then starts the stamp zoom after a
        // 100 ms delay.
        if (mVPInterface != null) {
            mVPInterface.onViewPortClicked(mOverlayEditor.getFirstViewPort());
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    animStampIn();
                }
            }, 100);
        }
    }

    @OnClick({R.id.postcard_back_next_address, R.id.postcard_back_prev_address})
    void onMoveAddressClick(ImageView button) {
        // ViewFlipper wraps at both ends. Example: with 3 addresses, pressing next on the third
        // shows the first, and the indicator reads "1/3".
        if (button.getId() == R.id.postcard_back_next_address) {
            addresses.showNext();
        } else {
            addresses.showPrevious();
        }
        // getDisplayedChild is zero-based, so one is added for the indicator.
        addressesIndicatorText.setText((addresses.getDisplayedChild() + 1) + "/" + addresses.getChildCount());
        currentCardIndex = addresses.getDisplayedChild();
        // The new card's country decides whether the stamp is blocked, and the presenter receives
        // the same index.
        manageGreyOverlay();
        presenter.setCurrentCardIndex(addresses.getDisplayedChild());
    }

    @OnClick({R.id.postcard_back_map, R.id.postcard_back_map_info})
    void onMapClick() {
        presenter.onMapClicked();
    }

    @Override
    public void setMapFromUrl(MapData data) {
        // Stored so startMapInfoActivity and the save methods can read it later. A map loaded from
        // a URL shows the pin over the mask.
        mapData = data;
        Picasso.with(getActivity()).load(data.getMapUrl()).into(map);
        mapDate.setText("");
        mapInfo.setText(mapFormatter.getMapInfoText(data));
        mapInfo.setAlpha(1f);

        mapPin.setVisibility(View.VISIBLE);
        mapMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMapFromUri(MapData data) {
        // A map from a local URI shows the mask without the pin.
        mapData = data;
        Uri uri = Uri.parse(data.getMapUri());
        Picasso.with(getActivity()).load(uri).into(map);

        mapDate.setText("");
        mapInfo.setText(mapFormatter.getMapInfoText(data));
        mapInfo.setAlpha(1f);

        mapPin.setVisibility(View.GONE);
        mapMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMapOff(MapData data) {
        // No map: the add button image is shown and the mask is hidden.
        mapData = data;
        map.setImageResource(R.drawable.pc_map_add_button);
        map.setAlpha(1f);
        mapDate.setAlpha(1f);

        mapInfo.setText(mapFormatter.getNoMapInfoText(data));
        mapInfo.setAlpha(1f);
        mapDate.setText("");
        mapPin.setVisibility(View.GONE);
        mapMask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMapNotAvailable(MapData data) {
        // The map cannot be made: the grey outline and the short date are shown.
        mapData = data;
        map.setImageResource(R.drawable.pc_map_grey_outline);
        map.setAlpha(1f);
        mapDate.setAlpha(1f);

        mapDate.setText(data.getShortDate());
        mapInfo.setText(mapFormatter.getNoMapInfoText(data));
        mapInfo.setAlpha(1f);
        mapPin.setVisibility(View.GONE);
        mapMask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMapDisabled(boolean disabled) {
        // Disabled dims the map, date and pin to 25 percent opacity and greys the info text.
        float alpha = disabled ? 0.25f : 1f;

        map.setAlpha(alpha);
        mapDate.setAlpha(alpha);
        mapPin.setAlpha(alpha);

        int colour = disabled ? R.color.lightGrey : R.color.tooltipBackground;
        mapInfo.setTextColor(getResources().getColor(colour));
    }

    @Override
    public void startMapInfoActivity() {
        Intent i = new Intent(getActivity(), PCMapDialogActivity.class);
        // Relies on mapData having been set by an earlier setMap call. Dialog results come back to
        // onActivityResult under the map request code.
        i.putExtra("MapImageUrl", mapData.getMapUrl());
        i.putExtra("MapInfoText", mapFormatter.getMapInfoTextIgnorePrevious(mapData));
        startActivityForResult(i, ADD_MAP_DIALOG_REQUEST_CODE);
    }

    @Override
    public void startMapInfoActivityForMapDisabled() {
        // Sends init code 3 with the country error text, which is filled with the germany string.
        String msg = String.format(getString(R.string.map_error_country), getString(R.string.germany));
        Intent i = new Intent(getActivity(), PCMapDialogActivity.class);
        i.putExtra("MapDialogInitCode", 3);
        i.putExtra("MapInfoText", msg);
        startActivityForResult(i, ADD_MAP_DIALOG_REQUEST_CODE);
    }

    @Override
    public void startMapInfoActivityForNotAvailable() {
        String msg = getString(R.string.map_error_no_exif);
        Intent i = new Intent(getActivity(), PCMapDialogActivity.class);
        // Sends init code 2 with the no-EXIF error text.
        i.putExtra("MapDialogInitCode", 2);
        i.putExtra("MapInfoText", msg);
        startActivityForResult(i, ADD_MAP_DIALOG_REQUEST_CODE);
    }

    public void startAddressActivity() {
        Intent i = new Intent(getActivity(), AddressSelectActivity.class);
        i.putExtra("already_selected_addresses", mSelectedRecipientsIds);
        // Casts the activity to PostcardActivity, so this fragment must be hosted by one.
        i.putExtra("has_addresses", ((PostcardActivity) getActivity()).mHasAtLeastOneAddress);
        startActivityForResult(i, GET_ADDRESS_REQUEST_CODE);
    }

    @Override
    public void startNoConnectionDialog() {
        if (getActivity() != null) {
            // If the network is back, the map click is retried through the presenter instead of
            // showing the dialog.
            if (SystemUtils.isConnectedToNetwork(getActivity())) {
                presenter.onMapClicked();
            } else {
                String title = getString(R.string.maps_no_internet_error_title);
                String msg = getString(R.string.maps_no_internet_error_msg);
                new AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    private void manageGreyOverlay() {
        StampPreferencesManager stampManager = new StampPreferencesManager();
        // With no address at the current index the overlay is hidden. Example: with two addresses
        // and index 1, the second address's country decides.
        if (cardAddresses != null && cardAddresses.size() > currentCardIndex) {
            if (stampManager.isStampAllowed(cardAddresses.get(currentCardIndex).getCountryId())) {
                mGreyOverlay.setVisibility(View.GONE);
            } else {
                mGreyOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            mGreyOverlay.setVisibility(View.GONE);
        }
    }

    private void initImageEditor(int width, int height) {
        // One viewport sized to the big editor. The small stamp is chosen by
        // loadAllTheStampUIStuff, and the overlay stays hidden until the stamp zooms in.
        mOverlayEditor.setCallback(this);
        mOverlayEditor.requestLayout(1, true, width, height);
        loadAllTheStampUIStuff();

        mOverlayLayout.setVisibility(View.GONE);
        mOverlayEditor.getWebView().updateWebViewDimens(width, height);
    }

    private void loadStampFromDraftUI(Uri uri) {
        TNOrder order = TNOrder.getInstance();
        if (order != null && order.cards != null) {
            for (TNCard tnc : order.cards) {
                // A draft stamp counts as a real stamp on every card.
                tnc.defaultOrNoStamp = false;
            }
        }
        stamp.setImageURI(uri);
        mStampType = STAMP_TYPE_DRAFT;
    }

    private void loadStampFromDraftEditor(TNImage image) {
        List<TNViewPort.ViewPortImageInfo> viewPortsImages = new ArrayList<>();
        Matrix originalMatrix = new Matrix();

        // A saved transform other than identity rebuilds the viewport with that transform.
        // Otherwise only the URI is placed in the first viewport.
        if (image.matrix != null && !image.matrix.equals(originalMatrix)) {
            TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(image.matrix,
                    image.uri, image.analyticsIllustrationName);
            info.position = image.imagePosition;
            viewPortsImages.add(info);
            mOverlayEditor.reloadStampLayout(1, true, (int) mBigEditorWidth, (int) mBigEditorHeight, viewPortsImages, null);
        } else {
            mOverlayEditor.setStampUri(image.uri, mOverlayEditor.getFirstViewPort(), image.analyticsIllustrationName);
        }
    }

    private void loadStampFromServerUI(String url) {
        // The cached server bitmap is written to a temp JPEG named by the current time. Callers
        // check that the cache holds it before calling.
        String fileName = "tmpStampServer" + System.currentTimeMillis() + ".jpg";

        Uri realOriginal = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(
                ApplicationController.getAppContext(),
                LRUBitmapCache.getInstance().getBitmap(url),
                fileName);
        // first load it in place for showing
        stamp.setImageURI(realOriginal);
        TNOrder order = TNOrder.getInstance();
        if (order != null && order.cards != null) {
            for (TNCard tnc : order.cards) {
                tnc.defaultOrNoStamp = false;
            }
        }

        mStampType = STAMP_TYPE_SERVER;
    }

    private void loadStampFromServerEditor(String url) {
        String fileName = "tmpStampServer" + System.currentTimeMillis() + ".jpg";
        Uri realOriginal = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(
                ApplicationController.getAppContext(),
                LRUBitmapCache.getInstance().getBitmap(url),
                fileName);
        // Unlike the UI version, this does not change mStampType or the cards.
        mOverlayEditor.getFirstViewPort().setStampUri(realOriginal, null);
    }

    ////// loading from persistent sharedPrefs
    private void loadPreviousStampUI() {
        // The saved rendered file is checked on disk. If it is gone, both saved values are cleared
        // and the whole UI stamp selection runs again.
        StampPreferencesManager stampManager = new StampPreferencesManager();
        Uri rendered = stampManager.getSavedRenderedStamp();
        File file = new File(rendered.getPath());
        if (!file.exists()) {
            stampManager.setSavedRenderedStamp(null);
            stampManager.setSavedStamp(null);
            loadAllTheStampUIStuff();
        } else {
            TNOrder order = TNOrder.getInstance();
            if (order != null && order.cards != null) {
                for (TNCard tnc : order.cards) {
                    tnc.defaultOrNoStamp = false;
                }
            }
            stamp.setImageURI(rendered);
            mStampType = STAMP_TYPE_PREVIOUS;
        }
    }

    private void loadPreviousStampEditor() {
        StampPreferencesManager stampManager = new StampPreferencesManager();
        // Two failures lead to clearing the saved values and retrying the editor selection: no
        // image stored for the saved UUID, or its image file missing.
        TNImage image = new TNOrderManager().getImageByUUID(stampManager.getSavedStamp());

        if (image == null) {
            stampManager.setSavedRenderedStamp(null);
            stampManager.setSavedStamp(null);
            loadAllTheStampEditorStuff();
        } else {
            // the main image for the stamp
            File file = new File(image.getUri().getPath());
            if (!file.exists()) {
                stampManager.setSavedRenderedStamp(null);
                stampManager.setSavedStamp(null);
                loadAllTheStampEditorStuff();
            } else {
                List<TNViewPort.ViewPortImageInfo> viewPortsImages = new ArrayList<>();
                if (image != null) {
                    // add the TNViewport info back
                    TNViewPort.ViewPortImageInfo info = new TNViewPort.ViewPortImageInfo(
                            image.matrix, image.uri, image.analyticsIllustrationName);
                    info.position = image.imagePosition;
                    viewPortsImages.add(info);
                }

                // Rebuilds the single viewport with the saved transform, image and position.
                mOverlayEditor.reloadStampLayout(1, true, (int) mBigEditorWidth, (int) mBigEditorHeight, viewPortsImages, null);
            }
        }
    }

    ////// loading plus ui stamp
    private void loadStampPlusUI() {
        // The plus image marks the cards as having no chosen stamp, and the stamp type is set to
        // default.
        stamp.setImageResource(R.drawable.pc_back_stamp_plus);
        TNOrder order = TNOrder.getInstance();
        if (order != null && order.cards != null) {
            for (TNCard tnc : order.cards) {
                tnc.defaultOrNoStamp = true;
            }
        }
        mStampType = STAMP_TYPE_DEFAULT;
    }

    ////// load default stamp image
    private void loadDefaultStampUI() {
        // Chosen when the stamp setting is 0. It also marks the cards as having no chosen stamp.
        stamp.setImageResource(R.drawable.pc_back_stamp_single_xmas);
        TNOrder order = TNOrder.getInstance();
        if (order != null && order.cards != null) {
            for (TNCard tnc : order.cards) {
                tnc.defaultOrNoStamp = true;
            }
        }
        mStampType = STAMP_TYPE_DEFAULT;
    }

    private void loadAllTheStampEditorStuff() {
        TNCard cardZero;
        // Reset because the editor now holds a stored stamp rather than a freshly picked one.
        mStampAddedFromPicker = false;

        // Does nothing unless the order has a non-null first card; card zero's stamp is treated as
        // every card's stamp.
        if (TNOrder.getInstance() != null &&
                TNOrder.getInstance().cards != null &&
                TNOrder.getInstance().cards.size() != 0 &&
                TNOrder.getInstance().cards.get(0) != null) {

            cardZero = TNOrder.getInstance().cards.get(0);
            StampPreferencesManager stampManager = new StampPreferencesManager();

            ////// 1. draft
            if (cardZero.stampImage != null && cardZero.stampUri != null) {
                // The priority order matches loadAllTheStampUIStuff: a draft stamp needs both the
                // image and the URI; a server stamp needs its bitmap already cached; a saved stamp
                // needs a non-zero setting and both saved values.
                loadStampFromDraftEditor(cardZero.stampImage);
            }
            ////// 2. server
            else if (!TextUtils.isEmpty(cardZero.stampURL) &&
                    LRUBitmapCache.getInstance().getBitmap(cardZero.stampURL) != null) {
                loadStampFromServerEditor(cardZero.stampURL);

            }
            ////// 3. sharedPrefs; the default stamp is not part of the editor
            else if (stampManager.getStampSetting() != 0 &&
                    !TextUtils.isEmpty(stampManager.getSavedStamp()) &&
                    stampManager.getSavedRenderedStamp() != null) {

                loadPreviousStampEditor();
            }
        }
    }

    private void loadAllTheStampUIStuff() {
        TNCard cardZero;
        StampPreferencesManager stampManager = new StampPreferencesManager();
        // Picking the small stamp image also resets the picker flag.
        mStampAddedFromPicker = false;

        if (TNOrder.getInstance() != null &&
                TNOrder.getInstance().cards != null &&
                TNOrder.getInstance().cards.size() != 0 &&
                TNOrder.getInstance().cards.get(0) != null) {

            // Card zero decides the stamp for every card; nothing happens if the order has no
            // cards.
            cardZero = TNOrder.getInstance().cards.get(0);

            ////// 1. draft ui
            if (cardZero.stampImage != null && cardZero.stampUri != null) {
                loadStampFromDraftUI(cardZero.stampUri);
            }
            ////// 2. server ui
            else if (!TextUtils.isEmpty(cardZero.stampURL) &&
                    LRUBitmapCache.getInstance().getBitmap(cardZero.stampURL) != null) {
                loadStampFromServerUI(cardZero.stampURL);
            }
            ////// 3. sharedPrefs
            else if (stampManager.getStampSetting() != 0 &&
                    !TextUtils.isEmpty(stampManager.getSavedStamp()) &&
                    stampManager.getSavedRenderedStamp() != null) {
                loadPreviousStampUI();
            }
            ////// 4. plus and default
            else {
                // With nothing stored, a non-zero stamp setting shows the plus image and a zero
                // setting shows the default stamp.
                if (stampManager.getStampSetting() != 0) {
                    loadStampPlusUI();
                } else {
                    loadDefaultStampUI();
                }
            }
        }
    }

    ////// Restore State
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Rebuilds the address views from cardAddresses after a restore. It needs the listener set
        // in onAttach.
        setCardAddresses();
    }

    ////// Main UI
    public boolean isMessageEmpty() {
        // Reads the hidden copy, which afterMessageChanged keeps equal to fakeEditText.
        return mMessageEditText.getText().length() == 0;
    }

    public boolean isAddressAdded() {
        return cardAddresses != null && cardAddresses.size() > 0;
    }

    ///////////////////////// The Main Message Zoom part /////////////////////////
    ///////////////////////// Zoom Animation
    private void setUpMessageEditText() {
        // The real field is hidden and the fake one is shown. The fake one is unfocusable, so a
        // tap zooms in instead of starting to edit.
        mMessageEditText.setVisibility(View.INVISIBLE);
        fakeEditText.shouldOverrideOnMeasure(true);
        fakeEditText.setEnableSizeCache(false);
        fakeEditText.setFocusable(false);
        fakeEditText.setInterface(this);
        // The minimum text size is converted from sp to pixels for the current display.
        fakeEditText.setMinTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP_TEXT_SIZE, getResources().getDisplayMetrics()));

        mMessageEditText.setMaxHeight(DisplayUtils.convertDpToPixel(mMessageEditText.getMeasuredHeight()));
        // Caps the visible field at the same line count that afterMessageChanged enforces by
        // deleting text.
        fakeEditText.setMaxLines(MAX_LINES_COUNT);

        // Because the field is not focusable at this point, a tap zooms in instead of placing the
        // cursor.
        fakeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animZoomIn();
            }
        });
    }

    @OnTextChanged(value = R.id.fake_zoomed_edit_text,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMessageChanged(Editable s) {
        // Each removal below fires this callback again; the flag turns that call into a no-op.
        if (!isCodeEditingMessage) {
            // this part is making the lines count and trimming the text if the count of the lines is higher than max allowed
            if (fakeEditText.getLineCount() > MAX_LINES_COUNT) {
                // remove the symbols entered just before the cursor until the text fits
                int end = fakeEditText.getSelectionEnd();

                // The cursor stays where the removed text was.
                isCodeEditingMessage = true;
                // Deletes one character before the cursor at a time and checks the line count
                // again after each. Example: with 8 lines allowed and the cursor at 120 after a
                // paste that made 9 lines, characters 119, 118 and so on are removed until 8 lines
                // fit or the start is reached.
                while (fakeEditText.getLineCount() > MAX_LINES_COUNT && end > 0) {
                    s.delete(end - 1, end);
                    end--;
                }
                isCodeEditingMessage = false;
            }
            // The trimmed text is copied to the hidden field, which the save and zoom-out code
            // read.
            mMessageEditText.setText(fakeEditText.getText());
        }
    }

    public void animZoomIn() {
        messageZoomAnimator.zoomIn(new Runnable() {
            @Override
            public void run() {
                // Runs when the zoom animation ends: the flag is set, the menu shows Done, and the
                // field becomes editable with the keyboard open.
                mIsViewZoomed = true;
                getActivity().invalidateOptionsMenu();

                fakeEditText.setFocusable(true);
                fakeEditText.setFocusableInTouchMode(true);
                fakeEditText.requestFocus();
                fakeEditText.setCursorVisible(true);
                showKeyboard(getActivity().getApplicationContext(), fakeEditText);
            }
        });
    }

    private void animZoomOut() {
        messageZoomAnimator.zoomOut(new Runnable() {
            @Override
            public void run() {
                // Runs when the zoom animation ends: the fake field goes back to unfocusable, so
                // the next tap zooms in again.
                mIsViewZoomed = false;

                fakeEditText.clearFocus();
                fakeEditText.setFocusable(false);

                // set the message text
                if (mMessageEditText.getEditableText() != null && mMessageEditText.getEditableText().toString().length() > 0) {
                    // The activity gets the message text, or null when it is empty.
                    onMessageAddedListener.onMessageAdded(mMessageEditText.getEditableText().toString());
                } else {
                    onMessageAddedListener.onMessageAdded(null);
                }

                getActivity().invalidateOptionsMenu();
            }
        });
    }

    /////////////// Stamp Animation
    private void initTranslationXAnimator() {
        int[] cardLocation = new int[2];
        int[] stampLocation = new int[2];

        postcard.getLocationOnScreen(cardLocation);
        stamp.getLocationOnScreen(stampLocation);

        float cardWidthPx = postcard.getWidth();
        // Moves the card so the stamp's center lands on the card's center. Example: a card 1000 px
        // wide, a stamp at x 800 and 150 px wide gives a stamp center of 875; translationX
        // animates to -(875 - 500) = -375.
        float stampWidthPx = mSmallEditorWidth;

        float pivotX = cardWidthPx / 2;
        float pivotXStamp = stampLocation[0] - cardLocation[0] + stampWidthPx / 2;

        mTranslateXAnim = ObjectAnimator.ofFloat(postcard, "translationX", 0f, -(pivotXStamp - pivotX));
        mTranslateXAnim.setDuration(ZOOM_ANIMATION_DURATION);
    }

    private void initTranslationYAnimator() {
        int[] cardLocation = new int[2];
        int[] stampLocation = new int[2];

        postcard.getLocationOnScreen(cardLocation);
        stamp.getLocationOnScreen(stampLocation);

        float cardHeightPx = postcard.getHeight();
        float stampHeightPx = stamp.getMeasuredHeight();

        float pivotY = cardHeightPx / 2;
        // Example: a card 700 px high and a stamp 50 px from its top and 174 px high gives a stamp
        // center of 137; translationY animates to 350 - 137 = 213.
        float pivotYStamp = stampLocation[1] - cardLocation[1] + stampHeightPx / 2;

        mTranslateYAnim = ObjectAnimator.ofFloat(postcard, "translationY", 0f, pivotY - pivotYStamp);
        mTranslateYAnim.setDuration(ZOOM_ANIMATION_DURATION);
    }

    private void initScaleAnimator() {
        int containerHeightPx = container.getHeight();
        int stampHeightPx = stamp.getMeasuredHeight();

        final float INITIAL_SCALE = 1f;
        // Same formula as the big editor size, so the scaled stamp matches the overlay editor.
        // Example: container 1044 and stamp 261 give a scale of 2.
        float scale = (float) containerHeightPx / (2 * (float) stampHeightPx);

        float pivotX = calculateStampXPivot();
        float pivotY = calculateStampYPivot();

        // Scaling is pivoted on the stamp's center, in the card's own coordinates.
        postcard.setPivotX(pivotX);
        postcard.setPivotY(pivotY);

        mScaleXAnim = ObjectAnimator.ofFloat(postcard, "scaleX", INITIAL_SCALE, scale);
        mScaleXAnim.setDuration(ZOOM_ANIMATION_DURATION);

        mScaleYAnim = ObjectAnimator.ofFloat(postcard, "scaleY", INITIAL_SCALE, scale);
        mScaleYAnim.setDuration(ZOOM_ANIMATION_DURATION);
    }

    public void animStampIn() {
        // Ignored while the message is zoomed, while another stamp zoom is running, or when the
        // stamp is already zoomed.
        if (!mIsViewZoomed && !mIsZoomingInProgress && !mStampZoomed) {
            mIsZoomingInProgress = true;

            // this is not for animation but for opacity change
            fakeEditText.animate().alpha(0).setStartDelay(0).setDuration(10);

            // first prepare the translation animations
            // useing calculations for X ad Y
            initTranslationXAnimator();
            initTranslationYAnimator();

            // now init scale here ....
            initScaleAnimator();

            // All four animators start together and use the same duration.
            mTranslateXAnim.start();
            mTranslateYAnim.start();
            mScaleXAnim.start();
            mScaleYAnim.start();

            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    //we need this because the user might have already exited the fragment before the delay time is over
                    if (mInstance != null && mInstance.isVisible() && getActivity() != null) {
                        // The flags change only if the fragment is still visible, so a zoom that
                        // is cut short leaves mIsZoomingInProgress set.
                        mStampZoomed = true;
                        mIsZoomingInProgress = false;
                        getActivity().invalidateOptionsMenu();

                        mOverlayLayout.setVisibility(View.VISIBLE);
                        if (mOverlayEditor != null) {
                            // The stored stamp is loaded into the editor unless the editor already
                            // holds exactly one image, which would be a stamp already being
                            // edited.
                            if (mOverlayEditor.getNumberOfImagesAdded() != 1) {
                                loadAllTheStampEditorStuff();
                            }
                        }
                    }
                }
            }, 300);
        }
    }

    public void animStampOut() {
        // Only a finished stamp zoom can be reversed, and only while the fragment is attached.
        if (mIsViewZoomed || mIsZoomingInProgress || !mStampZoomed || getActivity() == null)
            return;

        mIsZoomingInProgress = true;

        // Updating the stamp image
        // we need this to run after a bit, this might be causing a lag
        fakeEditText.animate().alpha(1).setStartDelay(200).setDuration(100);
        // An editor holding at least one image is rendered to a new temp JPEG that replaces the
        // small stamp image.
        if (mOverlayEditor.getNumberOfImagesAdded() != 0) {
            String fileName = "tmpStamp" + System.currentTimeMillis() + ".jpg";
            stamp.setImageURI(mOverlayEditor.renderStamp(fileName));
        }

        mOverlayLayout.setVisibility(View.GONE);

        // The animators can be null after onViewCreated reset them, so they are rebuilt from the
        // current layout before reversing.
        if (mTranslateXAnim == null) {
            initTranslationXAnimator();
        }
        if (mTranslateYAnim == null) {
            initTranslationYAnimator();
        }

        if (mScaleXAnim == null || mScaleYAnim == null) {
            initScaleAnimator();
        }

        // TODO see if the reverse method has a duration
        mTranslateXAnim.reverse();
        mTranslateYAnim.reverse();
        mScaleXAnim.reverse();
        mScaleYAnim.reverse();

        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one animation duration later, when the reversed animators have finished.
                mStampZoomed = false;
                mIsZoomingInProgress = false;
                getActivity().invalidateOptionsMenu();
            }
        }, ZOOM_ANIMATION_DURATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Replaces the preselected recipients with the picker's result.
            mSelectedRecipientsIds = (ArrayList<Long>) data.getSerializableExtra("selected_recipients");
            AddressDb addressDb = new AddressDb();
            // Message width and size feed the text scaling in saveCardContinue. View values are
            // read here on the main thread.
            final float textWidth = mMessageEditText.getMeasuredWidth();
            final float textSize = mMessageEditText.getTextSize();
            final String text = mMessageEditText.getText().toString();
            final String mapInfoText = mapInfo.getText().toString();

            // The cards are saved on an io thread in doOnNext, before the main-thread subscriber
            // rebuilds the address views. Without map data the map-free save is used.
            Subscription s = addressDb.getAddressesForRecipientIds(mSelectedRecipientsIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(new Action1<List<TNAddress>>() {
                        @Override
                        public void call(List<TNAddress> tnAddresses) {
                            if (mapData == null) {
                                saveAddress(tnAddresses, text, textWidth, textSize);
                            } else {
                                saveCardRunMethod(tnAddresses, text, mapInfoText, textWidth, textSize);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<TNAddress>>() {
                                   @Override
                                   public void call(List<TNAddress> tnAddresses) {
                                       cardAddresses = tnAddresses;
                                       currentCardIndex = 0;
                                       // The view may be unbound by the time the result arrives.
                                       // In that case only the list and the index are kept.
                                       if (addresses != null) {
                                           setCardAddresses();
                                           manageGreyOverlay();
                                       }
                                       presenter.setCurrentCardIndex(0);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            });
            subscriptions.add(s);

        } else if (requestCode == ADD_MAP_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to 7539, which enables the map. A value that matches
            // neither case leaves the map setting unchanged.
            int result = data.getIntExtra("MapDialogButtonClicked", 7539);

            // the presenter performs the action
            if (result == 7539) {
                presenter.setMapEnabled(true);
            } else if (result == 7540) {
                presenter.setMapEnabled(false);
            }
        }
    }

    private static void closeKeyboard(Context context, IBinder windowToken) {
        // Hides the keyboard for the window that owns the given token.
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(windowToken, 0);
    }

    private static void showKeyboard(Context context, EditText text) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        mgr.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }

    private void setCardAddresses() {
        // set the number of addresses to the order parent
        if (cardAddresses == null) {
            // The activity is told the address count, which is 0 when the list is null.
            onAddressesAddedListener.onAddressedAdded(0);
        } else {
            onAddressesAddedListener.onAddressedAdded(cardAddresses.size());
        }

        if (cardAddresses != null && cardAddresses.size() > 0) {
            addressPlaceholder.setVisibility(View.INVISIBLE);

            addresses.setVisibility(View.VISIBLE);
            // The arrows and the "n/total" indicator appear only when there is more than one
            // address.
            if (cardAddresses.size() > 1) {
                addressesIndicatorLayout.setVisibility(View.VISIBLE);
                nextAddressButton.setVisibility(View.VISIBLE);
                prevAddressButton.setVisibility(View.VISIBLE);
            } else {
                addressesIndicatorLayout.setVisibility(View.INVISIBLE);
                nextAddressButton.setVisibility(View.INVISIBLE);
                prevAddressButton.setVisibility(View.INVISIBLE);
            }

            // The flipper is rebuilt from scratch, so the indicator starts at "1/" followed by the
            // total.
            addresses.removeAllViews();
            addressesIndicatorText.setText("1/" + cardAddresses.size());

            for (int i = 0, n = cardAddresses.size(); i < n; i++) {
                TNAddress data = cardAddresses.get(i);
                TextView target = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tv_address, null);

                // optional lines only get a line break when they have a value
                String addr2 = TextUtils.isEmpty(data.addressLine2) ? "" : data.addressLine2 + "\n";
                String state = TextUtils.isEmpty(data.countyOrState) ? "" : data.countyOrState + "\n";

                StringBuilder sb = new StringBuilder()
                        .append(data.firstName).append("\n")
                        .append(data.addressLine1).append("\n")
                        .append(addr2)
                        .append(data.town).append("\n")
                        .append(state)
                        .append(data.postcode).append("\n")
                        .append(CountryDataManager.getCountryName(data.countryId));

                target.setText(sb.toString());

                addresses.addView(target);
            }
        } else {
            addressPlaceholder.setVisibility(View.VISIBLE);

            addresses.setVisibility(View.INVISIBLE);
            addressesIndicatorLayout.setVisibility(View.INVISIBLE);
            nextAddressButton.setVisibility(View.INVISIBLE);
            prevAddressButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        addressManager = new TNRecipientManager();

        try {
            // Every listener comes from the activity. Any interface it does not implement makes
            // the cast fail, and onAttach then throws.
            onMessageAddedListener = (OnMessageAddedListener) activity;
            onBackPressedListener = (OnBackPressedListener) activity;
            onAddressesAddedListener = (OnAddressesAddedListener) activity;
            mVPInterface = (PCAddImageFragmentV2.ViewPortClickedInterface) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMessageAddedListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay is re-evaluated, since the stamp rules may have changed while the fragment
        // was away.
        manageGreyOverlay();
        if (mMessageEditText != null) {
            mMessageEditText.invalidate();
        }
        System.gc();

        // A zoom still open on return is undone: the message zooms out first, otherwise the stamp
        // does.
        if (mIsViewZoomed) {
            animZoomOut();
        } else if (mStampZoomed) {
            animStampOut();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onKeyBackPressed() {
        // Back while the message is zoomed closes the keyboard and zooms out. While the stamp is
        // zoomed the activity goes back. Otherwise the activity only closes the keyboard.
        if (mIsViewZoomed && isVisible()) {
            closeKeyboard(getActivity(), mMessageEditText.getWindowToken());
            animZoomOut();
        } else if (mStampZoomed) {
            ((PostcardActivity) getActivity()).goBack();
        } else {
            if (mIsViewZoomed) {
                mIsViewZoomed = false;
            }
            onBackPressedListener.closeKeyboard();
        }
    }

    private float calculateStampXPivot() {
        int[] cardLocation = new int[2];
        int[] stampLocation = new int[2];

        postcard.getLocationOnScreen(cardLocation);
        stamp.getLocationOnScreen(stampLocation);

        float stampWidthPx = stamp.getMeasuredWidth();
        // The stamp's center relative to the card's top-left corner, used as the scale pivot.
        float x = stampLocation[0] - cardLocation[0] + stampWidthPx / 2;

        return x;
    }

    private float calculateStampYPivot() {
        int[] cardLocation = new int[2];
        int[] stampLocation = new int[2];

        postcard.getLocationOnScreen(cardLocation);
        stamp.getLocationOnScreen(stampLocation);

        float stampHeightPx = stamp.getMeasuredHeight();
        // Vertical pivot, worked out the same way as the horizontal one.
        float y = stampLocation[1] - cardLocation[1] + stampHeightPx / 2;
        return y;
    }

    public void hideKeyboard() {
        hideKeyboard(mMessageEditText);
    }

    private void hideKeyboard(View v) {
        // Does nothing when the fragment is detached.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void onDoneClicked() {
        // Done leaves the stamp editor through the activity, or ends message editing by hiding the
        // keyboard.
        if (mStampZoomed) {
            if (getActivity() != null) {
                ((PostcardActivity) getActivity()).goBack();
            }
        } else {
            if (mMessageEditText != null) {
                hideKeyboard(mMessageEditText);
            }
        }
        // else do nothing
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem done = menu.findItem(R.id.menu_done);
        if (done != null) {
            // While the message or the stamp is zoomed, the title is cleared and Done is shown;
            // otherwise the default action bar returns.
            if (messageZoomAnimator.isZoomed() || mStampZoomed) {
                ((PostcardActivity) getActivity()).setEmptyActionBarTitle();
            } else {
                ((PostcardActivity) getActivity()).setDefaultActionBar();
            }
            done.setVisible(messageZoomAnimator.isZoomed() || mStampZoomed);
        }
    }

    public void setStampImage(TNViewPort vp, ImagePickerItem info) {
        // The picker item is kept until the background copy finishes; LoadBitmapAsyncTask then
        // applies it.
        mStampInfo = info;
        new LoadBitmapAsyncTask().execute(info.getUri());
    }

    private void showSecurityErrorWarning() {
        // Dropping the pending item makes a later loadStamp call do nothing.
        mStampInfo = null;
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_loading_image_title)
                    .setMessage(R.string.error_loading_image_message)
                    .setNeutralButton(R.string.error_loading_image_button, null)
                    .create().show();
        }
    }

    private void loadStamp(Uri realOriginal) {
        // The URI must be non-empty and a picker item must be pending. Each card's
        // defaultOrNoStamp is then taken from that item.
        if (realOriginal != null && !TextUtils.isEmpty(realOriginal.toString()) && mStampInfo != null) {
            mOverlayEditor.getFirstViewPort().setStampUri(realOriginal, mStampInfo.getAnalyticsName());

            TNOrder order = TNOrder.getInstance();
            if (order != null && order.cards != null) {
                for (TNCard tnc : order.cards) {
                    tnc.defaultOrNoStamp = mStampInfo.isDefaultStamp;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.menu_done:
                if (mStampZoomed) {
                    ((PostcardActivity) getActivity()).goBack();
                } else {
                    hideKeyboard(mMessageEditText);
                }
                // Done hides itself once pressed.
                item.setVisible(false);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onViewPortClicked(TNViewPort vp) {
        if (mVPInterface != null) {
            // The activity is told about the viewport, and the stamp zooms in without the delay
            // onStampClick uses.
            mVPInterface.onViewPortClicked(vp);
            animStampIn();
        }
    }

    // we dont need the coordinates so just pass an empty method
    @Override
    public void sendValues(float rotation, float posX, float posY, float width, float height) {

    }

    //<editor-fold desc="Rendering the message and saving the card to the database">
    ///// saving the card
    public void saveBackOfCardDraft() {
        // Saves only while the view is bound and map data is known. View values are read here, and
        // the save itself runs on a task thread.
        if (fakeEditText != null && mapData != null) {
            final float textWidth = fakeEditText.getMeasuredWidth();
            final float textSize = fakeEditText.getTextSize();
            final String text = fakeEditText.getText().toString();
            final String mapInfoText = mapInfo.getText().toString();
            // A null address list becomes an empty one, which still yields one card without an
            // address.
            final List<TNAddress> addressList = cardAddresses == null ? Collections.<TNAddress>emptyList() : cardAddresses;

            RunOn.taskThread(new Runnable() {
                @Override
                public void run() {
                    saveCardRunMethod(addressList, text, mapInfoText, textWidth, textSize);
                }
            });
        }
    }

    private void saveAddress(final List<TNAddress> addressList, String text, float textWidth, float textSize) {
        // Save the text as normal
        TNOrder order = TNOrder.getInstance();
        // The order always keeps at least one card.
        if (order.cards.size() == 0) {
            order.cards.add(new TNCard());
        }

        int size = addressList.size();
        // The card count equals the address count, with a minimum of one. Example: 0 or 1 address
        // gives 1 card, and 3 addresses give 3 cards.
        if (size == 0 || size == 1) {
            order.applyNumberOfAddressesToCards(1);
        } else {
            order.applyNumberOfAddressesToCards(size);
        }

        int counter = 0;
        for (TNCard card : order.cards) {
            card.insideImageName = null;
            card.insideImagePath = null;
            card.message = text;
            // Cards beyond the address list get a null address.
            if (addressList.size() > counter) {
                card.address = addressList.get(counter);
            } else {
                card.address = null;
            }
            counter++;
            // Cards addressed to the country with code "DE" get showMap set to false.
            if (card.address != null && card.address.countryId == CountryDataManager.getCountryIdByCode("DE")) {
                card.showMap = false;
            }
            // every time we change something on the cards we need to update the time modified
            card.lastModified = System.currentTimeMillis() / 1000;
        }

        saveCardContinue(order, text, textWidth, textSize);
    }

    private void saveCardRunMethod(final List<TNAddress> addressList, String text, String mapInfoText, float textWidth, float textSize) {
        // Save the text as normal
        TNOrder order = TNOrder.getInstance();
        // Same card count rule as saveAddress, followed by the map fields for each card.
        if (order.cards.size() == 0) {
            order.cards.add(new TNCard());
        }

        int size = addressList.size();
        if (size == 0 || size == 1) {
            order.applyNumberOfAddressesToCards(1);
        } else {
            order.applyNumberOfAddressesToCards(size);
        }

        int counter = 0;
        // One file name per save, shared by every card written in this loop.
        String name = "map_" + (System.currentTimeMillis() / 1000) + ".jpg";
        for (TNCard card : order.cards) {
            card.insideImageName = null;
            card.insideImagePath = null;
            card.message = text;
            if (addressList.size() > counter) {
                card.address = addressList.get(counter);
            } else {
                card.address = null;
            }
            counter++;

            // Saved previous info text takes priority and also sets showMap; otherwise the label
            // currently on screen is stored.
            if (mapData != null && mapData.getPreviousInfoText() != null && !mapData.getPreviousInfoText().equals("")) {
                card.showMap = mapData.isShowMap();
                card.mapInfo = mapData.getPreviousInfoText();
            } else {
                card.mapInfo = mapInfoText;
            }


            // Defaults to {0, 0} when there is no location.
            card.location = mapData.getLatLng() == null ? new float[]{0f, 0f} : mapData.getLatLng();
            card.dateTime = mapData.getMapDateTime();
            // dont bother with this stuff if the user doesnt want a map
            Bitmap map = null;
            // A cached map is combined with the pin. A missing map URL, or a map that is switched
            // off, stores the no-map image instead and sets showMap to false.
            if (mapData.isShowMap()) {
                // if mapURL is empty, but the map data's url is not, use that url
                if (StringUtils.isEmpty(card.mapURL) && !StringUtils.isEmpty(mapData.getMapUrl())) {
                    card.mapURL = mapData.getMapUrl();
                }

                if (!StringUtils.isEmpty(card.mapURL)) {
                    map = LRUBitmapCache.getInstance().getBitmap(card.mapURL);
                    if (map != null) {
                        map = FileStorageUtils.combineMapWithPin(getActivity(), map);
                    }
                } else {
                    map = TNMapUtils.getNoMapImageForServer(ApplicationController.getAppContext(), TNMapUtils.getFormattedDateSent());
                    card.showMap = false;
                }
            } else {
                // show No Map; Save to mapName
                map = TNMapUtils.getNoMapImageForServer(ApplicationController.getAppContext(), TNMapUtils.getFormattedDateSent());
                card.showMap = false;
            }

            // The map file is written only when a bitmap exists, so an uncached map leaves the
            // card's earlier map fields as they were.
            if (map != null) {
                card.mapUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), map, name);
                card.mapPath = card.mapUri.getPath();
                // The stored name swaps ".jpg" for "_jpg"; for example "map_123.jpg" becomes
                // "map_123_jpg".
                card.mapName = name.replace(".jpg", "_jpg");
            }

            // dont show for Germany
            if (card.address != null && card.address.countryId == CountryDataManager.getCountryIdByCode("DE")) {
                card.showMap = false;
            }

            // every time we change something on the cards we need to update the time modified
            card.lastModified = System.currentTimeMillis() / 1000;
        } // end for loop

        saveCardContinue(order, text, textWidth, textSize);
    }

    private void saveCardContinue(TNOrder order, String text, float textWidth, float textSize) {
        // now write the bitmap to the disk
        String name = "message_" + order.orderId + ".jpg";
        Bitmap renderedBitmap = null;
        Uri rendered;
        // Empty text saves the blank image, under the same file name a rendered message would use.
        if (TextUtils.isEmpty(text)) {
            // this will return the blank image so we dont have to stress about overlapping messages
            rendered = getDefaultMessageRendered(name);
        } else {
            EditText edit = (EditText) mLayoutInflater.inflate(R.layout.message_render, null);

            if (edit == null) {
                rendered = getDefaultMessageRendered(name);
            } else {
                // scale the text size from the previous unknown metrics to back of card metric
                float scale = 1252f / textWidth;
                // Scales the on-screen text size to the 1252 px render width, with a floor of 60
                // px. Example: width 626 and size 40 give 80; width 1000 and size 40 give 50.08,
                // which is raised to 60.
                float scaledTextSize = textSize * scale;
                float minScaledTextSize = 60f;
                scaledTextSize = Math.max(minScaledTextSize, scaledTextSize);

                edit.setSingleLine(false);
                edit.setHorizontalScrollBarEnabled(false);
                edit.setMaxWidth(1252);
                edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);

                edit.setText(text);
                // Measured without limits, then laid out at the fixed render size.
                edit.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                int height = 1339;
                edit.layout(0, 0, 1252, height);

                int usableHeight = edit.getMeasuredHeight() - edit.getCompoundPaddingBottom() - edit.getCompoundPaddingTop();

                renderedBitmap = Bitmap.createBitmap(1252, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(renderedBitmap);
                canvas.drawARGB(255, 255, 255, 255);
                // Centers the text vertically. Example: 1339 px of height and 539 px of text give
                // a 400 px offset.
                canvas.translate(0, (height-usableHeight)/2);
                edit.draw(canvas);

                rendered = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), renderedBitmap, name);
            }
        }

        // save here
        String renameToDb = name.replace(".jpg", "_jpg");
        // Every card shares the same inside image.
        for (TNCard card : order.cards) {
            card.insideImageName = renameToDb;
            card.insideImagePath = rendered.getPath();
        }

        StampPreferencesManager stampManager = new StampPreferencesManager();
        switch (mStampType) {
            // load from draft ui
            case STAMP_TYPE_DRAFT:
                // A draft stamp is rendered again only when the editor holds exactly one image and
                // it was freshly picked or changed.
                if (mOverlayEditor != null && mOverlayEditor.getNumberOfImagesAdded() == 1) {
                    // above checks if the first viewport is empty
                    if (mStampAddedFromPicker || mOverlayEditor.getFirstViewPort().didMakeChanges()) {
                        String fileNameStamp = "stamp_" + order.orderId + ".jpg";
                        Uri renderedStamp = mOverlayEditor.renderStamp(fileNameStamp);
                        //save stamp rendered
                        stampManager.setSavedRenderedStamp(renderedStamp);

                        String renameStampToDb = fileNameStamp.replace(".jpg", "_jpg");
                        List<TNViewPort.ViewPortImageInfo> viewPortsInfo = mOverlayEditor.getViewPortInfo();
                        TNImage image = null;

                        if (viewPortsInfo != null && viewPortsInfo.size() == 1) {
                            image = TNImage.builder()
                                    .uuid(UUID.randomUUID().toString())
                                    .imagePosition(viewPortsInfo.get(0).position)
                                    .uri(viewPortsInfo.get(0).uri)
                                    .matrix(new Matrix(viewPortsInfo.get(0).matrix))
                                    .analyticsIllustrationName(viewPortsInfo.get(0).gaName)
                                    .build();

                            stampManager.setSavedStamp(image.uuid);
                        }

                        for (TNCard card : order.cards) {
                            card.stampName = renameStampToDb;
                            card.stampPath = renderedStamp == null ? null : renderedStamp.getPath();
                            card.stampUri = renderedStamp;
                            card.stampImage = image;
                            card.stampURL = null;
                        }
                    }
                }
                break;
            // load from server ui - copy the first card's stamp to all cards
            case STAMP_TYPE_SERVER:
                // Card zero's stamp fields are copied to every card. A card without a stamp URL is
                // marked as having no chosen stamp.
                for (TNCard card : order.cards) {
                    card.stampName = order.getCards().get(0).stampName;
                    card.stampPath = order.getCards().get(0).stampPath;
                    card.stampUri = order.getCards().get(0).stampUri;
                    card.stampImage = order.getCards().get(0).stampImage;
                    card.defaultOrNoStamp = TextUtils.isEmpty(card.stampURL);
                }
                break;
            // load from persistent sharedPrefs
            case STAMP_TYPE_PREVIOUS:
                TNImage image = new TNOrderManager().getImageByUUID(stampManager.getSavedStamp());
                Uri stamp = stampManager.getSavedRenderedStamp();

                for (TNCard card : order.cards) {
                    // The name comes from the file name; for example "stamp_42.jpg" becomes
                    // "stamp_42_jpg".
                    card.stampName = stamp == null ? null : stamp.getLastPathSegment().replace(".jpg", "_jpg");
                    card.stampPath = stamp == null ? null : stamp.getPath();
                    card.stampUri = stamp;
                    card.stampImage = image;
                }
                break;
            default:
                // Any other stamp type, including 0, clears the stamp on every card.
                for (TNCard card : order.cards) {
                    card.stampName = null;
                    card.stampPath = null;
                    card.stampUri = null;
                    card.stampImage = null;
                    card.defaultOrNoStamp = true;
                }
                break;
        }

        // every time we change something on the cards we need to update the time modified
        order.lastUpdated = System.currentTimeMillis() / 1000;

        // The rendered bitmap is released once it has been saved.
        if(renderedBitmap != null) renderedBitmap.recycle();

        System.gc();
        // The draft broadcast carries the order and is sent only when saveInDatabase reports
        // success.
        if (order.saveInDatabase()) {
            Intent intent = new Intent("NotifyDraftInserted");
            intent.putExtra("IntentTagOrder", order);
            LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
        }
    }
    //</editor-fold>

    public interface OnMessageAddedListener {
        /**
         * Receives the message on zoom-out, or null when it is empty.
         */
        void onMessageAdded(String message);
    }

    public interface OnBackPressedListener {
        /**
         * Called on back when nothing is zoomed.
         */
        void closeKeyboard();
    }

    public interface OnAddressesAddedListener {
        /**
         * Receives the number of addresses, 0 when there are none.
         */
        void onAddressedAdded(int size);
    }

    private class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Uri> {

        @Override
        protected Uri doInBackground(Uri... params) {
            Uri realOriginal = params[0];
            // The copy and downscale run off the main thread. A null or empty result becomes null,
            // which onPostExecute shows as an error dialog.
            Uri scaledDownCopied = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), realOriginal);

            if (scaledDownCopied != null && !TextUtils.isEmpty(scaledDownCopied.toString())) {
                realOriginal = scaledDownCopied;
            } else {
                realOriginal = null;
            }

            return realOriginal;
        }

        @Override
        protected void onPostExecute(Uri realOriginal) {
            super.onPostExecute(realOriginal);

            if (realOriginal == null) {
                showSecurityErrorWarning();
            } else {
                // A successful pick marks the stamp as a freshly picked draft, so saveCardContinue
                // renders it again.
                mStampAddedFromPicker = true;
                mStampType = STAMP_TYPE_DRAFT;
                loadStamp(realOriginal);
            }
        }
    }
}
