/*
 * Models an order as a list of products plus identifiers, timestamps and status, created through
 * its Builder. toLegacy and fromLegacy convert to and from the TNOrder form used by storage: going
 * to TNOrder shares the product list as cards, while coming back turns canvas product types into a
 * single Canvas product and copies other cards as they are. equals and hashCode compare every
 * field except the two timestamps.
 */
package com.jalmevel.android.objecttypes.products;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Order {
	private List<? extends Product> products;
	private Long id;
	private String orderId;
	private long created;
	private long updated;
	private String status;
	private String transactionId;
	private String productType;

	/**
	 * The only setter; id takes part in equals and hashCode, so changing it on an order held in a
	 * hash set or used as a map key makes it unfindable.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	private Order(Builder builder) {
		products = builder.products;
		id = builder.id;
		orderId = builder.orderId;
		created = builder.created;
		updated = builder.updated;
		status = builder.status;
		transactionId = builder.transactionId;
		productType = builder.productType;
	}

	/**
	 * Returns a new instance on each call, with an immutable empty product list and id -1; adding
	 * to this order's getProducts() throws UnsupportedOperationException, and getStatus() returns
	 * 0.
	 */
	public static Order EMPTY_ORDER() {
		return builder()
				.products(Collections.<Product>emptyList())
				.id(-1l)
				.build();
	}

	public static Builder builder() {
		return new Builder();
	}

	public List<? extends Product> getProducts() {
		return products;
	}

	public Long getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public long getCreated() {
		return created;
	}

	public long getUpdated() {
		return updated;
	}

	public String getOrderStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getProductType() {
		return productType;
	}

	/**
	 * Numeric status of the first product, not the order's own status string from getOrderStatus;
	 * null or empty products give 0.
	 */
	public int getStatus() {
		if (products != null && !products.isEmpty()) {
			return products.get(0).getStatus();
		}

		return 0;
	}

	/**
	 * Shares the product list rather than copying it, and the cast is unchecked, so the cards are
	 * only usable when every product is a TNCard; otherwise the failure appears later, when an
	 * element is read.
	 */
	@SuppressWarnings("unchecked")
	public static TNOrder toLegacy(Order order) {
		TNOrder legacy = new TNOrder();
		legacy.cards = (List<TNCard>) order.getProducts();
		legacy.id = order.getId();
		legacy.orderId = order.getOrderId();
		legacy.creation = order.getCreated();
		legacy.lastUpdated = order.getUpdated();
		legacy.status = order.getOrderStatus();
		legacy.transactionId = order.getTransactionId();
		legacy.productType = order.getProductType();
		return legacy;
	}

	/**
	 * For a canvas type such as CV_8X6 only the first card becomes one Canvas, and an empty card
	 * list makes get(0) throw; for any other type, a null one included, all cards are copied into
	 * a new list.
	 */
	public static Order fromLegacy(TNOrder legacy) {
		List<Product> products = new ArrayList<>();
		if (isCanvas(legacy.getProductType())) {
			Canvas canvas = Canvas.fromLegacy(legacy.getCards().get(0), legacy.getOrderId());
			products.add(canvas);
		} else {
			products.addAll(legacy.getCards());
		}

		return builder()
				.id(legacy.getId())
				.orderId(legacy.getOrderId())
				.productType(legacy.getProductType())
				.created(legacy.getCreation())
				.updated(legacy.getLastUpdated())
				.status(legacy.getStatus())
				.transactionId(legacy.getTransactionId())
				.products(products)
				.build();
	}

	/**
	 * Exact, case-sensitive match against three codes; a null type gives false because the literal
	 * is the receiver of equals.
	 */
	private static boolean isCanvas(String productType) {
		return "CV".equals(productType) || "CV_8X6".equals(productType) || "CV_16X12".equals(productType);
	}

	/**
	 * created and updated are skipped, so two orders that differ only in timestamps are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Order order = (Order) o;

		if (products != null ? !products.equals(order.products) : order.products != null) return false;
		if (id != null ? !id.equals(order.id) : order.id != null) return false;
		if (orderId != null ? !orderId.equals(order.orderId) : order.orderId != null) return false;
		if (status != null ? !status.equals(order.status) : order.status != null) return false;
		if (transactionId != null ? !transactionId.equals(order.transactionId) : order.transactionId != null) return false;
		return productType != null ? productType.equals(order.productType) : order.productType == null;

	}

	@Override
	public int hashCode() {
		int result = products != null ? products.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
		result = 31 * result + (productType != null ? productType.hashCode() : 0);
		return result;
	}

	public static final class Builder {
		private List<Product> products;
		private Long id;
		private String orderId;
		private long created;
		private long updated;
		private String status;
		private String transactionId;
		private String productType;

		private Builder() {
		}

		public Builder products(List<Product> val) {
			products = val;
			return this;
		}

		/**
		 * A long argument such as -1l picks the primitive overload below and is boxed on
		 * assignment, while null can only reach this Long one.
		 */
		public Builder id(Long val) {
			id = val;
			return this;
		}

		public Builder id(long val) {
			id = val;
			return this;
		}

		public Builder orderId(String val) {
			orderId = val;
			return this;
		}

		public Builder created(long val) {
			created = val;
			return this;
		}

		public Builder updated(long val) {
			updated = val;
			return this;
		}

		public Builder status(String val) {
			status = val;
			return this;
		}

		public Builder transactionId(String val) {
			transactionId = val;
			return this;
		}

		public Builder productType(String val) {
			productType = val;
			return this;
		}

		public Order build() {
			return new Order(this);
		}
	}
}
