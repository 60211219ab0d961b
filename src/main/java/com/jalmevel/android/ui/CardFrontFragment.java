/*
 * Hosts the card-front editing screen as three child fragments: an image control, a template text
 * editor and a template chooser, each in its own container of the inflated layout. The template
 * index, image URI and front texts come from the creation arguments on first creation and from
 * saved state after a recreation. They are written back in onSaveInstanceState. The children
 * report template choices and text edits through the implemented listener interfaces, and this
 * fragment pushes those changes down into the image control and the text editor. Next and
 * change-image requests from the image control are forwarded to the attached CardFrontListener.
 */
package com.jalmevel.android.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.fragments.cards.CardFrontCtrFragment;
import com.jalmevel.android.ui.fragments.cards.gc.CardFrontTemplateTextFragment;
import com.jalmevel.android.ui.fragments.cards.gc.TemplateChooserFragment;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

/**
 * The annotation turns tracking off, and startTrackingFragment and stopTrackingFragment below also
 * suspend and resume the tracker helper around this fragment.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class CardFrontFragment extends PopupsFragment implements
        TemplateChooserFragment.TemplateChooseFragmentListener,
        CardFrontTemplateTextFragment.FrontCardTemplateTextListener,
        CardFrontCtrFragment.CardFrontCtrListener {

    public interface CardFrontListener {
        public void onCardFrontNext();

        public void onCardFrontChangeImage();
    }

    /**
     * Keys are prefixed with the class's simple name, and the same keys are reused for saved
     * instance state, so onCreate can read either bundle the same way.
     */
    private static final String ARG_IMAGE_URI = CardFrontFragment.class.getSimpleName() + ".ARG_IMAGE_URI";
    private static final String ARG_FRONT_TEXTS = CardFrontFragment.class.getSimpleName() + ".ARG_FRONT_TEXTS";
    private static final String ARG_TEMPLATE_IDX = CardFrontFragment.class.getSimpleName() + ".ARG_TEMPLATE_IDX";

    private int mCurrentTemplate;
    private ArrayList<TemplateTextHolder> mTexts;
    private String mImageUri;
    private CardFrontListener mListener;

    /**
     * Packs all three values into the arguments Bundle. The texts are stored with putSerializable,
     * so their elements must be serializable when the Bundle is written out.
     */
    public static CardFrontFragment newInstance(int templateIdx, String imageUri, ArrayList<TemplateTextHolder> texts) {
        CardFrontFragment fragment = new CardFrontFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URI, imageUri);
        args.putSerializable(ARG_FRONT_TEXTS, texts);
        args.putInt(ARG_TEMPLATE_IDX, templateIdx);
        fragment.setArguments(args);
        return fragment;
    }

    public CardFrontFragment() {
        // Enabling the options menu here lets onCreateOptionsMenu run and pass the image control's
        // items into this fragment's menu.
        setHasOptionsMenu(true);
    }

    public void setListener(CardFrontListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is resolved again on every attach through the base class helper, which
        // replaces any listener set earlier with setListener.
        setListener(getListener(CardFrontListener.class, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle src;
        // Saved state takes precedence, so after a recreation the template the user picked
        // survives, while the arguments would still hold the initial values.
        if (savedInstanceState == null) {
            src = getArgumentsOrThrow();
        } else {
            src = savedInstanceState;
        }

        mCurrentTemplate = src.getInt(ARG_TEMPLATE_IDX);
        mImageUri = src.getString(ARG_IMAGE_URI);
        // Unchecked cast from the Bundle, and the result is null when no texts were stored under
        // the key.
        mTexts = (ArrayList<TemplateTextHolder>) src.getSerializable(ARG_FRONT_TEXTS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.create_holiday_card_image, container, false);
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_TEMPLATE_IDX, mCurrentTemplate);
        outState.putString(ARG_IMAGE_URI, mImageUri);
        outState.putSerializable(ARG_FRONT_TEXTS, mTexts);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and addFragments only creates children that are missing, so
        // repeated starts never stack duplicates.
        addFragments();
    }

    private void addFragments() {
        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction trans = fm.beginTransaction();

        // Each child is looked up in its container first, so a fragment restored by the child
        // manager is kept with its state instead of being replaced.
        CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
        if (cardFrontCtrFragment == null) {
            cardFrontCtrFragment = CardFrontCtrFragment.newInstance(mImageUri, mCurrentTemplate, mTexts);
            trans.replace(R.id.layout_create_holiday_card_front_image, cardFrontCtrFragment);
        }

        CardFrontTemplateTextFragment frontTextsFragment = getFrontTextsFragment();
        if (frontTextsFragment == null) {
            frontTextsFragment = CardFrontTemplateTextFragment.newInstance(mCurrentTemplate, mTexts);
            trans.replace(R.id.flFrontCardTemplateText, frontTextsFragment);
        } else {
            // An existing text editor is resynchronised with the current template, using its own
            // texts so that edits the user already made are kept.
            frontTextsFragment.setTemplate(mCurrentTemplate, getCurrentTexts());
        }

        TemplateChooserFragment chooser = getTemplateChooserFragment();
        if (chooser == null) {
            chooser = TemplateChooserFragment.newInstance(mCurrentTemplate, mImageUri, mTexts);
            trans.replace(R.id.flTemplateChooser, chooser);
        }

        // All replacements go into one transaction, and a plain commit requires that state has not
        // yet been saved, which holds when this runs from onStart.
        trans.commit();

        // Cached drawing while paused is turned on only above API level 11 (Honeycomb) and
        // explicitly off at 11 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            setDrawCachedStateWhenPausing(true);
        } else {
            setDrawCachedStateWhenPausing(false);
        }
    }

    private TemplateChooserFragment getTemplateChooserFragment() {
        return (TemplateChooserFragment) getChildFragmentManager().findFragmentById(R.id.flTemplateChooser);
    }

    private CardFrontTemplateTextFragment getFrontTextsFragment() {
        return (CardFrontTemplateTextFragment) getChildFragmentManager().findFragmentById(
                R.id.flFrontCardTemplateText);
    }

    private CardFrontCtrFragment getCardFrontCtrFragment() {
        return (CardFrontCtrFragment) getChildFragmentManager().findFragmentById(
                R.id.layout_create_holiday_card_front_image);
    }

    private ArrayList<TemplateTextHolder> getCurrentTexts() {
        // Prefers the live texts held by the text editor, because nothing here copies edits back
        // into mTexts. It falls back to mTexts before that child exists.
        return getFrontTextsFragment() != null ? getFrontTextsFragment().getTemplateTexts() : mTexts;
    }

    public int getCurrentTemplate() {
        return mCurrentTemplate;
    }

    public CardFrontCtrFragment.FrontImageParams getFrontImageParams() {
        // The lookup result is used without a null check, so this must only be called once the
        // image control child is attached; getCardControl below has the same requirement.
        return getCardFrontCtrFragment().getFrontImageParams(true);
    }

    public CardFrontControl getCardControl() {
        return getCardFrontCtrFragment().getCardFrontControl();
    }

    @Override
    public void showPopups() {
    }

    private void updateFrontControl() {
        CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
        if (cardFrontCtrFragment != null) {
            cardFrontCtrFragment.setTemplate(mCurrentTemplate, getCurrentTexts());
        }
    }

    private void updateFrontTexts() {
        CardFrontTemplateTextFragment frontTextsFragment = getFrontTextsFragment();
        if (frontTextsFragment != null) {
            frontTextsFragment.setTemplate(mCurrentTemplate, getCurrentTexts());
        }
    }

    @Override
    public void onTemplateSelected(int tag) {
        mCurrentTemplate = tag;

        updateFrontControl();
        updateFrontTexts();
    }

    @Override
    public void onFrontCardTextChange(int id, String text) {
        updateFrontControl();
    }

    public void saveFrontTextsToCard(TNCard card) {
        // Clearing first makes repeated saves replace the card's front texts instead of appending
        // duplicates.
        card.clearCardFrontTexts();
        for (TemplateTextHolder text : getCurrentTexts()) {
            card.addCardFrontText(text);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Gives the image control a chance to add its items to this fragment's menu; the same
        // relay follows in onPrepareOptionsMenu.
        CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
        if (cardFrontCtrFragment != null) {
            cardFrontCtrFragment.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
        if (cardFrontCtrFragment != null) {
            cardFrontCtrFragment.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Below API level 14 (Ice Cream Sandwich) the image control gets the first chance to
        // handle a selected item. On newer versions the call goes straight to the superclass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
            if (cardFrontCtrFragment != null) {
                if (cardFrontCtrFragment.onOptionsItemSelected(item)) {
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void changeImage(Uri imageUri) {
        final CardFrontCtrFragment cardFrontCtrFragment = getCardFrontCtrFragment();
        if (cardFrontCtrFragment != null) {
            // The new image goes to the image control, and then a fresh chooser built with the new
            // URI replaces the old one. imageUri must be non-null because toString is called on
            // it.
            cardFrontCtrFragment.handleImageChosen(imageUri);
        }

        TemplateChooserFragment chooser = TemplateChooserFragment.newInstance(mCurrentTemplate, imageUri.toString(),
                mTexts);
        // Commits while allowing state loss, so the swap is not rejected if state has already been
        // saved. A swap made after that point may be lost on recreation.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flTemplateChooser, chooser)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCardFrontCtrNextButton() {
        // Forwarded only while a listener is attached; otherwise the request is dropped.
        if (mListener != null) {
            mListener.onCardFrontNext();
        }
    }

    @Override
    public void onCardFrontCtrChangeImage() {
        if (mListener != null) {
            mListener.onCardFrontChangeImage();
        }
    }

    @Override
    protected void startTrackingFragment() {
        // The helper is suspended before the base class starts tracking and resumed only after it
        // stops, so these two calls mirror each other.
        getAnalyticsTrackerHelper().suspendTracking();
        super.startTrackingFragment();
    }

    @Override
    protected void stopTrackingFragment() {
        super.stopTrackingFragment();
        getAnalyticsTrackerHelper().resumeTracking();
    }
}
