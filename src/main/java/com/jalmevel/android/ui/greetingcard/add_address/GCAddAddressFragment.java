/*
 * Shows the greeting card envelope: the recipient address, an editable sender line and, for
 * multi-card orders, a second envelope behind it. onCreate builds a GCAddAddressPresenter and
 * binds itself as its view. onCreateView binds the layout, builds a GCAddAddressAnimator over the
 * envelope views and filters sender input, and onViewCreated starts the presenter. The presenter
 * pushes address, sender and multi-card state in through the view methods. Public methods let the
 * hosting flow drive the flap and slide animations, enable or disable input, and save the sender
 * when the keyboard hides.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.utils.AddressFormatter;

public class GCAddAddressFragment extends TNBaseFlowFragment implements GCAddAddressView {

	/**
	 * Duration in milliseconds of the slide back that closeEnvelope starts.
	 */
	public static final int ANIMATION_DURATION_ENVELOPE_SLIDE = 600;
	public static final int ANIMATION_DURATION_FLAP_ROTATION = 400;
	public static final int ANIMATION_DURATION_SECOND_ENVELOPE = 300;

	@BindView(R.id.gc_envelope_container) RelativeLayout envelopeLayout;
	@BindView(R.id.gc_envelope_main) FrameLayout envelopeMain;
	@BindView(R.id.gc_envelope_multi) FrameLayout multiEnvelope;
	@BindView(R.id.imvEnvelopeFlap) ImageView flapView;
	@BindView(R.id.rlAddressArea) RelativeLayout addressLayout;
	@BindView(R.id.tvAddress) TextView addressTextView;
	@BindView(R.id.etSender) EditText senderTextView;
	@BindView(R.id.tvFrom) TextView fromTextView;
	private GCAddAddressPresenter presenter;
	private Unbinder unbinder;
	private GCAddAddressAnimator animator;
	private Animator animOpen;
	private Animator animClose;

	@BindColor(R.color.red) int red;
	@BindColor(R.color.colorPrimary) int blue;

	// Filter out emoji input into the sender edit text
	private InputFilter noEmojiFilter = (source, start, end, dest, dstart, dend) -> {
		if (source != null) {
			for (int i = start; i < end; ++i) {
				if (source.charAt(i) > 2047) return "";
			}
		}
		return null;
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OrderRepository orderRepository = new OrderRepository();
		GreetingCardRepository greetingCardRepository = new GreetingCardRepository();
		GreetingCardBus bus = GreetingCardBus.get();
		presenter = new GCAddAddressPresenter(orderRepository, greetingCardRepository, bus);
		presenter.bindView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gc_envelope_layout, container, false);
		unbinder = ButterKnife.bind(this, view);
		// This must come after binding, because the animator takes the bound views.
		animator = new GCAddAddressAnimator(flapView, envelopeLayout, envelopeMain, multiEnvelope);
		// The emoji filter runs first, then the length filter caps the sender at 25 chars.
		senderTextView.setFilters(new InputFilter[] { noEmojiFilter, new InputFilter.LengthFilter(25) });
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.init();
	}

	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
		// The animators are built lazily on the first call and reused for later transitions.
		// Building them needs the activity to be attached.
		if (animClose == null || animOpen == null) {
			createAnimators();
		}
		// On enter, the envelope slides up and the flap closes when that ends. On exit, the
		// card-into-envelope animation plays.
		return enter ? animOpen : animClose;
	}

	private void createAnimators() {
		animOpen = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_envelope_slide_up);
		animOpen.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator.closeFlap();
			}
		});
		animClose = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_card_into_envelope);
	}

	@Override
	public void onDestroyView() {
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		presenter.unbindView(this);
		super.onDestroy();
	}

	@OnClick(R.id.rlAddressArea)
	void onAddressClick() {
		presenter.addAddress();
	}

	@Override
	public void setCardAddress(Address address) {
		AddressFormatter addressFormatter = new AddressFormatter();
		String formattedAddress = addressFormatter.getFormattedAddress(address);
		addressTextView.setText(formattedAddress);
	}

	@Override
	public void setSenderText(String sender) {
		// A null sender shows the its_a_surprise string in the field.
		if (sender == null)
			senderTextView.setText(getString(R.string.its_a_surprise));
		else
			senderTextView.setText(sender);
		// Keeps the cursor at the end of the new text while the user is editing.
		if (senderTextView.isFocused()) senderTextView.setSelection(senderTextView.length());
	}

	@Override
	public void setMultiCardView(boolean isMultiCard) {
		multiEnvelope.setVisibility(isMultiCard ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setEnvelopeTheme(boolean isRedEnvelope) {
	}

	@Override
	public void editSender() {
		// The field is null while the view is unbound, so the call does nothing then.
		if(senderTextView != null) {
			senderTextView.requestFocus();
			String currentText = senderTextView.getText().toString();
			senderTextView.setSelection(currentText.length());
			if (getActivity() != null) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			}
		}
	}

	/**
	 * Returning false lets the framework continue with its default handling of the action.
	 */
	@OnEditorAction(R.id.etSender) boolean onSenderEditorAction(int actionId) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			senderTextView.clearFocus();
			if (getActivity() != null) {
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(senderTextView.getWindowToken(), 0);
			}
		}
		return false;
	}

	/**
	 * Drops focus and passes the field's current text to the presenter to save. This may be the
	 * surprise placeholder if setSenderText put it there.
	 */
	public void onKeyboardHidden() {
		if (senderTextView != null) {
			senderTextView.clearFocus();
			presenter.saveSender(senderTextView.getText().toString());
		}
	}

	public void animateFromPreview() {
		animator.animateFromPreview();
	}

	public void animateToPreview() {
		animator.animateToPreview();
	}

	/**
	 * The null checks let the host call this while the view is destroyed.
	 */
	public void enableUI(boolean enable) {
		if (addressLayout != null) addressLayout.setEnabled(enable);
		if (senderTextView != null) senderTextView.setEnabled(enable);
	}

	public void openEnvelope() {
		animator.openFlap();
	}

	public void closeEnvelope() {
		animator.closeFlap();
		// Slides the envelope back to its resting position. setListener(null) clears any listener
		// left on the view's shared property animator.
		if (envelopeLayout != null)
			envelopeLayout.animate()
					.translationY(0)
					.setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
					.setListener(null);
	}
}
