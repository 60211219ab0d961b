package com.jalmevel.android.engine;

import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.objecttypes.TNCampaign;

/**
 * 
 * TNCampaignManger maintains the current state of the user's campaign. 
 * Returns the current status of an existing campaign.
 *
 */
public class TNCampaignManager {
	/** The status of the campaign. -1 if status has not been retrieved yet. */
	private int campaignStatus;
	/** Provides access to the database */
	private TNEngine engine;
	public static String templateUUID = "";

	/**
	 * Constructor, the campaign status is read from the engine's database straight away.
	 * @param engine
	 */
	public TNCampaignManager(TNEngine engine)
	{
		this.engine = engine;
		campaignStatus = -1;
		this.synchronizeCampaignStatus();
	}
	/**
	 * Checks whether the campaign is running.
	 * @return True if the campaign status is 1.
	 */
	public boolean campaignRunning()
	{
		boolean campaignRunning;
		switch (campaignStatus)
		{
		case 0:
			campaignRunning = false;
			break;
		case 1:
			campaignRunning = true;
			break;
		default:
			campaignRunning = false;
			break;
		}
		return campaignRunning;
	}
	/**
	 * Gets the campaign data, all we are concerned about is the 'status' field of a TNCampaign.
	 * @param campaign
	 */
	public void getCampaignData(TNCampaign campaign)
	{
		// Reads the campaign row with an empty campaign_code, ordered by campaign_id.
		Cursor res = engine.db.getValue("campaigns", null, "campaign_code=''", "campaign_id");
		try{
			campaign.setContentValues(res);
		}
		finally
		{
			res.close();
		}
	}
	
	/**
	 * Retrieves the current status of the campaign for the user.
	 * 
	 */
	public void synchronizeCampaignStatus()
	{
		TNCampaign campaign = new TNCampaign();
		this.getCampaignData(campaign);

		// A missing campaign row is treated as status 0, not running.
		campaignStatus = campaign.isEmpty() ? 0 : campaign.status;
	}
	/**
	 * Updates the stored campaign, inserting it if no row was updated.
	 * @param campaign
	 * @return the number of rows updated, or the result of the insert
	 */
	public int saveData(TNCampaign campaign) {
		int rowsUpdated = 0;
		if (campaign.ID > 0){
			String where = "campaign_id = \'" + campaign.ID + "'";
				rowsUpdated = engine.db.update("campaigns", campaign.getContentValues(), where);

				// When the update touched no rows, the insert's return value is cast to int and
				// returned instead.
				if (rowsUpdated ==0) {
					// values did not exist
					rowsUpdated = (int) engine.db.insert(campaign.getContentValues(), "campaigns");
				}
		}
		return rowsUpdated;
	}
	
	/**
	 * This must always be checked before attempting a campaign.
	 * 
	 * @return
	 */
	public static boolean campaignsEnabled() {
		return !TextUtils.isEmpty(templateUUID);
	}
}
