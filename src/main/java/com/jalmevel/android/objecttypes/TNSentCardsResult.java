/*
 * Event that carries a card-sending outcome: card and recipient success and failure counts,
 * failure and timeout flags, the failing response, recipient names, and order number and status.
 * The constructor passes null and 4 to TNEvent.
 */
package com.jalmevel.android.objecttypes;

import com.jalmevel.android.engine.TNEvent;

import java.util.ArrayList;

public class TNSentCardsResult extends TNEvent {
	
	public int cardsSentSuccessfully = 0;
	public int cardsSendFailed = 0;
	
	public int recipientsSentSuccessfully = 0;
	public int recipientsSendFailed = 0;
		
	public boolean sendFailed = false;
	public boolean sendTimeout = false;
	public boolean notEnoughCredit = false;
	public TNSResponse failureResponse = null;
	public ArrayList<String> recipientName = new ArrayList<String>();
	
	/**
	 * -1 until an order number is stored.
	 */
	public long orderNumber = -1L;
	public int orderStatus = 1;
	
	public TNSentCardsResult () {
		super(null, 4);
	}
}
