/*
 * Sends the postcards queued in the local database to the server and records the outcome.
 * postAllPendingCards first requests a credit check and runs realPostAllPendingCards once credit
 * covers the cost of all unsent cards. When only pending credit would cover the cost it retries
 * after a minute; with no server answer it retries after thirty minutes; otherwise it broadcasts a
 * not-enough-credit result. realPostAllPendingCards holds a shared static semaphore, reads each
 * card with status 1, uploads it with its cached images and marks sent rows in the postcards and
 * postcard_addresses tables. It stops at the first failure and broadcasts one summary.
 */
package com.jalmevel.android.engine.network;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNSCreditResponse;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNSSimpleSuccessOrFailCardResponse;
import com.jalmevel.android.objecttypes.TNSentCardsResult;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.utils.TNLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Semaphore;

public class PostcardSender
{
    /**
     * 60,000 ms.
     */
    private static final int RETRY_FAST = 1 * 60 * 1000;
    /**
     * 1,800,000 ms.
     */
    private static final int RETRY_NORMAL = 30 * 60 * 1000;
	/**
	 * Static and fair, so it is shared by every instance; realPostAllPendingCards uses tryAcquire,
	 * so a concurrent call skips instead of waiting.
	 */
	public static final Semaphore sendingSemaphore = new Semaphore(1, true);
	
	private TNEngine engine;
	private Handler handler;

	/**
	 * Posted by scheduleRetry; a retry goes back through the engine's queue rather than calling
	 * postAllPendingCards directly.
	 */
	private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            engine.enqueuePostcardSendAttempt();
        }
    };
	
	public PostcardSender(TNEngine engine) {
		this.engine = engine;
		// A Handler built without a Looper binds to the creating thread's looper, so this sender
		// must be built on a thread that has one, and retries run there.
		this.handler = new Handler();
	}

	
	private void scheduleRetry(int time) {
		// Removing first keeps at most one retry pending, so a later schedule replaces an earlier
		// one, e.g. a thirty-minute retry replaces a pending one-minute retry.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, time);	
	}
	
	private Cursor getAllPendingCardsCursor () {
		// The column order fixes the indexes read in realPostAllPendingCards: 0 id, 1 card_xml, 2
		// client_id, 3 addresses_count, 4 description, 5 card_is_free. Status 1 marks cards
		// waiting to be sent.
		return engine.db.getValue("postcards", new String[] {"id", "card_xml", "client_id", "addresses_count", "description", "card_is_free", "template_uuid"}, "status = 1");
	}

    public void postAllPendingCards() {
       //first we have to check if enough credits is present;
        if(engine.getNumberOfUnsentCardsInPostbox() > 0) {
            engine.enqueueCreditCheck(new TNSRequest.ResponseListener() {
                @Override
                public void onGotResponse(TNSResponse requestResponse) {
                    int cost = 0, qtyDue = 0;
                    // No reply at all counts as a server failure and gets the thirty-minute retry.
                    if(requestResponse == null) {
                        scheduleRetry(RETRY_NORMAL);
                        return;
                    } else {
                        TNSCreditResponse creditResponse = (TNSCreditResponse) requestResponse.getPayload();
                        if(creditResponse == null) {
                            scheduleRetry(RETRY_NORMAL);
                        } else {
                            // The count is read again because cards may have changed while the
                            // credit check was pending.
                            int numCards = engine.getNumberOfUnsentCardsInPostbox();
                            if(numCards > 0) {
                                cost = engine.getAllUnsentOrdersCost();
                                TNCredits credits = creditResponse.getCredits();
                                qtyDue = credits.calculateQtyDueIgnoringAnyPendingCredit(cost);
                                if(qtyDue <= 0) {
                                    realPostAllPendingCards();
                                } else {
                                    // Pending credit decides the case: with 3 due and 5 pending, 3
                                    // - 5 = -2 so it retries in a minute; with 3 due and 1
                                    // pending, 2 > 0 so not-enough-credit is broadcast.
                                    if((qtyDue - credits.getPendingCreditQty()) <= 0) {
                                        scheduleRetry(RETRY_FAST);
                                    } else {
                                        TNSentCardsResult result = new TNSentCardsResult();
                                        result.cardsSentSuccessfully = 0;
                                        result.sendFailed = true;
                                        result.notEnoughCredit = true;
                                        engine.broadcastEvent(result);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }
	
	void realPostAllPendingCards() {
		// If another send holds the permit, this call returns at once without sending or
		// broadcasting anything.
		if (sendingSemaphore.tryAcquire()) {
			try {
				TNSRequest request = new TNSRequest();
				request.setType(TNXMLConstants.RequestType.TYPE_CARD_DATA);
				TNUser user = engine.getUser();
				TNSentCardsResult result = new TNSentCardsResult();
				Cursor cursor = getAllPendingCardsCursor();
				boolean cardsSentAttempted = false;
		
				// sendFailed is checked before each next row, so sending stops after the first
				// failed card and later rows stay at status 1 for a later attempt.
				while (cursor.moveToNext() && !result.sendFailed) { 
					cardsSentAttempted = true;
					
					int postcardID = cursor.getInt(0);
					boolean sentCardOk;		// flag to save the order. when true, resulting data is saved to the db as an order
					String payloadXML = cursor.getString(1);
					// client_id doubles as the cache file name, with suffixed names for the
					// signature and message doodle; getImageOS gives null for a missing file.
					byte[] originalCardImage = getImageOS(cursor.getString(2));
					String signaturePath = cursor.getString(2) + "_signature";
                    String messageDoodlePath = cursor.getString(2) + "_message_doodle";
					byte[] cardSignatureImage = getImageOS(signaturePath);
                    byte[] cardMessageDoodleImage = getImageOS(messageDoodlePath);
					int qtyOfAddressesOfThisPostcard = cursor.getInt(3);
					String postcardDescription = cursor.getString(4);
                    int isFree = cursor.getInt(5);
					// The flag is set per card on the one shared user object, so each card
					// overwrites the previous card's value.
					user.addTakeOverTag = isFree == 1 && engine.campaignManager.campaignRunning();

                    request.setUser(user);
					
					TNSResponse response = null;
					try {
						request.payloadXml = payloadXML;
						response = engine.net.doSendPostcard(request, originalCardImage, cardSignatureImage, cardMessageDoodleImage);
						if (response == null) {
							// A null reply is reported as a timeout.
							result.sendTimeout = true;
							result.sendFailed = true;
							sentCardOk = false;
						} else {
							// Only the listed error types mark a failure; every other response
							// type counts as success.
							switch (response.getType()) {
							case TYPE_INITIATION_ERROR:
							case TYPE_CARD_DATA_ERROR:
							case TYPE_NOTIFICATION_ERROR:
							case TYPE_GET_CREDITS_ERROR:
							case TYPE_VALIDATE_CARD_DATA_ERROR:	
								result.failureResponse = response;
								result.sendFailed = true;
								sentCardOk = false;
								break;
							default:
								sentCardOk = true;
								break;
						    }
						}
						
						
					} catch (Throwable t) {
						// Any Throwable is counted as a failed card instead of escaping the loop.
						t.printStackTrace();
						result.sendFailed = true;
						sentCardOk = false;
					}

					if(sentCardOk) {
						TNSSimpleSuccessOrFailCardResponse sscr = (TNSSimpleSuccessOrFailCardResponse) response.getPayload();
				
						if(sscr != null) {	
							ContentValues v = new ContentValues();
							// Status 3 when the server placed an order and 2 otherwise; either
							// takes the row out of the status-1 pending set.
							int orderHasNowBeenPlaced = sscr.serverOrderStatus == TNSSimpleSuccessOrFailCardResponse.OrderStatus.ORDER ? 3 : 2;
							v.put("status", 	 orderHasNowBeenPlaced);
							v.put("server_id",  sscr.serverOrderNumber);
                            v.put("card_image", "MuseumTravel");
							
							engine.db.update("postcards", v, "id=" + postcardID);
							
							ContentValues cv = new ContentValues();
							cv.put("status", 2);
							engine.db.update("postcard_addresses", cv, "postcard_id=" + postcardID);// we have to also update for each of the addresses 
						}
						// The counters rise even when the payload is null, in which case the row
						// stays at status 1.
						result.cardsSentSuccessfully++; // increase the number of cards that presumably have been sent
						result.recipientsSentSuccessfully += qtyOfAddressesOfThisPostcard; // increase the number of recipients that we sent this card to (could well be 1)
						result.recipientName.add(postcardDescription);
						if(sscr != null) {
							result.orderNumber = sscr.serverOrderNumber;
							// The result keeps only the last sent card's order; a non-order
							// outcome is reported as 1 here while its row stores 2.
							result.orderStatus = sscr.serverOrderStatus == TNSSimpleSuccessOrFailCardResponse.OrderStatus.ORDER ? 3 : 1;
						}
					} else {
						result.cardsSendFailed++; // increase the number of cards that we have failed to send 
						result.recipientsSentSuccessfully += qtyOfAddressesOfThisPostcard; // in case the caller might care to know how many recipients weren't sent to also.
					}
				}
				cursor.close();
				
				// No broadcast happens when there were no pending rows.
				if(cardsSentAttempted) {
					engine.broadcastEvent(result);
				}
			} finally {
				// Releasing in finally keeps an exception from holding the permit and blocking
				// every later send.
				sendingSemaphore.release();
			}
		}
	}
	
	/**
	 * Reads a file under the app cache directory into an array sized to the file length; returns
	 * null when the file is missing or reading throws.
	 */
	protected byte[] getImageOS(String uri) {
		File f = new File(TNEngine.getContext().getCacheDir(), uri);
		if(!f.exists()) {
			return null;
		}
		
		byte[] memBuffer = new byte[(int)f.length()];
		BufferedInputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(f));
			in.read(memBuffer);
			return memBuffer;
		} catch (FileNotFoundException e) {
			TNLog.e(this, "Could not read image file into memory", e);
		} catch (IOException e) {
			TNLog.e(this, "Could not read image file into memory", e);
		} finally {
			try {
				if(in != null)
					in.close();
			} catch (IOException e) {}
		}

		return null;
	}
	
	private long getAvailableInternalMemorySize() {
		  File path = Environment.getDataDirectory();
		  StatFs stat = new StatFs(path.getPath());
		  long blockSize = stat.getBlockSize();
		  long availableBlocks = stat.getAvailableBlocks();
		  // Free bytes are available blocks times block size, e.g. 1,000 × 4,096 = 4,096,000.
		  return (availableBlocks * blockSize);
		}

	private long getAvailableExternalMemorySize() {
		if(externalMemoryAvailable()) {
			  File path = Environment.getExternalStorageDirectory();
			  StatFs stat = new StatFs(path.getPath());
			  long blockSize = stat.getBlockSize();
			  long availableBlocks = stat.getAvailableBlocks();
			  return (availableBlocks * blockSize);
			} else {
			  // -1 signals that external storage is not mounted.
			  return -1;
			}
	}
	
	private boolean externalMemoryAvailable() {
		  String state = Environment.getExternalStorageState();
		  if (Environment.MEDIA_MOUNTED.equals(state)) {
		    return true;
		  } else {
		    return false;
		  }
		}
	
	private void printMemory(String internalMaterid, String externalMaterid) {
		Log.d(internalMaterid, "" + getAvailableInternalMemorySize());
		Log.d(externalMaterid, "" + getAvailableExternalMemorySize());

	}
	
	/**
	 * Inserts the card row first, then one postcard_addresses row per address linked by the new
	 * row id, so that order is required. The description uses the first address, so the card needs
	 * at least one. The listed exceptions are swallowed, and rows inserted before a failure stay
	 * in place.
	 */
	private void safeSaveDataToDB(TNCard card, int orderStaus, long orderId){
        try {
            ContentValues v = new ContentValues();
            v.put("status", orderStaus);
            v.put("server_id", orderId);
            v.put("card_image", "MuseumTravel");
            v.put("addresses_count", card.getAddressesCount());
            v.put("description", String.format("%s %s", card.getAddresses().get(0).getFirstName(), card.getAddresses().get(0).getLastName()));
            // Seconds since the epoch.
            v.put("date_submitted", System.currentTimeMillis() / 1000);
            v.put("card_xml", card.toXML());
            v.put("card_message", card.getMessage());
            v.put("client_id", card.getTransactionID().toString());
            v.put("card_is_free", card.getIsFree());
            if(!TextUtils.isEmpty(card.getSignatureURI()))
                v.put("card_signature_image_path",card.getSignatureURI());
            if(!TextUtils.isEmpty(card.getMessageDoodleURI())){
                v.put("card_message_image_path", card.getMessageDoodleURI());
            }

            engine.db.insert(v, "postcards");
            // Read right after the insert so the id belongs to this card's row.
            int newlyinsertedId = engine.db.getLastInsertedId();

            List<TNAddress> addrs = card.getAddresses();
            for (TNAddress ta : addrs) {
                ContentValues cv = ta.getContentValuesForPostcard();
                cv.put("postcard_id", newlyinsertedId);
                cv.put("status", orderStaus);
                if(!TextUtils.isEmpty(ta.getSocialId()))
                    cv.put("social_id",ta.getSocialId());
                if(!TextUtils.isEmpty(ta.getSocialShareStatus()))
                    cv.put("social_share_status",ta.getSocialShareStatus());
                engine.db.insert(cv, "postcard_addresses");
            }
        } catch (IllegalArgumentException ex){

        } catch( IllegalStateException ex ) {

        }catch (IOException e){

        }
    }
}
