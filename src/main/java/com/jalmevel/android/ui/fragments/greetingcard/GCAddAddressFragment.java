/*
 * Shows a greeting-card envelope where the user picks recipients and edits the sender name, then
 * writes the result into the shared order. Tapping the address area starts the address-selection
 * activity. Its returned recipient ids are turned into addresses and recipients on a task thread,
 * and the first address is then rendered as text on the envelope. saveGCEnvelopeDraft maps each
 * address onto a back card of TNOrder (card 0 is the front), saves the order and broadcasts it.
 * loadOrder must be called before the view is created, and the host activity must implement both
 * listener interfaces and be a GreetingCardActivity.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.kahuna.sdk.Kahuna;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.managers.TNCountryDataManager;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.activities.GreetingCardActivity;
import com.jalmevel.android.ui.activities.address.AddressSelectActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GCAddAddressFragment extends TNBaseFlowFragment {

	private static final String TAG = "GCAddAddressFragment";

	private RelativeLayout rlEnvelope;

	private RelativeLayout rlEnvelopeBack;

	private ImageView imvEnvelopeFlap;

	private RelativeLayout rlAddressArea;

	public EditText etSender;

	private TextView tvAddress;

	/**
	 * Addresses shown on the envelope and written into the order. They are rebuilt from the order
	 * in onCreateView or from the picked ids on a task thread, and the draft save reads them.
	 */
	private ArrayList<TNAddress> cardAddresses;

	/**
	 * Ids passed to the selection activity so it can preselect them. The activity result replaces
	 * this list, and getNumberOfAddresses reports its size.
	 */
	private ArrayList<Long> mSelectedRecipientsIds;

	/**
	 * Built lazily in onCreateAnimator and reused for every fragment transition.
	 */
	private Animator mAnimOpen;
	private Animator mAnimClose;


	private ContinueToCardPreviewListener mListener;

	private static final int GET_ADDRESS_REQUEST_CODE = 4638;

	/**
	 * Truncated lines keep one character fewer than this limit (24), and long names are split at
	 * the same point.
	 */
	private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 25;

	private static final int MAX_CHARACTERS_SENDER_TEXT = 25;

	private FrameLayout mMultiEnvelope;
	/**
	 * animateFromPreview waits the slide plus the flap rotation (600 + 400 = 1000 ms) before the
	 * second envelope slides back in.
	 */
	public static final int ANIMATION_DURATION_ENVELOPE_SLIDE = 600;
	public static final int ANIMATION_DURATION_FLAP_ROTATION = 400;
	public static final int ANIMATION_DURATION_SECOND_ENVELOPE = 300;
	private OnAddressesAddedListener mOnAddressesAddedListener;

	private TNRecipientManager addressManager;

	/**
	 * Read only in onCreateView, so loadOrder has no effect once the view exists.
	 */
	private boolean mLoadOrder = false;
	private boolean mIsSpecialOrder = false;

	/**
	 * Kept index-aligned with cardAddresses: entry i is the recipient of address i, and its
	 * nickname becomes that card's name line.
	 */
	private List<TNRecipient> mRecipients;

	/**
	 * Longest recipient name copied into message slot 1 of a card; longer names are cut and
	 * nameWasCropped is set.
	 */
	private static final int NAME_MAX_CHARS = 35;

	/**
	 * Snapshot of the sender text taken before each edit, restored when an edit goes over the
	 * length limit.
	 */
	private String lastSenderText;

	/**
	 * When true, a single address goes through the multi-address branch of the draft save, so its
	 * name line is filled from the recipient.
	 */
	private boolean mForcePreview = false;

	public void forcePreview() {
		this.mForcePreview = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addressManager = new TNRecipientManager();
		if (cardAddresses == null) {
			cardAddresses = new ArrayList<>();
		}
		if (mSelectedRecipientsIds == null) {
			mSelectedRecipientsIds = new ArrayList<>();
		}
	}

	public void setIsSpecialOrder(boolean isSpecialOrder) {
		this.mIsSpecialOrder = isSpecialOrder;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.gc_envelope_layout, container, false);

		rlEnvelope = (RelativeLayout) layout.findViewById(R.id.rlEnvelope);
		rlEnvelopeBack = (RelativeLayout) layout.findViewById(R.id.rlEnvelopeBack);
		imvEnvelopeFlap = (ImageView) layout.findViewById(R.id.imvEnvelopeFlap);
		rlAddressArea = (RelativeLayout) layout.findViewById(R.id.rlAddressArea);
		tvAddress = (TextView) layout.findViewById(R.id.tvAddress);
		etSender = (EditText) layout.findViewById(R.id.etSender);
		mMultiEnvelope = (FrameLayout) layout.findViewById(R.id.multiEnvelopeBack);

		// Rejects any insertion that contains a character beyond the two-byte UTF-8 range, which
		// covers emoji.
		etSender.setFilters(new InputFilter[]{noEmojiFilter});

		// Enforces the 25-character sender limit by reverting instead of truncating. Pasting text
		// that would make 30 characters restores the previous text and moves the cursor to its
		// end. The setText call re-enters this watcher, but the restored text is within the limit,
		// so it does not loop.
		etSender.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lastSenderText = etSender.getText().toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (etSender.getText().length() > MAX_CHARACTERS_SENDER_TEXT) {
					etSender.setText(lastSenderText);
					etSender.setSelection(lastSenderText.length());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				lastSenderText = etSender.getText().toString();
			}
		});

		rlAddressArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddressActivity();
			}
		});

		TextView tvFrom = (TextView) layout.findViewById(R.id.tvFrom);
		tvFrom.setTextColor(getResources().getColor(R.color.colorPrimary));

		ImageView imvStamp = (ImageView) layout.findViewById(R.id.imvStamp);
		imvStamp.setImageResource(R.drawable.gc_envelope_blue_stamp);

		// Rebuilds both lists from the existing order's cards, keeping only cards whose address
		// has a non-empty clientId. The sender is set from every card in turn, so the field ends
		// up with the last card's cardSender.
		if (mLoadOrder) {
			TNOrder order = TNOrder.getInstance();
			cardAddresses = new ArrayList<>();
			mSelectedRecipientsIds = new ArrayList<>();
			for (TNCard card : order.cards) {
				TNAddress address = card.address;

				if (address != null && !TextUtils.isEmpty(address.clientId)) {
					cardAddresses.add(card.address);
					mSelectedRecipientsIds.add(card.address.recipientId);
				}

				etSender.setText(card.cardSender);
			}
		} else {
			populateSenderText();
		}

		TNLog.d(TAG, "addresses " + cardAddresses.size());
		// Only called when addresses exist, so a fresh fragment does not report a count of zero to
		// the listener here.
		if (cardAddresses.size() > 0) {
			setCardAddresses();
		}

		manageMultiEnvelope();

		return layout;
	}


	/**
	 * Shows the stacked envelope behind the main one when more than one address is selected
	 */
	private void manageMultiEnvelope() {
		mMultiEnvelope.setVisibility((cardAddresses != null && cardAddresses.size() > 1) ? View.VISIBLE : View.GONE);
	}

	/**
	 * When the open (slide-up) animation ends, it chains into closing the flap. The close animator
	 * has no listener.
	 */
	private void createAnimators() {
		mAnimOpen = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_envelope_slide_up);
		mAnimOpen.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animateEnvelope(true);
			}
		});
		mAnimClose = AnimatorInflater.loadAnimator(getActivity(), R.animator.gc_card_into_envelope);
	}

	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
		if (mAnimClose == null || mAnimOpen == null) {
			createAnimators();
		}
		return enter ? mAnimOpen : mAnimClose;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mListener = (ContinueToCardPreviewListener) activity;
		mOnAddressesAddedListener = (OnAddressesAddedListener) activity;
	}


	/**
	 * Opens the AddressSelectActivity, passing the ids of the previously selected recipients and whether the user
	 * has at least one address
	 */
	public void openAddressActivity() {
		if (getActivity() == null) {
			return;
		}
		Intent i;
		i = new Intent(getActivity(), AddressSelectActivity.class);
		i.putExtra("already_selected_addresses", mSelectedRecipientsIds);
		// The cast requires the host to be a GreetingCardActivity. Its flag tells the picker
		// whether any address exists yet.
		i.putExtra("has_addresses", ((GreetingCardActivity) getActivity()).mHasAtLeastOneAddress);
		startActivityForResult(i, GET_ADDRESS_REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. On any other result the ids keep their previous value, but the
		// reload below still runs and re-renders from them.
		if (requestCode == GET_ADDRESS_REQUEST_CODE && resultCode == -1) {
			mSelectedRecipientsIds = (ArrayList<Long>) data.getSerializableExtra("selected_recipients");
			TNLog.d(TAG, "mSelectedRecipientsIds" + mSelectedRecipientsIds.size());
		}
		/** When we select addresses in the AddressSelect activity we receive an Array of ids for selected Addresses */
		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				if (mSelectedRecipientsIds != null && mSelectedRecipientsIds.size() != 0) {
					// Joins the ids into a comma-separated string for the lookup: ids 3, 7 and 9
					// become "3,7,9".
					StringBuilder buffer = new StringBuilder(mSelectedRecipientsIds.size());
					buffer.append(mSelectedRecipientsIds.get(0));
					for (int i = 1; i < mSelectedRecipientsIds.size(); i++) {
						buffer.append(',').append(mSelectedRecipientsIds.get(i));
					}
					// The recipient lookup is done per returned address, which keeps mRecipients
					// aligned by index with cardAddresses.
					cardAddresses = addressManager.getAddressesByRecipientsNoOrder(buffer.toString());
					mRecipients = new ArrayList<>();
					if (cardAddresses != null) {
						for (TNAddress addr : cardAddresses) {
							mRecipients.add(addressManager.getRecipientById(addr.recipientId));
						}
					}
					Kahuna.getInstance().trackEvent("add_address_to_card");
					TNLog.d(TAG, "mSelectedRecipientsIds addresses : " + cardAddresses);
					TNLog.d(TAG, "mSelectedRecipientsIds recipients : " + mRecipients.size());
				} else {
					// An empty selection clears both lists in place rather than replacing them.
					if (cardAddresses != null) {
						cardAddresses.clear();
					}
					if (mRecipients != null) {
						mRecipients.clear();
					}
				}
			}
		}, new RunOn.TaskListener() {
			@Override
			public void onPostExecute() {
				// Runs after the background work. The previous count excludes the front card: 3
				// cards means 2 earlier addresses, and picking 3 now sets
				// hasNumberOfAddressesIncreased to true. When there was no earlier address the
				// flag is left untouched.
				int currentNumberOfAddressesSoPrevious = TNOrder.getInstance().cards.size() - 1; // excluding the front card
				if (currentNumberOfAddressesSoPrevious > 0) {
					int newNumberOfAddresses = mSelectedRecipientsIds.size();
					TNOrder.getInstance().hasNumberOfAddressesIncreased = newNumberOfAddresses > currentNumberOfAddressesSoPrevious;
				}
				// setCardAddresses already reports the count to the listener, so on RESULT_OK the
				// listener hears it twice.
				setCardAddresses();
				if (resultCode == -1) {
					mOnAddressesAddedListener.onAddressesAdded(cardAddresses == null ? 0 : cardAddresses.size());
				}

				manageMultiEnvelope();
			}
		});
	}


	/**
	 * This method is used to set the displayed text in the address path when the activity comes back with new
	 * addresses
	 */

	private void setCardAddresses() {
		// Only the first address is rendered, but the listener gets the full count. Each part goes
		// on its own line.
		if (cardAddresses != null && cardAddresses.size() > 0) {
			mOnAddressesAddedListener.onAddressesAdded(cardAddresses.size());
			TNAddress address = cardAddresses.get(0);
			StringBuilder b = new StringBuilder();
			String name = address.firstName;

			//cap the name so it fits on two lines at most
			if (name.length() > 50) {
				name = name.substring(0, 49);
			}

			if (name.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				b.append(name.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n")
						.append(name.substring(ADDRESS_MAX_CHARACTERS_PER_LINE - 1, name.length())).append("\n");
			} else {
				b.append(name).append("\n");
			}

			// An empty first address line still produces a blank line, keeping the town on a fixed
			// row.
			String addressLine1 = TextUtils.isEmpty(address.addressLine1) ? "" : address.addressLine1;

			if (addressLine1.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				b.append(addressLine1.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
			} else {
				b.append(addressLine1).append("\n");
			}

			String addressLine2 = address.addressLine2;
			// Optional parts such as the second line and county or state are left out entirely
			// when empty, instead of leaving a blank line.
			if (!TextUtils.isEmpty(addressLine2)) {
				if (addressLine2.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
					b.append(addressLine2.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
				} else {
					b.append(addressLine2).append("\n");
				}
			}
			String town = address.town;
			if (town.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				b.append(town.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
			} else {
				b.append(town).append("\n");
			}


			if (!TextUtils.isEmpty(address.countyOrState)) {
				if (address.countyOrState.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
					b.append(address.countyOrState.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
				} else {
					b.append(address.countyOrState).append("\n");
				}
			}
			// The postcode is never truncated.
			if (!TextUtils.isEmpty(address.postcode)) {
				b.append(address.postcode).append("\n");
			}

			// The country is looked up from its id and added last, with no trailing newline, and
			// only when a name is found.
			String countryName = TNCountryDataManager.getCountryName(address.countryId);
			if (!TextUtils.isEmpty(countryName)) {
				b.append(countryName);
			}
			tvAddress.setText(b.toString());
		} else {
			mOnAddressesAddedListener.onAddressesAdded(0);
			tvAddress.setText("");
		}
	}

	private InputFilter noEmojiFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Returning "" drops the whole inserted chunk if any character is above U+07FF, while
			// null accepts the input unchanged. Typing é (U+00E9) passes; an emoji, stored as a
			// surrogate pair from U+D800 up, is rejected.
			if (source != null) {
				for (int i = start; i < end; i++) {
					if (source.charAt(i) > 0x7ff)
						return "";
				}
			}
			return null;
		}
	};

	/**
	 * Checks if addresses are currently present for the card <p/> return: true if an address is present
	 */
	private boolean isAddressAdded() {
		return cardAddresses != null && cardAddresses.size() > 0;
	}

	/**
	 * Called when the continue button is pressed; opens the address selection if no address is set
	 *
	 * @return if any addresses exist
	 */
	public boolean onNextPressed() {
		if (!isAddressAdded()) {
			openAddressActivity();
			return false;
		}
		return true;
	}

	/**
	 * Counts the selected ids, not the loaded addresses, and relies on onCreate having created the
	 * list.
	 */
	public int getNumberOfAddresses() {
		return mSelectedRecipientsIds.size();
	}


	/**
	 * Saves the cards of the current order as a draft in the database <p> The First card in a greeting card order is
	 * the front of the card while all other cards are the back of the cards
	 */
	public void saveGCEnvelopeDraft() {
		// The work runs on a task thread. It reads cardAddresses and mRecipients, which the
		// activity-result task also replaces.
		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				/**
				 * We need to store the address and edit messages which the user might have added, so we check if that
				 * address already has a card model expect for the first card since the first card hold only the front
				 * details
				 */

				HashMap<String, TNCard> savedCards = new HashMap<>();
				TNOrder order = TNOrder.getInstance();
				// Guarantees a front card at index 0, since message defaults are copied from it
				// below.
				if (order.cards.size() == 0) {
					order.cards.add(new TNCard());
				}

				if (cardAddresses == null) {
					cardAddresses = new ArrayList<TNAddress>();
				}


				// Indexes the existing back cards by address clientId, so a recipient's edited
				// messages follow them even if their position changes.
				for (int i = 1; i < order.cards.size(); i++) {
					if (order.cards.get(i).address == null) {
						continue;
					}
					if (!TextUtils.isEmpty(order.cards.get(i).address.clientId)) {
						savedCards.put(order.cards.get(i).address.clientId, order.cards.get(i));
					}
				}

				/**
				 * adjust the card size based on #addresses selected
				 */
				order.applyNumberOfAddressesToCards(1);

				// Counts the front card plus one card per address, with a minimum of 2: 0 or 1
				// address gives 2 cards, and 3 addresses give 4.
				int numSelectedCards = cardAddresses.size();

				if (numSelectedCards == 0 || numSelectedCards == 1) {
					numSelectedCards = 2;
				} else {
					numSelectedCards += 1;
				}

				order.applyNumberOfAddressesToCards(numSelectedCards);


				// Recipients are looked up only if no selection result has filled them yet, such
				// as after loadOrder.
				if (mRecipients == null) {
					mRecipients = new ArrayList<TNRecipient>();
					for (TNAddress addr : cardAddresses) {
						mRecipients.add(addressManager.getRecipientById(addr.recipientId));
					}

				}

				/** Now is time to complete the card details */
				for (int i = 1; i < cardAddresses.size() + 1; i++) {

					//Card that we are working right now
					TNCard currentCard;

					if (savedCards.containsKey(cardAddresses.get(i - 1).clientId)) {
						currentCard = savedCards.get(cardAddresses.get(i - 1).clientId);
					} else {
						currentCard = order.cards.get(i);
					}

					// With a single address (unless a preview is forced), every message slot, the
					// name line included, is copied from the front card unless that slot was
					// edited on this card.
					if (cardAddresses.size() == 1 && !mForcePreview) {
						currentCard.address = cardAddresses.get(0);

						currentCard.gcMessages[0] = currentCard.didEditMessage[0] ? currentCard.gcMessages[0] : order.cards.get(0).gcMessages[0];
						currentCard.gcMessages[1] = currentCard.didEditMessage[1] ? currentCard.gcMessages[1] : order.cards.get(0).gcMessages[1];
						currentCard.gcMessages[2] = currentCard.didEditMessage[2] ? currentCard.gcMessages[2] : order.cards.get(0).gcMessages[2];
						currentCard.gcMessages[3] = currentCard.didEditMessage[3] ? currentCard.gcMessages[3] : order.cards.get(0).gcMessages[3];

						currentCard.nameWasCropped = false;

					} else {

						// Slots 0, 2 and 3 default to the front card's text. Slot 1 becomes the
						// nickname, or the address first name when the nickname is empty, cut to
						// 35 characters. A 40-character name keeps 35 and sets nameWasCropped to
						// true.
						if (cardAddresses.size() > i - 1) {
							currentCard.address = cardAddresses.get(i - 1);
							String recipientName = mRecipients.get(i - 1).nickname;
							String nameToUse = TextUtils.isEmpty(recipientName) ? currentCard.address.firstName : recipientName;

							currentCard.gcMessages[0] = currentCard.didEditMessage[0] ? currentCard.gcMessages[0] : order.cards.get(0).gcMessages[0];
							currentCard.gcMessages[2] = currentCard.didEditMessage[2] ? currentCard.gcMessages[2] : order.cards.get(0).gcMessages[2];
							currentCard.gcMessages[3] = currentCard.didEditMessage[3] ? currentCard.gcMessages[3] : order.cards.get(0).gcMessages[3];

							//we fill the name only if the user HASN'T edited the name
							if (!currentCard.didEditMessage[1]) {
								currentCard.gcMessages[1] = nameToUse.substring(0, Math.min(nameToUse.length(), NAME_MAX_CHARS));
								currentCard.nameWasCropped = !(currentCard.gcMessages[1].compareTo(nameToUse) == 0);
							}


						} else {
							currentCard.address = null;
						}
					}

					// Timestamps are stored in seconds, not milliseconds.
					currentCard.lastModified = System.currentTimeMillis() / 1000L;
					currentCard.cardSender = GCAddAddressFragment.this.etSender.getText().toString();

					currentCard.cardSender = (etSender == null) ? "" : GCAddAddressFragment.this.etSender.getText().toString();
					// Writing the card back at index i moves a reused saved card into its new
					// position.
					order.cards.set(i, currentCard);
				}

				order.cards.get(0).cardSender = (etSender == null) ? "" : etSender.getText().toString();
				order.lastUpdated = System.currentTimeMillis() / 1000L;


				// The draft broadcast is sent only when the save reports success. It carries the
				// whole order, so local receivers can refresh.
				if (order.saveInDatabase()) {
					Intent intent = new Intent("NotifyDraftInserted");
					intent.putExtra("IntentTagOrder", order);
					LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
				}
			}
		});
	}

	/**
	 * Focuses the sender field, puts the cursor at the end and forces the soft keyboard open.
	 */
	public void editSender() {
		if (etSender != null) {
			etSender.requestFocus();
			String currentText = etSender.getText().toString();
			etSender.setSelection(currentText.length());

			if (getActivity() != null) {
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			}

		}
	}

	/**
	 * Fills the sender with the account's first name, or the surprise text when there is none.
	 * This editor-action listener is attached only here, so it is missing when the fragment loads
	 * an existing order.
	 */
	private void populateSenderText() {
		if (getActivity() != null) {
			TNAccountManager accountManager = new TNAccountManager(getActivity());
			String name = accountManager.getUserFirstName();
			if (TextUtils.isEmpty(name)) {
				etSender.setText(getString(R.string.its_a_surprise));
			} else {
				etSender.setText(name);
			}
		}
		etSender.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On Done, focus is dropped and the keyboard hidden. Returning false still lets
				// the default Done handling run.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					etSender.clearFocus();
					if (getActivity() != null) {
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(etSender.getWindowToken(), 0);
					}

				}
				return false;
			}
		});
	}

	/**
	 * Removes the focus from the sender field
	 */
	public void onKeyboardHidden() {
		if (etSender != null) {
			etSender.clearFocus();
		}
	}

	/**
	 * Closing rotates the flap 90° about its bottom centre, then hides it. Opening shows the flap,
	 * rotates it back to 0 and then slides the envelope 1500 px down. The opening rotation reuses
	 * the pivot set by an earlier close.
	 */
	private void animateEnvelope(final boolean close) {
		if (imvEnvelopeFlap == null || rlEnvelope == null || rlEnvelopeBack == null) {
			return;
		}

		if (close) {
			imvEnvelopeFlap.setPivotY(imvEnvelopeFlap.getMeasuredHeight());
			imvEnvelopeFlap.setPivotX(imvEnvelopeFlap.getMeasuredWidth() / 2);
			imvEnvelopeFlap.animate()
					.rotationX(90)
					.setDuration(ANIMATION_DURATION_FLAP_ROTATION)
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							imvEnvelopeFlap.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
		} else {
			imvEnvelopeFlap.animate()
					.rotationX(0)
					.setDuration(ANIMATION_DURATION_FLAP_ROTATION)
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
							imvEnvelopeFlap.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							rlEnvelope.animate()
									.translationY(1500)
									.setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE);
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
		}
	}

	/**
	 * Moves the second envelope off to the right, slides the main envelope back up and closes the
	 * flap when the slide ends. After the combined 1000 ms delay, the second envelope slides back
	 * in over 300 ms.
	 */
	public void animateFromPreview() {
		mMultiEnvelope.setTranslationX(1500);
		rlEnvelope.animate()
				.translationY(0)
				.setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						animateEnvelope(true);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				})
				.start();
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				mMultiEnvelope.animate()
						.translationX(0)
						.setDuration(ANIMATION_DURATION_SECOND_ENVELOPE)
						.setListener(null)
						.start();
			}
		}, ANIMATION_DURATION_ENVELOPE_SLIDE + ANIMATION_DURATION_FLAP_ROTATION);
	}

	/**
	 * Slides the stacked second envelope out first. Only when that ends does the main envelope
	 * open.
	 */
	public void animateToPreview() {
		mMultiEnvelope.animate()
				.translationX(1500)
				.setDuration(ANIMATION_DURATION_SECOND_ENVELOPE)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						openEnvelope();
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				}).start();
	}

	/**
	 * Shows the AU alert; the negative button reopens the address selection.
	 */
	private void showAUAlert() {
		if (getActivity() == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.au_alert_msg)).setPositiveButton(getString(R.string.au_alert_pos_btn), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setNegativeButton(getString(R.string.au_alert_neg_btn), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openAddressActivity();
			}
		}).show();
	}


	/**
	 * Must be called before onCreateView, the only place this flag is read.
	 */
	public void loadOrder() {
		mLoadOrder = true;
	}

	/**
	 * The null checks let this be called before the view is created; it is then a no-op.
	 */
	public void enableUI(boolean enabled) {
		if (rlAddressArea != null) {
			rlAddressArea.setEnabled(enabled);
		}

		if (etSender != null) {
			etSender.setEnabled(enabled);
		}
	}

	public void openEnvelope() {
		animateEnvelope(false);
	}

	/**
	 * The flap closes while the envelope slides back to 0 at the same time. Clearing the listener
	 * removes the one animateFromPreview left on this view's shared animator, which would
	 * otherwise close the flap a second time.
	 */
	public void closeEnvelope() {
		animateEnvelope(true);
		if (rlEnvelope != null) {
			rlEnvelope.animate()
					.translationY(0)
					.setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
					.setListener(null);
		}
	}

	public interface ContinueToCardPreviewListener {
		void continueToCardPreview();
	}

	/**
	 * Receives the number of addresses now on the envelope, 0 included. Both setCardAddresses and
	 * the activity result call it.
	 */
	public interface OnAddressesAddedListener {
		void onAddressesAdded(int numAddresses);
	}
}
