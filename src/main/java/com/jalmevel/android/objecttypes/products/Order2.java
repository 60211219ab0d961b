package com.jalmevel.android.objecttypes.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.objecttypes.Consumable;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.ui.address_book.AddressUi;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Common state for product orders. Subclass constructors fill the protected fields.
 */
public abstract class Order2 implements Serializable {

    protected String uuid;
    protected String serverUuid;
    protected long created;
    protected long updated;
    protected String status;
    protected String transactionId;
    protected String productType;
    protected String flowId;
    /**
     * Stays null until setProduct is called; GreetingCardOrder's constructor does not set it.
     */
    @Nullable
    protected Product product = null;

    public abstract ApiOrderBody createApiOrder(OrderVisitor orderVisitor);

    public abstract String getCurrentProductUuid();

    public abstract String getLargeFrontImagePath();

    @NonNull
    public abstract List<Object> getProducts();

    @NonNull
    public abstract int getNumberOfProducts();

    @NotNull
    public abstract List<AddressUi> getAddresses();

    @NotNull
    public abstract Boolean isLandscape();

    public Consumable getConsumableType() {
        // Maps the product type code to a Consumable, and any other value, including null, gives
        // null. The literal is the receiver of equals, so a null product type does not throw.
        if ("PC".equals(getProductType()))
            return Consumable.Postcard;
        else if ("GC".equals(getProductType()))
            return Consumable.GreetingCard;
        else
            return null;
    }

    public long getCreated() {
        return created;
    }

    @Nullable
    public Product getProduct() {
        return product;
    }

    public String getProductType() {
        return productType;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdated() {
        return updated;
    }

    public String getUuid() {
        return uuid;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUuid(String orderUUID) {
        uuid = orderUUID;
    }
}
