/*
 * Serves as the common base for orders. It holds the identity, timestamps, status, product type,
 * flow id and an optional Product, and leaves product listing, addresses, orientation, the front
 * image and API body creation to subclasses. Each subclass builds its request body through
 * createApiOrder with an OrderVisitor. The static helpers read the first image or thumbnail of an
 * ApiOrderProduct and look up its chosen product options in the local database.
 */
package com.jalmevel.android.objecttypes.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.entities.ProductOptionEntity;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.objecttypes.Consumable;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.ui.address_book.AddressUi;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Order2 implements Serializable {

    /**
     * What swiping an order in history offers: nothing yet, delete a draft, cancel, hide or edit.
     */
    public static final int NO_ORDER_STATE = 0;
    public static final int DRAFT_DELETE = 1;
    public static final int ORDER_CANCEL = 2;
    public static final int ORDER_HIDE = 3;
    public static final int ORDER_EDIT = 4;

    protected String uuid;
    protected String serverUuid;
    protected long created;
    protected long updated;
    protected String status;
    protected String transactionId;
    protected String productType;
    protected String flowId;
    /**
     * Null until setProduct is called; GreetingCardOrder's constructor does not set it.
     */
    @Nullable
    protected Product product = null;

    public abstract ApiOrderBody createApiOrder(OrderVisitor orderVisitor);

    public abstract String getCurrentProductUuid();

    public abstract String getLargeFrontImagePath();

    /**
     * The small front image; an order type without one gives its large front image.
     */
    public String getFrontImagePath() {
        return getLargeFrontImagePath();
    }

    /**
     * Returns the same field as getStatus.
     */
    public String getOrderStatus() {
        return status;
    }

    public String getFlowId() {
        return flowId;
    }

    @NonNull
    public abstract List<Object> getProducts();

    @NonNull
    public abstract int getNumberOfProducts();

    @NotNull
    public abstract List<AddressUi> getAddresses();

    @NotNull
    public abstract Boolean isLandscape();

    public Consumable getConsumableType() {
        // Putting the literal first lets a null product type fall through without an exception.
        // Only "PC" and "GC" are mapped; any other value gives null, which callers must handle.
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

    public String getTransactionId() {
        return transactionId;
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

    /**
     * The first image url of an ordered product, or "" when it has none.
     */
    @NonNull
    public static String getFirstImage(ApiOrderProduct product) {
        return (product != null && product.getImages() != null && !product.getImages().isEmpty()) ? product.getImages().get(0) : "";
    }

    @NonNull
    public static String getFirstThumbnail(ApiOrderProduct product) {
        // Applies the same null and empty checks as getFirstImage, but to the thumbnail list.
        return (product != null && product.getThumbnails() != null && !product.getThumbnails().isEmpty()) ? product.getThumbnails().get(0) : "";
    }

    /**
     * The stored option of the product's chosen variants whose option handle is optionHandle, or
     * null when none is. Blocks the caller while the variants are read.
     */
    @Nullable
    public static ProductOption getProductOption(ApiOrderProduct product, String optionHandle) {
        // Unlike the image helpers, this needs a non-null product, and a non-null optionHandle
        // too, because optionHandle is the receiver of equals.
        if (product.getProductOptions() == null) {
            return null;
        }
        // The database instance is fetched from the application context on every call.
        ProductOptionsDao productOptionsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).productOptionsDao();
        for (ApiOrderProduct.ProductOptionVariant variant : product.getProductOptions()) {
            // Runs one query per chosen variant and waits on each in turn. The first variant whose
            // stored entity has the handle wins, and variants with no stored entity are skipped.
            ProductOptionEntity entity = productOptionsDao.getProductOptionByUuidSingle(variant.getUuid()).blockingGet().orNull();
            if (entity != null && optionHandle.equals(entity.getOptionHandle())) {
                return ObjectTypeAdapters.ProductAdapter.INSTANCE.entityToProductOption(entity);
            }
        }
        return null;
    }
}
