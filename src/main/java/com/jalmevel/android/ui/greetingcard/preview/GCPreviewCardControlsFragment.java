/*
 * Shows the preview controls for sending greeting cards: a recipient name, an address, a
 * current-of-total counter, left and right arrows and a send button. Every user action is handed
 * to a presenter. onCreate builds the presenter from the bus and three repositories taken from a
 * Hilt entry point, then binds this fragment to it as its view. onCreateView binds the layout's
 * views, and onViewCreated then starts the presenter. onDestroyView releases the view bindings,
 * and onDestroy detaches the fragment from the presenter.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.ui.address_book.AddressUi;
import dagger.hilt.EntryPoints;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;

public class GCPreviewCardControlsFragment extends TNBaseFlowFragment implements GCPreviewCardControlsView {

	@BindView(R.id.leftArrow)
	ImageView leftArrow;

	@BindView(R.id.recipientName)
	TextView recipientName;

	@BindView(R.id.recipientAddress)
	TextView recipientAddress;

	@BindView(R.id.recipientCount)
	TextView recipientCount;

	@BindView(R.id.rightArrow)
	ImageView rightArrow;

	private Unbinder unbinder;
	private GCPreviewCardControlsPresenter presenter;

	private OnNavButtonClickedListener navigationListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GreetingCardBus bus = GreetingCardBus.get();
		// Each of the three repositories is fetched through the same entry point interface on the
		// application instance.
		GreetingCardRepository greetingCardRepository = EntryPoints.get(ApplicationController.instance, GCPreviewCardControlsScreen.Deps.class).greetingCardRepository();
		OrderRepository orderRepository = EntryPoints.get(ApplicationController.instance, GCPreviewCardControlsScreen.Deps.class).orderRepository();
		AccountRepository accountRepository = EntryPoints.get(ApplicationController.instance, GCPreviewCardControlsScreen.Deps.class).accountRepository();
		presenter = new GCPreviewCardControlsPresenter(bus, greetingCardRepository, orderRepository, accountRepository);
		presenter.bindView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_gc_preview_controls, container, false);
		unbinder = ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// init runs here, after onCreateView has filled the view fields, rather than in onCreate,
		// where those fields are still null.
		presenter.init();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// If the host activity does not implement the listener, the exception is only printed
			// and navigationListener stays null; startNameCroppedDialog checks for null before
			// using it.
			navigationListener = (OnNavButtonClickedListener) activity;
		} catch(ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		// Unbinding nulls the view fields, so setTexts and setArrowsVisible need a bound view and
		// must not run between here and the next onCreateView.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// The presenter is detached in onDestroy rather than onDestroyView, so it lives on while
		// the view is torn down and rebuilt within the same fragment instance.
		presenter.unbindView(this);
		super.onDestroy();
	}

	@OnClick(R.id.leftArrow)
	void onLeftClick() {
		presenter.left();
	}

	@OnClick(R.id.rightArrow)
	void onRightClick() {
		presenter.right();
	}

	@OnClick(R.id.send)
	void onSendClick() {
		presenter.send();
	}

	@Override
	public void setTexts(GreetingCard card, int current, int total) {
		// Fills the gc_current_total string with the two counts, for example current 2 and total
		// 5.
		recipientCount.setText(getString(R.string.gc_current_total, current, total));

		AddressUi address = card.getAddress();
		// With no address, only the counter changes, and the name and address views keep whatever
		// they showed before.
		if(address != null) {
			// A null or empty last name selects the first-name-only string; otherwise both names
			// fill gc_to_first_and_last.
			if(TextUtils.isEmpty(address.getLastName())) {
				recipientName.setText(getString(R.string.gc_to_first, address.getFirstName()));
			} else {
				recipientName.setText(getString(R.string.gc_to_first_and_last, address.getFirstName(), address.getLastName()));
			}
			recipientAddress.setText(getString(R.string.gc_address, address.getLine1(), address.getTown()));

		}

	}

	public void setArrowsVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the arrows' space in the layout, so the views beside
		// them do not shift.
		leftArrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		rightArrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void startNameCroppedDialog() {
		// The send button dismisses the dialog and notifies the host's navigation listener if one
		// was attached; the edit button only dismisses.
		final AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.cropped_not_reviewed_title)
				.setMessage(R.string.cropped_not_reviewed_message)
				.setPositiveButton(R.string.cropped_not_reviewed_send, (dialog1, which) -> {
					dialog1.dismiss();
					if (navigationListener != null) {
						navigationListener.onNavButtonClicked();
					}
				})
				.setNegativeButton(R.string.cropped_not_reviewed_edit, (dialog12, which) -> dialog12.dismiss())
				.create();
		dialog.show();
	}
}
