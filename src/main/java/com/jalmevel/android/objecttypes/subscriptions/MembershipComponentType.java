/*
 * Links each premium membership feature to one SubscriptionComponent and lets callers attach
 * paywall texts to it; every component except FreePostage has exactly one constant here.
 */
package com.jalmevel.android.objecttypes.subscriptions;

import com.jalmevel.android.objecttypes.PaywallText;

import java.util.List;

/**
 * Ties each premium feature to the SubscriptionComponent it belongs to.
 */
public enum MembershipComponentType {
	TnPremiumSpecialOffer(SubscriptionComponent.SpecialOffer),
	TnPremiumArtwork(SubscriptionComponent.Illustrations),
	TnPremiumWriting(SubscriptionComponent.Handwriting),
	TnPremiumStamp(SubscriptionComponent.Stamps),
	TnPremiumMap(SubscriptionComponent.Maps),
	TnPremiumStickers(SubscriptionComponent.Stickers),
	TnPremiumTextStickers(SubscriptionComponent.TextStickers),
	TnPremiumFilters(SubscriptionComponent.PhotoFilters),
	TnPremiumCreditAllowance(SubscriptionComponent.CreditAllowance),
	TnPremiumPlanComponents(SubscriptionComponent.PlanComponents),
	TnPremiumFlashSale(SubscriptionComponent.FlashSale),
	TnPremiumTemplates(SubscriptionComponent.Templates);

	MembershipComponentType(SubscriptionComponent component) {
		this.component = component;
	}

	/**
	 * Not set by the constructor, so it is null until setTexts runs; each constant exists once, so
	 * texts set by one caller are seen by every other user of that constant.
	 */
	private List<PaywallText> texts;
	private SubscriptionComponent component;

	public SubscriptionComponent getComponent() {
		return component;
	}

	public List<PaywallText> getTexts() {
		return texts;
	}

	public void setTexts(List<PaywallText> texts) {
		this.texts = texts;
	}
}
