/*
 * Envelope-style screen where the user picks one recipient address and a postage date for a
 * photo-frame order. openAddressActivity launches AddressSelectActivity in single-selection mode.
 * onActivityResult loads the addresses for the returned recipient ids on a task thread, then
 * setFrameAddresses shows the first one and reports the count to the host. openDatePickerDialog
 * and onDateSet keep postageTime, in seconds, in step with the host. saveFrameAddress writes the
 * first address and the midnight-truncated date into every card of the TNOrder singleton, saves
 * the order and broadcasts it.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.activities.PhotoFrameActivity;
import com.jalmevel.android.ui.activities.address.AddressSelectActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.PostageDateValidator;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PFAddAddressFragment extends TNBaseFlowFragment implements DatePickerDialog.OnDateSetListener {

	private static final String TAG = PFAddAddressFragment.class.getSimpleName();

    private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 25;

    public static final int ANIMATION_DURATION_FLAP_ROTATION = 400;
    public static final int ANIMATION_DURATION_ENVELOPE_SLIDE = 600;

    // addresses
    private static final int REQUEST_CODE_ADD_ADDRESS = 3729;
    /**
     * Recipient ids sent to the picker as already selected, then replaced by the picker's result.
     */
    private ArrayList<Long> mSelectedRecipientsIds;
    private TNRecipientManager recipientManager;
    /**
     * Addresses loaded for the selected ids; only the first is displayed or saved.
     */
    private ArrayList<TNAddress> frameAddresses;

    // listeners
    private PFAddAddressControlsFragment.OnAddAddressClickedListener onAddAddressClickedListener;
    private OnAddressAddedListener onAddressAddedListener;
    private OnPostageDateSetListener onPostageDateSetListener;

    // views
    private RelativeLayout rlWholeBox;
    private RelativeLayout rlPFBox;
    private ImageView imvPFBoxFlap;
    private TextView tvAddress;

    // animations
    private Animator mAnimOpen;
    private Animator mAnimClose;

    /**
     * Postage time in seconds since the epoch, where 0 means unset.
     */
    private long postageTime = 0;
    private boolean mLoadOrder = false;

	private static final String DIALOG_TAG = "DatePickerDialog";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (mSelectedRecipientsIds == null)
            mSelectedRecipientsIds = new ArrayList<>();
		if (frameAddresses == null)
            frameAddresses = new ArrayList<>();
		recipientManager = new TNRecipientManager();

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.pf_add_address_layout,container,false);
		rlWholeBox = (RelativeLayout) layout.findViewById(R.id.rlWholeBox);
		rlPFBox = (RelativeLayout) layout.findViewById(R.id.rlPFBox);
		imvPFBoxFlap = (ImageView) layout.findViewById(R.id.imvPFBoxFlap);
		tvAddress = (TextView) layout.findViewById(R.id.tvAddress);

        if (mLoadOrder) {
            TNOrder order = TNOrder.getInstance();
            if (order != null && order.cards != null && order.cards.size() > 0) {
                TNCard card = order.getCards().get(0);

                TNAddress address = card.address;
                // An address is restored only if it has a non-empty clientId, and its recipient id
                // is recorded so the picker shows it as preselected.
                if(address != null && !TextUtils.isEmpty(address.clientId)){
                    frameAddresses.add(card.address);
                    mSelectedRecipientsIds.add(card.address.recipientId);
                }

                postageTime = card.postageDate;
            }
        }

        // This only sets the postageTime field; nothing is displayed here.
        initPostageDate();

        rlPFBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if(onAddAddressClickedListener != null)
				    onAddAddressClickedListener.onAddAddressClicked();
			}
		});

        // init address zone
        if (frameAddresses != null && frameAddresses.size() > 0) {
			// This reports the restored count to the host, whose listener was set in onAttach.
			setFrameAddresses();
        }

		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			onPostageDateSetListener = (OnPostageDateSetListener) activity;
            onAddressAddedListener = (OnAddressAddedListener) activity;
            onAddAddressClickedListener = (PFAddAddressControlsFragment.OnAddAddressClickedListener) activity;
		} catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	public void openAddressActivity() {
        if(getActivity() != null){
            Intent intent = new Intent(getActivity(), AddressSelectActivity.class);
            intent.putExtra("single_selection",true);
            intent.putExtra("already_selected_addresses",mSelectedRecipientsIds);
            // The host must be a PhotoFrameActivity, otherwise this cast throws.
            intent.putExtra("has_addresses",((PhotoFrameActivity)getActivity()).mHasAtLeastOneAddress);
            startActivityForResult(intent,REQUEST_CODE_ADD_ADDRESS);
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            mSelectedRecipientsIds = (ArrayList<Long>) data.getSerializableExtra("selected_recipients");
            if(mSelectedRecipientsIds != null && mSelectedRecipientsIds.size() != 0){
                TNAnalytics.framePhotoTrackEvent("Photoframe-AddedAddress");
            }

            TNLog.d(TAG,"mSelectedRecipientsIds" + mSelectedRecipientsIds.size());
		}

        // This block runs for every request code and result, including a cancelled pick, so
        // addresses are reloaded from whatever ids are current.
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                if(mSelectedRecipientsIds != null && mSelectedRecipientsIds.size() != 0){
                    // The ids are joined with commas for the manager query, e.g. [12, 7, 30]
                    // becomes "12,7,30"; the builder's initial capacity is only a size hint.
                    StringBuilder buffer = new StringBuilder(mSelectedRecipientsIds.size());
                    buffer.append(mSelectedRecipientsIds.get(0));
                    for (int i = 1; i < mSelectedRecipientsIds.size(); i++) {
                        buffer.append(',').append(mSelectedRecipientsIds.get(i));
                    }
                    frameAddresses = recipientManager.getAddressesByRecipientsNoOrder(buffer.toString());
                    TNLog.d(TAG,"mSelectedRecipientsIds addresses : " +frameAddresses);
                }
                else if(frameAddresses != null){
                    // With no ids, the list is cleared so the display resets and the host is told
                    // the count is 0.
                    frameAddresses.clear();
                }
            }
        },new RunOn.TaskListener() {
            @Override
            public void onPostExecute() {
                // Once the background load has finished, the displayed address and the host's
                // count are refreshed from the new list.
                setFrameAddresses();
            }
        });
    }

	public void setFrameAddresses(){
        if(frameAddresses != null && frameAddresses.size() > 0){
            // The count sent to the host is the full list size, even though only the first address
            // is shown.
            onAddressAddedListener.onAddressAdded(frameAddresses.size());
            TNAddress address = frameAddresses.get(0);
            AddressFormatter formatter = new AddressFormatter();
            tvAddress.setText(formatter.getFormattedAddress(address));

        }
        else {
            onAddressAddedListener.onAddressAdded(0);
            tvAddress.setText("");
        }

    }

	public interface OnPostageDateSetListener {
		void onPostageDateSet(long postageDate);
	}

	public interface OnAddressAddedListener {
		void onAddressAdded(int addressCount);
	}

	private void initPostageDate() {
		Calendar cal = PostageDateValidator.findNextValidPostageDate(getActivity());

		// If no postage time is set yet, or if the set time is before the
		// earliest valid day, use the earliest valid day
		if (postageTime == 0) {
			postageTime = cal.getTimeInMillis() / 1000;
		} else {
			Calendar alreadySet = Calendar.getInstance();
			alreadySet.setTimeInMillis(postageTime * 1000);
			// Same clamp as for an unset time: a stored instant earlier than the earliest valid
			// date is raised to it.
			if (alreadySet.before(cal)) {
				postageTime = cal.getTimeInMillis() / 1000;
			}
		}
	}

	public void openDatePickerDialog() {
		Calendar cal = PostageDateValidator.findNextValidPostageDate(getActivity());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

		Calendar alreadySet = Calendar.getInstance();
		alreadySet.setTimeInMillis(postageTime * 1000);

        // The picker opens on the later of the two dates; for example, if the earliest valid date
        // is the 3rd and the stored date is the 10th, it opens on the 10th.
        if (cal.before(alreadySet)) {
            year = alreadySet.get(Calendar.YEAR);
            month = alreadySet.get(Calendar.MONTH);
            day = alreadySet.get(Calendar.DAY_OF_MONTH);
        }

		DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(PFAddAddressFragment.this, year, month, day);
		// Only days the validator returns can be picked.
		datePickerDialog.setSelectableDays(PostageDateValidator.getValidPostageDatesList(getActivity()));
		datePickerDialog.show(getFragmentManager(), DIALOG_TAG);
	}

	public boolean onNextPressed() {
        boolean success = true;
        // Without an address, this asks the host to start adding one and returns false so the flow
        // does not advance.
        if (!isAddressAdded()) {
            success = false;
            if(onAddAddressClickedListener != null)
                onAddAddressClickedListener.onAddAddressClicked();
        }
        return success;
    }

    private boolean isAddressAdded() {
        return frameAddresses != null && frameAddresses.size() > 0;
    }

	public void saveFrameAddress() {
        // This runs on a task thread and reads frameAddresses and postageTime as they are when it
        // executes.
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                TNOrder order = TNOrder.getInstance();
                // This ensures at least one card exists before the address-count call and the loop
                // below.
                if (order.cards.size() == 0) {
                    order.cards.add(new TNCard());
                }

                if (frameAddresses == null) {
                    frameAddresses = new ArrayList<>();
                }

                order.applyNumberOfAddressesToCards(1);

                for (TNCard card : order.cards) {

                    // Every card gets the same first address, or null when none is selected.
                    if (frameAddresses.size() > 0) {
                        card.address = frameAddresses.get(0);
                    } else {
                        card.address = null;
                    }

                    Date d = new Date(postageTime * 1000);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    // The time is truncated to local midnight in the default time zone, e.g. 15:42
                    // on a day becomes 00:00 on that same day.
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    card.postageDate = cal.getTimeInMillis() / 1000;
                    card.lastModified = System.currentTimeMillis() / 1000;
                }

                order.lastUpdated = System.currentTimeMillis() / 1000;

                // The broadcast, which carries the order, is sent only when the database save
                // succeeds.
                if (order.saveInDatabase()) {
                    Intent i = new Intent("NotifyDraftInserted");
                    i.putExtra("IntentTagOrder", order);
                    LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(i);
                }
            }
        });

	}

	public void loadOrder() {
		this.mLoadOrder = true;
	}

	/*
	 *
	 * Envelope Animations
	 *
	 */

	private void animateEnvelope(boolean close) {
		if (imvPFBoxFlap != null && rlWholeBox != null) {
			if (close) {
				// Pivoting at the bottom centre makes the flap fold about its lower edge; it is
				// hidden once it reaches 90 degrees.
				imvPFBoxFlap.setPivotY(imvPFBoxFlap.getMeasuredHeight());
				imvPFBoxFlap.setPivotX(imvPFBoxFlap.getMeasuredWidth() / 2);
				imvPFBoxFlap.animate().rotationX(90).setDuration(ANIMATION_DURATION_FLAP_ROTATION).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						imvPFBoxFlap.setVisibility(View.GONE);
					}
				});
			} else {
				// When opening, the flap is shown as its rotation back to 0 begins, and afterwards
				// the whole box slides 1500 px down.
				imvPFBoxFlap.animate().rotationX(0).setDuration(ANIMATION_DURATION_FLAP_ROTATION).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						imvPFBoxFlap.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						rlWholeBox.animate().translationY(1500).setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE);
					}
				});
			}

		}
	}

	public void openEnvelope() {
		animateEnvelope(false);
	}

	public void closeEnvelope() {
		animateEnvelope(true);
		if (rlWholeBox != null)
			rlWholeBox.animate().translationY(0).setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE).setListener(null);
	}

	private void createAnimators() {
		mAnimOpen = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_envelope_slide_up);
		mAnimOpen.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// When the slide-up enter transition ends, the flap closes.
				animateEnvelope(true);
			}
		});
		mAnimClose = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_card_into_envelope);

	}

	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {

		// The animators are built lazily once and reused for every transition: entering uses the
		// slide-up, exiting uses card-into-envelope, and transit and nextAnim are ignored.
		if ((mAnimClose == null) || (mAnimOpen == null)) {
			createAnimators();
		}
		return enter ? mAnimOpen : mAnimClose;
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		// Only the date fields are replaced, so the current time of day is kept; saveFrameAddress
		// truncates it to midnight later, and the 0-based month matches Calendar.MONTH.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		postageTime = cal.getTimeInMillis() / 1000;
		onPostageDateSetListener.onPostageDateSet(postageTime);
	}
}
