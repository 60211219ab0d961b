/*
 * Full-size white FrameLayout that holds the greeting card message controls. Its constructor
 * inflates the layout, binds the views, sets up a horizontal list of handwriting styles, builds
 * the panel animator, and creates and starts its presenter. Button taps go to the presenter, which
 * calls back through the GCAddMessageControlsView methods to show the selector, fill the style
 * list or open a dialog. The presenter is unbound when the view leaves the window.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.views.PictureButton;

import java.util.List;

public class GCAddMessageControlsScreen extends FrameLayout
        implements GCAddMessageControlsView {

    @BindView(R.id.add_message_next)
    TextView nextButton;
    @BindView(R.id.add_message_edit)
    PictureButton editMessageButton;
    @BindView(R.id.add_message_handwriting)
    PictureButton handwritingButton;
    @BindView(R.id.add_message_recycler)
    RecyclerView recycler;
    @BindView(R.id.add_message_confirm_handwriting)
    FrameLayout confirmHandwritingButton;
    @BindView(R.id.add_message_main_buttons)
    RelativeLayout mainButtons;
    @BindView(R.id.add_message_choose_handwriting_layout)
    FrameLayout chooseLayout;

    private GCAddMessageControlsPresenter presenter;
    private HandwritingStyleAdapter adapter;
    private AddMessageMagicWritingAnimator animator;

    public GCAddMessageControlsScreen(Context context) {
        this(context, null);
    }

    public GCAddMessageControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GCAddMessageControlsScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // All three constructors lead here through this(...), so setup runs exactly once per
        // instance.
        init();
    }

    /**
     * Order matters: binding must fill the fields before the recycler and animator use them, and
     * the presenter comes last because its init() subscriptions call back into setStyles, which
     * needs the adapter.
     */
    private void init() {
        initLayout();
        initRecycler();
        initAnimator();
        initPresenter();
    }

    private void initLayout() {
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.screen_gc_add_message_controls, this, true);
        int white = ContextCompat.getColor(getContext(), R.color.white);
        setBackgroundColor(white);

        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    private void initPresenter() {
        // Each screen builds its own repository instances; the bus from GreetingCardBus.get() is
        // the one the presenter both listens to and posts on.
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        SubscriptionRepository subscriptionRepository = new SubscriptionRepository();
        new GreetingCardRepository();
        OrderRepository orderRepository = new OrderRepository();
        GreetingCardBus bus = GreetingCardBus.get();
        presenter = new GCAddMessageControlsPresenter(handwritingRepository, subscriptionRepository, orderRepository, bus);
        // The view is bound before init() because the subscription callbacks reach the screen
        // through view().
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding drops the presenter's subscriptions, so later emissions no longer reach this
        // detached view.
        presenter.unbindView(this);
        super.onDetachedFromWindow();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        // The "GC" product string is passed to every row holder; it is the same key the presenter
        // uses for the try-dialog check.
        adapter = new HandwritingStyleAdapter("GC");
        recycler.setAdapter(adapter);
    }

    private void initAnimator() {
        // The handwriting button is passed as the animator's right button and the edit button as
        // its left button.
        animator = new AddMessageMagicWritingAnimator(handwritingButton, editMessageButton, nextButton, chooseLayout, confirmHandwritingButton, mainButtons);
    }

    @OnClick(R.id.add_message_next)
    void onNextClick() {
        presenter.next();
    }

    @OnClick(R.id.add_message_edit)
    void onEditMessageClick() {
        presenter.editMessage();
    }

    @OnClick(R.id.add_message_handwriting)
    void onHandwritingClick() {
        presenter.useHandwriting();
    }

    @OnClick(R.id.add_message_confirm_handwriting)
    void onHandwritingConfirmClick() {
        // Confirming only closes the panel through the animator; the presenter is not told.
        animator.hide();
    }

    @Override
    public void showHandwritingSelector() {
        animator.show();
    }

    @Override
    public void showHandwritingComingSoonDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.handwriting_soon_dialog_title)
                .setMessage(R.string.handwriting_soon_dialog_message)
                .setNeutralButton(R.string.handwriting_soon_dialog_neutral, null)
                .create()
                .show();
    }

    @Override
    public void setStyles(List<HandwritingStyle> styles) {
        adapter.setStyles(styles);
    }
}
