/*
 * A frame layout that inflates a toolbar with a title, a search button and a back button, plus a
 * search bar that opens and closes with a circular reveal centred near its right edge. Butter
 * Knife binding in init links the layout's views to the annotated fields and handler methods, and
 * it is skipped in the layout editor's preview. Opening and closing each post a
 * SearchStatusChangedEvent on the application bus. Typed text goes to an optional change listener,
 * and the toolbar's back button goes to an optional back listener.
 */
package com.jalmevel.android.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.signup.SearchStatusChangedEvent;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.views.animations.circularreveal.CircularReveal;

/**
 * Toolbar with a title and a search bar shown by a circular reveal
 */
public class SearchToolbar extends CircularRevealFrameLayout {

    /**
     * Length in milliseconds of both the opening and the closing reveal.
     */
    private final static int REVEAL_DURATION = 300;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.search_bar_text)
    EditText searchText;

    @BindView(R.id.search_bar)
    RelativeLayout searchBar;

    @BindView(R.id.search_bar_clear_button)
    ImageView searchClear;

    /**
     * Both listeners are optional, and each callback checks for null before using them.
     */
    private OnSearchTextChangedListener changeListener;
    private OnToolbarBackClickListener backListener;

    public void setChangeListener(OnSearchTextChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setBackListener(OnToolbarBackClickListener backListener) {
        this.backListener = backListener;
    }

    public SearchToolbar(Context context) {
        super(context);
        init();
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the layout is added directly to this view, and the
        // returned view is this toolbar itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_toolbar, this, true);
        // In the layout editor no binding happens, so the annotated fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitle(@StringRes int title) {
        this.title.setText(title);
    }

    @OnClick(R.id.toolbar_search_button)
    void onSearchClick() {
        ApplicationController.getBus().post(new SearchStatusChangedEvent(true));
        // The reveal is centred 28 dp left of the bar's right edge and halfway down the bar, and
        // its radius reaches the farthest corner. For a bar 400 px wide and 56 px high at the left
        // and top of this view, with 28 dp equal to 56 px, the centre is (344, 28) and the radius
        // is hypot(344, 28), about 345 px.
        int cx = searchBar.getRight() - DisplayUtils.convertDpToPixel(28);
        int cy = (searchBar.getTop() + searchBar.getBottom()) / 2;

        int dx = Math.max(cx, searchBar.getWidth() - cx);
        int dy = Math.max(cy, searchBar.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);

        Animator animator = CircularReveal.createCircularReveal(searchBar, cx, cy, 0, finalRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(REVEAL_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Focus is requested again once the reveal ends, in addition to the request made
                // as the animation starts.
                searchText.requestFocus();
            }
        });
        // The bar is made visible before the animation starts so that the growing circle has a
        // visible view to uncover.
        searchBar.setVisibility(View.VISIBLE);
        animator.start();

        searchText.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), searchText);
    }

    @OnClick(R.id.search_bar_back_button)
    void onSearchHide() {
        ApplicationController.getBus().post(new SearchStatusChangedEvent(false));
        // Clearing the text also runs afterSearchTextChanged, which hides the clear button and
        // sends an empty string to the change listener.
        searchText.setText(null);

        int cx = searchBar.getRight() - DisplayUtils.convertDpToPixel(28);
        int cy = (searchBar.getTop() + searchBar.getBottom()) / 2;

        int dx = Math.max(cx, searchBar.getWidth() - cx);
        int dy = Math.max(cy, searchBar.getHeight() - cy);
        float initialRadius = (float) Math.hypot(dx, dy);

        // Uses the same centre and radius as onSearchClick, run from the full radius down to zero.
        Animator animator = CircularReveal.createCircularReveal(searchBar, cx, cy, initialRadius, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(REVEAL_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The bar is hidden only once the shrink has finished, so the closing animation
                // stays visible until then.
                searchBar.setVisibility(View.INVISIBLE);
            }
        });

        animator.start();

        searchText.clearFocus();
        KeyboardUtils.hideKeyboard(getContext(), searchText);

    }

    @OnClick(R.id.search_bar_clear_button)
    void onSearchClear() {
        searchText.setText(null);
    }

    @OnClick(R.id.toolbar_back_button)
    void onBackClick() {
        if (backListener != null) {
            backListener.onBackClicked();
        }
    }

    @OnTextChanged(value = R.id.search_bar_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterSearchTextChanged(Editable s) {
        // The clear button is shown only while there is text; GONE also removes it from the layout
        // when the field is empty.
        if (s.length() > 0) {
            searchClear.setVisibility(View.VISIBLE);
        } else {
            searchClear.setVisibility(View.GONE);
        }
        if (changeListener != null) {
            // The listener receives the whole current text as a String, not the Editable itself.
            changeListener.onSearchTextChanged(s.toString());
        }
    }

    /**
     * Receives the full search text after every change, including an empty string when the field
     * is cleared.
     */
    public interface OnSearchTextChangedListener {
        void onSearchTextChanged(String searchText);
    }

    public interface OnToolbarBackClickListener {
        void onBackClicked();
    }

}
