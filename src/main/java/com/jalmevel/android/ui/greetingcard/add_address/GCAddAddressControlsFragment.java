/*
 * Holds the add-address, edit-sender and next controls of the greeting card flow. onCreate builds
 * a GCAddAddressControlsPresenter from the shared GreetingCardBus and two repositories, and binds
 * itself as the presenter's view. Butter Knife binds the layout in onCreateView, and onViewCreated
 * starts the presenter's address count stream. Clicks go to the presenter, which posts bus events;
 * each emitted count comes back through setAddressButtonText to relabel the buttons. The presenter
 * outlives view recreation, so the stream and bindings are torn down in onDestroyView and the
 * presenter is unbound in onDestroy.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.ui.greetingcard.preview.GCPreviewCardControlsScreen;
import dagger.hilt.EntryPoints;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.views.PictureButton;

public class GCAddAddressControlsFragment extends TNBaseFlowFragment implements GCAddAddressControlsView {

	@BindView(R.id.rlAddAddress)
	PictureButton addressButton;
	@BindView(R.id.tvNext)
	TextView nextButton;

	private Unbinder unbinder;
	private GCAddAddressControlsPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GreetingCardBus bus = GreetingCardBus.get();
		// Both repositories come from the Hilt entry point declared by
		// GCPreviewCardControlsScreen, looked up on the application instance.
		GreetingCardRepository greetingCardRepository = EntryPoints.get(ApplicationController.instance, GCPreviewCardControlsScreen.Deps.class).greetingCardRepository();
		AccountRepository accountRepository = EntryPoints.get(ApplicationController.instance, GCPreviewCardControlsScreen.Deps.class).accountRepository();
		presenter = new GCAddAddressControlsPresenter(bus, greetingCardRepository, accountRepository);
		presenter.bindView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gc_add_address_controls, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This must follow the binding in onCreateView, because each emitted count writes to the
		// bound buttons.
		presenter.init();
	}

	@Override
	public void onDestroyView() {
		// Ends the address count stream (onViewCreated starts it again) and clears the bound views
		// and listeners before super, so no emission or click reaches a torn-down view.
		presenter.clearSubscriptions();
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		presenter.unbindView(this);
		super.onDestroy();
	}

	@OnClick(R.id.rlAddAddress)
	void onAddAddressClicked() {
		presenter.addAddress();
	}

	@OnClick(R.id.rlChangeSender)
	void onEditSenderClick() {
		presenter.editSender();
	}

	@OnClick(R.id.tvNext)
	void onNextClicked() {
		presenter.next();
	}

	/**
	 * For 0, the address button asks to add an address and the next button says next. For 1, it
	 * shows the quantity-1 edit label and still says next. For 3, both buttons use their
	 * quantity-3 plurals. Any other value, including a negative one, takes the default branch.
	 */
	@Override
	public void setAddressButtonText(int addressCount) {
		switch (addressCount) {
			case 0:
				addressButton.setLabel(getString(R.string.add_address));
				nextButton.setText(getString(R.string.button_next));
				break;
			case 1:
				addressButton.setLabel(getResources().getQuantityString(R.plurals.edit_address, addressCount));
				nextButton.setText(getString(R.string.button_next));
				break;
			default:
				addressButton.setLabel(getResources().getQuantityString(R.plurals.edit_address, addressCount));
				nextButton.setText(getResources().getQuantityText(R.plurals.review_cards_button, addressCount));
				break;
		}
	}
}
