/*
 * Lays out and edits the inside texts of a card on an InnerCardView. The template index and a list
 * of TemplateTextHolder come from the arguments, and the template's InsideName, InsideGreeting and
 * InsideClosing fields give each entry its position, font, colour and limits. Each EditText
 * carries its own TemplateTextHolder as its tag, and a text watcher keeps that tag in sync with
 * typing. EditTexts gathers a name entry and those tags into the list that getTemplateTexts
 * returns. saveInsideTexts and shouldDisplayInnerTextsChangedDialog compare that list with a
 * TNCard. onCreate must create editTexts before onCreateView builds the views.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.AllCaps;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.Template.Field;
import com.jalmevel.android.graphics.templates.Template.FieldType;
import com.jalmevel.android.graphics.templates.Template.TextTransform;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.AutoResizeNoScaleTextWatcher;
import com.jalmevel.android.ui.LastLineCountFilter;
import com.jalmevel.android.ui.LineCountFilter;
import com.jalmevel.android.ui.TypefaceCache;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.ui.views.EditTextCharCountWatcher;
import com.jalmevel.android.ui.views.InnerCardView;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.XmlSerializerFriendlyInputFilter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.EditText;

/**
 * Edits the inside texts of a card.
 *
 * <p>
 * When getShowAllAsFields() returns true, the name, greeting and closing are all set up as edit texts. Otherwise the
 * name is shown through the prefix chooser and only the greeting and closing are edit texts.
 * <p>
 *
 */
@AnalyticsTrackerInfo(screenName = "message")
public class CardInnerFragment extends PopupsFragment implements ConfirmDialogFragment.ConfirmDialogFragmentListener {
    protected final static int REQUEST_CODE_SELECT_NAME_PREFIX = 0;
    protected final static int REQUEST_CODE_CONFIRM_OVERRIDE = 1;

    /**
     * View ids given to the name, greeting and closing EditTexts by position 0, 1 and 2.
     * onSaveInstanceState finds the fields by these ids, and setupAllTextEntries uses them to
     * choose which restored string goes into which field.
     */
    public static final int ID_INSIDE_NAME = 3210;
    public static final int ID_INSIDE_GREETING = 2200;
    public static final int ID_INSIDE_CLOSING = 1161;

    protected static final String ARG_TEMPLATE_TEXT = "com.jalmevel.android.ui.fragments.EXTRA_TEMPLATE_TEXT";
    /**
     * Holds the text of the holder whose type def is "custom_1"; if the list has several such
     * holders, the last one wins.
     */
    protected static final String ARG_NAME_CHOICE_TEXT = "com.jalmevel.android.ui.fragments.EXTRA_TEMPLATE_GREETING_CHOICE";

    /**
     * Keys for restored texts; onCreate restores only when the prefix, greeting and closing keys
     * are all present.
     */
    private static final String STATE_INSIDE_NAME = "com.jalmevel.android.ui.fragments.STATE_INSIDE_NAME";
    private static final String STATE_INSIDE_GREETING = "com.jalmevel.android.ui.fragments.STATE_INSIDE_GREETING";
    private static final String STATE_INSIDE_CLOSING = "com.jalmevel.android.ui.fragments.STATE_INSIDE_CLOSING";
    private static final String STATE_SELECTED_PREFIX = "com.jalmevel.android.ui.fragments.STATE_SELECTED_PREFIX";

    protected static final String TAG_SELECT_NAME_PREFIX_DIALOG = "com.jalmevel.android.TAG_SELECT_NAME_PREFIX_DIALOG";
    protected static final String ARG_TEMPLATE_INDEX = "com.jalmevel.android.ui.EXTRA_TEMPLATE_INDEX";

    /**
     * Set in setupContents to the card view that hosts every field; loseFocusFromEditTexts and
     * hideKeyboard rely on it.
     */
    private InnerCardView mInnerCardView;
    private TextView textNameSample;
    /**
     * Chooser layout and its sample text view, both filled only by setUpNamePrefixChoices.
     */
    private RelativeLayout layoutName;
    private String insideName;
    /**
     * Restored texts from saved state; when non-null they replace the template's text for the
     * matching field on every rebuild.
     */
    protected String insideGreeting;
    protected String insideClosing;
    protected EditTexts editTexts;
    private ActionMode mActiveActionMode;
    /**
     * By default false; when true, all fields are set up as edit texts.
     */
    private boolean mFullEditMode = false;

    /**
     * Read when fields are built: mBordersShown picks the container background and mEditable the
     * enabled state. setBordersShown and setEditable also push new values onto fields already
     * built.
     */
    private boolean mBordersShown = true;
    private boolean mEditable = true;

    /**
     * Enables the options menu so onCreateOptionsMenu is called, and registers the top button with
     * the menuNext item id.
     */
    public CardInnerFragment() {
        setHasTopButton(true);
        setTopMenuItemId(R.id.menuNext);
        setHasOptionsMenu(true);
    }

    /**
     * Stores the index and the list in the arguments; setupContents later reads both back, and
     * without the list no edit texts are built.
     */
    public static CardInnerFragment newInstance(final int tempateIndex, final ArrayList<TemplateTextHolder> texts) {
        CardInnerFragment cardInnerFragment = new CardInnerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_INDEX, tempateIndex);
        args.putSerializable(ARG_TEMPLATE_TEXT, texts);

        for (TemplateTextHolder holder : texts) {
            if ("custom_1".equals(holder.getTypeDef())) {
                args.putString(ARG_NAME_CHOICE_TEXT, holder.getText());
            }
        }
        cardInnerFragment.setArguments(args);
        return cardInnerFragment;
    }

    /**
     * setupContents reads this mode, so changing it affects only views built afterwards, for
     * example through setTemplate.
     */
    public boolean getShowAllAsFields() {
        return this.mFullEditMode;
    }

    public void setShowAllAsFields(boolean showAllAsFields) {
        mFullEditMode = showAllAsFields;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(CardInsideListener.class, this));
    }

    public void setListener(CardInsideListener listener) {
        mListener = listener;
    }

    /**
     * Forwards the top bar button to the listener; nothing happens when no listener is set.
     */
    @Override
    protected void onTopActionBarButton() {
        if (mListener != null){
            mListener.onCardInsideNext();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STATE_INSIDE_NAME is not among the required keys, so insideName can stay null and the
        // name field then falls back to the template text.
        if (savedInstanceState != null && savedInstanceState.get(STATE_SELECTED_PREFIX) != null
                && savedInstanceState.get(STATE_INSIDE_GREETING) != null
                && savedInstanceState.get(STATE_INSIDE_CLOSING) != null) {
            this.insideName = savedInstanceState.getString(STATE_INSIDE_NAME);
            this.insideGreeting = savedInstanceState.getString(STATE_INSIDE_GREETING);
            this.insideClosing = savedInstanceState.getString(STATE_INSIDE_CLOSING);
        }
        // The last entry of the initials list serves as the chooser's "empty" value; EditTexts
        // maps it, like an empty prefix, to the default salutation.
        String[] prefixItems = getActivity().getResources().getStringArray(R.array.name_initials_list);
        String emptyValueString = prefixItems[prefixItems.length - 1];
        this.editTexts = new EditTexts(emptyValueString, getString(R.string.Message_Text_DefaultSalutation));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_holiday_card_message, container, false);
        // Gives the inflated root a software layer before the card contents are added.
        ViewCompat.setLayerType(v, ViewCompat.LAYER_TYPE_SOFTWARE, new Paint());
        View innerCardView = v.findViewById(R.id.llInnerCardView);
        setupContents(innerCardView);
        return v;
    }

    public void onPause() {
        super.onPause();
        notifyListenerCardPaused();
    }

    protected void notifyListenerCardPaused() {
        if (mListener != null){
            mListener.onCardInsidePause();
        }
    }

    /**
     * Also used by setTemplate to rebuild. clearContent removes earlier views so rebuilt fields do
     * not pile up. The prefix chooser is placed only outside full edit mode, and edit texts only
     * when the arguments hold a text list.
     */
    protected void setupContents(View view) {
        if (view != null) {
            this.mInnerCardView = (InnerCardView) view;
            mInnerCardView.clearContent();
            if (!getShowAllAsFields()) {
                setUpNamePrefixChoices(mInnerCardView);
            }
            if (getArguments().getSerializable(ARG_TEMPLATE_TEXT) != null) {
                setupAllTextEntries(mInnerCardView);
            }
            // Touching the card background takes focus from any field and hides the keyboard;
            // returning true consumes the touch.
            mInnerCardView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    loseFocusFromEditTexts();
                    hideKeyboard();
                    return true;
                }
            });
        }
    }

    /**
     * Sets each existing EditText's own background. Fields built later instead get the border
     * drawable on their container.
     */
    public void setBordersShown(boolean newOpinion) {
        this.mBordersShown = newOpinion;
        if (editTexts != null && !isInvalidFragment()) {
            for (EditText et : editTexts.getEditTexts()) {
                et.setBackgroundResource(mBordersShown ? R.drawable.edit_text_holo_light : 0);
            }
        }
    }

    /**
     * Also clears each field's background whatever mBordersShown is, so calling this after
     * setBordersShown(true) removes the borders again.
     */
    public void setEditable(boolean newOpinion) {
        this.mEditable = newOpinion;
        if (editTexts != null && !isInvalidFragment()) {
            for (EditText et : editTexts.getEditTexts()) {
                et.setEnabled(mEditable);
                et.setFocusable(mEditable);
                et.setFocusableInTouchMode(mEditable);
                et.setBackgroundResource(0);
            }
        }
    }

    /**
     * Holders and template fields are matched by list position: 0 name, 1 greeting, 2 closing.
     * Positions past 2, or positions whose template field is missing, are skipped. The list in the
     * arguments is not changed; each field works on a new holder kept in its tag.
     */
    public void setupAllTextEntries(final InnerCardView innerCardView) {
        // Set up EditTexts for Name, Greeting, and Closing
        ArrayList<TemplateTextHolder> templateTexts = (ArrayList<TemplateTextHolder>) getArgumentsOrThrow()
                .getSerializable(ARG_TEMPLATE_TEXT);

        Template template = SystemUtils.getTemplateByIndex(getActivity(),
                getArgumentsOrThrow().getInt(CardInnerFragment.ARG_TEMPLATE_INDEX));
        int ids[] = {
                ID_INSIDE_NAME, ID_INSIDE_GREETING, ID_INSIDE_CLOSING
        };
        Field fields[] = {
                template.getField(FieldType.InsideName),
                template.getField(FieldType.InsideGreeting),
                template.getField(FieldType.InsideClosing)
        };

        int startIdx;
        if (getShowAllAsFields()) {
            // We are going to set everything up as EditTexts
            startIdx = 0;
        }
        else {
            // The name is shown through the prefix chooser instead of an EditText.
            startIdx = 1;
        }


        // Only the list is emptied here; the old views are removed by clearContent in
        // setupContents.
        editTexts.getEditTexts().clear();
        for (int i = startIdx; i < templateTexts.size(); i++) {

            TemplateTextHolder templateTextHolder = templateTexts.get(i);
            Field field = null;
            EnumSet<TextTransform> textTransforms = null;

            // Example: with four holders and the prefix chooser shown, i runs 1 to 3; greeting and
            // closing are built, and position 3 is skipped because fields has only three entries.
            if (i < fields.length) {
                field = fields[i];
                if (field != null) {
                    textTransforms = field.transforms;
                }
                else {
                    continue;
                }
            }
            else {
                continue;
            }

            final View container = getLayoutInflater().inflate(R.layout.fragment_card_inner_edittext, innerCardView, false);
            // The line limit depends only on the position, so the name, greeting and closing each
            // have a fixed limit.
            int lineLimit = TemplateManager.getCardInnerFieldLineLimit(i);
            final EditText et = (EditText) container.findViewById(R.id.GreetingCards_Inside_Field_EditText);

            if (i < 3) {
                et.setId(ids[i]);

                setTypefaceToEditText(et, field);

                // Filters run in list order: length limit when char_limit is above zero, then the
                // line limit, then optional upper-casing, and last the XML-friendly filter. The
                // closing uses LastLineCountFilter, which also receives the EditText itself.
                List<InputFilter> inputFilters = new ArrayList<>(3);
                if (field.char_limit > 0) {
                    inputFilters.add(new LengthFilter(field.char_limit));
                }

                if (field.type == FieldType.InsideClosing) {
                    inputFilters.add(new LastLineCountFilter(et, lineLimit));
                } else {
                    inputFilters.add(new LineCountFilter(lineLimit));
                }

                if (textTransforms != null) {
                    if (textTransforms.contains(TextTransform.Uppercase)) {
                        inputFilters.add(new AllCaps());
                    }
                }
                inputFilters.add(new XmlSerializerFriendlyInputFilter());
                et.setFilters(inputFilters.toArray(new InputFilter[0]));

                // Color.parseColor throws IllegalArgumentException on a string it cannot read; an
                // empty colour keeps the layout's default.
                if (!TextUtils.isEmpty(field.font_color)) {
                    et.setTextColor(Color.parseColor(field.font_color));
                }
            }

            // Store/override the prefix in a saved state
            if (et.getId() == ID_INSIDE_NAME) {
                if (insideName == null) {
                    et.setText(templateTextHolder.getText());
                }
                else {
                    et.setText(insideName);
                }
            }
            else if (et.getId() == ID_INSIDE_GREETING) {
                if (insideGreeting == null) {
                    et.setText(templateTextHolder.getText());
                }
                else {
                    et.setText(insideGreeting);
                }
            }
            else if (et.getId() == ID_INSIDE_CLOSING) {
                if (insideClosing == null) {
                    et.setText(templateTextHolder.getText());
                }
                else {
                    et.setText(insideClosing);
                }
            }

            // Suggestions are off for every field and sentence capitalisation is added for both
            // cases. A one-line field ellipsizes and offers Next. A multi-line field gets the
            // multi-line flag, no IME action, and a maxLines equal to its limit.
            int inputType = (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            if (lineLimit == 1) {
                et.setSingleLine(true);
                et.setEllipsize(TextUtils.TruncateAt.END);
                et.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            else {
                inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                et.setImeOptions(EditorInfo.IME_ACTION_NONE);
                et.setMaxLines(lineLimit); // Set max lines for enter key
            }
            et.setInputType(inputType | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            et.setGravity(Gravity.CENTER);
            // The tag is a new holder built from the template's one; CustomTextWatcher writes
            // typed text into it and extractTemplateTextsFromEditTexts reads it back.
            et.setTag(new TemplateTextHolder(templateTextHolder));
            et.addTextChangedListener(getTextWatcher(et, lineLimit));

            container.setBackgroundResource(mBordersShown ? R.drawable.gc_inside_edit_text_holo_light : 0);
            // Only the enabled state is set here; setEditable also changes focusability.
            et.setEnabled(mEditable);

            // The character counter is tied to this field and its limit; the focus listener shows
            // it only while the field has focus.
            EditTextCharCountWatcher watcher =
                    (EditTextCharCountWatcher) container.findViewById(R.id.GreetingCards_Inside_Field_CountWatcher);
            watcher.setEditText(et);
            watcher.setCharacterLimit(field.char_limit);
            final WatcherVisibilityFocusListener watcherFocusListener =
                    new WatcherVisibilityFocusListener(et, watcher);
            et.setOnFocusChangeListener(watcherFocusListener);

            // Only the greeting gets the auto-resize watcher. Its scaling factor is 0.75, or 0.95
            // when the font file name contains "vibes". The name field keeps the plain counter
            // focus listener.
            if (field.type == FieldType.InsideGreeting || field.type == FieldType.InsideClosing) {
                if (field.type == FieldType.InsideGreeting) {
                    float scalingFactor = 0.75f;
                    if (field.font_file.contains("vibes")) {
                        scalingFactor = 0.95f;
                    }

                    et.addTextChangedListener(new AutoResizeNoScaleTextWatcher(et, field.char_limit, scalingFactor));
                }
                // This replaces the watcher listener, so it runs that listener first.
                et.setOnFocusChangeListener(new OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        watcherFocusListener.onFocusChange(v, hasFocus);
                        if (hasFocus) {
                            setCursorPosition(et);
                        }
                    }
                });
            }

            // Places the field's container in the template's box at its position and font size.
            innerCardView.addContentView(container, field.box_width, field.box_height, field.position_x, field.position_y,
                    Integer.valueOf(field.font_size), false);

            // The list follows build order, name (full edit mode only), greeting, closing;
            // extractTemplateTextsFromEditTexts and showPopups depend on that order.
            this.editTexts.getEditTexts().add(et);
        }
    }

    /**
     * Sets the cursor to the end of the text rather than the beginning
     *
     * @param et -- EditText to be set
     */
    private void setCursorPosition(EditText et) {
        Editable editable = et.getText();
        if (editable != null) {
            et.setSelection(editable.length());
        }
    }

    /**
     * Making the card focusable and giving it focus takes focus from the active field, whose focus
     * listener then hides its counter.
     */
    private void loseFocusFromEditTexts() {
        mInnerCardView.setFocusableInTouchMode(true);
        mInnerCardView.requestFocus();
    }

    private void hideKeyboard() {
        // Uses the card view's window token, so mInnerCardView must already be set by
        // setupContents.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInnerCardView.getWindowToken(), 0);
    }

    /**
     * Adds nothing when the template or its InsideName field is missing. Unlike the edit texts,
     * the colour is parsed without an emptiness check, and both font_color and font_size must be
     * readable.
     */
    protected void setUpNamePrefixChoices(final InnerCardView innerCardView) {
        View nameLayout = getLayoutInflater().inflate(R.layout.template_name_chooser, null, false);
        layoutName = (RelativeLayout) nameLayout.findViewById(R.id.rlPrefixChooser);
        textNameSample = (TextView) nameLayout.findViewById(R.id.tvName);

        Template template = SystemUtils.getTemplateByIndex(getActivity(),
                getArgumentsOrThrow().getInt(CardInnerFragment.ARG_TEMPLATE_INDEX));
        if (template != null) {
            Field field = template.getField(FieldType.InsideName);
            if (field != null) {
                String fontColor = field.font_color;
                int fontSize = Integer.valueOf(field.font_size);

                setTypefaceToEditText(textNameSample, field);

                textNameSample.setTextColor(Color.parseColor(fontColor));
                innerCardView.addContentView(layoutName, field.box_width, field.box_height, field.position_x,
                        field.position_y, fontSize, false);
            }
        }
    }

    private void setTypefaceToEditText(TextView textView, Field field) {
        // Strips "../" so the path is relative to the assets; for example "../fonts/a.ttf" becomes
        // "fonts/a.ttf". When the cache returns null the view keeps its current typeface.
        String nameFontPath = field.font_file.replace("../", "");
        Typeface nameFont = TypefaceCache.getInstance(getActivity()).getAssetFont(nameFontPath);
        if (nameFont != null) {
            textView.setTypeface(nameFont);
        }
    }

    /**
     * Fields are looked up by their view IDs, so only fields that exist in the view are saved,
     * together with the name prefix that getTemplateTexts reports.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (getView() != null) {
            EditText textName = (EditText) getView().findViewById(ID_INSIDE_NAME);
            if (textName != null) {
                outState.putString(CardInnerFragment.STATE_INSIDE_NAME, textName.getText().toString());
            }
            EditText textGreeting = (EditText) getView().findViewById(ID_INSIDE_GREETING);
            if (textGreeting != null) {
                outState.putString(CardInnerFragment.STATE_INSIDE_GREETING, textGreeting.getText().toString());
            }
            EditText textClosing = (EditText) getView().findViewById(ID_INSIDE_CLOSING);
            if (textClosing != null) {
                outState.putString(CardInnerFragment.STATE_INSIDE_CLOSING, textClosing.getText().toString());
            }
            // Index 0 of getTemplateTexts is always the name entry built by EditTexts, so the
            // prefix key is written whenever the view exists, and onCreate's restore check depends
            // on it.
            outState.putString(CardInnerFragment.STATE_SELECTED_PREFIX, getTemplateTexts().get(0).getText());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs a created view, because getView() is used directly. Restored strings in insideName,
     * insideGreeting and insideClosing are kept, so they still replace the new template's texts
     * when the fields are rebuilt.
     */
    public void setTemplate(int templateId, ArrayList<TemplateTextHolder> templateTexts) {
        getArgumentsOrThrow().putInt(ARG_TEMPLATE_INDEX, templateId);
        getArgumentsOrThrow().putSerializable(ARG_TEMPLATE_TEXT, templateTexts);

        for (TemplateTextHolder holder : templateTexts) {
            if ("custom_1".equals(holder.getTypeDef())) {
                getArgumentsOrThrow().putString(ARG_NAME_CHOICE_TEXT, holder.getText());
            }
        }

        setupContents(getView().findViewById(R.id.llInnerCardView));
    }

    /**
     * Needs onCreate to have run, since editTexts is created there; the first entry is always the
     * name entry.
     */
    public ArrayList<TemplateTextHolder> getTemplateTexts() {
        return this.editTexts.extractTemplateTextsFromEditTexts();
    }

    /**
     * Returns the text watcher attached to each inside field. It is a hook method that can be overridden.
     */
    protected TextWatcher getTextWatcher(EditText et, int lineLimit) {
        // Each call makes a new watcher bound to one field; lineLimit is passed so overrides can
        // use it.
        return new CustomTextWatcher(et);
    }

    /**
     * Collects the built fields and an optional prefix view. The first constructor leaves the
     * prefix view null; the second leaves the empty value and salutation null, and a missing
     * prefix then yields a null name text.
     */
    public static class EditTexts {
        private ArrayList<EditText> editTexts;
        private TextView textNamePrefix;
        private String salutationValueString;
        private String emptyValueString;

        public EditTexts(String emptyValueString, String defaultSalutation) {
            this.editTexts = new ArrayList<EditText>();

            this.emptyValueString = emptyValueString;
            this.salutationValueString = defaultSalutation;
        }

        public EditTexts(ArrayList<EditText> editTexts, TextView textNamePrefix) {
            this.editTexts = editTexts;
            this.textNamePrefix = textNamePrefix;
        }

        /**
         * The argument is a list position, not a view id: outside full edit mode, position 0 is
         * the greeting.
         */
        public String getEditTextAsString(int id) {
            return this.editTexts.get(id).getText().toString();
        }

        /**
         * The list returned holds the same tag objects as the fields, so changing an entry changes
         * the field's tag.
         */
        public ArrayList<TemplateTextHolder> extractTemplateTextsFromEditTexts() {

            ArrayList<TemplateTextHolder> templateTexts = new ArrayList<>();

            String prefix;
            // Example: with prefix text "" or the initials list's last item, or with no prefix
            // view, the name entry gets the default salutation; any other text is used as is.
            if (this.textNamePrefix == null || TextUtils.isEmpty(this.textNamePrefix.getText().toString())
                    || TextUtils.equals(this.textNamePrefix.getText().toString(), emptyValueString)) {
                prefix = salutationValueString;
            }
            else {
                prefix = this.textNamePrefix.getText().toString();
            }
            // The name entry is always first and always uses the "custom_1" type def, which the
            // card methods below look up.
            templateTexts.add(new TemplateTextHolder(ID_INSIDE_NAME, prefix, "custom_1"));

            for (int i = 0; i < this.editTexts.size(); i++) {
                templateTexts.add((TemplateTextHolder) this.editTexts.get(i).getTag());
            }

            return templateTexts;
        }

        public ArrayList<EditText> getEditTexts() {
            return editTexts;
        }

        public TextView getTextNamePrefix() {
            return this.textNamePrefix;
        }

        public void setTextNamePrefix(TextView textNamePrefix) {
            this.textNamePrefix = textNamePrefix;
        }
    }

    protected class CustomTextWatcher implements TextWatcher {
        protected EditText et;

        public CustomTextWatcher(EditText et) {
            this.et = et;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Empty
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty
        }

        /**
         * Copies the whole current text into the field's tag after every edit.
         */
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            TemplateTextHolder textHolder = (TemplateTextHolder) et.getTag();
            textHolder.setText(str);
            et.setTag(textHolder);
        }
    }

    /**
     * Shows the keyboard and character counter while the field has focus and hides the counter
     * when focus leaves.
     */
    static class WatcherVisibilityFocusListener implements OnFocusChangeListener {

        View mWatcher;
        EditText mEditText;

        WatcherVisibilityFocusListener(EditText et, View watcher) {
            mWatcher = watcher;
            mEditText = et;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                mWatcher.setVisibility(View.VISIBLE);
                // Setting the text to itself runs the field's text watchers again, such as the
                // auto-resize watcher; setText moves the selection, so the end saved before is put
                // back.
                RunOn.mainThread(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.getSelectionStart();
                        int end = mEditText.getSelectionEnd();
                        mEditText.setText(mEditText.getText());
                        mEditText.setSelection(end, end);

                    }
                });
            }
            else {
                mWatcher.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onCardInsideNext is sent from the top bar button and onCardInsidePause from onPause.
     */
    public static interface CardInsideListener {
        public void onCardInsideNext();
        public void onCardInsidePause();
    }

    /**
     * May be null; both notifications check before calling.
     */
    private CardInsideListener mListener;

    @Override
    public void showPopups() {

        final TooltipManager popupManager = TooltipManager.getInstance(getActivity().getApplicationContext());
        final ArrayList<EditText> texts = editTexts.getEditTexts();

        // While no field has been built yet, checks again after 200 ms on the main looper, and
        // keeps doing so until the list is non-empty.
        if (texts.size() == 0){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopups();
                }
            },200);
        }
        else{
            // The tooltip appears only while the manager says it should, and notifyDisplayed
            // records that it has been shown.
            if (popupManager.shouldDisplay(TooltipManager.Popup.InsideText)) {
                if (texts != null) {
                    if (texts.size() != 0) {
                        // the popup is displayed below the last text field of this fragment
                        final EditText lastView = texts.get(texts.size() - 1);

                        Context cxt = getActivity();
                        TextPopup popup = new TextPopup(
                                cxt,
                                cxt.getString(R.string.ToolTip_Message_Title),
                                cxt.getString(R.string.ToolTip_Message_Message));

                        popup.setAutoHide(true);
                        addPopup(popup);
                        popup.showBelow(lastView);

                        popupManager.notifyDisplayed(TooltipManager.Popup.InsideText);

                    }
                }
            }
        }
    }

    /**
     * Final entry point that delegates to the private save so subclasses cannot change how the
     * card is written.
     */
    public final void saveInsideTexts(TNCard card) {
        performSaveInsideTexts(card);
    }

    /**
     * Matches entries to card texts by type def. A missing text is added as a new holder; a
     * differing text gets the new text and id. In both cases the per-address overrides for that
     * type are cleared, so the edited text applies to every address. Unchanged texts keep their
     * overrides.
     */
    private void performSaveInsideTexts(TNCard card) {
        ArrayList<TemplateTextHolder> currentTexts = getTemplateTexts();
        if (currentTexts != null) {
            for (TemplateTextHolder editHolder : currentTexts) {
                TemplateTextHolder postcardHolder = card.getCardInnerText(editHolder.getTypeDef());
                if (postcardHolder == null) {
                    card.addCardInnerText(new TemplateTextHolder(editHolder));
                    card.clearCardInnerTextOverrides(editHolder.getTypeDef());
                }
                else if (!editHolder.getText().equals(postcardHolder.getText())) {
                    postcardHolder.setText(editHolder.getText());
                    postcardHolder.setId(editHolder.getId());
                    card.clearCardInnerTextOverrides(editHolder.getTypeDef());
                }
            }
        }
    }

    /**
     * The first changed text decides. For a type def other than "custom_1" the answer is whether
     * the card has an override for that type. For "custom_1" each address is checked in order, and
     * the first one with an override decides.
     */
    public final boolean shouldDisplayInnerTextsChangedDialog(TNCard card) {

        boolean dialogShouldBeShown = false;

        ArrayList<TemplateTextHolder> currentTexts = getTemplateTexts();
        if (currentTexts != null) {
            for (TemplateTextHolder editHolder : currentTexts) {
                // one of the texts has been changed
                String typedef = editHolder.getTypeDef();
                TemplateTextHolder postcardHolder = card.getCardInnerText(typedef);
                if (postcardHolder != null && !editHolder.getText().equals(postcardHolder.getText())) {
                    if (!typedef.equals("custom_1")) {
                        return card.hasCardInnerTextOverride(typedef);
                    }
                    // greeting line needs more attention!
                    for (TNAddress address : card.getAddresses()) {
                        // examine the given greeting line for each addresss
                        String oldGreeting = getGreetingLine(postcardHolder, address);
                        TemplateTextHolder cardOverride = //
                                card.getCardInnerTextOverride(address.getClientId(), typedef);
                        if (cardOverride != null) {
                            // Example: old card text "Dear" and first name "Ann" give "Dear Ann,".
                            // An override "Dear Ann," matches and gives false, while an override
                            // "Hi Ann!" gives true, since that address's line had been edited by
                            // hand.
                            dialogShouldBeShown = !cardOverride.getText().equals(oldGreeting);
                            return dialogShouldBeShown;
                        }
                    }
                    // no address has an override, so keep checking the remaining texts
                }
            }
        }
        return dialogShouldBeShown;
    }

    /**
     * @param greetingLineCard -- a templateTextHolder that is part of the postcard greetings
     * @param address -- the address for which we want to extract the associated greeting line.
     * @return the complete greeting line: the greeting text, the first name of the address and a comma.
     */
    public static String getGreetingLine(TemplateTextHolder greetingLineCard, TNAddress address) {
        // The type def check ignores case and throws IllegalArgumentException otherwise. Example:
        // "Dear" and first name "Ann" give "Dear Ann,".
        if (!greetingLineCard.getTypeDef().equalsIgnoreCase("custom_1")) {
            throw new IllegalArgumentException(
                    "Need a CUSTOM_1 TemplateTextHolder, got " + greetingLineCard.getTypeDef() + " instead");
        }
        return greetingLineCard.getText() + " " + address.getFirstName() + ",";

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the inside-card menu before the base class adds its own items.
        inflater.inflate(R.menu.folding_card_inside, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both dialog buttons are ignored; the fragment only meets the listener interface.
     */
    @Override
    public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment) {
        // Empty
    }

    @Override
    public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
        // Empty
    }

}
