/*
 * A custom FrameLayout for the postcode lookup form. On construction it inflates its layout and
 * binds its widgets. It then builds a PostcodeLookupPresenter from repositories taken from the
 * application's Hilt graph, binds it and starts it. Last, it sets up the address list and a
 * progress dialog. Input flows one way, from the text and click handlers into the presenter. The
 * presenter answers through the PostcodeLookupView methods, which change the error text, rows,
 * buttons, progress, keyboard and formatting.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import android.app.ProgressDialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.address.add_edit.forms.AddressFormFormatter;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.views.TNEditText;

import java.util.List;

public class PostcodeLookupScreen extends FrameLayout implements PostcodeLookupView {

	/** The legacy repositories of the application's graph, for this screen's presenter. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		AddressRepository addressRepository();
		CountryRepository countryRepository();
	}

	@BindView(R.id.lookup_first_name) TNEditText firstName;
	@BindView(R.id.lookup_last_name) TNEditText lastName;
	@BindView(R.id.lookup_postcode) TNEditText postcode;

	@BindView(R.id.lookup_error) TextView errorText;
	@BindView(R.id.lookup_recycler) RecyclerView recycler;
	@BindView(R.id.lookup_find_address) TextView findButton;
	@BindView(R.id.lookup_type_address) TextView typeButton;

	private PostcodeLookupPresenter presenter;
	private PostcodeLookupAdapter adapter;
	private ProgressDialog progress;

	/*
	 * Lifecycle
	 */

	public PostcodeLookupScreen(Context context) {
		this(context, null);
	}

	public PostcodeLookupScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other two constructors chain here, so every way of creating the screen runs init once.
	 */
	public PostcodeLookupScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Widgets are bound before the presenter starts, since the presenter calls back into them. The
	 * adapter and dialog are created right after, before any lookup can reach setAddresses or
	 * setProgressVisible.
	 */
	private void init() {
		initLayout();
		initPresenter();
		initRecycler();
		initProgress();
	}

	private void initLayout() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_postcode_lookup, this, true);
		// In the layout editor's preview, binding is skipped and the widget fields stay null.
		if (!isInEditMode()) {
			ButterKnife.bind(this, view);
		}
	}

	private void initPresenter() {
		AddressBus bus = AddressBus.get();
		// The repositories come from a Hilt entry point on the application instance, because this
		// view has no injected fields of its own.
		Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
		AddressRepository addressRepository = deps.addressRepository();
		CountryRepository countryRepository = deps.countryRepository();
		presenter = new PostcodeLookupPresenter(bus, addressRepository, countryRepository);
		// Binding comes before init, so the presenter's view() calls have a target.
		presenter.bindView(this);
		presenter.init();
	}

	private void initRecycler() {
		adapter = new PostcodeLookupAdapter();
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		recycler.setAdapter(adapter);
	}

	private void initProgress() {
		// One dialog is built here and reused by setProgressVisible for every lookup.
		progress = new ProgressDialog(getContext());
		progress.setMessage(getResources().getString(R.string.progress_loading));
	}

	/*
	 * Actions
	 */

	@OnClick(R.id.lookup_find_address)
	void onLookupAddressClick() {
		presenter.lookup();
	}

	@OnClick(R.id.lookup_type_address)
	void onTypeAddressClick() {
		presenter.typeAddress();
	}

	/**
	 * The whole text is handed on, not just the change, so the presenter always holds the field's
	 * current value.
	 */
	@OnTextChanged(value = R.id.lookup_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onFirstNameChanged(Editable s) {
		presenter.firstNameChanged(s.toString());
	}

	@OnTextChanged(value = R.id.lookup_last_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onLastNameChanged(Editable s) {
		presenter.lastNameChanged(s.toString());
	}

	@OnTextChanged(value = R.id.lookup_postcode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onPostcodeChanged(Editable s) {
		presenter.postcodeChanged(s.toString());
	}

	/*
	 * View
	 */

	@Override
	public void setProgressVisible(boolean visible) {
		if (visible) {
			progress.show();
		} else {
			progress.dismiss();
		}
	}

	@Override
	public void setFormatter(int id) {
		AddressFormFormatter formatter = AddressFormFormatter.get(getContext(), id);
		findButton.setText(formatter.getLookupButtonText());
		postcode.setHint(formatter.getPostcodeHint());
	}

	/**
	 * Maps presenter codes to a message and a field state. ERROR_POSTCODE_INVALID (1) shows the
	 * no-postcode message, turns the postcode text red and marks the field in error. ERROR_NONE
	 * (0) falls to the default and sets empty text.
	 */
	@Override
	public void setError(int error) {
		String errorString;
		switch (error) {
			case PostcodeLookupPresenter.ERROR_NO_ADDRESSES:
				errorString = getResources().getString(R.string.add_address_error_no_found);
				postcode.setErrorState(true);
				break;
			case PostcodeLookupPresenter.ERROR_POSTCODE_INVALID:
				errorString = getResources().getString(R.string.add_address_error_no_postcode);
				postcode.setTextColor(getResources().getColor(R.color.tn_red));
				postcode.setErrorState(true);
				break;
			default:
				errorString = "";
				break;
		}
		errorText.setText(errorString);
		// Visibility follows the code, not the text: any code above zero shows the message and
		// zero hides it.
		errorText.setVisibility(error > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setAddresses(List<Address> addresses) {
		adapter.setAddresses(addresses);
	}

	@Override
	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(getContext(), postcode);
	}

	/**
	 * Both buttons always share one visibility: a successful lookup hides them together and
	 * clearing the postcode shows them together.
	 */
	@Override
	public void setButtonVisibility(boolean show) {
		findButton.setVisibility(show ? View.VISIBLE : View.GONE);
		typeButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

}
