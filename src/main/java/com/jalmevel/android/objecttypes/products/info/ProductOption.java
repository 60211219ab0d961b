/*
 * Describes one selectable option of a product: its own and its option's identifiers, credit and
 * money costs, an API payload and an active flag. It is built once through the nested Builder and
 * offers no setters afterwards. equals and hashCode both cover all eight fields, so options built
 * from the same values match in hash-based collections. translate hands the Translator to the
 * payload when one is present.
 */
package com.jalmevel.android.objecttypes.products.info;

import androidx.annotation.NonNull;

import com.jalmevel.android.core.translation.Translatable;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOptionPayload;

import java.io.Serializable;

public class ProductOption implements Translatable, Serializable {

    /**
     * Public constants for callers to compare against; nothing in this class reads them.
     */
    public static final String CARDPACK_SIZE_10 = "CARDPACK_SIZE_10";

    public static final String TEMPLATE_HANDLE_2018_GC_1 = "5f78bb98-8359-49f5-8799-b9de4520ebc1";

    private String uuid;
    private String handle;
    private int creditCost;
    private int moneyCost;
    private String optionHandle;
    private String optionUuid;
    private ApiProductOptionPayload payload;
    /**
     * False unless Builder.active(true) was called.
     */
    private boolean active;

    private ProductOption(Builder builder) {
        uuid = builder.uuid;
        handle = builder.handle;
        creditCost = builder.creditCost;
        moneyCost = builder.moneyCost;
        optionHandle = builder.optionHandle;
        optionUuid = builder.optionUuid;
        payload = builder.payload;
        active = builder.active;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Compares field by field and is null-safe: two nulls count as equal, while null against
     * non-null does not. Because it compares getClass, an instance of a subclass never equals a
     * plain ProductOption.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductOption that = (ProductOption) o;

        if (creditCost != that.creditCost) return false;
        if (moneyCost != that.moneyCost) return false;
        if (active != that.active) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (handle != null ? !handle.equals(that.handle) : that.handle != null) return false;
        if (optionHandle != null ? !optionHandle.equals(that.optionHandle) : that.optionHandle != null)
            return false;
        if (optionUuid != null ? !optionUuid.equals(that.optionUuid) : that.optionUuid != null) return false;
        // Delegates to the payload's own equals, so payload equality is whatever that type
        // defines.
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    public int getCreditCost() {
        return creditCost;
    }

    public String getHandle() {
        return handle;
    }

    public int getMoneyCost() {
        return moneyCost;
    }

    public String getOptionHandle() {
        return optionHandle;
    }

    public String getOptionUuid() {
        return optionUuid;
    }

    public ApiProductOptionPayload getPayload() {
        return payload;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Combines the same fields as equals with multiplier 31, counting null as 0 and active as 1 or
     * 0, so equal options get equal hashes. Example: with only creditCost 5 set, the result goes
     * 0, 0, 5, 155, 4805, 148955, 4617605 and finally 143145755, which is 5 times 31 to the fifth
     * power.
     */
    @Override
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (handle != null ? handle.hashCode() : 0);
        result = 31 * result + creditCost;
        result = 31 * result + moneyCost;
        result = 31 * result + (optionHandle != null ? optionHandle.hashCode() : 0);
        result = 31 * result + (optionUuid != null ? optionUuid.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Translates the payload in place when it is set and skips a null payload. Identifiers,
     * handles and costs are never touched.
     */
    @Override
    public void translate(@NonNull Translator translator) {
        if (payload != null) {
            payload.translate(translator);
        }
    }

    /**
     * Unset fields keep Java defaults: null strings and payload, 0 costs and active false. build
     * applies no validation.
     */
    public static final class Builder {
        private String uuid;
        private String handle;
        private int creditCost;
        private int moneyCost;
        private String optionHandle;
        private String optionUuid;
        private ApiProductOptionPayload payload;
        private boolean active;

        private Builder() {
        }

        public Builder active(boolean val) {
            active = val;
            return this;
        }

        public ProductOption build() {
            return new ProductOption(this);
        }

        public Builder creditCost(int val) {
            creditCost = val;
            return this;
        }

        public Builder handle(String val) {
            handle = val;
            return this;
        }

        public Builder moneyCost(int val) {
            moneyCost = val;
            return this;
        }

        public Builder optionHandle(String val) {
            optionHandle = val;
            return this;
        }

        public Builder optionUuid(String val) {
            optionUuid = val;
            return this;
        }

        public Builder payload(ApiProductOptionPayload val) {
            payload = val;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
