/*
 * Hosts the postcard add-message controls and delegates their behaviour to
 * PCAddMessageControlsPresenter, which it builds with the postcard bus and four repositories.
 * Button clicks are forwarded to presenter calls. The presenter responds through the
 * PCAddMessageControlsView methods, which set the address label, supply handwriting styles, swap
 * the left button and open the handwriting selector. The confirm-handwriting button closes the
 * selector directly through the animator, without calling the presenter.
 */
package com.jalmevel.android.ui.postcard.add_message;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.add_message.AddMessageMagicWritingAnimator;
import com.jalmevel.android.ui.greetingcard.add_message.HandwritingStyleAdapter;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.views.PictureButton;

import java.util.List;

public class PCAddMessageControlsFragment extends TNBaseFlowFragment implements
        PCAddMessageControlsView {

    private PCAddMessageControlsPresenter presenter;
    /**
     * Rebuilt in onViewCreated from the freshly bound views, so it always refers to the current
     * view hierarchy.
     */
    private AddMessageMagicWritingAnimator animator;
    private HandwritingStyleAdapter adapter;

    @BindView(R.id.pc_button_handwriting)
    PictureButton handwritingButton;
    @BindView(R.id.pc_button_add_message)
    PictureButton addMessageButton;
    @BindView(R.id.pc_button_edit_address)
    PictureButton addressButton;
    @BindView(R.id.pc_button_next)
    TextView nextButton;
    @BindView(R.id.add_message_recycler)
    RecyclerView recycler;
    @BindView(R.id.add_message_confirm_handwriting)
    FrameLayout confirmHandwritingButton;
    @BindView(R.id.add_message_choose_handwriting_layout)
    FrameLayout chooseLayout;
    @BindView(R.id.add_message_main_buttons)
    RelativeLayout mainButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate rather than onCreateView, so it outlives view
        // recreation. It is bound from onViewCreated until onDestroyView.
        initPresenter();
    }

    private void initPresenter() {
        // Only the bus is obtained from PostcardBus.get(); each repository is a new instance
        // created here.
        PostcardBus bus = PostcardBus.get();
        OrderRepository orderRepository = new OrderRepository();
        AccountRepository accountRepository = new AccountRepository();
        HandwritingRepository handwritingRepository = new HandwritingRepository();
        SubscriptionRepository subscriptionRepository = new SubscriptionRepository();

        presenter = new PCAddMessageControlsPresenter(bus, orderRepository, accountRepository,
                handwritingRepository, subscriptionRepository);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pc_add_message_controls, container, false);
        // Fills the @BindView fields and attaches the click handlers before onViewCreated uses
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and animator are set up before the presenter is bound and initialised, so
        // any callback from init into setStyles, showHandwritingSelector or
        // setHandwritingButtonVisible finds them non-null.
        initRecycler();
        initAnimator();
        presenter.bindView(this);
        presenter.init();
    }

    private void initRecycler() {
        Context context = getActivity();
        // A horizontal, non-reversed list of handwriting styles.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(llm);
        adapter = new HandwritingStyleAdapter("PC");
        recycler.setAdapter(adapter);
    }

    private void initAnimator() {
        animator = new AddMessageMagicWritingAnimator(addressButton, handwritingButton, nextButton,
                chooseLayout, confirmHandwritingButton, mainButtons);
    }

    @Override
    public void onDestroyView() {
        // Paired with bindView in onViewCreated, following the view lifecycle.
        presenter.unbindView(this);
        super.onDestroyView();
    }

    @OnClick(R.id.pc_button_handwriting)
    void onHandwritingClick() {
        presenter.useHandwriting();
    }

    @OnClick(R.id.pc_button_add_message)
    void onAddMessageClick() {
        presenter.addMessage();
    }

    @OnClick(R.id.pc_button_edit_address)
    void onAddAddressClick() {
        presenter.addAddress();
    }

    @OnClick(R.id.add_message_confirm_handwriting)
    void onHandwritingConfirmClick() {
        // Closes the selector locally; the presenter is not told.
        animator.hide();
    }

    @OnClick(R.id.pc_button_next)
    void onNextClick() {
        presenter.next();
    }

    @Override
    public void setAddressButtonText(int size) {
        // A size of 0 gives the add-address text, and any other count picks the quantity plural.
        // For example, under English rules 1 uses the plural's singular form and 3 uses its other
        // form.
        addressButton.setLabel(size == 0
                ? getString(R.string.add_address)
                : getResources().getQuantityString(R.plurals.edit_address, size));
    }

    @Override
    public void showHandwritingSelector() {
        animator.show();
    }

    @Override
    public void setStyles(List<HandwritingStyle> styles) {
        adapter.setStyles(styles);
    }

    @Override
    public void setHandwritingButtonVisible(boolean visible) {
        // When visible is true the handwriting button is shown and add-message is hidden, and
        // false does the reverse, so exactly one is shown. The animator's left button follows
        // whichever one is visible.
        addMessageButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        handwritingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        animator.setLeftButton(visible ? handwritingButton : addMessageButton);
    }
}
