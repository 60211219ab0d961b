/*
 * Describes the JSON shape of an order history reply for Gson: a status string plus a map from
 * string keys to HistoryItem entries. Each HistoryItem joins an OrderInfo, which holds order-level
 * data such as share status and map location, with an ItemDetails, which holds the product's
 * images, status fields and delivery address. Nested fields use @SerializedName to bind snake_case
 * keys to camelCase fields, while the two top-level fields bind by their own names under Gson's
 * default naming. The classes expose getters only, and nothing here checks values.
 */
package com.jalmevel.android.objecttypes.history;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNAddress;

import java.util.Map;

public class OrderHistoryResponse {
	private String status;
	/**
	 * getOrders hands back this same map, so a caller that edits it changes this response. A key
	 * missing from the JSON leaves the field null rather than an empty map, since Gson does not
	 * fill absent fields.
	 */
	private Map<String, HistoryItem> orders;

	public String getStatus() {
		return status;
	}

	public Map<String, HistoryItem> getOrders() {
		return orders;
	}

	/**
	 * Built by its constructor and not annotated; its two fields are package-private, so other
	 * classes in this package can read or replace them directly.
	 */
	public static class HistoryItem {
		OrderInfo orderInfo;
		ItemDetails details;

		public HistoryItem(OrderInfo orderInfo, ItemDetails details) {
			this.orderInfo = orderInfo;
			this.details = details;
		}

		public OrderInfo getOrderInfo() {
			return orderInfo;
		}

		public ItemDetails getDetails() {
			return details;
		}
	}

	/**
	 * Numbers are boxed Long so that a key missing from the JSON stays null; unboxing such a
	 * getter result into a primitive long throws NullPointerException. Here created and
	 * last_modified are numbers, whereas OrderInfo holds the same keys as strings.
	 */
	public static class ItemDetails {
		@SerializedName("id")
		private Long id;
		@SerializedName("uuid")
		private String uuid;
		@SerializedName("created")
		private Long created;
		@SerializedName("job_id")
		private Long jobId;
		@SerializedName("number_of_cards")
		private Long numberOfCards;
		@SerializedName("frame_color")
		private String frameColor;
		@SerializedName("mount")
		private String mount;
		@SerializedName("sticker")
		private Long sticker;
		@SerializedName("image")
		private String image;
		@SerializedName("inside_image")
		private String insideImage;
		@SerializedName("thumb_image")
		private String thumbImage;
		@SerializedName("thumb_email")
		private String thumbEmail;
		@SerializedName("stamp_image")
		private String stampImage;
		@SerializedName("stamp_uuid")
		private String stampUuid;
		@SerializedName("format_version")
		private Long formatVersion;
		@SerializedName("orientation")
		private Long orientation;
		/**
		 * Typed Object so Gson accepts any JSON shape here: an object becomes a map, an array a
		 * list and a number a Double, so callers must check the runtime type before use.
		 */
		@SerializedName("message")
		private Object message;
		@SerializedName("message_properties")
		private String messageProperties;
		@SerializedName("share_url")
		private String shareUrl;
		@SerializedName("status")
		private String status;
		@SerializedName("status_name")
		private String statusName;
		@SerializedName("status_id")
		private Long statusId;
		@SerializedName("last_modified")
		private Long lastModified;
		@SerializedName("product_type")
		private String productType;
		@SerializedName("display_status")
		private Long displayStatus;
		/**
		 * Also Object, so its runtime type follows whatever the JSON holds under template_uuid.
		 */
		@SerializedName("template_uuid")
		private Object templateUuid;
		@SerializedName("delivery_time")
		private Long deliveryTime;
		@SerializedName("address")
		private TNAddress address;
		@SerializedName("card_from")
		private String cardFrom;

		public Long getId() {
			return id;
		}

		public String getUuid() {
			return uuid;
		}

		public Long getCreated() {
			return created;
		}

		public Long getJobId() {
			return jobId;
		}

		public Long getNumberOfCards() {
			return numberOfCards;
		}

		public String getFrameColor() {
			return frameColor;
		}

		public String getMount() {
			return mount;
		}

		public Long getSticker() {
			return sticker;
		}

		public String getImage() {
			return image;
		}

		public String getInsideImage() {
			return insideImage;
		}

		public String getThumbImage() {
			return thumbImage;
		}

		public String getThumbEmail() {
			return thumbEmail;
		}

		public String getStampImage() {
			return stampImage;
		}

		public String getStampUuid() {
			return stampUuid;
		}

		public Long getFormatVersion() {
			return formatVersion;
		}

		public Long getOrientation() {
			return orientation;
		}

		public Object getMessage() {
			return message;
		}

		public String getMessageProperties() {
			return messageProperties;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public String getStatus() {
			return status;
		}

		public String getStatusName() {
			return statusName;
		}

		public Long getStatusId() {
			return statusId;
		}

		public Long getLastModified() {
			return lastModified;
		}

		public String getProductType() {
			return productType;
		}

		public Long getDisplayStatus() {
			return displayStatus;
		}

		public Object getTemplateUuid() {
			return templateUuid;
		}

		public Long getDeliveryTime() {
			return deliveryTime;
		}

		public TNAddress getAddress() {
			return address;
		}
	}

	/**
	 * Order-level part of a history entry; unlike ItemDetails, created and last_modified stay raw
	 * strings, and latitude and longitude are boxed Double so an absent location reads as null.
	 */
	public static class OrderInfo {
		@SerializedName("id")
		private Long id;
		@SerializedName("created")
		private String created;
		@SerializedName("last_modified")
		private String lastModified;
		@SerializedName("takeover_code")
		private String takeoverCode;
		@SerializedName("share_status")
		private Long shareStatus;
		@SerializedName("tnwall_share_status")
		private Long tnwallShareStatus;
		@SerializedName("latitude")
		private Double latitude;
		@SerializedName("longitude")
		private Double longitude;
		@SerializedName("map_image")
		private String mapImage;
		@SerializedName("map_info")
		private String mapInfo;
		@SerializedName("status")
		private String status;

		public Long getId() {
			return id;
		}

		public String getCreated() {
			return created;
		}

		public String getLastModified() {
			return lastModified;
		}

		public String getTakeoverCode() {
			return takeoverCode;
		}

		public Long getShareStatus() {
			return shareStatus;
		}

		public Long getTnwallShareStatus() {
			return tnwallShareStatus;
		}

		public Double getLatitude() {
			return latitude;
		}

		public Double getLongitude() {
			return longitude;
		}

		public String getMapImage() {
			return mapImage;
		}

		public String getMapInfo() {
			return mapInfo;
		}

		public String getStatus() {
			return status;
		}
	}

	/**
	 * Holds three custom text values and three colours; the JSON keys spell color_1 to color_3
	 * while fields and getters use the colour spelling, and the annotation, not the field name,
	 * decides which key binds.
	 */
	public static class GCMessage {
		@SerializedName("custom_1")
		private String custom1;

		@SerializedName("custom_2")
		private String custom2;

		@SerializedName("custom_3")
		private String custom3;

		@SerializedName("color_1")
		private String colour1;

		@SerializedName("color_2")
		private String colour2;

		@SerializedName("color_3")
		private String colour3;

		public String getCustom1() {
			return custom1;
		}

		public String getCustom2() {
			return custom2;
		}

		public String getCustom3() {
			return custom3;
		}

		public String getColour1() {
			return colour1;
		}

		public String getColour2() {
			return colour2;
		}

		public String getColour3() {
			return colour3;
		}

	}
}
