/*
 * Runs the greeting-card editing controls: a main bar with Next, Add Caption and Choose Layout
 * buttons, and a horizontal collage picker that swaps in for that bar. Picker items are built from
 * template lists whose string and drawable names are resolved to resource ids by reflection. Index
 * 0 of the item list is a switcher that toggles between the special and regular template sets.
 * Tapping a template selects it and tells the host activity, and tapping the selected one again
 * rotates the card between landscape and portrait. The host activity must implement the listener
 * interfaces, and loadOrder or imageWasChanged must be called before the view is built to affect
 * its starting state.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.views.HorizontalScrollView.TNBaseScrollViewItem;
import com.jalmevel.android.views.HorizontalScrollView.TNSwitcherItem;
import com.jalmevel.android.views.HorizontalScrollView.TNTemplateItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that owns the collage picker and caption controls and forwards every user choice to its
 * host activity through the listener interfaces below.
 */
public class GCAddImageControlsFragment extends TNBaseFlowFragment implements TNBaseScrollViewItem.ScrollViewInterface {


    @SuppressWarnings("FieldCanBeLocal")
    private final static String TAG = GCAddImageControlsFragment.class.getSimpleName();
    private View mView;
    private LinearLayout llCollagePicker;
    public RelativeLayout btnDone;
    private RelativeLayout rlMainButtons;
    private TextView rlNext;
    private RelativeLayout rlChooseLayout;
    private RelativeLayout rlAddCaption;
    private TextView tvAddCaption;

    /**
     * All three listeners and the inherited nav listener are the host activity itself, cast in
     * onAttach.
     */
    private SetCollageListener mSetCollageListener;
    private RotateCardListener mRotateCardListener;
    private AddCaptionListener mAddCaptionListener;

    /**
     * Template id of the selected collage; selectCollage overwrites it, and onSwitch uses it to
     * re-select the same template in a rebuilt list.
     */
    private int currentCollageTemplate = 40;

    /**
     * True for 700 ms after rotateCollageThumbnails starts, so taps on picker items are ignored
     * while thumbnails turn.
     */
    private boolean stillRotating = false;
    /**
     * Horizontal distance the picker slides right when it is closed with the Done button.
     */
    private int collageWidthInPx;

    private float cardRotation = 0;
    /**
     * Current card orientation; rotateCollageThumbnails flips it only after its 700 ms delay, so
     * during a rotation it still holds the old orientation.
     */
    private boolean inLandscape = true;


    /**
     * Whether tapping Add Caption opens the caption editor; when false the tap shows a dialog
     * instead.
     */
    private boolean mCanAddCaption = false;
    /**
     * Set by loadOrder; makes onCreateView restore collage and orientation from the first card of
     * the current order.
     */
    private boolean mLoadOrder = false;
    private boolean mCopyButChangedImage = false;
    /**
     * True while the picker is open; each change is followed by invalidateOptionsMenu so the
     * activity menu is rebuilt.
     */
    public boolean mShouldShowDoneBtn = false;

    /**
     * Picker items in display order; index 0 is the switcher item, and the loops in onSwitch rely
     * on that by starting at 1.
     */
    private List<TNBaseScrollViewItem> mItemList = new ArrayList<>();
    /**
     * False while the special template set is shown (the set built first), true while the regular
     * set is shown.
     */
    private boolean mIsRegular = false;
    private boolean mHasSwitcher = true;

    public interface SetCollageListener {
        /**
         * Receives the template id of the newly selected picker item.
         */
        void setCollage(int collageType);
    }

    public interface RotateCardListener {
        /**
         * Called when the already selected template is tapped again.
         */
        void rotateCard();
    }

    public interface AddCaptionListener {
        /**
         * Called with 1 for a landscape caption or 2 for a portrait one; this fragment always
         * passes true for shouldClear.
         */
        void addCaption(int whichCaption, boolean shouldClear);

        /**
         * Called from the no-caption dialog when the user chooses to change the image.
         */
        void changeImage();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so setup and order loading run only once per fragment
        // instance and later calls return the same view with its state intact.
        if (mView == null) {
            mView = inflater.inflate(R.layout.gc_add_image_controls_layout, container, false);

            rlMainButtons = (RelativeLayout) mView.findViewById(R.id.rlMainButtons);
            llCollagePicker = (LinearLayout) mView.findViewById(R.id.llCollagePicker);
            btnDone = (RelativeLayout) mView.findViewById(R.id.btnDone);
            rlNext = (TextView) mView.findViewById(R.id.tvNext);
            rlChooseLayout = (RelativeLayout) mView.findViewById(R.id.rlChangeLayout);
            rlAddCaption = (RelativeLayout) mView.findViewById(R.id.rlAddCaption);
            // mCanAddCaption may already be true here if imageWasChanged ran before the view
            // existed.
            rlAddCaption.setEnabled(mCanAddCaption);
            tvAddCaption = (TextView) mView.findViewById(R.id.tvAddCaption);

            setUpClickListeners();
            // Starts with the switcher plus the special template set, matching mIsRegular being
            // false.
            initScrollView(true, true);

            TNOrder order = TNOrder.getInstance();
            TNCard card=null;
            // Only the first card of the order is used for restoring state.
            if (order != null && order.cards != null && order.cards.size() > 0) {
                card = order.cards.get(0);
            }

            if (mLoadOrder) {
                if(card==null){
                    // With no card to restore from, the caption text and orientation setup below
                    // are skipped.
                    return mView;
                }
                currentCollageTemplate = card.collageType;
                inLandscape = card.isLandscape;

                // no collage stored: fall back to the default collage type
                if (currentCollageTemplate == 0) {
                    currentCollageTemplate = 7;
                }
                // A loaded order opens with the main buttons shown and the picker and Done button
                // hidden.
                llCollagePicker.setVisibility(View.GONE);
                btnDone.setVisibility(View.GONE);
                rlMainButtons.setVisibility(View.VISIBLE);
                rlNext.setVisibility(View.VISIBLE);
                // If no item has this template id, getItemForCollageType returns null and
                // selectCollage does nothing. false keeps the activity from being told to set a
                // collage it already has.
                selectCollage(getItemForCollageType(currentCollageTemplate), false);

                if (order != null && order.cards != null && order.cards.size() > 0) {
                    // A card saved without a collage type cannot take a caption, unless the image
                    // was changed since.
                    if (card.collageType == 0 && !mCopyButChangedImage) {
                        rlAddCaption.setEnabled(false);
                        mCanAddCaption = false;
                    } else {
                        rlAddCaption.setEnabled(true);
                        mCanAddCaption = true;
                    }
                }
            } else {
                if (mItemList != null && mItemList.size() > 1) {
                    // Index 1 is the first template after the switcher, so a fresh card starts
                    // with the first listed template selected.
                    selectCollage((TNTemplateItem) mItemList.get(1), false);
                }
            }
            if (card != null) {
                setCaptionButtonText(!TextUtils.isEmpty(card.caption));
            }//if
            // The thumbnails are built in landscape, so inLandscape is forced back to true and
            // then rotated; after the 700 ms delay it flips back to false, matching the card.
            if (!inLandscape) {
                inLandscape = true;
                rotateCollageThumbnails(0.8f);
            }//if
        }
        return mView;
    }


    @Override
    public void onSwitch() {

        // Time until the last fade-out ends; with 5 items the last one (k=4) starts at 320 ms and
        // ends at 200 + 4 * 80 = 520 ms, when the rebuild runs.
        int delayTotal = 200 + (mItemList.size() - 1) * 80;
        int size = mItemList.size();
        // Index 0, the switcher, stays; only template items fade out, each 80 ms after the one
        // before.
        for (int k = 1; k < size; k++) {
            mItemList.get(k).animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setStartDelay(k * 80)
                    .start();
        }

        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                int size2 = mItemList.size() - 1;
                // Removing from the end keeps lower indices valid while items leave both the
                // layout and the list.
                for (int j = size2; j >= 1; j--) {
                    ((LinearLayout) mItemList.get(j).getParent()).removeView(mItemList.get(j));
                    mItemList.remove(j);
                }//for
                // mIsRegular still describes the old set here, so the opposite set is built before
                // the flag is flipped.
                if (mIsRegular) {
                    initSpecialList();
                } else {
                    initRegularList();
                }//else
                mIsRegular = !mIsRegular;
                // New items need this fragment as their interface or their clicks would not reach
                // onCollageClicked.
                addListenerToItems();
                // Re-selects the template whose id matches currentCollageTemplate, if the new set
                // has one.
                setlectCollageAfterNewList();
                int size = mItemList.size();
                for (int k = 1; k < size; k++) {
                    TNBaseScrollViewItem item = mItemList.get(k);
                    item.setAlpha(0f);
                    // New items are built in landscape, so they are turned to match a portrait
                    // card before they fade in.
                    if (!inLandscape) {
                        item.rotate(true);
                    }//if
                    item.animate()
                            .alphaBy(1.0f)
                            .setDuration(200)
                            .setStartDelay(k * 80)
                            .start();
                }//for

            }
        }, delayTotal);//Runnable

    }


    @Override
    public void onCollageClicked(TNBaseScrollViewItem item, int collageType) {
        // Taps during the 700 ms rotation window are dropped so orientation state cannot get out
        // of step.
        if (stillRotating) {
            return;
        }
        // Tapping the selected template rotates the card instead of re-selecting it; the scale
        // passed depends on the orientation before the flip.
        if (((TNTemplateItem) item).getSelection()) {
            if (mRotateCardListener != null) {
                mRotateCardListener.rotateCard();
            }
            if (inLandscape) {
                rotateCollageThumbnails(0.8f);
            } else {
                rotateCollageThumbnails(1.0f);
            }
        } else {
            selectCollage((TNTemplateItem) item, true);
        }//else

    }

    /**
     * Clears the list and adds the switcher first, if requested, so it sits at index 0 ahead of
     * the templates.
     */
    private void initScrollView(boolean hasSwitcher, boolean isSpecial) {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }//if
        mItemList.clear();

        if (hasSwitcher) {
            TNSwitcherItem item = new TNSwitcherItem(getActivity());
            item.init(R.string.gc_template_switch_to_normal,
                    R.drawable.gc_collage_set,
                    R.string.gc_template_switch,
                    R.drawable.switcher_item
            );
            llCollagePicker.addView(item);
            mItemList.add(item);
        }//if
        if (!isSpecial) {
            initRegularList();
        } else {
            initSpecialList();
        }//else
        addListenerToItems();
    }

    private void addListenerToItems() {
        for (TNBaseScrollViewItem item : mItemList) {
            item.setInterface(this);
        }//for
    }

    private void initRegularList() {
        // Each template carries resource names, not ids; they are looked up as fields of the
        // generated R$string and R$drawable classes.
        List<TNCardTemplate> list = TNTemplateManager.getRegularGCTemplates();

        Class nameClass = null;
        try {
            nameClass = Class.forName("com.jalmevel.android.R$string");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Class drawableClass = null;
        try {
            drawableClass = Class.forName("com.jalmevel.android.R$drawable");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // If either R class cannot be loaded, no template items are added at all.
        if (list != null && nameClass != null && drawableClass != null) {
            for (TNCardTemplate tmpl : list) {
                int nameInt = getResId(tmpl.name, nameClass);
                int drawableLandInt = getResId(tmpl.drawableLand, drawableClass);
                int drawablePortInt = getResId(tmpl.drawablePort, drawableClass);

                // A template is skipped when its name or landscape drawable does not resolve; the
                // portrait drawable is optional and picks the three-argument addItem when missing.
                if (nameInt != -1 && drawableLandInt != -1) {
                    if (drawablePortInt == -1) {
                        addItem(drawableLandInt, nameInt, tmpl.id);
                    } else {
                        addItem(drawableLandInt, drawablePortInt, nameInt, tmpl.id);
                    }//else
                }// if
            }//for
        }//if

    }//initRegularList

    private void initSpecialList() {
        // Same resolution as initRegularList, applied to the special template set.
        List<TNCardTemplate> list = TNTemplateManager.getSpecialGCTemplates();

        Class nameClass = null;
        try {
            nameClass = Class.forName("com.jalmevel.android.R$string");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Class drawableClass = null;
        try {
            drawableClass = Class.forName("com.jalmevel.android.R$drawable");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (list != null && nameClass != null && drawableClass != null) {
            for (TNCardTemplate tmpl : list) {
                int nameInt = getResId(tmpl.name, nameClass);
                int drawableLandInt = getResId(tmpl.drawableLand, drawableClass);
                int drawablePortInt = getResId(tmpl.drawablePort, drawableClass);
                if (nameInt != -1 && drawableLandInt != -1) {
                    if (drawablePortInt == -1) {
                        addItem(drawableLandInt, nameInt, tmpl.id);
                    } else {
                        addItem(drawableLandInt, drawablePortInt, nameInt, tmpl.id);
                    }//else
                }// if
            }//for
        }//if
    }//initSpecialList

    /**
     * Returns -1 for an empty name or when no field of that name exists; otherwise reads the
     * static int field, where the object passed to getInt is ignored.
     */
    private int getResId(String resName, Class clazz) {
        if (TextUtils.isEmpty(resName)) {
            return -1;
        }//if

        try {
            Field id = clazz.getDeclaredField(resName);
            if (id != null) {
                return id.getInt(id);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }//catch
        return -1;

    }//getResId


    /**
     * Builds an item with separate landscape and portrait thumbnails and appends it both to the
     * layout and to mItemList, keeping their order the same.
     */
    private void addItem(int landImageId, int portImageId, int stringId, int collageType) {
        TNTemplateItem item = new TNTemplateItem(getActivity());
        item.init(landImageId, portImageId, stringId, collageType);
        llCollagePicker.addView(item);
        mItemList.add(item);
    }

    /**
     * Builds an item from a single thumbnail, used when the template has no portrait drawable.
     */
    private void addItem(int imageId, int stringId, int collageType) {
        TNTemplateItem item = new TNTemplateItem(getActivity());
        item.init(imageId, stringId, collageType);
        llCollagePicker.addView(item);
        mItemList.add(item);
    }

    /**
     * true switches the label to the edit text and also enables captions; false changes only the
     * label and leaves the enabled state as it was.
     */
    public void setCaptionButtonText(boolean editText) {
        if (editText) {
            tvAddCaption.setText(getString(R.string.edit_caption));
            rlAddCaption.setEnabled(true);
            mCanAddCaption = true;
        } else {
            tvAddCaption.setText(getString(R.string.add_caption));
        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // All four casts must succeed; a failure is rethrown as a ClassCastException naming
            // the activity.
            mSetCollageListener = (SetCollageListener) activity;
            mRotateCardListener = (RotateCardListener) activity;
            mAddCaptionListener = (AddCaptionListener) activity;
            mOnNavButtonClickedListener = (OnNavButtonClickedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }

        // Read here because resources are available once the fragment is attached.
        collageWidthInPx = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
    }//onAttach

    private void setUpClickListeners() {

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnNavButtonClickedListener != null) {
                    mOnNavButtonClickedListener.onNavButtonClicked();
                }//if

            }
        });

        rlAddCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inLandscape picks the caption id: 1 when landscape, 2 when portrait.
                if (mCanAddCaption) {
                    // 1 = landscape caption, 2 = portrait caption
                    if (inLandscape) {
                        mAddCaptionListener.addCaption(1, true);
                    } else {
                        mAddCaptionListener.addCaption(2, true);
                    }
                } else {

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.alert_no_caption_title))
                            .setMessage(getString(R.string.alert_no_caption_message))
                            .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                                // The OK button only closes the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setNegativeButton(getString(R.string.alert_no_caption_change_image), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mAddCaptionListener.changeImage();
                                    dialog.dismiss();
                                }
                            }).create();

                    alertDialog.show();
                }//else

            }//onClick
        });//OnClickListener

        rlChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picker and Done button are made visible but transparent before the main buttons
                // shrink, and are revealed when that shrink ends.
                llCollagePicker.setAlpha(0);
                llCollagePicker.setVisibility(View.VISIBLE);
                llCollagePicker.setEnabled(true);

                btnDone.setAlpha(0f);
                btnDone.setVisibility(View.VISIBLE);
                btnDone.setEnabled(true);
                // Done starts stretched horizontally and animates back to normal width once the
                // picker opens.
                btnDone.setScaleX(1.5f);

                rlChooseLayout.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setDuration(500)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Disabled during the shrink so the buttons cannot be tapped while
                                // they vanish.
                                rlChooseLayout.setEnabled(false);
                                rlAddCaption.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // INVISIBLE rather than GONE, and the Done handler checks this
                                // visibility to know the picker is open.
                                rlMainButtons.setVisibility(View.INVISIBLE);
                                llCollagePicker.animate()
                                        .scaleX(1.0f)
                                        .scaleY(1.0f)
                                        .translationX(0f)
                                        .alpha(1.0f)
                                        .setDuration(500)
                                        .setListener(null);
                                btnDone.animate()
                                        .scaleX(1.0f)
                                        .scaleY(1.0f)
                                        .alpha(1.0f)
                                        .setDuration(300);
                                llCollagePicker.setEnabled(true);
                                mShouldShowDoneBtn = true;
                                if (getActivity() != null) {
                                    getActivity().invalidateOptionsMenu();
                                }//if
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                // Caption button shrinks alongside Choose Layout; its disabled state was set in
                // the listener above.
                rlAddCaption.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setDuration(500);

                rlNext.animate()
                        .scaleX(0.2f)
                        .setDuration(500)
                        .alpha(0)
                        .setListener(null);
            }//onClick
        });//OnClickListener

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the picker is open; otherwise the main bar is already showing
                // and the tap does nothing.
                if (rlMainButtons.getVisibility() != View.VISIBLE) {
                    // Main buttons become visible but transparent now and fade in once the picker
                    // has gone.
                    rlMainButtons.setAlpha(0f);
                    rlMainButtons.setVisibility(View.VISIBLE);

                    rlAddCaption.animate()
                            .scaleX(0f)
                            .scaleY(0f);
                    rlChooseLayout.animate()
                            .scaleX(0f)
                            .scaleY(0f)
                            .setListener(null);
                    rlNext.animate()
                            .scaleX(0.3f);
                    rlNext.setAlpha(0);
                    rlNext.setVisibility(View.VISIBLE);

                    llCollagePicker.animate()
                            .scaleX(0)
                            .scaleY(0)
                            .alpha(0f)
                            .translationX(collageWidthInPx)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    llCollagePicker.setEnabled(false);
                                    btnDone.setEnabled(false);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // GONE so the hidden picker takes no space in the layout.
                                    llCollagePicker.setVisibility(View.GONE);
                                    rlMainButtons.animate()
                                            .alpha(1.0f).setDuration(100)
                                            .setListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {
                                                    rlMainButtons.setVisibility(View.VISIBLE);
                                                    rlNext.setEnabled(true);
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
                                    rlAddCaption.animate()
                                            .scaleX(1f)
                                            .scaleY(1f).
                                            alpha(1.0f)
                                            .setDuration(500)
                                            .setListener(null);
                                    rlChooseLayout.animate()
                                            .scaleX(1f)
                                            .scaleY(1f).
                                            alpha(1.0f)
                                            .setDuration(500)
                                            .setListener(null);

                                    // Restores the caption button's enabled state from the current
                                    // caption rule, since opening the picker disabled it.
                                    rlAddCaption.setEnabled(mCanAddCaption);
                                    rlChooseLayout.setEnabled(true);
                                    rlNext.setEnabled(true);
                                    rlNext.setAlpha(1.0f);
                                    rlNext.animate()
                                            .scaleX(1.0f).setDuration(500)
                                            .setListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {
                                                    // Done shrinks quickly as Next grows back, then is
                                                    // removed once Next's animation ends.
                                                    btnDone.animate()
                                                            .scaleX(0)
                                                            .scaleY(0)
                                                            .setDuration(100);
                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    btnDone.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            });
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                    // Set at once, not after the animations, so the menu is rebuilt as soon as
                    // Done is tapped.
                    mShouldShowDoneBtn = false;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }//if
                }//if
            }//onClick
        });//OnClickListener
    }//setUpClickListeners

    /**
     * Clears every template's selection before marking the new one, so at most one item shows as
     * selected; a null item leaves everything unchanged.
     */
    private void selectCollage(TNTemplateItem item, boolean shouldSetCollage) {
        if (item != null) {
            for (TNBaseScrollViewItem item1 : mItemList) {
                if (item1 instanceof TNTemplateItem) {
                    ((TNTemplateItem) item1).setSelection(false);
                }//if
            }//for
            item.setSelection(true);
            currentCollageTemplate = item.getCollageType();
            // Only user taps pass true; restoring a loaded order selects the item without
            // notifying the activity.
            if (shouldSetCollage && mSetCollageListener != null) {
                mSetCollageListener.setCollage(currentCollageTemplate);
            }//if
        }//if
    }//selectCollage


    /**
     * Items in a freshly built list start unselected, so only the match is marked; if the new set
     * lacks the current template, nothing is selected.
     */
    private void setlectCollageAfterNewList() {
        for (TNBaseScrollViewItem item : mItemList) {
            if (item instanceof TNTemplateItem) {
                int collageType = ((TNTemplateItem) item).getCollageType();
                if (collageType == currentCollageTemplate) {
                    ((TNTemplateItem) item).setSelection(true);
                }
            }//if
        }//for
    }

    public void rotateCollageThumbnails(float ccPicturesScale) {
        if (inLandscape) {
            // The angle is picked from the orientation before the flip: -90 leaving landscape, 90
            // leaving portrait.
            cardRotation = -90;
        } else {
            cardRotation = 90;
        }
        stillRotating = true;
        for (TNBaseScrollViewItem item : mItemList) {
            item.rotate(false);
        }

        // After 700 ms the rotation lock is released and the orientation flag flipped, so it
        // reflects the new orientation only from then on.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                stillRotating = false;
                inLandscape = !inLandscape;
            }
        }, 700);

    }

    /**
     * Lets captions be added even for a loaded card without a collage type; rlAddCaption is null
     * when called before the view is built, and onCreateView then reads mCanAddCaption instead.
     */
    public void imageWasChanged() {
        mCopyButChangedImage = true;
        if (rlAddCaption != null) {
            rlAddCaption.setEnabled(true);
        }
        mCanAddCaption = true;
    }

    /**
     * Must be called before onCreateView, since the view is built once and the flag is only read
     * there.
     */
    public void loadOrder() {
        mLoadOrder = true;
    }

    /**
     * Returns the first template item with this id, or null if none matches or the list is null.
     */
    private TNTemplateItem getItemForCollageType(int type) {
        if (mItemList != null) {
            for (TNBaseScrollViewItem item : mItemList) {
                if (item instanceof TNTemplateItem) {
                    if (((TNTemplateItem) item).getCollageType() == type) {
                        return (TNTemplateItem) item;
                    }
                }//if
            }//for
        }//if
        return null;
    }//getItemForCollageType

    /**
     * Runs the Done button's handler, which does nothing unless the picker is open; does nothing
     * before the view exists.
     */
    public void onDonePressed() {
        if (btnDone != null) {
            btnDone.callOnClick();
        }
    }


}
