/*
 * Drives the control strip under a postcard image editor. It has a main row with Next, Change
 * Layout and Add Caption buttons, and a six-thumbnail collage picker that replaces that row when
 * Change Layout is tapped and gives way again on Done. onAttach casts the host activity to the
 * three nested listener interfaces and the nav-button listener, and click handlers forward layout
 * choices, card rotation and caption requests through them. Template choices pass through
 * selectCollage, which marks one thumbnail and then clears the other five from
 * currentCollageTemplate. loadOrder must run before onCreateView for the view to restore the
 * current order's first card instead of defaulting to template 2.
 */
package com.jalmevel.android.ui.fragments.postcard;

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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;

/**
 * Template numbers 1 to 6 tie each thumbnail to its overlay and rotate icon of the same number, so
 * currentCollageTemplate is the one index that selection, clearing and restoring all key on.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PCAddImageControlsFragment extends TNBaseFlowFragment
{
    public static final String TAG = PCAddImageControlsFragment.class.getSimpleName();
    /**
     * The three listener fields hold the host activity itself, assigned in onAttach; they are
     * non-null only after attach.
     */
    private SetCollageListener mSetCollageListener;
    private RotateCardListener mRotateCardListener;
    private AddCaptionListener mAddCaptionListener;
    /**
     * Besides holding the main buttons, this row's visibility is what the Done handler tests to
     * decide whether the picker is open.
     */
    private RelativeLayout rlMainButtons;
    private LinearLayout llCollagePicker;
    /**
     * Public so callers can reach it, and onDonePressed drives it through callOnClick.
     */
    public RelativeLayout btnDone;
    private RelativeLayout rlChooseLayout;
    private RelativeLayout rlAddCaption;
    private TextView rlNext;
    private TextView tvAddCaption;
    /**
     * Thumbnails for templates 1 to 6 in declaration order: this one is 1, then 2, 3, 4, 5 and 6.
     */
    private ImageView imvCollageSingleImageNoBorder;
    private ImageView imvCollageSingleImage;
    private ImageView imvCollageTwoImages;
    private ImageView imvCollageThreeImages;
    private ImageView imvCollageThreeImages2;
    private ImageView imvCollageFourImages;
    /**
     * Overlay views shown only on the selected template; the trailing digit is the template
     * number.
     */
    private ImageView imvOverlayTemplate1;
    private ImageView imvOverlayTemplate2;
    private ImageView imvOverlayTemplate3;
    private ImageView imvOverlayTemplate4;
    private ImageView imvOverlayTemplate5;
    private ImageView imvOverlayTemplate6;
    /**
     * Rotate-arrow views, one per template; their drawable switches between landscape and portrait
     * arrows when a rotation ends.
     */
    private ImageView imvRotateIconTemplate1;
    private ImageView imvRotateIconTemplate2;
    private ImageView imvRotateIconTemplate3;
    private ImageView imvRotateIconTemplate4;
    private ImageView imvRotateIconTemplate5;
    private ImageView imvRotateIconTemplate6;
    private HorizontalScrollView scrollView;
    /**
     * Milliseconds for each thumbnail rotation; all twelve rotated views share it, which lets one
     * listener stand for the whole set.
     */
    private int rotationAnimationDuration = 700;
    /**
     * True from the start to the end of a thumbnail rotation; every thumbnail click is ignored
     * while it is set, so rotations cannot overlap.
     */
    private boolean stillRotating = false;
    /**
     * Relative degrees for the next rotation, +90 when leaving landscape and -90 when leaving
     * portrait, so two rotations return to 0.
     */
    private float cardRotation = 0;
    /**
     * Starts true and is flipped at the start of each rotation animation, not at its end.
     */
    private boolean inLandscape = true;
    /**
     * Current template, 1 to 6; an order card with type 0 is mapped to 1 before use.
     */
    private int currentCollageTemplate = 2;
    /**
     * Pixel width read in onAttach and used as the horizontal offset that slides the picker out
     * when Done is tapped.
     */
    private int collageWidthInPx;
    /**
     * Read only in onCreateView, so setting it after the view exists has no effect until the view
     * is rebuilt.
     */
    private boolean mLoadOrder = false;
    /**
     * Lets a restored order keep captions enabled even when its first card has collage type 0.
     */
    private boolean mCopyButChangedImage = false;
    /**
     * Gates both the enabled state of the caption button after the picker closes and which branch
     * its click handler takes.
     */
    private boolean mCanAddCaption = false;
    /**
     * True while the picker is open; each change is followed by invalidateOptionsMenu so the
     * activity's options menu is rebuilt against the new value.
     */
    public boolean mShouldShowDoneBtn = false;


    /**
     * Only sets the flag; call before the view is created so onCreateView takes the
     * restore-from-order branch.
     */
    public void loadOrder()
    {
        mLoadOrder = true;
    }

    /**
     * Touches rlAddCaption, so it needs the view already created. Besides enabling captions now,
     * it records the changed image so a later restore from the order keeps captions on for a
     * type-0 card.
     */
    public void hasChangedImage()
    {
        mCopyButChangedImage = true;
        rlAddCaption.setBackgroundResource(R.drawable.background_rounded_corners);
        rlAddCaption.setEnabled(true);
        mCanAddCaption = true;
    }

    /**
     * Fails fast if the activity lacks any of the four interfaces, rethrowing the cast error with
     * a plain message, then caches the collage width.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try
        {
            this.mSetCollageListener = (SetCollageListener) activity;
            this.mRotateCardListener = (RotateCardListener) activity;
            this.mAddCaptionListener = (AddCaptionListener) activity;
            // This listener field is inherited from TNBaseFlowFragment and is what the Next button
            // calls.
            this.onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }

        // getDimension returns pixels as a float; the cast truncates it, e.g. 312.75 becomes 312.
        collageWidthInPx = (int) getResources().getDimension(R.dimen.collage_container_width);
    }

    /**
     * selectCollage always passes true as the second argument, together with a template number
     * from 1 to 6.
     */
    public interface SetCollageListener
    {
        void setCollage(int collageType, boolean notifyFrag);
    }

    /**
     * addCaption gets 1 while thumbnails are landscape and 2 while portrait, always with true for
     * the keyboard flag; changeImage is only reached from the no-caption dialog.
     */
    public interface AddCaptionListener
    {
        void addCaption(int orientation, boolean withKeyboard);

        void changeImage();
    }


    /**
     * Returning false leaves inLandscape and the thumbnails untouched, so the activity can refuse
     * a rotation.
     */
    public interface RotateCardListener
    {
        boolean rotateCard();
    }

    /**
     * Inflates the layout, binds every view, wires the click handlers, then either restores the
     * order's template and orientation or selects template 2 without notifying the activity.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.add_image_controls, container, false);
        rlMainButtons = (RelativeLayout) layout.findViewById(R.id.rlMainButtons);
        llCollagePicker = (LinearLayout) layout.findViewById(R.id.llCollagePicker);
        scrollView = (HorizontalScrollView) layout.findViewById(R.id.scrollView);
        btnDone = (RelativeLayout) layout.findViewById(R.id.btnDone);
        rlNext = (TextView) layout.findViewById(R.id.tvNext);
        rlChooseLayout = (RelativeLayout) layout.findViewById(R.id.rlChangeLayout);
        rlAddCaption = (RelativeLayout) layout.findViewById(R.id.rlAddCaption);
        // Disabled until the order state or hasChangedImage allows captions.
        rlAddCaption.setEnabled(false);
        tvAddCaption = (TextView) layout.findViewById(R.id.tvAddCaption);
        imvCollageSingleImageNoBorder = (ImageView) layout.findViewById(R.id.imvSingleImageNoBorder);
        imvOverlayTemplate1 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate1);
        imvRotateIconTemplate1 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate1);
        imvCollageSingleImage = (ImageView) layout.findViewById(R.id.imvSingleImage);
        imvOverlayTemplate2 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate2);
        imvRotateIconTemplate2 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate2);
        imvCollageTwoImages = (ImageView) layout.findViewById(R.id.imvTwoImages);
        imvOverlayTemplate3 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate3);
        imvRotateIconTemplate3 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate3);
        imvCollageThreeImages = (ImageView) layout.findViewById(R.id.imvThreeImages);
        imvOverlayTemplate4 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate4);
        imvRotateIconTemplate4 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate4);
        imvCollageThreeImages2 = (ImageView) layout.findViewById(R.id.imvThreeImages2);
        imvOverlayTemplate5 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate5);
        imvRotateIconTemplate5 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate5);
        imvCollageFourImages = (ImageView) layout.findViewById(R.id.imvFourImages);
        imvOverlayTemplate6 = (ImageView) layout.findViewById(R.id.imvOverlayTemplate6);
        imvRotateIconTemplate6 = (ImageView) layout.findViewById(R.id.imvRotateIconTemplate6);
        rlNext.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                onNavButtonClickedListener.onNavButtonClicked();
            }
        });

        // Opening the picker: the picker and Done button are made visible at alpha 0 so they can
        // fade in. Done starts stretched to 1.5 horizontally and animates back to 1.
        rlChooseLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                llCollagePicker.setAlpha(0);
                llCollagePicker.setVisibility(View.VISIBLE);
                llCollagePicker.setEnabled(true);
                btnDone.setAlpha(0);
                btnDone.setVisibility(View.VISIBLE);
                btnDone.setEnabled(true);
                btnDone.setScaleX(1.5f);
                // The shrink of Change Layout carries the listener that sequences the rest.
                // Disabling both buttons at its start stops repeated taps during the 500 ms
                // shrink.
                rlChooseLayout.animate().scaleX(0).scaleY(0).setDuration(500).setListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        rlChooseLayout.setEnabled(false);
                        rlAddCaption.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // INVISIBLE rather than GONE keeps the row's space. Any non-VISIBLE state
                        // is what enables the Done handler.
                        rlMainButtons.setVisibility(View.INVISIBLE);
                        // Runs only after the main buttons have shrunk, so the picker grows and
                        // fades in over 500 ms, with translationX reset from the slide-out offset.
                        llCollagePicker
                                .animate()
                                .scaleX(1).scaleY(1)
                                .translationX(0)
                                .alpha(1)
                                .setDuration(500).setListener(null);
                        btnDone.animate().scaleX(1).scaleY(1).alpha(1).setDuration(300);
                        llCollagePicker.setEnabled(true);
                        mShouldShowDoneBtn = true;
                        if (getActivity() != null)
                            getActivity().invalidateOptionsMenu();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {
                    }
                });
                // Started alongside the Change Layout shrink with the same 500 ms.
                // setListener(null) on Next clears a listener a previous Done left on its
                // animator, which otherwise would fire again.
                rlAddCaption.animate().scaleX(0).scaleY(0).setDuration(500);
                rlNext.animate().scaleX(.2f).setDuration(500).alpha(0).setListener(null);

            }
        });

        btnDone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (rlMainButtons.getVisibility() != View.VISIBLE)
                {
                    // With template 2 still current, it is selected again with notification, so
                    // the activity gets setCollage(2, true) before the picker closes.
                    if (currentCollageTemplate == 2)
                        selectCollage(imvCollageSingleImage, imvOverlayTemplate2, imvRotateIconTemplate2, 2, true);

                    // Made visible at alpha 0 so the later 100 ms fade-in has something to show.
                    rlMainButtons.setAlpha(0);
                    rlMainButtons.setVisibility(View.VISIBLE);
                    // These shrinks use the animator's default duration. Clearing the Change
                    // Layout listener matters: the one set when the picker opened would otherwise
                    // run again and hide the main row.
                    rlAddCaption.animate().scaleX(0).scaleY(0);
                    rlChooseLayout.animate().scaleX(0).scaleY(0).setListener(null);
                    rlNext.animate().scaleX(.3f);
                    rlNext.setAlpha(0);
                    rlNext.setVisibility(View.VISIBLE);
                    // Slides the picker right by collageWidthInPx while shrinking and fading it
                    // over 500 ms; the rest of the close is chained from this animation's end.
                    llCollagePicker
                            .animate()
                            .scaleX(0).scaleY(0)
                            .alpha(0)
                            .translationX(collageWidthInPx)
                            .setDuration(500).setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            // Both are disabled for the slide so neither can be tapped mid-close.
                            llCollagePicker.setEnabled(false);
                            btnDone.setEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            // GONE so the hidden picker takes no space in the layout.
                            llCollagePicker.setVisibility(View.GONE);
                            rlMainButtons.animate().alpha(1).setDuration(100).setListener(new Animator.AnimatorListener()
                            {
                                @Override
                                public void onAnimationStart(Animator animation)
                                {
                                    rlMainButtons.setVisibility(View.VISIBLE);
                                    rlNext.setEnabled(true);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation)
                                {

                                }

                                @Override
                                public void onAnimationCancel(Animator animation)
                                {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation)
                                {
                                }
                            });
                            // Caption and Change Layout grow back over 500 ms. Their listeners are
                            // cleared so no earlier open or close sequence replays.
                            rlAddCaption.animate().scaleX(1).scaleY(1).alpha(1).setDuration(500).setListener(null);
                            rlChooseLayout.animate().scaleX(1).scaleY(1).alpha(1).setDuration(500).setListener(null);
                            // Caption is re-enabled only if captions are allowed, since the picker
                            // opening disabled it.
                            rlAddCaption.setEnabled(mCanAddCaption);
                            rlChooseLayout.setEnabled(true);
                            rlNext.setEnabled(true);
                            rlNext.setAlpha(1);
                            // Next stretches back to full width. Its start shrinks Done over 100
                            // ms, and its end hides Done so the button no longer takes space.
                            rlNext.animate().scaleX(1).setDuration(500).setListener(new Animator.AnimatorListener()
                            {
                                @Override
                                public void onAnimationStart(Animator animation)
                                {
                                    btnDone.animate().scaleX(0).scaleY(0).setDuration(100);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation)
                                {
                                    btnDone.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation)
                                {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation)
                                {
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {
                        }
                    });
                    // Cleared at tap time, not when the close animation ends, so the menu updates
                    // immediately.
                    mShouldShowDoneBtn = false;
                    if (getActivity() != null)
                        getActivity().invalidateOptionsMenu();
                }
            }
        });

        rlAddCaption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When captions are allowed, the orientation code follows inLandscape: 1 for
                // landscape, 2 for portrait. Otherwise a dialog explains why and offers to change
                // the image.
                if (mCanAddCaption)
                {
                    if (inLandscape)
                    {
                        mAddCaptionListener.addCaption(1, true);
                    } else
                    {
                        mAddCaptionListener.addCaption(2, true);
                    }
                } else
                {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.alert_no_caption_title))
                            .setMessage(getString(R.string.alert_no_caption_message))
                            .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener()
                            {
                                // Empty handler; AlertDialog dismisses itself after a button
                                // press, so OK only closes the dialog.
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            })
                            .setNegativeButton(getString(R.string.alert_no_caption_change_image), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Hands control to the activity to pick a new image, then
                                    // closes the dialog.
                                    mAddCaptionListener.changeImage();
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                }
            }
        });

        // Template 1. Shared pattern for all six thumbnails: taps are ignored while rotating. A
        // tap on the already-selected thumbnail asks the activity to rotate the card; any other
        // tap selects that template and notifies the activity.
        imvCollageSingleImageNoBorder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageSingleImageNoBorder.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            // The scale depends on the orientation being left: landscape to
                            // portrait shrinks thumbnails to 0.8 so the rotated shapes fit, and
                            // portrait to landscape restores 1.
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageSingleImageNoBorder, imvOverlayTemplate1, imvRotateIconTemplate1, 1, true);
                    }
                }
            }
        });
        // Template 2, same tap pattern as template 1.
        imvCollageSingleImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageSingleImage.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageSingleImage, imvOverlayTemplate2, imvRotateIconTemplate2, 2, true);
                    }
                }
            }
        });
        // Template 3, same tap pattern.
        imvCollageTwoImages.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageTwoImages.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageTwoImages, imvOverlayTemplate3, imvRotateIconTemplate3, 3, true);
                    }
                }
            }
        });
        // Template 4, same tap pattern.
        imvCollageThreeImages.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageThreeImages.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageThreeImages, imvOverlayTemplate4, imvRotateIconTemplate4, 4, true);
                    }
                }
            }
        });
        // Template 5, same tap pattern; this thumbnail's drawable also changes with orientation.
        imvCollageThreeImages2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageThreeImages2.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageThreeImages2, imvOverlayTemplate5, imvRotateIconTemplate5, 5, true);
                    }
                }
            }
        });
        // Template 6, same tap pattern.
        imvCollageFourImages.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!stillRotating)
                {
                    if (imvCollageFourImages.isSelected())
                    {
                        // rotate card
                        if (mRotateCardListener.rotateCard())
                        {
                            if (inLandscape)
                                rotateCollageThumbnails(.8f);
                            else
                                rotateCollageThumbnails(1);
                        }
                    } else
                    {
                        selectCollage(imvCollageFourImages, imvOverlayTemplate6, imvRotateIconTemplate6, 6, true);
                    }
                }
            }
        });

        // The restore path shows the main row directly, with no animation, and reads the first
        // card of the current order.
        if (mLoadOrder)
        {
            // this is a load from orders screen
            // set to previously selected collage
            llCollagePicker.setVisibility(View.GONE);
            btnDone.setVisibility(View.GONE);
            rlMainButtons.setVisibility(View.VISIBLE);
            rlNext.setVisibility(View.VISIBLE);
            // Stays landscape when there is no order or it has no cards; in that case
            // currentCollageTemplate keeps its current value.
            boolean land = true;

            TNOrder order = TNOrder.getInstance();
            if (order != null)
            {
                if (order.cards != null && order.cards.size() > 0)
                {
                    TNCard card = (TNCard) order.getCards().get(0);
                    // A type-0 card disables captions unless hasChangedImage was called first;
                    // every other type enables them.
                    if (card.collageType == 0 && !mCopyButChangedImage)
                    {
                        rlAddCaption.setEnabled(false);
                        mCanAddCaption = false;
                    } else
                    {
                        rlAddCaption.setEnabled(true);
                        mCanAddCaption = true;
                    }
                    land = card.isLandscape;
                    currentCollageTemplate = card.collageType;
                    // A non-empty saved caption switches the button to its edit text.
                    setCaptionButtonText(!TextUtils.isEmpty(card.caption));
                }
            }
            // Type 0 maps to template 1, e.g. a card with collageType 0 restores with the first
            // thumbnail selected.
            if (currentCollageTemplate == 0)
                currentCollageTemplate = 1;

            // False keeps the activity from being told about a template it already has. A portrait
            // card also rotates the thumbnails to 0.8 scale.
            setCollage(currentCollageTemplate, land, false);
        } else
        {
            // Fresh entry selects template 2 without notifying the activity and shows the
            // add-caption text.
            currentCollageTemplate = 2;
            selectCollage(imvCollageSingleImage, imvOverlayTemplate2, imvRotateIconTemplate2, currentCollageTemplate, false);
            setCaptionButtonText(false);
        }
        return layout;

    }

    /**
     * Rotates all six thumbnails and their overlays by a quarter turn and scales them to scaleTo.
     * The direction comes from inLandscape at call time. Starting from landscape gives +90, and
     * the flag flips to portrait as the animation starts.
     */
    public void rotateCollageThumbnails(float scaleTo)
    {
        if (inLandscape)
            cardRotation = 90;
        else
            cardRotation = -90;

        // One listener attached to a single view's animation stands for all twelve views because
        // they share one duration.
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
        {

            @Override
            public void onAnimationStart(Animator animation)
            {
                stillRotating = true;
                // Flipped at the start, so the end branch below already sees the new orientation,
                // and taps during the animation see the new value.
                inLandscape = !inLandscape;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                stillRotating = false;
                // The arrow icons and the template 5 thumbnail drawable follow the orientation
                // just reached.
                if (inLandscape)
                {
                    imvCollageThreeImages2.setImageResource(R.drawable.pc_template_05);
                    imvRotateIconTemplate1.setImageResource(R.drawable.template_arrow);
                    imvRotateIconTemplate2.setImageResource(R.drawable.template_arrow);
                    imvRotateIconTemplate3.setImageResource(R.drawable.template_arrow);
                    imvRotateIconTemplate4.setImageResource(R.drawable.template_arrow);
                    imvRotateIconTemplate5.setImageResource(R.drawable.template_arrow);
                    imvRotateIconTemplate6.setImageResource(R.drawable.template_arrow);
                } else
                {
                    imvCollageThreeImages2.setImageResource(R.drawable.pc_template_04_portrait);
                    imvRotateIconTemplate1.setImageResource(R.drawable.template_arrow_portrait);
                    imvRotateIconTemplate2.setImageResource(R.drawable.template_arrow_portrait);
                    imvRotateIconTemplate3.setImageResource(R.drawable.template_arrow_portrait);
                    imvRotateIconTemplate4.setImageResource(R.drawable.template_arrow_portrait);
                    imvRotateIconTemplate5.setImageResource(R.drawable.template_arrow_portrait);
                    imvRotateIconTemplate6.setImageResource(R.drawable.template_arrow_portrait);
                }
                // Reapplies the single-selection state for currentCollageTemplate once the
                // rotation finishes.
                setCollageThumbsUnselected();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }
        };

        // rotationBy is relative, so the views keep accumulating turns: +90 then -90 brings them
        // back to 0.
        imvCollageSingleImageNoBorder
                .animate()
                .scaleX(scaleTo)
                .scaleY(scaleTo)
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration);
        imvOverlayTemplate1.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvCollageSingleImage
                .animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvOverlayTemplate2.animate()
                .rotationBy(cardRotation)
                .setDuration(rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvCollageTwoImages
                .animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvOverlayTemplate3.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvCollageThreeImages
                .animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvOverlayTemplate4.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        // Only this animation carries the listener. Setting it again on each call replaces any
        // earlier one on this view's animator.
        imvCollageThreeImages2
                .animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo)
                .setListener(animatorListener);
        imvOverlayTemplate5.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvCollageFourImages.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
        imvOverlayTemplate6.animate()
                .rotationBy(cardRotation)
                .setDuration(
                        rotationAnimationDuration)
                .scaleX(scaleTo)
                .scaleY(scaleTo);
    }

    /**
     * Clears every thumbnail except the current one: deselects the other five and hides their
     * overlays and rotate icons. It never touches the current template's views, and a value
     * outside 1 to 6 changes nothing. For example, template 4 keeps ThreeImages selected and
     * clears the rest.
     */
    private void setCollageThumbsUnselected()
    {
        switch (currentCollageTemplate)
        {
            case 1:
                imvCollageSingleImage.setSelected(false);
                imvCollageTwoImages.setSelected(false);
                imvCollageThreeImages.setSelected(false);
                imvCollageThreeImages2.setSelected(false);
                imvCollageFourImages.setSelected(false);
                imvOverlayTemplate2.setVisibility(View.GONE);
                imvOverlayTemplate3.setVisibility(View.GONE);
                imvOverlayTemplate4.setVisibility(View.GONE);
                imvOverlayTemplate5.setVisibility(View.GONE);
                imvOverlayTemplate6.setVisibility(View.GONE);
                imvRotateIconTemplate2.setVisibility(View.GONE);
                imvRotateIconTemplate3.setVisibility(View.GONE);
                imvRotateIconTemplate4.setVisibility(View.GONE);
                imvRotateIconTemplate5.setVisibility(View.GONE);
                imvRotateIconTemplate6.setVisibility(View.GONE);
                break;
            case 2:
                imvCollageSingleImageNoBorder.setSelected(false);
                imvCollageTwoImages.setSelected(false);
                imvCollageThreeImages.setSelected(false);
                imvCollageThreeImages2.setSelected(false);
                imvCollageFourImages.setSelected(false);
                imvOverlayTemplate1.setVisibility(View.GONE);
                imvOverlayTemplate3.setVisibility(View.GONE);
                imvOverlayTemplate4.setVisibility(View.GONE);
                imvOverlayTemplate5.setVisibility(View.GONE);
                imvOverlayTemplate6.setVisibility(View.GONE);
                imvRotateIconTemplate1.setVisibility(View.GONE);
                imvRotateIconTemplate3.setVisibility(View.GONE);
                imvRotateIconTemplate4.setVisibility(View.GONE);
                imvRotateIconTemplate5.setVisibility(View.GONE);
                imvRotateIconTemplate6.setVisibility(View.GONE);
                break;
            case 3:
                imvCollageSingleImageNoBorder.setSelected(false);
                imvCollageSingleImage.setSelected(false);
                imvCollageThreeImages.setSelected(false);
                imvCollageThreeImages2.setSelected(false);
                imvCollageFourImages.setSelected(false);
                imvOverlayTemplate1.setVisibility(View.GONE);
                imvOverlayTemplate2.setVisibility(View.GONE);
                imvOverlayTemplate4.setVisibility(View.GONE);
                imvOverlayTemplate5.setVisibility(View.GONE);
                imvOverlayTemplate6.setVisibility(View.GONE);
                imvRotateIconTemplate1.setVisibility(View.GONE);
                imvRotateIconTemplate2.setVisibility(View.GONE);
                imvRotateIconTemplate4.setVisibility(View.GONE);
                imvRotateIconTemplate5.setVisibility(View.GONE);
                imvRotateIconTemplate6.setVisibility(View.GONE);
                break;
            case 4:
                imvCollageSingleImageNoBorder.setSelected(false);
                imvCollageSingleImage.setSelected(false);
                imvCollageTwoImages.setSelected(false);
                imvCollageThreeImages2.setSelected(false);
                imvCollageFourImages.setSelected(false);
                imvOverlayTemplate1.setVisibility(View.GONE);
                imvOverlayTemplate2.setVisibility(View.GONE);
                imvOverlayTemplate3.setVisibility(View.GONE);
                imvOverlayTemplate5.setVisibility(View.GONE);
                imvOverlayTemplate6.setVisibility(View.GONE);
                imvRotateIconTemplate1.setVisibility(View.GONE);
                imvRotateIconTemplate2.setVisibility(View.GONE);
                imvRotateIconTemplate3.setVisibility(View.GONE);
                imvRotateIconTemplate5.setVisibility(View.GONE);
                imvRotateIconTemplate6.setVisibility(View.GONE);
                break;
            case 5:
                imvCollageSingleImageNoBorder.setSelected(false);
                imvCollageSingleImage.setSelected(false);
                imvCollageTwoImages.setSelected(false);
                imvCollageThreeImages.setSelected(false);
                imvCollageFourImages.setSelected(false);
                imvOverlayTemplate1.setVisibility(View.GONE);
                imvOverlayTemplate2.setVisibility(View.GONE);
                imvOverlayTemplate3.setVisibility(View.GONE);
                imvOverlayTemplate4.setVisibility(View.GONE);
                imvOverlayTemplate6.setVisibility(View.GONE);
                imvRotateIconTemplate1.setVisibility(View.GONE);
                imvRotateIconTemplate2.setVisibility(View.GONE);
                imvRotateIconTemplate3.setVisibility(View.GONE);
                imvRotateIconTemplate4.setVisibility(View.GONE);
                imvRotateIconTemplate6.setVisibility(View.GONE);
                break;
            case 6:
                imvCollageSingleImageNoBorder.setSelected(false);
                imvCollageSingleImage.setSelected(false);
                imvCollageTwoImages.setSelected(false);
                imvCollageThreeImages.setSelected(false);
                imvCollageThreeImages2.setSelected(false);
                imvOverlayTemplate1.setVisibility(View.GONE);
                imvOverlayTemplate2.setVisibility(View.GONE);
                imvOverlayTemplate3.setVisibility(View.GONE);
                imvOverlayTemplate4.setVisibility(View.GONE);
                imvOverlayTemplate5.setVisibility(View.GONE);
                imvRotateIconTemplate1.setVisibility(View.GONE);
                imvRotateIconTemplate2.setVisibility(View.GONE);
                imvRotateIconTemplate3.setVisibility(View.GONE);
                imvRotateIconTemplate4.setVisibility(View.GONE);
                imvRotateIconTemplate5.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Maps a template number to its thumbnail, overlay and icon. An unknown number selects
     * nothing, but a portrait flag still rotates the thumbnails to 0.8.
     */
    private void setCollage(int collageType, boolean isLandscape, boolean notifyTopFrag)
    {
        switch (collageType)
        {
            case 1:
                selectCollage(imvCollageSingleImageNoBorder, imvOverlayTemplate1, imvRotateIconTemplate1, collageType, notifyTopFrag);
                break;
            case 2:
                selectCollage(imvCollageSingleImage, imvOverlayTemplate2, imvRotateIconTemplate2, collageType, notifyTopFrag);
                break;
            case 3:
                selectCollage(imvCollageTwoImages, imvOverlayTemplate3, imvRotateIconTemplate3, collageType, notifyTopFrag);
                break;
            case 4:
                selectCollage(imvCollageThreeImages, imvOverlayTemplate4, imvRotateIconTemplate4, collageType, notifyTopFrag);
                break;
            case 5:
                selectCollage(imvCollageThreeImages2, imvOverlayTemplate5, imvRotateIconTemplate5, collageType, notifyTopFrag);
                break;
            case 6:
                selectCollage(imvCollageFourImages, imvOverlayTemplate6, imvRotateIconTemplate6, collageType, notifyTopFrag);
                break;
        }

        if (!isLandscape)
            rotateCollageThumbnails(.8f);
    }

    /**
     * The current template is set before the clear, so setCollageThumbsUnselected keeps this
     * thumbnail and clears the others. Passing false for setCollage skips the activity callback.
     */
    private void selectCollage(ImageView imvCollage, ImageView imvOverlay, ImageView imvRotateIcon, int collageType, boolean setCollage)
    {
        imvCollage.setSelected(true);
        imvOverlay.setVisibility(View.VISIBLE);
        imvRotateIcon.setVisibility(View.VISIBLE);
        currentCollageTemplate = collageType;
        if (setCollage)
            mSetCollageListener.setCollage(collageType, true);
        setCollageThumbsUnselected();
    }

    /**
     * Needs the view created, since tvAddCaption is bound in onCreateView, and an attached
     * fragment for getString.
     */
    public void setCaptionButtonText(boolean withCaption)
    {
        if (withCaption)
            tvAddCaption.setText(getString(R.string.edit_caption));
        else
            tvAddCaption.setText(getString(R.string.add_caption));
    }

    /**
     * Safe to call before the view exists, because of the null check. Replays the Done handler,
     * which only acts while the picker is open.
     */
    public void onDonePressed()
    {
        if (btnDone != null)
            btnDone.callOnClick();
    }

    /**
     * Before the view exists this does nothing. Otherwise it swaps Next's background between the
     * enabled and disabled pink drawables along with its enabled state.
     */
    public void setNextEnable(boolean enable)
    {
        if (rlNext != null)
        {
            rlNext.setEnabled(enable);
            rlNext.setBackground(getResources().getDrawable(enable ? R.drawable.pink_button_states : R.drawable.next_button_pink_disabled));
        }
    }
}
