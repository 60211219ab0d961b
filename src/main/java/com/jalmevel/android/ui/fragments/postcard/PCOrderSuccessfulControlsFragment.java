/*
 * Shows the controls after an order is placed and decides what the user can do next. When the view
 * is built, it reads the shared TNOrder singleton to pick the wording (photo frame or card) and
 * sends analytics events. It also deletes the order's local images on a task thread, asks the
 * server for the account's remaining credits, and builds a retry dialog for a lost connection.
 * Done empties the order and returns to the home screen. Send starts a new order that copies the
 * first card, either through the photo-frame stock checks or by counting readable images before
 * reopening the card editor.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNObjectConstants;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.parsers.TNBaseJsonObjectParser;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.ui.activities.PhotoFrameActivity;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.home.TabbedHomeScreenActivity;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.PromptFileManager;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>PCOrderSuccessfulControlsFragment</h1>
 * <p/>
 * <p>Represents the fragment that holds the controls displayed after a successful order.</p>
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PCOrderSuccessfulControlsFragment extends TNBaseFlowFragment implements
		Response.Listener<JSONObject>, Response.ErrorListener {

	/**
	 * Class tag.
	 */
	private static final String TAG = PCOrderSuccessfulControlsFragment.class.getSimpleName();

    /**
     * Filled in by onResponse with the credit count, or hidden when the account reply has no
     * parsable user.
     */
    private TextView remainingCreditsView;
    /**
     * Built once in onCreateView and shown only when the account request fails with a
     * NoConnectionError.
     */
    private AlertDialog connectionDialog;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View layout = inflater.inflate(R.layout.order_successful_controls_layout, null);

        remainingCreditsView = (TextView) layout.findViewById(R.id.remainingCredits);
		final TextView doneButton = (TextView) layout.findViewById(R.id.doneButton);
		final TextView sendButton = (TextView) layout.findViewById(R.id.sendButton);
		final TextView text1 = (TextView) layout.findViewById(R.id.cardOrdered);

		// Only the first card's productType decides the wording, so a mixed order is labelled by
		// that card alone.
		if((TNOrder.getInstance().cards.size()>0) && TNOrder.getInstance().cards.get(0).productType.equalsIgnoreCase("PF")){
            TNAnalytics.framePhotoTrackEvent("Photoframe-CompletedOrder");
			sendButton.setText(getString(R.string.order_success_send_to_another_button_frame));
			text1.setText(getString(R.string.order_success_frame_ordered));
		} else {
			sendButton.setText(getString(R.string.order_success_send_to_another_button));
			text1.setText(getString(R.string.order_success_card_ordered));
		}

		/*set global flag to indicate order has been placed and we are waiting for an order from the server*/
		ApplicationController.mWaitingForCardInfo = true;
		/*mNumberOfPendingCards is used to determine when all cards are downloaded  (delivered)*/
		ApplicationController.mNumberOfPendingCards = TNOrder.getInstance().cards.size();

		// Runs before the order is emptied or replaced, so every step below still sees the order
		// that was just placed.
		PromptFileManager.update(ApplicationController.getAccountManager().getUserEmail(), 1);

		uploadGAStuff();

		// user has purchased an order, so we upload to GA what type of order was placed
		uploadOrderTypeToGA();

		//we upload the purchase to app flyers
		uploadAppsFlyer();



		// Done discards the finished order, then clears the task so the home screen becomes the
		// new root and this flow can't be reached with Back.
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                TNOrder.emptyOrder();

                Intent intent = TabbedHomeScreenActivity.getActivityIntent(getActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The extra tells the home screen it is being opened right after an order.
                intent.putExtra("param_new_order", true);
                getActivity().startActivity(intent);
                getActivity().finish();
			}
		});

		// An empty order has no card to copy, so the tap is ignored.
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TNOrder order = TNOrder.getInstance();
				if (order.cards.size() > 0) {
					copyCard(order, order.cards.get(0));
				}
			}
		});

        // The reply arrives through onResponse or onErrorResponse, both on this fragment.
        doCheckAccount();

        // Started after the analytics calls, which read card.images, and it runs on a task thread,
        // so card paths may still be set when the view returns.
        deleteImages();

		updateStampPreferencesIfNecessary();

            // Retry sends the account request again. Cancel closes the whole activity, not just
            // the dialog.
            connectionDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.add_address_error_no_internet_title)
                    .setMessage(R.string.add_address_error_no_internet_content)
                    .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                        @Override

                        public void onClick(DialogInterface dialog, int which) {
                            doCheckAccount();
                        }
                    }).setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    })
                    .create();

		return layout;
	}

	/**
	 * Sends one product-sent event for the first card's type, counting items as
	 * getNumberOfItemsInOrder does; a null or empty order sends nothing.
	 */
	private void uploadAppsFlyer() {
		TNOrder tnOrder = TNOrder.getInstance();
		if(tnOrder == null || tnOrder.cards == null || tnOrder.cards.size()==0 || tnOrder.getCards().get(0) == null){
			return;
		}
		TNCard card = TNOrder.getInstance().cards.get(0);

		int numberOfItemsInOrder = getNumberOfItemsInOrder(tnOrder);

		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		analyticsRepository.sendProductSentEvent(card.productType, numberOfItemsInOrder);
	}

	/**
	 * The number of items in the order: the card count, one less for greeting cards.
	 */
	private int getNumberOfItemsInOrder(@NonNull TNOrder tnOrder) {
		int numberOfItemsInOrder;
		// Example: a greeting card order with 3 cards reports 2 items; a postcard order with 3
		// cards reports 3.
		if(tnOrder.getCards().get(0).productType.equals("GC")) {
            numberOfItemsInOrder = tnOrder.cards.size() - 1;
        } else {
            numberOfItemsInOrder = tnOrder.cards.size();
        }
		return numberOfItemsInOrder;
	}

	/**
	 * Only postcard orders report their stamp choice (defaultOrNoStamp) to the stamp preferences;
	 * other products leave them unchanged.
	 */
	private void updateStampPreferencesIfNecessary() {
		TNOrder tnOrder = TNOrder.getInstance();
		if(tnOrder==null || tnOrder.getCards()==null || tnOrder.getCards().size()<1) return;

		TNCard card = tnOrder.getCards().get(0);

		if(card.productType.equals("PC")) {
			StampPreferencesManager stampManager = new StampPreferencesManager();
			stampManager.onPCSent(card.defaultOrNoStamp);
		}
	}

	private void uploadOrderTypeToGA() {
		// Tracked only when orderType is non-empty, labelled with the first card's productType.
		if(!TextUtils.isEmpty(TNOrder.getInstance().orderType))
			TNAnalytics.trackOrderType(TNOrder.getInstance().orderType, TNOrder.getInstance().cards.get(0).productType);
	}

	/**
	 * uploads the used illustraions to GA
	 */
	private void uploadGAStuff() {
		// Sends one event per image of the first card that carries an illustration name; the label
		// is GreetingCard for GC and Postcard for every other type.
		TNOrder order = TNOrder.getInstance();
		if(order != null && order.cards != null && order.cards.size()>0) {
            final TNCard card = order.getCards().get(0);
            for (final TNImage i : card.images) {
                if (!TextUtils.isEmpty(i.analyticsIllustrationName))
                    TNAnalytics.trackEvent("Illustration.Usage", i.analyticsIllustrationName, card.productType.equals("GC") ? "GreetingCard" : "Postcard", 1L);
            }
        }
	}

    /**
     * For each card, a file's name and path are cleared only when both were set and deleteFile
     * succeeded, so a failed delete keeps the reference. The order is saved afterwards, whatever
     * happened to the files.
     */
    private void deleteImages() {
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                final TNOrder order = TNOrder.getInstance();
                for(TNCard card : order.cards) {
                    if(!TextUtils.isEmpty(card.imagePath) && !TextUtils.isEmpty(card.imageName) && FileStorageUtils.deleteFile(card.imagePath)) {
                        card.imageName = null;
                        card.imagePath = null;
                    }
                    if(!TextUtils.isEmpty(card.insideImagePath) && !TextUtils.isEmpty(card.insideImageName) && FileStorageUtils.deleteFile(card.insideImagePath)) {
                        card.insideImageName = null;
                        card.insideImagePath = null;
                    }
                }
                order.saveInDatabase();
            }
        });
    }

    /**
     * Asks the server for the account of the stored user email; this fragment is both the success
     * and the error listener.
     */
    private void doCheckAccount() {
        ContentValues cv = new ContentValues();
        cv.put("email", ApplicationController.getAccountManager().getUserEmail());

        TNNetworkManager manager = new TNNetworkManager(getActivity(), PCOrderSuccessfulControlsFragment.TAG);
        manager.doCheckAccountRequest(cv, this, this);
    }

    @Override
    public void onResponse(JSONObject response) {
        TNUser  user = null;
        try {
            // If the user object is missing or malformed, the exception is printed and user stays
            // null, which hides the credits view below.
            user = TNBaseJsonObjectParser.parseUserInfo(response.getJSONObject("user"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TNLog.d("checkAccountResponse", response.toString());

        // The reply refreshes the stored credits, token, email and first name before the view text
        // is set.
        if(user != null) {
            Context ctx = ApplicationController.getAppContext();

            int credits = user.credits;
            ApplicationController.getAccountManager().saveUserCreditsLeft(credits);
            ApplicationController.getAccountManager().saveUserAccessToken(user.accessToken);
            ApplicationController.getAccountManager().saveUserEmail(user.email);
            ApplicationController.notifyMailToBugsnag();
            ApplicationController.getAccountManager().saveUserFirstName(user.firstName);

            // A stampSetting of -1 leaves the stored stamp preference unchanged.
            if(user.stampSetting != -1) {
                StampPreferencesManager stampManager = new StampPreferencesManager();
                stampManager.setStampSetting(user.stampSetting);
            }

			String strCredits = "";
			// Zero credits uses its own string. Otherwise the plural form is picked by count; for
			// example, credits = 3 selects the plural for 3 and formats 3 into it. If the fragment
			// is detached, the text becomes empty.
			if(credits == 0) {
				strCredits = ctx.getString(R.string.order_success_zero_credits_left);
			} else if(getActivity() != null) {
				strCredits = String.format(ctx.getResources().getQuantityString(R.plurals.order_success_credits_left, credits), credits);
			}
            remainingCreditsView.setText(strCredits);
        } else {
            remainingCreditsView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a NoConnectionError on an attached fragment shows the retry dialog; every other
        // error is ignored and the credits view keeps its initial text.
        if(getActivity() != null && error instanceof NoConnectionError) {
            showConnectionErrorDialog();
        }
    }

    private void showConnectionErrorDialog() {
        if(connectionDialog != null) {
            connectionDialog.show();
        }
    }

	/**
	 * Maps a collage type to its counterpart for the other frame color: 30↔31, 34↔35 and 36↔37
	 * swap, both 32 and 33 give 32, and any other value gives 0.
	 */
	private int switchCollageTypeForFrame(int collageType) {
		int frameCollageType = 32;

		switch(collageType) {
			case 30:
				frameCollageType = 31;
				break;
			case 31:
				frameCollageType = 30;
				break;
			case 32:
			case 33:
				break;
			case 34:
				frameCollageType = 35;
				break;
			case 35:
				frameCollageType = 34;
				break;
			case 36:
				frameCollageType = 37;
				break;
			case 37:
				frameCollageType = 36;
				break;
			default:
				frameCollageType = 0;
				break;
		}

		return frameCollageType;
	}

	/**
	 * Swaps each known template UUID for the same design in the other frame color. A null, empty
	 * or unknown UUID gives an empty string.
	 */
	private String switchTemplateUUIDForFrame(String templateUUID) {
		String frameTemplateUUID = "";

		if (TextUtils.isEmpty(templateUUID)) {
			return frameTemplateUUID;
		}

		switch(templateUUID) {
			case "PF-WHITE-DEFAULT":
				frameTemplateUUID = "PF-BLACK-DEFAULT";
				break;
			case "PF-BLACK-DEFAULT":
				frameTemplateUUID = "PF-WHITE-DEFAULT";
				break;
			case "PF-WHITE-V2-WHITEHEART":
				frameTemplateUUID = "PF-BLACK-V2-WHITEHEART";
			break;
            case "PF-BLACK-V2-WHITEHEART":
                frameTemplateUUID = "PF-WHITE-V2-WHITEHEART";
			break;
            case "PF-WHITE-FLORALHEART":
                frameTemplateUUID = "PF-BLACK-FLORALHEART";
            break;
            case "PF-BLACK-FLORALHEART":
                frameTemplateUUID = "PF-WHITE-FLORALHEART";
			break;
            case "PF-WHITE-V2-PATTERNHEART":
                frameTemplateUUID = "PF-BLACK-V2-PATTERNHEART";
			break;
            case "PF-BLACK-V2-PATTERNHEART":
                frameTemplateUUID = "PF-WHITE-V2-PATTERNHEART";
			break;
			default:
				break;
		}

		return frameTemplateUUID;
	}

    /**
     * Stock counts of 10 or fewer count as sold out. If both colors are low, the user is only told
     * and the activity closes. Example: white = 5, black = 20 with the white frame chosen gives
     * isOutOfStock, so the dialog offers black. With white = 20, the card is copied unchanged.
     */
    private void copyPhotoFrame(final TNCard card) {
		final int white = ApplicationController.getAccountManager().getWhiteFramesStock();
		final int black = ApplicationController.getAccountManager().getBlackFramesStock();

		if(black<= 10 && white<= 10) {
			new AlertDialog
					.Builder(getActivity())
					.setMessage(getString(R.string.pf_sold_out_both))
					.setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().finish();
						}
					})

					.create()
					.show();
			return;
		}

		final String chosenColor = card.frameColor;
		// A card with no frame color stays on this screen without copying.
		if(TextUtils.isEmpty(chosenColor)) return;

		// Any color other than the white-frame value is treated as black for the stock check.
		final boolean isOutOfStock =
				(chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") && white<=10)
				||
				(!chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") && black<=10);

		if(isOutOfStock) {
			final String newColor = (chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME")) ? getString(R.string.pf_frame_color_black) : getString(R.string.pf_frame_color_white);
			new AlertDialog
					.Builder(getActivity())
					.setMessage(getString(R.string.pf_sold_out_change_color, (chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") ? getString(R.string.pf_frame_color_white) : getString(R.string.pf_frame_color_black)), newColor))
					.setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// copyOrder replaces the shared order, so the color, collage type and
							// template are changed on its copied card before it is saved again.
							TNCard newCard = copyOrder(card);

							String newColor = chosenColor.equals("JALMEVEL_6x4.5_WHITEFRAME") ? "JALMEVEL_6x4.5_BLACKFRAME" : "JALMEVEL_6x4.5_WHITEFRAME";
							newCard.frameColor = newColor;

							// need to switch the template
							newCard.collageType = switchCollageTypeForFrame(TNOrder.getInstance().cards.get(0).collageType);
							newCard.templateUUID = switchTemplateUUIDForFrame(TNOrder.getInstance().cards.get(0).templateUUID);

							TNOrder.getInstance().saveInDatabase();

							Intent startFrameActivity = new Intent(getActivity(), PhotoFrameActivity.class);
							startFrameActivity.putExtra("LoadOrder", true);
							// The editor is opened with LoadOrder so it resumes the order just
							// saved rather than starting a blank one.
							getActivity().finish();
							startActivity(startFrameActivity);
						}
					})
					.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().finish();
						}
					})
					.create()
					.show();
			return;
		}

		copyOrder(card);
        Intent startFrameActivity = new Intent(getActivity(), PhotoFrameActivity.class);
        startFrameActivity.putExtra("LoadOrder", true);
        getActivity().finish();
        startActivity(startFrameActivity);
    }

	/**
	 * Empties the current order, then installs a new one with a fresh UUID and Unix-second
	 * timestamps, and no status or transaction. It holds a single copy of the given card with type
	 * set to 1 and its address cleared. Only that first card is copied; the other cards of the old
	 * order aren't carried over.
	 */
	private TNCard copyOrder(TNCard card) {
		TNOrder.emptyOrder();

		TNOrder newOrder = new TNOrder();
		newOrder.id = 0;
		newOrder.orderId = UUID.randomUUID().toString();
		newOrder.creation = System.currentTimeMillis() / 1000;
		newOrder.lastUpdated = System.currentTimeMillis() / 1000;
		newOrder.status = null;
		newOrder.transactionId = null;

		newOrder.cards = new ArrayList<>();
		newOrder.cards.add(card.copyCard());
		TNCard newCard = newOrder.cards.get(0);
		newCard.type = 1;
		newCard.address = null;
		// The copy becomes the shared instance before it is saved, so the editors opened next load
		// it.
		TNOrder.setInstance(newOrder);
		newOrder.saveInDatabase();

		return newCard;
	}

	/**
	 * Starts a new order as a copy of the given card and reopens the matching editor.
	 */
	public void copyCard(TNOrder order, TNCard card) {
        // Photo frames take their own path with the stock checks. Other products are copied first
        // and then checked for readable images.
        final int numberOfImagesNeeded;

        if(card.productType.equalsIgnoreCase("PF")) {
            copyPhotoFrame(card);
            return;
        }

        TNCard newCard = copyOrder(card);
		// The required image count comes from the collage type of the passed-in order's first
		// card, read after the copy was made.
		numberOfImagesNeeded = TNObjectConstants.getRequiredImageCountForCollage(order.getCards().get(0).collageType);

        int numberOfValidImagesFound = 0;
        if(order.cards != null && order.cards.size()!=0 && order.getCards().get(0) != null) {
            // An image counts as valid only if its uri is non-null and a stream opens for it. Each
            // stream is closed straight away, since only the count matters.
            for (TNImage image : order.getCards().get(0).images) {
                InputStream is = null;
                if (image != null && image.uri != null) {
                    is = ImageUtils.openImageStream(getActivity(), image.uri.toString());
                    if (is != null) {
                        numberOfValidImagesFound++;
                    }
                }
                SystemUtils.closeClosable(is);
            }

            // Example: a collage that needs 4 images, where one image can no longer be opened,
            // finds 3, so the activity just closes instead of reopening the editor.
            if (numberOfImagesNeeded == numberOfValidImagesFound) {
                Intent i;
                // PC reopens the postcard editor; every other non-frame type opens the greeting
                // card editor.
                if(newCard.productType.equalsIgnoreCase("PC")) {
                    i = new Intent(getActivity(), PostcardActivity.class);
                } else {
                    i = new Intent(getActivity(), GreetingCardActivity.class);
                }
                i.putExtra("LoadOrder", true);
                getActivity().finish();
                startActivity(i);
            } else {
                getActivity().finish();
            }
        }
	}
}
