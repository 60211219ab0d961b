/*
 * Represents an order as sent to and read from the server: credit cost, ids, timestamps and the
 * ordered products. The from() overloads build outgoing orders and fill only the credit cost and a
 * single ordered product. The Builder makes orders that carry server fields. copy() attaches a
 * local Product to an existing body. product and productType have no SerializedName and are set
 * only by copy() and setProductType().
 */
package com.jalmevel.android.network.entities.requests.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.utils.credits.CreditCostCalculator;

import java.util.Collections;
import java.util.List;

public class ApiOrderBody {

    @SerializedName("creditCost") private Integer creditCost;
    @SerializedName("orderId") private String orderId;
    @SerializedName("createdAt") private Long created;
    /**
     * Starts at 0 for bodies made by the no-argument constructor, as in from() and copy() before
     * it is overwritten. The Builder path replaces it with the builder's value, which is null
     * unless updated() was called.
     */
    @SerializedName("updatedAt") private Long updated = 0L;
    @SerializedName("cancelledAt") private Long cancelled;
    @SerializedName("orderedProducts") private List<ApiOrderProduct> orderedProducts;

    private Product product;
    private String productType;

    /**
     * Unboxes creditCost, so it throws NullPointerException when the field was never set, for
     * example on a body built without calling creditCost().
     */
    public int getCreditCost() {
        return creditCost;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getCreated() {
        return created;
    }

    public Long getUpdated() {
        return updated;
    }

    public Long getCancelled() {
        return cancelled;
    }

    public List<ApiOrderProduct> getOrderedProducts() {
        return orderedProducts;
    }


    public Product getProduct() {
        return product;
    }

    public String getProductType() {
        return productType;
    }
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Used by the from() overloads and copy(); field initialisers still run, so updated starts at
     * 0.
     */
    private ApiOrderBody(){}
    /**
     * Copies every builder field; product and productType have no builder setter and stay null.
     */
    private ApiOrderBody(Builder builder) {
        this.creditCost = builder.creditCost;
        this.orderedProducts = builder.orderedProducts;
        this.orderId = builder.orderId;
        this.created = builder.created;
        this.updated = builder.updated;
        this.cancelled = builder.cancelled;
    }

    /**
     * All four from() overloads follow the same steps. CreditCostCalculator gives the credit cost,
     * and the order becomes exactly one ApiOrderProduct, while orderId, created and cancelled stay
     * null. The product list is a singletonList, so adding to or removing from
     * getOrderedProducts() on these bodies throws UnsupportedOperationException.
     */
    @NonNull
    public static ApiOrderBody from(PostcardOrder order) {
        ApiOrderBody body = new ApiOrderBody();
        body.creditCost = CreditCostCalculator.calculate(order);
        body.orderedProducts = Collections.singletonList(ApiOrderProduct.from(order));
        return body;
    }

    @NonNull
    public static ApiOrderBody from(GreetingCardOrder order){
        ApiOrderBody body = new ApiOrderBody();
        body.creditCost = CreditCostCalculator.calculate(order);
        body.orderedProducts = Collections.singletonList(ApiOrderProduct.from(order));
        return body;
    }

    @NonNull
    public static ApiOrderBody from(CanvasOrder order){
        ApiOrderBody body = new ApiOrderBody();
        body.creditCost = CreditCostCalculator.calculate(order);
        body.orderedProducts = Collections.singletonList(ApiOrderProduct.from(order));
        return body;
    }

    @NonNull
    public static ApiOrderBody from(PhotoFrameOrder order){
        ApiOrderBody body = new ApiOrderBody();
        body.creditCost = CreditCostCalculator.calculate(order);
        body.orderedProducts = Collections.singletonList(ApiOrderProduct.from(order));
        return body;
    }



    /**
     * Makes a shallow copy with product set. The orderedProducts list is shared with the source,
     * so changes to its contents show in both. productType is not copied and stays null on the
     * result until setProductType() is called.
     */
    @NonNull
    public static ApiOrderBody copy(ApiOrderBody body, Product product){
        ApiOrderBody copy = new ApiOrderBody();
        copy.creditCost = body.creditCost;
        copy.orderedProducts = body.orderedProducts;
        copy.orderId = body.orderId;
        copy.updated = body.updated;
        copy.created = body.created;
        copy.cancelled = body.cancelled;
        copy.product = product;

        return copy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds the serialized fields for a body that already has server values such as orderId and
     * timestamps; any field never set stays null, including updated.
     */
    public static final class Builder {
        private Integer creditCost;
        private String orderId;
        private Long created;
        private Long updated;
        private Long cancelled;
        private List<ApiOrderProduct> orderedProducts;

        public Builder() {
        }

        public Builder creditCost(Integer creditCost) {
            this.creditCost = creditCost;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder created(Long created) {
            this.created = created;
            return this;
        }

        public Builder updated(Long updated) {
            this.updated = updated;
            return this;
        }

        public Builder cancelled(Long cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        public Builder orderedProducts(List<ApiOrderProduct> orderedProducts) {
            this.orderedProducts = orderedProducts;
            return this;
        }

        public ApiOrderBody build() {
            return new ApiOrderBody(this);
        }
    }
}
