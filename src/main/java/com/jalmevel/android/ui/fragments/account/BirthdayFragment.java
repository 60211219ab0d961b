/*
 * Shows the user's birthday as a month and a day, lets the user pick a new one in a date dialog,
 * and writes it back when the fragment stops. The date comes from the contact in the arguments or,
 * without one, from the account's credit information. It is held as a Calendar and stored as an
 * int such as 315 for March 15. A picked date sets a dirty flag, which is kept in the instance
 * state and makes onStop send the date to the contact store or to the account update request.
 */
package com.jalmevel.android.ui.fragments.account;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.ui.BirthdayPickerDialog;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.RunOn;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.DatePickerDialog;
import org.holoeverywhere.widget.DatePicker;
import org.holoeverywhere.widget.TextView;

@AnalyticsTrackerInfo(noTracking = true)
public class BirthdayFragment extends BaseFragment {
	private TNEngine mEngine;
	private BirthdayListener mListener;

	private TNCredits mCreditInformation;
	private TNAddressBookContact mAddress;
	private Calendar mBirthDay;
	/**
	 * Set only by a picked date. While it is set, the saved Calendar wins over the stored value
	 * and onStop writes the date out. Nothing here resets it to false, so every later stop writes
	 * the date again.
	 */
	private boolean mDirty = false;

	/**
	 * The creation arguments and the saved instance state use the same keys, because onCreate
	 * reads both through the same code.
	 */
	private static final String ARG_ADDRESS = BirthdayFragment.class.getSimpleName() + ".ARG_ADDRESS";
	private static final String ARG_DIRTY = BirthdayFragment.class.getSimpleName() + ".ARG_DIRTY";
	private static final String ARG_BIRTHDAY = BirthdayFragment.class.getSimpleName() + ".ARG_BIRTHDAY";

	public interface BirthdayListener {
		void onBirthdayUpdated(Date newBirthday);
	}

	public static BirthdayFragment newInstance() {
		BirthdayFragment frag = new BirthdayFragment();
		Bundle b = new Bundle();
		frag.setArguments(b);
		return frag;
	}

	/**
	 * Without a contact, the fragment edits the account's birthday instead.
	 */
	public static BirthdayFragment newInstance(TNAddressBookContact address) {
		BirthdayFragment frag = new BirthdayFragment();
		Bundle b = new Bundle();
		b.putSerializable(ARG_ADDRESS, address);
		frag.setArguments(b);
		return frag;
	}

	private void setListener(BirthdayListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(BaseFragment.getListener(BirthdayListener.class, this));
		// mEngine must be set here because onCreate, which runs after attach, reads the credit
		// information through it.
		mEngine = TNEngine.getInstance(activity);
	}

	@Override
	public void onDetach() {
		mEngine = null;
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args;
		if (savedInstanceState != null) {
			// The contact, the dirty flag and the date are saved; a date the user did not pick is
			// derived again from the contact or the account.
			args = savedInstanceState;
		} else {
			args = getArgumentsOrThrow();
		}
		mDirty = args.getBoolean(ARG_DIRTY);
		mAddress = (TNAddressBookContact)args.getSerializable(ARG_ADDRESS);
		// Read even when a contact exists, so saveBirthday can use it; the account birthday is
		// only used when there is no contact.
		mCreditInformation = mEngine.getCreditInformation();

		int birthday = 0;
		if (mAddress != null) {
			birthday = mAddress.getDateOfBirth();
		} else if (mCreditInformation != null) {
			birthday = mCreditInformation.getBirthday();
		}

		// Zero means no stored birthday and leaves mBirthDay null, so the text shows the prompt
		// message.
		if (birthday != 0) {
			mBirthDay = parseDate(birthday);
		}
		if (mDirty) {
			// A picked date may not be applied to the contact or the account yet.
			mBirthDay = (Calendar)args.getSerializable(ARG_BIRTHDAY);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(ARG_ADDRESS, mAddress);
		outState.putBoolean(ARG_DIRTY, mDirty);
		outState.putSerializable(ARG_BIRTHDAY, mBirthDay);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_birthday, container, false);

	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		View ev = view.findViewById(R.id.Fragment_Birthday_Text);
		if (ev != null) {
			ev.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDateDialog();
				}
			});
		}
		updateText();
	}

	@Override
	public void onStop() {

		if (mDirty) {
			saveBirthday();
		}

		super.onStop();
	}

	private void saveBirthday() {
		if (mAddress != null) {
			mAddress.setDateOfBirth(dateToInt(mBirthDay));
			// The manager, contact and engine are copied to locals so the background task does not
			// read this fragment's fields; onDetach sets mEngine to null and may run before the
			// task does.
			final TNBookManager manager = new TNBookManager(getActivity());
			final TNAddressBookContact address = mAddress;
			final TNEngine engine = mEngine;
			RunOn.taskThread(new Runnable() {
				@Override
				public void run() {
					manager.persistAddress(address);
					engine.enqueueTNAddressBookContactCombines(null);
				}
			});
		} else {
			// When no credit information can be had, this branch sends nothing and the picked date
			// is not saved.
			if (mCreditInformation == null) {
				mCreditInformation = mEngine.getCreditInformation();
			}
			if (mCreditInformation != null) {
				// Only the birthday changes: the email and names are sent back as they are, and
				// the date goes as the decimal string of dateToInt, e.g. "315" for March 15.
				mEngine.enqueueUpdateAccountRequest(mCreditInformation.getUserEmail(), null, null, mCreditInformation.getUserFirstName(), mCreditInformation.getUserLastName(), "" + dateToInt(mBirthDay), false, null);
			}
		}
	}

	void updateText() {
		// getView() must not be null, so this may only run once the view exists.
		TextView tv = (TextView)getView().findViewById(R.id.Fragment_Birthday_Text);
		if (tv != null) {
			Calendar birthday = getBirthday();
			if (birthday == null) {
				tv.setText(R.string.Account_Birthday_Message);
			} else {
				tv.setText(dateToLocalString(getActivity(), birthday));
			}
		}
	}

	/**
	 * Unlike setBirthday(Calendar), this neither marks the fragment dirty nor refreshes the text,
	 * and zero keeps the current date.
	 */
	public void setBirthday(int birthday) {
		if (birthday != 0) {
			mBirthDay = parseDate(birthday);
		}
	}

	public Calendar getBirthday() {
		return mBirthDay;
	}

	void setBirthday(Calendar date) {
		mBirthDay = date;
		mDirty = true;
		updateText();
	}

	void showDateDialog() {
		// limit and limit1 become Dec 31 and Jan 1 of the current year. As the picker's max and
		// min, they keep the choice within one year, since only month and day are stored.
		Calendar limit = Calendar.getInstance();
		limit.set(Calendar.MONTH, Calendar.DECEMBER);
		limit.set(Calendar.DAY_OF_MONTH, 31);
		limit.clear(Calendar.HOUR);
		limit.clear(Calendar.MINUTE);
		limit.clear(Calendar.SECOND);
		limit.clear(Calendar.MILLISECOND);

		Calendar limit1 = Calendar.getInstance();
		limit1.set(Calendar.MONTH, Calendar.JANUARY);
		limit1.set(Calendar.DAY_OF_MONTH, 1);
		limit1.clear(Calendar.HOUR);
		limit1.clear(Calendar.MINUTE);
		limit1.clear(Calendar.SECOND);
		limit1.clear(Calendar.MILLISECOND);

		Calendar birthday = getBirthday();
		if (birthday == null) {
			birthday = Calendar.getInstance();
		}

		int year = birthday.get(Calendar.YEAR);
		int month = birthday.get(Calendar.MONTH);
		int day = birthday.get(Calendar.DAY_OF_MONTH);

		BirthdayPickerDialog dlg = new BirthdayPickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// only month and day are kept; the year stays the current one
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.MONTH, month);
				cal.set(Calendar.DAY_OF_MONTH, day);
				setBirthday(cal);
			}
		}, year, month, day);
		dlg.setTitle(R.string.Account_Birthday_Message);

		dlg.getDatePicker().setMinDate(limit1.getTimeInMillis());
		dlg.getDatePicker().setMaxDate(limit.getTimeInMillis());
		dlg.updateDate(year, month, day);
		dlg.show();
	}


	/**
	 * Accepts MMDD, with the leading zero dropped so 3 or 4 digits, or YYYYMMDD, and returns
	 * midnight of that day. Example: 315 becomes "0315", month 03 and day 15, in the current year
	 * because syear stays null; 19900704 gives July 4, 1990. Any other digit count returns null,
	 * as does 0.
	 */
	public static Calendar parseDate(int date) {
		Calendar result = null;
		if (date != 0)
		{
			String smonth = null;
			String sday = null;
			String syear = null;
			String sdate = Integer.toString(date);
			if ( sdate.length()==3 ) sdate = "0"+sdate;
			if ( sdate.length()==4 ) {
				smonth = sdate.substring(0,2);
				sday = sdate.substring(2,4);
			} else if ( sdate.length() == 8 ) {
				syear = sdate.substring(0,4);
				smonth = sdate.substring(4,6);
				sday = sdate.substring(6,8);
			} else {
				return null;
			}
			result = Calendar.getInstance();
			// The current year is read before clear() wipes every field.
			int iyear = result.get(Calendar.YEAR);
			result.clear();
			result.set(syear!=null?Integer.valueOf(syear):iyear,Integer.valueOf(smonth)-1,Integer.valueOf(sday),0,0,0);
		}
		return result;
	}

	/**
	 * Inverse of parseDate for the short form: the year is dropped and the zero-padded MMDD string
	 * is parsed, so March 15 gives "0315" and then 315. A null date gives 0, the value meaning no
	 * birthday.
	 */
	public static int dateToInt(Calendar date) {
		int result=0;
		if ( date != null ) {
			result = Integer.valueOf(String.format(Locale.getDefault(), "%02d%02d", date.get(Calendar.MONTH)+1, date.get(Calendar.DAY_OF_MONTH)));
		}
		return result;
	}

	public static String dateToLocalString(Context ctx, Calendar date) {
		String result = "";
		if ( date == null ) {
			result = "";
		} else {
			// Shows month and day only, with an abbreviated month, matching a stored value that
			// has no year.
			result = DateUtils.formatDateTime(ctx, date.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
		}
		return result;
	}

}
