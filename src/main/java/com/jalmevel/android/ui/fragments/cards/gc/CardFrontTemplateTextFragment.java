/*
 * Edits the text on the front of a card template: for the selected template it builds edit boxes
 * from the template's field definitions and text holders, limits each box to its field's character
 * limit, and reports edits to the host listener once typing pauses. The template index and texts
 * live in the fragment arguments, which setTemplate overwrites before rebuilding, and the instance
 * is retained across configuration changes. The text area slides in and out with animations, and
 * mHiding decides whether the end of a hide animation actually hides it. getTemplateTexts writes
 * the current box contents back into the holders that are stored as each box's tag. After onDetach
 * the box list is null, so getTemplateTexts returns null and showPopups does nothing.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.ui.views.EditTextCharCountWatcher;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.SystemUtils;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.EditText;

@AnalyticsTrackerInfo(noTracking = true)
public class CardFrontTemplateTextFragment extends PopupsFragment {

    // arguments
    private static final String ARG_TEMPLATE_INDEX = "com.jalmevel.android.ui.EXTRA_TEMPLATE_INDEX";
    /**
     * The value is an ArrayList of TemplateTextHolder stored as a Serializable.
     */
    private static final String ARG_TEMPLATE_TEXT = "com.jalmevel.android.ui.EXTRA_TEMPLATE_TEXT";

    // values
    private static final int LISTENER_DELAY_MSEC = 200;

    // msg codes
    private static final int MSG_LISTENER = 0xcafebabe;

    // interface
    private FrontCardTemplateTextListener mListener;

    private LinearLayout llFrontCardTemplateTextHolder;

    /**
     * Holds the boxes in field order; it is replaced on each setupContents call and set to null in
     * onDetach.
     */
    private EditTexts editTexts = new EditTexts();
    private View rootLayout;
    private View topLine;
    /**
     * Stays true from the start of a hide until a show begins, so a show started mid-animation
     * cancels the pending INVISIBLE at animation end.
     */
    private boolean mHiding;

    /**
     * The no-argument Handler runs on the looper of the thread that creates the fragment; arg1
     * carries the box id and obj the new text.
     */
    private Handler mListenerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LISTENER:
                    if (mListener != null)
                        mListener.onFrontCardTextChange(msg.arg1, (String) msg.obj);
                    break;
            }
        }

        ;
    };

    public interface FrontCardTemplateTextListener {
        /**
         * The tag is the id of the edited box, which createEditTextBox sets to the holder's id.
         */
        void onFrontCardTextChange(int tag, String newText);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(this.getListener(FrontCardTemplateTextListener.class, this));
    }

    public static CardFrontTemplateTextFragment newInstance(int tempateIndex, ArrayList<TemplateTextHolder> templateTexts) {
        CardFrontTemplateTextFragment frontCardTemplateText = new CardFrontTemplateTextFragment();
        // Inject arguments
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_INDEX, tempateIndex);
        args.putSerializable(ARG_TEMPLATE_TEXT, templateTexts);
        frontCardTemplateText.setArguments(args);
        // Retain for orientation changes
        frontCardTemplateText.setRetainInstance(true);
        return frontCardTemplateText;
    }

    public void setListener(FrontCardTemplateTextListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.front_card_template_text, container, false);
        topLine = v.findViewById(R.id.llFrontCardTemplateTopLine);
        rootLayout = v.findViewById(R.id.llFrontCardTemplateTextHolder);
        llFrontCardTemplateTextHolder = (LinearLayout) rootLayout;
        setupContents();
        // Make sure initial state of layout is correct
        int templateIndex = getArgumentsOrThrow().getInt(ARG_TEMPLATE_INDEX);
        // Template index 0 always starts hidden, even if setupContents has just made the area
        // visible.
        if (templateIndex == 0)
            makeRootLayoutInvisible();
        return v;
    }

    private void setupContents() {
        Template template = getCurrentTemplate();
        ArrayList<TemplateTextHolder> templateTexts = (ArrayList<TemplateTextHolder>) getArgumentsOrThrow().getSerializable(ARG_TEMPLATE_TEXT);
        // Only the FrontOne field is used; the second slot is null.
        Template.Field[] fields = new Template.Field[]{
                template.getField(Template.FieldType.FrontOne), null,
        };
        llFrontCardTemplateTextHolder.removeAllViews();
        editTexts = new EditTexts();
        int size = (templateTexts != null) ? templateTexts.size() : 0;
        // The loop runs once, for i equal to 0.
        for (int i = 0; i < 1; i++) {
            // break if more than number of allowed fields
            if (i >= fields.length) break;
            Template.Field field = fields[i];
            if (field != null) {
                // The next focus target is the following holder's id when there is one, otherwise
                // -1. Example: with holders whose ids are 10 and 11, box 10 moves focus to 11.
                int nextId = size > (i + 1) ? templateTexts.get(i + 1).getId() : -1;
                int charCountLen = field.char_limit;
                // The limit is written back into the holder, so holders returned later by
                // getTemplateTexts carry it.
                templateTexts.get(i).setTvCharacterCountLimit(charCountLen);
                createEditTextBox(templateTexts.get(i).getId(), nextId, templateTexts.get(i).getText(), charCountLen, templateTexts.get(i));
            }
        }
        // Last editText gets the done action
        int textsCount = editTexts.getEditTexts().size();
        // Only the last box gets the Done action; earlier boxes keep the default action.
        if (textsCount > 0)
            ((EditText) editTexts.getEditTexts().get(textsCount - 1)).setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Hide entire text holder if template has no text area
        setVisibility(!template.isFrontEmpty());
    }

    /**
     * Sets visibility of the text area either View.VISIBLE or View.INVISIBLE
     * @param visible whether the text area should be shown
     */
    public void setVisibility(boolean visible) {
        int vis = visible ? View.VISIBLE : View.INVISIBLE;
        if (rootLayout != null) {
            int oldVis = rootLayout.getVisibility();
            // A show is also allowed while a hide animation is running, because the view still
            // reports VISIBLE then; without the mHiding check the request would be ignored and the
            // area would vanish when the animation ended.
            if (oldVis != vis || (visible && mHiding)) {
                if (vis == View.VISIBLE)
                    makeRootLayoutVisible();
                else
                    makeRootLayoutInvisible();
            }
        }
    }

    private void makeRootLayoutInvisible() {
        // The top line disappears at once, but on show it returns only after the slide-in ends.
        topLine.setVisibility(View.INVISIBLE);
        mHiding = true;
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_bottom);
        if (slideDown != null) {
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A show started during this animation clears mHiding, so the area is not
                    // hidden.
                    if (mHiding)
                        rootLayout.setVisibility(View.INVISIBLE);
                }
            });
            rootLayout.startAnimation(slideDown);
        }
    }

    private void makeRootLayoutVisible() {
        // Clearing the flag first turns the end handler of any running hide animation into a
        // no-op.
        mHiding = false;
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_bottom);
        if (slideUp != null) {
            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topLine.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        rootLayout.setVisibility(View.VISIBLE);
        if (slideUp != null) rootLayout.startAnimation(slideUp);

    }

    /**
     * Stores the values in the arguments so getCurrentTemplate and onCreateView read them later;
     * the view must already exist, because setupContents uses the text holder layout.
     */
    public void setTemplate(int templateIndex, ArrayList<TemplateTextHolder> templateTexts) {
        // Save new values
        getArgumentsOrThrow().putInt(ARG_TEMPLATE_INDEX, templateIndex);
        getArgumentsOrThrow().putSerializable(ARG_TEMPLATE_TEXT, templateTexts);
        setupContents();
    }

    private void createEditTextBox(int id, int nextId, String text, int textLengthLimit, TemplateTextHolder templateTextHolder) {
        // The layout is inflated with the holder as parent for its layout params but is not
        // attached, because it is added explicitly after setup.
        ViewGroup etLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.front_template_text, llFrontCardTemplateTextHolder, false);
        if (etLayout != null) {
            final EditText et = (EditText) etLayout.findViewById(R.id.GreetingCards_Front_Text_EditText);
            // The holder id becomes the view id, so the handler's arg1 and the next-focus ids
            // refer to it.
            et.setId(id);
            // The tag links the box to its holder so extractTemplateTextsFromEditTexts can write
            // the text back.
            et.setTag(templateTextHolder);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            et.setNextFocusDownId(nextId);

            // A limit of zero or less adds no length filter.
            if (textLengthLimit > 0) {
                // Limit text length
                InputFilter[] FilterArray = {new InputFilter.LengthFilter(textLengthLimit)};
                et.setFilters(FilterArray);
            }
            // The text is set before the watcher is added, so the initial text does not notify the
            // listener.
            et.setText(text);
            et.addTextChangedListener(new CustomTextWatcher(et));
            final EditTextCharCountWatcher countWatcher = (EditTextCharCountWatcher) etLayout.findViewById(R.id.GreetingCards_Front_Text_CountWatcher);
            countWatcher.setEditText(et);
            countWatcher.setCharacterLimit(textLengthLimit);
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only show count with focused editText
                    countWatcher.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                    // Move cursor to end of text
                    if (hasFocus) {
                        Editable editable = et.getText();
                        if (editable != null)
                            et.setSelection(editable.length());
                    }
                }
            });

            llFrontCardTemplateTextHolder.addView(etLayout);
            editTexts.getEditTexts().add(et);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
        // Clearing the tags drops each box's reference to its holder; after this the box list is
        // null.
        if (editTexts != null) {
            editTexts.clearEditTexts();
            editTexts = null;
        }
    }

    private Template getCurrentTemplate() {
        int templateIndex = getArgumentsOrThrow().getInt(ARG_TEMPLATE_INDEX);
        Template template = SystemUtils.getTemplateByIndex(getActivity(), templateIndex);
        return template;
    }

    public ArrayList<TemplateTextHolder> getTemplateTexts() {
        return editTexts == null ? null : editTexts.extractTemplateTextsFromEditTexts();
    }

    @Override
    public void showPopups() {
        TooltipManager popupManager = TooltipManager.getInstance(getActivity().getApplicationContext());
        // Does nothing when the tooltip manager says not to show it, or after detach.
        if (!popupManager.shouldDisplay(TooltipManager.Popup.FrontText) || editTexts == null)
            return;
        // Lazily initialize tooltip
        Context ctx = getActivity();
        TextPopup popup = new TextPopup(ctx, ctx.getString(R.string.ToolTip_Image_Title), ctx.getString(R.string.ToolTip_Image_Message));
        popup.setAutoHide(true);
        addPopup(popup);
        // Show popup
        if (IntentUtils.isTablet(ctx))
            popup.showAbove(llFrontCardTemplateTextHolder);
        else {
            ArrayList<EditText> texts = editTexts.getEditTexts();
            // With no boxes on a phone it returns before notifyDisplayed, so the tooltip is not
            // marked as shown.
            if (texts.isEmpty())
                return;
            EditText lastView = texts.get(texts.size() - 1);
            popup.showBelow(lastView);
        }
        popupManager.notifyDisplayed(TooltipManager.Popup.FrontText);
    }

    private class CustomTextWatcher implements TextWatcher {

        private final EditText et;

        public CustomTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only notify listener after input has been idle for a while
            Message msg = Message.obtain(mListenerHandler, MSG_LISTENER, et.getId(), -1, s.toString());
            // Every pending MSG_LISTENER message is removed, not just this box's, so after a 200
            // ms pause only the latest change across all boxes is delivered.
            mListenerHandler.removeMessages(MSG_LISTENER);
            mListenerHandler.sendMessageDelayed(msg, LISTENER_DELAY_MSEC);
        }

    }

    public static class EditTexts {

        private ArrayList<EditText> editTexts = new ArrayList<EditText>();

        public EditTexts() {
        }

        public EditTexts(ArrayList<EditText> editTexts) {
            this.editTexts = editTexts;
        }

        public String getEditTextAsString(int id) {
            // The argument is a position in the list, not a view id.
            return editTexts.get(id).getText().toString();
        }

        public ArrayList<TemplateTextHolder> extractTemplateTextsFromEditTexts() {
            ArrayList<TemplateTextHolder> templateTexts = new ArrayList<TemplateTextHolder>();
            for (EditText editText : editTexts) {
                // Each holder is updated in place and the same objects are returned; this depends
                // on the tag set in createEditTextBox.
                TemplateTextHolder holder = (TemplateTextHolder) editText.getTag();
                holder.setText(editText.getText().toString());
                templateTexts.add(holder);
            }
            return templateTexts;
        }

        public ArrayList<EditText> getEditTexts() {
            return editTexts;
        }

        public void clearEditTexts() {
            if (editTexts != null) {
                for (EditText editText : editTexts)
                    editText.setTag(null);
                // Afterwards getEditTexts on this instance returns null.
                editTexts = null;
            }
        }
    }

}
