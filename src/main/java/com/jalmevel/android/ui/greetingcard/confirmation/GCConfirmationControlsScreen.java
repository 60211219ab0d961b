/*
 * A custom view that inflates the greeting card confirmation controls and shows the remaining
 * credits. It also exposes done and send-again buttons. Construction inflates the layout, binds
 * the views, then builds a presenter from the application's credits repository and the shared
 * greeting card bus, binds itself to it and starts it. Button clicks forward to the presenter, and
 * detaching from the window unbinds the presenter. The credit count arrives through `setCredits`,
 * which picks a zero, one or plural message.
 */
package com.jalmevel.android.ui.greetingcard.confirmation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class GCConfirmationControlsScreen extends FrameLayout implements GCConfirmationControlsView {

    /** The legacy credits repository of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        CreditsRepository creditsRepository();
    }

    @BindView(R.id.gc_confirmation_credits)
    TextView creditsView;

    private GCConfirmationControlsPresenter presenter;

    public GCConfirmationControlsScreen(Context context) {
        this(context, null);
    }

    public GCConfirmationControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so `init` runs once whichever constructor is used.
     */
    public GCConfirmationControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.screen_gc_confirmation_controls, this, true);

        // In the layout editor the binding is skipped, which leaves `creditsView` null.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    private void initPresenter() {
        // Obtains the repository through the Hilt entry point on the application instance, because
        // this view is built outside injection.
        CreditsRepository creditsRepository = EntryPoints.get(ApplicationController.instance, Deps.class).creditsRepository();
        GreetingCardBus bus = GreetingCardBus.get();
        presenter = new GCConfirmationControlsPresenter(creditsRepository, bus);
        // Bound before `init` so the credit subscription's handler finds this view.
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding here lets the presenter dispose of its subscriptions when the screen leaves
        // the window.
        presenter.unbindView(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.gc_confirmation_done)
    void onDoneClick() {
        presenter.done();
    }

    @OnClick(R.id.gc_confirmation_send_again)
    void onSendAgainClick() {
        presenter.sendAgain();
    }

    @Override
    public void setCredits(Integer credits) {
        String creditsLeft;
        // The `Integer` is unboxed for these comparisons, so a null value throws. For example, 0
        // gives the zero message, 1 the singular message, and 5 the plural message formatted with
        // 5.
        if(credits == 0) {
            creditsLeft = getContext().getString(R.string.order_success_zero_credits_left);
        } else if (credits == 1) {
            creditsLeft = getContext().getString(R.string.order_success_credits_left_one);
        } else {
            creditsLeft = getContext().getString(R.string.order_success_credits_left_other, credits);
        }
        creditsView.setText(creditsLeft);
    }
}
