/*
 * Holds a promotions reply as read by Gson: a status and a list of reactions, each carrying a
 * type, a success string and Promotion results.
 */
package com.jalmevel.android.objecttypes.promotions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionsResponse {
	
	@SerializedName("status")
	private String status;
	
	/**
	 * Initialised empty so a reply lacking this key leaves an empty list, not null.
	 */
	@SerializedName("reactions")
	private List<Reaction> reactions = new ArrayList<>();
	
	public String getStatus() {
		return status;
	}
	
	public List<Reaction> getReactions() {
		return reactions;
	}
	
	
	public static class Reaction {
		
		@SerializedName("type")
		private String type;
		
		@SerializedName("success")
		private String success;
		
		@SerializedName("result")
		private List<Promotion> result = new ArrayList<>();
		
		public String getType() {
			return type;
		}
		
		public String getSuccess() {
			return success;
		}
		
		public List<Promotion> getResult() {
			return result;
		}
	}
	
}
