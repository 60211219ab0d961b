/*
 * Custom RelativeLayout that inflates the handwriting intro layout, sets up an auto-scrolling
 * image pager with a page indicator, and forwards button taps to a presenter it creates itself.
 * The presenter pushes price, duration and page-switch calls back through the HandwritingIntroView
 * methods. setMode sets the texts and the presenter's mode after construction.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter.HandwritingIntroFormatter;
import com.jalmevel.android.ui.greetingcard.handwriting.intro_formatter.HandwritingIntroFormatterFactory;
import com.jalmevel.android.views.ViewPagerCustomDuration;
import com.viewpagerindicator.CirclePageIndicator;

public class HandwritingIntroScreen extends RelativeLayout implements HandwritingIntroView {

    /**
     * These values are passed to setMode, and the presenter compares against MODE_OPTIONAL to
     * decide whether extra bus events are posted.
     */
    public static final int MODE_MODAL = 1;
    public static final int MODE_OPTIONAL = 2;

    // presenter
    private HandwritingIntroPresenter presenter;


    // pager
    private HandwritingIntroAdapter adapter;

    // butterknife
    @BindView(R.id.handwriting_intro_pager)
    ViewPagerCustomDuration pager;

    @BindView(R.id.handwriting_intro_indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.handwriting_intro_deal)
    TextView dealView;
    @BindView(R.id.handwriting_intro_title)
    TextView titleView;
    @BindView(R.id.handwriting_intro_negative)
    TextView negativeButton;

    @BindView(R.id.handwriting_intro_positive)
    TextView positiveButton;

    public HandwritingIntroScreen(Context context) {
        this(context, null);
    }

    public HandwritingIntroScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandwritingIntroScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so init runs once per instance.
        init();
    }

    /**
     * Order matters: the pager setup reads fields bound by initLayout, and the presenter comes
     * last because its subscriptions call back into the pager, adapter and dealView.
     */
    private void init() {
        this.initLayout();
        this.initViewPager();
        this.initPresenter();
    }

    private void initLayout(){
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.screen_handwriting_intro, this, true);
        // Binding is skipped in the layout editor's preview mode, which leaves the bound fields
        // null there.
        if(!isInEditMode()) {
            ButterKnife.bind(this, contentView);
        }
    }

    private void initPresenter() {
        this.presenter = new HandwritingIntroPresenter();
        this.presenter.bindView(this);
        this.presenter.init();
    }

    private void initViewPager() {

        // set scroll duration
        pager.setScrollDurationFactor(1.5d);

        // init adapter
        adapter = new HandwritingIntroAdapter();

        // register pager
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) { }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a user drag turns auto-scroll off, and nothing here sets it back to true,
                // so it stays off for the life of the screen.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    presenter.setShouldAutoScroll(false);
                }
            }
        });
    }

//region ViewClicks

    @OnClick ({R.id.handwriting_intro_background, R.id.handwriting_intro_negative})
    void onNegative() {
        presenter.negative();
    }

    @OnClick ({R.id.handwriting_intro_positive})
    void onPositive() {
        presenter.positive();
    }

//endregion

//region ViewOutputs

    @Override
    public void setPriceAndDuration(int price, int duration) {
        // A price of 1 picks the singular string, and any other value, including 0, picks the
        // plural one. Price and duration are passed as the two format arguments, so price 5 with
        // duration 3 fills the plural text with 5 and 3.
        int dealString = price == 1 ? R.string.handwriting_info_deal_one : R.string.handwriting_info_deal_many;
        String dealText = getResources().getString(dealString, price, duration);
        dealView.setText(Html.fromHtml(dealText));
    }

    @Override
    public void switchImage() {
        // Wraps around at the end: with 3 pages, current item 2 gives 0 and item 1 gives 2. The
        // move goes through the indicator, which drives the pager it was given.
        int newPage = pager.getCurrentItem() == adapter.getCount() - 1 ? 0 : pager.getCurrentItem() + 1;
        indicator.setCurrentItem(newPage);
    }

//endregion

//region ExposeAsAPI

    public void setMode(int mode) {
        // Must be called after construction, since the presenter and the bound views are set up
        // there. The background tap still calls onNegative even when the formatter hides the
        // negative button.
        presenter.setMode(mode);
        HandwritingIntroFormatter formatter = HandwritingIntroFormatterFactory.getFormatter(getContext(), mode);
        titleView.setText(formatter.getTitleText());
        positiveButton.setText(formatter.getPositiveText());
        negativeButton.setText(formatter.getNegativeText());
        negativeButton.setVisibility(formatter.isNegativeVisible() ? VISIBLE : GONE);
    }


//endregion

}
