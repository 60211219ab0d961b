/*
 * Lists the subscription components, each paired with a fixed upper-case key.
 */
package com.jalmevel.android.objecttypes.subscriptions;

public enum SubscriptionComponent {
	SpecialOffer("OFFERS"),
	Illustrations("ILLUSTRATIONS"),
	Handwriting("HANDWRITING"),
	FreePostage("FREE_SHIPPING"),
	Stamps("STAMPS"),
	Maps("MAPS"),
	Stickers("STICKERS"),
	TextStickers("TEXT_STICKERS"),
	PhotoFilters("PHOTO_FILTERS"),
	CreditAllowance("CREDIT_ALLOWANCE"),
	PlanComponents("PLAN_COMPONENTS"),
	FlashSale("FLASH_SALE"),
	Templates("TEMPLATES");

	SubscriptionComponent(String name) {
		this.name = name;
	}

	private final String name;

	/**
	 * Returns that key, not the constant's own name(): FreePostage gives "FREE_SHIPPING" and
	 * SpecialOffer gives "OFFERS".
	 */
	public String getName() {
		return name;
	}
}
