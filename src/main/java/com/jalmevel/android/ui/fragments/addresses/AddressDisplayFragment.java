/*
 * Edits a postal address in a form whose fields, hints and required flags follow a validator
 * chosen from the address's country. setupViews maps each validator field to its edit text, fills
 * it from the address and attaches a text watcher. Each edit restarts a short timer whose handler
 * calls validate, which copies the trimmed text back into the address and reports the result to an
 * AddressDisplayListener found on attach. Choosing a country swaps the validator and reruns
 * updateFields, which reapplies visibility and input rules and validates again. The same address
 * object is both the form's initial data and the target of every save.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.ui.fragments.EngineFragment;
import com.jalmevel.android.ui.views.RequiredHintEditText;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;

import java.util.Map;
import java.util.TreeMap;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.TextView;

@AnalyticsTrackerInfo(noTracking = true)
public class AddressDisplayFragment extends EngineFragment {
	
	protected static final String ARG_ADDRESS = "AddressDisplayFragment.ARG_ADDRESS";
	protected static final String ARG_SHOW_NAME = "AddressDisplayFragment.ARG_SHOW_NAME";
	protected static final String ARG_SHOW_DELIVERYINFO = "AddressDisplayFragment.ARG_SHOW_DELIVERYINFO";
	protected static final String ARG_SHOW_STATUS = "AddressDisplayFragment.ARG_SHOW_STATUS";

    /**
     * Read only from the arguments in onCreate, yet also written to saved state; the factory below
     * never sets it, so it defaults to false.
     */
    protected static final String ARG_SHOW_KEYBOARD = "AddressDisplayFragment.ARG_SHOW_KEYBOARD";

    protected TNAddressBookContact mAddress;
	protected RequiredHintEditText mFirstName;
	protected RequiredHintEditText mLastName;
	protected RequiredHintEditText mLine1;
	protected RequiredHintEditText mLine2;
	protected RequiredHintEditText mTown;
	protected RequiredHintEditText mCounty;
	protected RequiredHintEditText mPostcode;
	protected Button mCountries;
    protected View mDeliveryTimes;
	protected boolean mShowStatus;
    private boolean mShowName;
	private AddressValidator mValidator;
	private AddressDisplayListener mListener;
    private boolean mShowKeyboardOnStart;
    protected boolean mShowDeliveryInfo;
    /**
     * Debounce window: validation runs this long after the most recent text change.
     */
    private static final long VALIDATION_DELAY_MSEC = 300;
	/**
	 * Delay before the first-name field takes focus when ARG_SHOW_KEYBOARD is set.
	 */
	public static final int DELAY_MILLIS = 200;

    /**
     * Called with the outcome of every validate() call, whether it comes from typing, from a
     * country change or from a direct call.
     */
    public static interface AddressDisplayListener {
		public void onValidation(boolean isValid);
	}
	
	/**
	 * Stores a new TNAddressBookContact built from the given address rather than the caller's
	 * instance; status display and keyboard flags are left unset, so they default to false.
	 */
	public static AddressDisplayFragment newInstance(TNAddressBookContact address, boolean withName, boolean showDeliveryInfo) {
		AddressDisplayFragment f = new AddressDisplayFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ADDRESS, new TNAddressBookContact(address));
		args.putBoolean(ARG_SHOW_NAME, withName);
        args.putBoolean(ARG_SHOW_DELIVERYINFO, showDeliveryInfo);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored state wins over arguments; a missing address becomes new
		// TNAddressBookContact(true), and the name fields default to shown.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();

		mAddress = (TNAddressBookContact)args.getSerializable(ARG_ADDRESS);
		if (mAddress == null)
			mAddress = new TNAddressBookContact(true);

		mShowName = args.getBoolean(ARG_SHOW_NAME, true);
		mShowStatus = args.getBoolean(ARG_SHOW_STATUS, false);

		// The validator must exist before onCreateView, because updateFields and validate read it
		// through getValidator.
		mValidator = AddressValidatorFactory.validator(mAddress.getCountry());

        // Both flags always come from the arguments, even when restoring; the delivery-info flag
        // is never written to saved state.
        mShowKeyboardOnStart = getArgumentsOrThrow().getBoolean(ARG_SHOW_KEYBOARD, false);
        mShowDeliveryInfo = getArgumentsOrThrow().getBoolean(ARG_SHOW_DELIVERYINFO, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// ARG_SHOW_STATUS is not written here, so after recreation mShowStatus reads as its
		// default, false.
		outState.putSerializable(ARG_ADDRESS, mAddress);
		outState.putBoolean(ARG_SHOW_NAME, mShowName);
        outState.putBoolean(ARG_SHOW_KEYBOARD, mShowKeyboardOnStart);
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The listener is cleared again in onDetach; validate checks for null before calling it.
		setListener(getListener(AddressDisplayListener.class, this));
	}
	public void setListener(AddressDisplayListener listener) {
		mListener = listener;
	}

    protected AddressDisplayListener getListener() {
		return mListener;
	}
	
	@Override
	public void onDetach() {
		// Drops any pending delayed validation so that none fires after the fragment has left its
		// activity.
		mValidationHandler.removeMessages(MSG_VALIDATE);
		setListener(null);
		super.onDetach();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.form_address, container, false);
		setupViews(v);
		return v;
	}

	protected Map<AddressValidator.Field, RequiredHintEditText> getFieldsMap() {
		return mFieldsMap;
	}

    /**
     * Passed to CountriesAdapter as its no-country entry; this class returns null, and subclasses
     * may override it.
     */
    protected TNCountry getNoCountryObject() {
        return null;
    }

    private ListAdapter getCountriesAdapter() {
        TNCountries countries = TNEngine.getCountries();
        return new CountriesAdapter(countries, getNoCountryObject());
    }

    /**
     * A new validator changes which fields show, their hints and required flags; updateFields
     * applies that and then validates.
     */
    protected void setCountry(TNCountry country) {
        mValidator = AddressValidatorFactory.validator(country);
        updateFields();
    }

    protected RequiredHintEditText getEditText(AddressValidator.Field field) {
        return getFieldsMap().get(field);
    }

    protected AddressValidator getValidator() {
        return mValidator;
    }

    private static final int FIELD_LENGTH = 25;
    /**
     * Handles only MSG_VALIDATE, returning true for it and false for anything else; it is driven
     * by scheduleValidation.
     */
    private Handler mValidationHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            if (msg.what == MSG_VALIDATE) {
                validate();
                result =  true;
            }

            return result;
        }
    });
    private static final int MSG_VALIDATE = 1000;

    /**
     * A TreeMap iterates in its keys' natural order, not in the order setupViews puts the fields
     * in.
     */
    private Map<AddressValidator.Field, RequiredHintEditText> mFieldsMap = new TreeMap<AddressValidator.Field, RequiredHintEditText>();

	private void setupViews(View root) {
        // One shared filter caps every mapped field at FIELD_LENGTH, 25 characters.
        InputFilter[] lengthFilter = {
                new InputFilter.LengthFilter(FIELD_LENGTH)
        };

		// Text Fields
		mFieldsMap.clear();
		// The map was cleared just before this, so a recreated view does not keep edit texts from
		// the old one; findViewById may return null for views missing from the layout, and every
		// loop skips null entries.
		mFirstName = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_FirstName);
        mFieldsMap.put(AddressValidator.Field.FirstName, mFirstName);

        mLastName = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_LastName);
        mFieldsMap.put(AddressValidator.Field.LastName, mLastName);

        mLine1 = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_Line1);
        mFieldsMap.put(AddressValidator.Field.Line1, mLine1);

        mLine2 = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_Line2);
        mFieldsMap.put(AddressValidator.Field.Line2, mLine2);

        mTown = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_Town);
        mFieldsMap.put(AddressValidator.Field.Town, mTown);

        mCounty = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_CountyOrState);
        mFieldsMap.put(AddressValidator.Field.CountyOrState, mCounty);

        mDeliveryTimes = root.findViewById(R.id.Form_Addresses_DeliveryTimes);
        // The delivery-times view is optional in the layout; tapping it shows an HTML-formatted
        // explanation in a dialog.
        if (mDeliveryTimes != null) {
            mDeliveryTimes.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(final View v) {
                                                  new AlertDialog.Builder(getActivity()).setTitle(R.string.Addresses_Delivery_Times_Title)
                                                          .setMessage(Html.fromHtml(getString(R.string.Addresses_Delivery_Times_Text)))
                                                          .setPositiveButton(R.string.Generic_Ok, new DialogInterface.OnClickListener() {
                                                              @Override
                                                              public void onClick(final DialogInterface dialog, final int which) {
                                                                  dialog.dismiss();
                                                              }
                                                          }).show();
                                              }
                                          }
            );
        }

        mPostcode = (RequiredHintEditText)root.findViewById(R.id.Form_Addresses_Postcode);
        mFieldsMap.put(AddressValidator.Field.PostcodeOrZip, mPostcode);

        for (Map.Entry<AddressValidator.Field, RequiredHintEditText> entrySet : mFieldsMap.entrySet()) {
            AddressValidator.Field field = entrySet.getKey();
            RequiredHintEditText fieldEdit = entrySet.getValue();
            if (field == null || fieldEdit == null) {
                continue;
            }
            fieldEdit.setFilters(lengthFilter);
			// The text is set before the watcher is added, so filling the form from the address
			// does not schedule a validation.
			fieldEdit.setText(AddressValidator.getAddressField(mAddress, field));

			fieldEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					// Delayed so that rapid keypresses don't each trigger a validation.
					scheduleValidation();
				}
			});
		}

        // The root is passed explicitly because getView() is still null while onCreateView runs;
        // nothing shows unless mShowStatus is true.
        setStatus(root, getString(R.string.Signup_HomeAddress), false);

		if (mFirstName != null)
			mFirstName.setVisibility(mShowName ? View.VISIBLE : View.GONE);
		if (mLastName != null)
			mLastName.setVisibility(mShowName ? View.VISIBLE : View.GONE);
		
		// Countries
		mCountries = (Button)root.findViewById(R.id.Form_Addresses_Country);
		if (mCountries != null) {
			mCountries.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(getSupportActivity()).setTitle(R.string.Address_Form_Label_Country)
						.setAdapter(getCountriesAdapter(), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The chosen position is looked up in a newly built adapter over
								// TNEngine.getCountries(), not in the instance shown in the
								// dialog.
								CountriesAdapter adap = (CountriesAdapter)getCountriesAdapter();
								TNCountry ctry = (TNCountry)adap.getItem(which);
								setCountryButtonText(ctry);
								onCountrySelected(ctry.getCountryID(), which);
								dialog.dismiss();
							}
						}).create().show();
				}
			});
			// Initialise the country button
			setCountryButtonText(mAddress.getCountry());
		}
		// The lookup button and the manual-entry container are hidden whenever the layout has
		// them.
		Button bLookup = (Button) root.findViewById(R.id.Form_Addresses_LookupButton);
		if (bLookup != null) {
			bLookup.setVisibility(View.GONE);
		}
		View enterManually = root.findViewById(R.id.Form_Addresses_EnterAddressContainer);
		if (enterManually != null) {
			enterManually.setVisibility(View.GONE);
		}

		// Initialise fields
		updateFields();

        // Focus is requested after DELAY_MILLIS on the main thread instead of immediately inside
        // setupViews.
        if (mShowKeyboardOnStart) {
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFirstName != null) {
                        mFirstName.requestFocus();
                    }
                }
            }, DELAY_MILLIS);
        }
	}
	
	/**
	 * Falls back to a placeholder when the name is empty, e.g. a label of "Country" gives "---
	 * Country ---".
	 */
	private void setCountryButtonText(TNCountry ctry) {
		String s = ctry.getCountryName();
		if (TextUtils.isEmpty(s))
			s = "--- " + getString(R.string.Address_Form_Label_Country) + " ---";
		mCountries.setText(s);		
	}

	/**
	 * Resolves the ID against the global country list, stores the result in the address, and then
	 * swaps the validator.
	 */
	protected void onCountrySelected(int countryID, int position) {
		TNCountry oCountry = TNEngine.getCountries().getCountry(countryID);
		mAddress.setCountry(oCountry);
		setCountry(oCountry);
	}

	/**
	 * For each mapped field, visibility, hint and required flag all come from the current
	 * validator.
	 */
	protected void updateFields() {
		// Update visibility
		AddressValidator v = getValidator();
		
		for (Map.Entry<AddressValidator.Field, RequiredHintEditText> entrySet : mFieldsMap.entrySet()) {
            RequiredHintEditText fieldEdit = entrySet.getValue();
            AddressValidator.Field field = entrySet.getKey();
            if (fieldEdit == null || field == null) {
                continue;
            }
            boolean showField = v.isVisible(field);
            // Name fields need both validator visibility and mShowName; for example, a visible
            // FirstName with withName false ends up GONE.
            if (field == AddressValidator.Field.FirstName || field == AddressValidator.Field.LastName) {
                showField = showField && mShowName;
            }

            fieldEdit.setVisibility(showField ? View.VISIBLE : View.GONE);
            fieldEdit.setHintText(v.getHintRes(field));
            fieldEdit.setRequired(v.isRequired(field));

			// The postcode input method is recomputed on every country change, since it depends on
			// the address's country ID.
			if (field == AddressValidator.Field.PostcodeOrZip) {
                setInputMethodForPostcode(fieldEdit);
            }

		}
		// Validate with the new country
		validate();
	}

    private void setInputMethodForPostcode(RequiredHintEditText fieldEdit) {
        // Stays 0 only when mAddress is null, which leads to the capitalised text branch.
        int countryID = 0;

        if (mAddress != null) {
            countryID = mAddress.getCountry().getCountryID();
        }

        // Two country IDs get a key listener that accepts only digits and '-'; every other country
        // gets text input with all characters capitalised.
        if (countryID == 37) {
            fieldEdit.setKeyListener(new NumericPostcodeKeyListener());
        } else if (countryID == 51) {
            fieldEdit.setKeyListener(new NumericPostcodeKeyListener());
        } else {
            fieldEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /**
     * Each call cancels the pending message and posts a new one; with keystrokes at 0, 100 and 200
     * ms, validate runs once, at 500 ms.
     */
    private void scheduleValidation() {
		mValidationHandler.removeMessages(MSG_VALIDATE);
		mValidationHandler.sendEmptyMessageDelayed(MSG_VALIDATE, VALIDATION_DELAY_MSEC);
	}

    public TNAddressBookContact getAddress() {
		return mAddress;
	}

    /**
     * Returns null for a null edit text or null text, otherwise the trimmed string; e.g. "  AB1
     * 2CD " becomes "AB1 2CD".
     */
    protected String sanitise(RequiredHintEditText editText) {
        String result = null;
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                result =  editable.toString().trim();
            }
        }
        return result;
    }

    /**
     * Writes every mapped field into the address, including hidden ones, which then hold their
     * trimmed text.
     */
    protected void saveFieldsToAddress() {
        for (Map.Entry<AddressValidator.Field, RequiredHintEditText> entrySet : mFieldsMap.entrySet()) {
            AddressValidator.Field field = entrySet.getKey();
            RequiredHintEditText fieldEdit = entrySet.getValue();
            if (field == null || fieldEdit == null) {
                continue;
            }
            AddressValidator.setAddressField(mAddress, field, sanitise(fieldEdit));
        }
    }

    /**
     * Calling this also overwrites mAddress with the current form text. The result is valid only
     * if the validator accepts the address and the country code is non-empty.
     */
    public boolean validate() {
        saveFieldsToAddress();

		boolean isValid = getValidator().isValid(mAddress) && !TextUtils.isEmpty(mAddress.getCountry().getCountryCode());

        if (getListener() != null) {
            getListener().onValidation(isValid);
        }

		return isValid;
	}

	/**
	 * Relies on getView(), so it only takes effect once the view has been created.
	 */
	public void setStatus(CharSequence status, boolean warnings) {
		setStatus(getView(), status, warnings);
	}
	
	public void setStatus(View v, CharSequence status, boolean warnings) {
		if (mShowStatus) {
			TextView tvStatus = (TextView)v.findViewById(R.id.Form_Addresses_StatusMessage);
			if (tvStatus != null) {
				tvStatus.setText(status);
				if (warnings) {
					tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
				} else {
					tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				tvStatus.setVisibility(View.VISIBLE);
			}
		}
	}

    /**
     * Accepts digits and '-' and reports a numeric input type, so soft keyboards can offer a
     * number layout.
     */
    static class NumericPostcodeKeyListener extends NumberKeyListener {
        @Override
        protected char[] getAcceptedChars() {
            return "0123456789-".toCharArray();
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER;
        }
    }
}
