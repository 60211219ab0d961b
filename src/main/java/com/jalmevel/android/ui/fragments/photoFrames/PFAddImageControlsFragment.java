/*
 * Bottom control strip for the photo-frame image step. It lists frame templates as horizontally
 * scrolling thumbnails, lets the user pick one and rotate the card, and animates between the main
 * button row and the template picker. onCreateView builds the view once, fills mItemList from the
 * frame templates through reflection on the R classes, and selects a first template, either from
 * the loaded order or from white-frame stock. Thumbnail taps arrive in onCollageClicked, which
 * checks stock and then rotates or calls selectCollage. Rotation and collage choice go to the host
 * activity through the listeners cast in onAttach, and mIsStillRotating blocks new taps until the
 * rotation delay ends.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.HorizontalScrollView.TNBaseScrollViewItem;
import com.jalmevel.android.views.HorizontalScrollView.TNTemplateItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PFAddImageControlsFragment extends TNBaseFlowFragment implements TNBaseScrollViewItem.ScrollViewInterface {

    private TextView  mNext;
    private RelativeLayout mChangeFrame;
    private RelativeLayout mRotateFrame;
    private RelativeLayout mDoneButton;
    private HorizontalScrollView mScrollView;
    private LinearLayout mCollagePicker;
    private RelativeLayout mMainButtonLayout;
    private View mView;

    /**
     * Host activity callbacks set in onAttach. They stay null if a cast there fails, which is why
     * every call checks them first.
     */
    private RotateCardListener mRotateCardListener;
    private SetCollageListener mSetCollageListener;
    /**
     * Width of the collage container in pixels, read from a dimension resource; Done slides the
     * picker this far along X while hiding it.
     */
    private int mCollageWidthInPx;
    /**
     * One reusable dialog with only an OK button; onCollageClicked replaces its message before
     * each show.
     */
    private AlertDialog mStockDialog;

    private final int ANIMATION_DURATION_LONG = 500;
    private final int ANIMATION_DURATION_MEDIUM = 300;
    private final int ANIMATION_DURATION_SHORT = 100;
    /**
     * True from the start of a thumbnail rotation until the delayed reset in
     * rotateCollageThumbnails; while set, thumbnail taps and the rotate button are ignored.
     */
    private boolean mIsStillRotating = false;
    /**
     * Current card orientation. It flips only when a rotation delay ends and is read in
     * onCreateView to turn the newly built thumbnails to portrait.
     */
    private boolean mInLandscape = true;
    /**
     * Set by loadOrder so that onCreateView restores the template and orientation from the order's
     * first card instead of choosing by stock.
     */
    private boolean mLoadOrder = false;
    /**
     * Public flag, set when the picker opens and cleared on Done, each time followed by
     * invalidateOptionsMenu so the host menu can read it.
     */
    public boolean mShouldShowDoneBtn = false;
    private List<TNBaseScrollViewItem> mItemList = new ArrayList<>();
    /**
     * Collage type of the selected template; 31 is the type getCollageTypeForTemplateUUID gives
     * PF-BLACK-DEFAULT.
     */
    private int mCurrentCollageTemplate = 31;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and cached in mView, so a later onCreateView reuses the same
        // views, item list and selection.
        if(mView == null){
            mView = inflater.inflate(R.layout.pf_image_bottom, container, false);

            mNext = (TextView) mView.findViewById(R.id.tvNext);
            mChangeFrame = (RelativeLayout) mView.findViewById(R.id.rlChangeFrame);
            mRotateFrame = (RelativeLayout) mView.findViewById(R.id.rlRotateFrame);
            mScrollView = (HorizontalScrollView) mView.findViewById(R.id.scrollView);
            mCollagePicker = (LinearLayout) mView.findViewById(R.id.llCollagePicker);
            mDoneButton = (RelativeLayout) mView.findViewById(R.id.btnDone);
            mMainButtonLayout = (RelativeLayout) mView.findViewById(R.id.rlMainButtons);
            setUpClickListeners();
            setHasOptionsMenu(true);
            // Must run after mCollagePicker is found, because addItem adds each thumbnail view to
            // it.
            initScrollView();
            mStockDialog = new AlertDialog.Builder(getActivity()).setNeutralButton(R.string.base_ok, null).create();

            TNOrder order = TNOrder.getInstance();
            TNCard card = null;
            // Only the first card of the order is used; a missing or empty order leaves card null.
            if (order != null && order.cards != null && order.cards.size() > 0) {
                card = (TNCard) order.getCards().get(0);
            }
            if(mLoadOrder){
                // With an order pending but no card, the view is returned before any template is
                // selected or thumbnails are rotated.
                if(card == null) return mView;
                mCurrentCollageTemplate = card.collageType;
                mInLandscape = card.isLandscape;
                // A stored collage type of 0 is derived from the template UUID instead, e.g.
                // PF-WHITE-V2-WHITEHEART gives 32. An unknown UUID gives 0, no item matches, and
                // selectCollage ignores the null.
                if(mCurrentCollageTemplate == 0) mCurrentCollageTemplate = getCollageTypeForTemplateUUID(card.templateUUID);
                selectCollage(getItemForCollageType(mCurrentCollageTemplate), false);
            }else if(ApplicationController.getAccountManager().getWhiteFramesStock() < 10){
                mCurrentCollageTemplate = 31;
                if (mItemList != null && mItemList.size() > 1) {
                    selectCollage((TNTemplateItem) mItemList.get(1), false);
                }
            }else{
                mCurrentCollageTemplate = 30;
                if (mItemList != null && mItemList.size() > 0) {
                    selectCollage((TNTemplateItem) mItemList.get(0), false);
                }
            }
            // Thumbnails are built landscape. One rotation brings them to portrait; mInLandscape
            // already holds the card's orientation.
            if(!mInLandscape) {
                for (TNBaseScrollViewItem item: mItemList) {
                    item.rotate(false);
                }
            }
        }

        return mView;
    }

    /**
     * Maps a frame template UUID to its collage type, 30 to 37, with white variants even and black
     * variants odd. Null, empty or unrecognized UUIDs give 0.
     */
    private int getCollageTypeForTemplateUUID(String uuid) {
        int collageType = 0;
        if (TextUtils.isEmpty(uuid)) return collageType;
        switch (uuid) {
            case ("PF-WHITE-DEFAULT"):
                collageType = 30;
                break;
            case "PF-BLACK-DEFAULT":
                collageType = 31;
                break;
            case "PF-WHITE-V2-WHITEHEART":
                collageType = 32;
                break;
            case "PF-BLACK-V2-WHITEHEART":
                collageType = 33;
                break;
            case "PF-WHITE-FLORALHEART":
                collageType = 34;
                break;
            case "PF-BLACK-FLORALHEART":
                collageType = 35;
                break;
            case "PF-WHITE-V2-PATTERNHEART":
                collageType = 36;
                break;
            case "PF-BLACK-V2-PATTERNHEART":
                collageType = 37;
                break;
        }

        return collageType;
    }

    /**
     * Re-highlights the thumbnail matching the first order card's collage type. It passes false so
     * the change is not sent back through SetCollageListener, and it needs an order with at least
     * one card.
     */
    public void reloadViewAfterFrameColorChanged() {
        TNOrder order = TNOrder.getInstance();
        int collageType = order.cards.get(0).collageType;
        mCurrentCollageTemplate = collageType;
        selectCollage(getItemForCollageType(collageType), false);
    }

    /**
     * Linear search returning the first template item with the given collage type, or null when
     * none matches. Callers pass the result to selectCollage, which ignores null.
     */
    private TNTemplateItem getItemForCollageType(int collageType) {
        if (mItemList != null) {
            for (TNBaseScrollViewItem item : mItemList) {
                if (item instanceof TNTemplateItem) {
                    if (((TNTemplateItem) item).getCollageType() == collageType) {
                        return (TNTemplateItem) item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Has effect only if called before the view is first built; once mView is cached, onCreateView
     * skips the restore branch.
     */
    public void loadOrder(){
        mLoadOrder = true;
    }

    private void initScrollView(){
        if(mItemList == null){
            mItemList = new ArrayList<>();
        }
        // Clearing first keeps a repeated call from adding duplicate entries to mItemList.
        mItemList.clear();
        initRegularList();
        addListenerToItems();
    }

    /**
     * Registers this fragment as each item's callback so thumbnail taps reach onCollageClicked.
     */
    private void addListenerToItems(){
        for (TNBaseScrollViewItem item: mItemList) {
            item.setInterface(this);
        }
    }

    // Looks up a resource id by field name on the given R class, -1 if not found
    private int getResId(String resName, Class<?> c) {
        int resId = -1;
        if (!TextUtils.isEmpty(resName)) {
            // getDeclaredField throws for a name that c does not declare; the catch logs it and
            // the result stays -1.
            try {
                Field idField = c.getDeclaredField(resName);
                if (idField != null) {
                    resId = idField.getInt(idField);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resId;
    }

    /**
     * Adds a template that has separate landscape and portrait drawables. The view goes into the
     * picker and the item into the list in the same order, so list indexes match on-screen
     * positions.
     */
    private void addItem(int drLand, int drPort, int txtName, int _id, String frameColor) {
        TNTemplateItem item = new TNTemplateItem(getActivity());
        item.init(drLand, drPort, txtName, _id, frameColor);
        mCollagePicker.addView(item);
        mItemList.add(item);

    }

    /**
     * Variant for templates that have only a landscape drawable.
     */
    private void addItem(int drLand, int txtName, int _id, String frameColor) {
        TNTemplateItem item = new TNTemplateItem(getActivity());
        item.init(drLand, txtName, _id, frameColor);
        mCollagePicker.addView(item);
        mItemList.add(item);
    }

    /**
     * Builds one thumbnail per frame template whose name resolves to a string resource and whose
     * landscape drawable name resolves to a drawable resource. Templates that fail either lookup
     * are skipped. If the template list or either R class is missing, no items are added.
     */
    private void initRegularList(){
        List<TNCardTemplate> templates = TNTemplateManager.getFrameTemplates();
        Class<?> resources_res = null;
        Class<?> drawable_res = null;
        try {
            resources_res = Class.forName("com.jalmevel.android.R$string");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            drawable_res = Class.forName("com.jalmevel.android.R$drawable");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (templates != null && resources_res != null && drawable_res != null) {
            for (TNCardTemplate template : templates) {
                int textResId = getResId(template.name, resources_res);
                int drLand = getResId(template.drawableLand, drawable_res);
                int drPort = getResId(template.drawablePort, drawable_res);
                if (textResId != -1 && drLand != -1) {
                    // A portrait drawable is optional; without one, the single-drawable init is
                    // used.
                    if (drPort != -1)
                        addItem(drLand, drPort, textResId, template.id, template.frameColor);
                    else {
                        addItem(drLand, textResId, template.id, template.frameColor);
                    }
                }

            }
        }
    }

    /**
     * Casts the host activity to the three callback interfaces. A failed cast is logged, not
     * thrown, so the failing listener and any cast after it stay null. Also caches the collage
     * container width.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
            mRotateCardListener = (RotateCardListener) activity;
            mSetCollageListener = (SetCollageListener) activity;
        }catch(ClassCastException e){
            TNLog.e("PFAddImageControlsFragment", "Parent activity must implement listeners!");
            e.printStackTrace();
        }
        mCollageWidthInPx = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
    }

    @Override
    public void onSwitch() {

    }

    @Override
    public void onCollageClicked(TNBaseScrollViewItem view, int collageId) {
        if(mIsStillRotating) return;
        String frameColor = ((TNTemplateItem) view).getFrameColor();
        if (TextUtils.isEmpty(frameColor)) return;
        int frameStock;
        // Any color other than this exact white-frame string is counted against black stock.
        if (frameColor.equals("JALMEVEL_6x4.5_WHITEFRAME")) {
            frameStock = ApplicationController.getAccountManager().getWhiteFramesStock();
        } else {
            frameStock = ApplicationController.getAccountManager().getBlackFramesStock();
        }
        // E.g. white stock 9 shows the white sold-out message and leaves the selection unchanged;
        // stock 10 continues.
        if (frameStock < 10) {
            mStockDialog.setMessage(getActivity().getResources().getString(frameColor.equals("JALMEVEL_6x4.5_WHITEFRAME") ? R.string.pf_sold_out_white : R.string.pf_sold_out_black));
            mStockDialog.show();
        } else if (((TNTemplateItem)view).getSelection()) {
            if(mRotateCardListener != null){
                mRotateCardListener.rotateCard();
            }
            rotateCollageThumbnails();
        } else {
            selectCollage((TNTemplateItem) view, true);
        }
    }

    /**
     * Public entry for the host to turn only the thumbnails, without calling rotateCard.
     */
    public void rotateCollages(){
        rotateCollageThumbnails();
    }

    /**
     * Starts rotating every item and blocks further taps for ANIMATION_DURATION_LONG + 200 = 700
     * ms. The orientation flag flips only when that delay ends, so it keeps its old value during
     * the animation.
     */
    private void rotateCollageThumbnails(){
        mIsStillRotating = true;
        for (TNBaseScrollViewItem item: mItemList) {
            item.rotate(false);
        }
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mIsStillRotating = false;
                mInLandscape = !mInLandscape;
            }
        }, ANIMATION_DURATION_LONG + 200);
    }

    /**
     * Clears the selection on all template items before highlighting the given one, so only one is
     * selected; null is ignored. setCollage is true only on a user tap, which forwards the new
     * type to the host, while restores pass false.
     */
    private void selectCollage(TNTemplateItem template, boolean setCollage){
        if (template != null) {
            for (TNBaseScrollViewItem item: mItemList) {
                if (item instanceof TNTemplateItem) {
                    ((TNTemplateItem) item).setSelection(false);
                }
            }
            template.setSelection(true);
            mCurrentCollageTemplate = template.getCollageType();
            if(setCollage && mSetCollageListener != null){
                mSetCollageListener.setCollage(mCurrentCollageTemplate);
            }
        }
    }

    private void setUpClickListeners(){

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the host navigation callback set in onAttach.
                onNavButtonClickedListener.onNavButtonClicked();
            }
        });

        mRotateFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a rotation is running, the same guard as in onCollageClicked.
                if(mIsStillRotating) return;
                if(mRotateCardListener != null){
                    mRotateCardListener.rotateCard();
                }
                rotateCollageThumbnails();
            }
        });
        // Replaces the main buttons with the picker. The picker and Done are made visible and
        // enabled at alpha 0, change-frame and rotate shrink to zero, and Next fades. Only when
        // the change-frame shrink ends is the main row hidden and the picker and Done faded in.
        mChangeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollagePicker.setAlpha(0.0f);
                mCollagePicker.setVisibility(View.VISIBLE);
                mCollagePicker.setEnabled(true);
                mDoneButton.setAlpha(0.0f);
                mDoneButton.setVisibility(View.VISIBLE);
                mDoneButton.setEnabled(true);
                mDoneButton.setScaleX(1.5f);
                // This shrink's listener drives the second phase; disabling the button at start
                // keeps it from being pressed again mid-animation.
                mChangeFrame.animate().scaleX(0).scaleY(0).setDuration(ANIMATION_DURATION_LONG).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mChangeFrame.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Done uses a non-VISIBLE main row as its sign that the picker is open.
                        mMainButtonLayout.setVisibility(View.INVISIBLE);
                        // Clears the translation and the listener that Done left on the picker's
                        // animator, so the end listener that hides the picker does not fire again
                        // here.
                        mCollagePicker.animate().scaleX(1).scaleY(1).translationX(0).alpha(1.0f).setDuration(ANIMATION_DURATION_LONG).setListener(null) ;
                        mDoneButton.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(ANIMATION_DURATION_MEDIUM);
                        mCollagePicker.setEnabled(true);
                        mShouldShowDoneBtn = true;
                        if(getActivity() != null)
                        getActivity().invalidateOptionsMenu();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                mRotateFrame.animate().scaleX(0).scaleY(0).setDuration(ANIMATION_DURATION_LONG);
                // Clearing mNext's listener matters because Done attaches one that shrinks and
                // hides the Done button; left in place, it would fire on this animation too.
                mNext.animate().scaleX(0.2f).setDuration(ANIMATION_DURATION_LONG).alpha(0f).setListener(null);
            }
        });

        // Acts only while the main row is not visible, that is after change-frame's second phase
        // has started. A press during the first phase does nothing.
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMainButtonLayout.getVisibility() != View.VISIBLE){
                    // Making the row VISIBLE at once also turns further Done presses into no-ops
                    // while the reverse animation runs.
                    mMainButtonLayout.setAlpha(0.0f);
                    mMainButtonLayout.setVisibility(View.VISIBLE);
                    mRotateFrame.animate().scaleX(0f).scaleY(0f);
                    // Removing the change-frame listener keeps the phase-two listener from
                    // reopening the picker when this shrink ends.
                    mChangeFrame.animate().scaleX(0f).scaleY(0f).setListener(null);
                    mNext.animate().scaleX(0.3f);
                    mNext.setAlpha(0f);
                    mNext.setVisibility(View.VISIBLE);
                    // The picker shrinks, fades and slides right by the container width, and its
                    // end listener brings back the main buttons.
                    mCollagePicker.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .alpha(0.0f)
                        .translationX(mCollageWidthInPx)
                        .setDuration(ANIMATION_DURATION_LONG)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                mCollagePicker.setEnabled(false);
                                mDoneButton.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                mCollagePicker.setVisibility(View.GONE);
                                mMainButtonLayout.animate().alpha(1.0f).setDuration(ANIMATION_DURATION_SHORT)
                                        .setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animator) {
                                                mMainButtonLayout.setVisibility(View.VISIBLE);
                                                mNext.setEnabled(true);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        });
                                mRotateFrame.animate().scaleX(1).scaleY(1).alpha(1.0f).setDuration(ANIMATION_DURATION_LONG).setListener(null);
                                mChangeFrame.animate().scaleX(1).scaleY(1).alpha(1.0f).setDuration(ANIMATION_DURATION_LONG).setListener(null);
                                mChangeFrame.setEnabled(true);
                                mNext.setEnabled(true);
                                mNext.setAlpha(1f);
                                // The Done button shrinks when Next starts growing back and is set
                                // GONE when it ends. This listener stays on mNext's animator until
                                // change-frame clears it.
                                mNext.animate().scaleX(1f).setDuration(ANIMATION_DURATION_LONG).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                        mDoneButton.animate().scaleX(0.0f).scaleY(0.0f).setDuration(ANIMATION_DURATION_SHORT);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        mDoneButton.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {

                                    }
                                });
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    // Set at once, before the animations finish, so the host menu updates as the
                    // picker starts to close.
                    mShouldShowDoneBtn = false;
                    if(getActivity() != null)
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    /**
     * Lets the host trigger the same path as tapping Done, including its visibility guard; does
     * nothing before the view exists.
     */
    public void onDonePressed(){
        if(mDoneButton != null)
            mDoneButton.callOnClick();
    }

    /**
     * Host callback that receives the new template's collage type when the user picks a different
     * thumbnail.
     */
    public interface SetCollageListener {
        void setCollage(int _id);
    }
    /**
     * Host callback that rotates the card; this fragment ignores the boolean it returns.
     */
    public interface RotateCardListener {
        boolean rotateCard();
    }
}
