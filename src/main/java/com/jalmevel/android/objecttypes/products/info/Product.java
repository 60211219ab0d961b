/*
 * Holds one product's catalogue data as a value built once through the nested Builder:
 * identifiers, group handle and uuid, credit and money costs, content group lists, options,
 * promotions, cost details, shipment methods and order delays. A caller gets a Builder from
 * newBuilder and chains setters that each store one value and return the same Builder. It then
 * calls build, whose private constructor copies every Builder field into the new Product. After
 * construction only the group handle and the option list can be replaced. Of all these fields,
 * translate localises only the display info.
 */
package com.jalmevel.android.objecttypes.products.info;

import androidx.annotation.NonNull;

import com.jalmevel.android.core.translation.Translatable;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.modules.network.data.entities.product.cost.ApiCost;
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType;
import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion;
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO;
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Translatable so a Translator can localise it in place, and is declared Serializable.
 * Its list fields keep the references handed to the Builder, and no copies are made.
 */
public class Product implements Translatable, Serializable {

    private String uuid;
    private String handle;
    private String description;
    private String infoUrl;
    /**
     * Both costs default to 0 when their Builder setter is never called, so a stored 0 cannot be
     * told apart from a cost that was never given.
     */
    private int creditCost;
    private int moneyCost;
    private List<String> illustrationGroups;
    private List<String> stickerGroups;
    private List<String> templateGroups;
    private List<String> stampGroups;
    private List<String> specialPlacesGroups;
    private List<ApiProductPromotion> productPromotions;
    private List<ApiLinkedProductOptionType> productOptionTypes;
    private List<ProductOption> productOptions;
    private String groupHandle;
    private String groupUuid;
    /**
     * May stay null; getProductDisplayInfo and translate both check for that case.
     */
    private ProductDisplayInfo displayInfo;
    private ApiCost productCostData;
    private List<String> shipmentMethods;
    private List<ConfigSO.OrderDelay.Payload> orderDelaysInfo;

    /**
     * Copies each Builder field by reference, so the lists are shared with the Builder and its
     * caller. Two Products built from one Builder hold the same list objects.
     */
    private Product(Builder builder) {
        uuid = builder.uuid;
        handle = builder.handle;
        description = builder.description;
        infoUrl = builder.infoUrl;
        creditCost = builder.creditCost;
        moneyCost = builder.moneyCost;
        illustrationGroups = builder.illustrationGroups;
        stickerGroups = builder.stickerGroups;
        templateGroups = builder.templateGroups;
        stampGroups = builder.stampGroups;
        specialPlacesGroups = builder.specialPlacesGroups;
        productPromotions = builder.productPromotions;
        productOptionTypes = builder.productOptionTypes;
        productOptions = builder.productOptions;
        groupHandle = builder.groupHandle;
        groupUuid = builder.groupUuid;
        displayInfo = builder.displayInfo;
        productCostData = builder.productCostData;
        shipmentMethods = builder.shipmentMethods;
        orderDelaysInfo = builder.orderDelaysInfo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getCreditCost() {
        return creditCost;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupHandle() {
        return groupHandle;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getHandle() {
        return handle;
    }

    public List<String> getIllustrationGroups() {
        return illustrationGroups;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public int getMoneyCost() {
        return moneyCost;
    }

    public List<ConfigSO.OrderDelay.Payload> getOrderDelaysInfo() {
        return orderDelaysInfo;
    }

    public ApiCost getProductCostData() {
        return productCostData;
    }

    /**
     * Never returns null. When no display info was set, a new empty ProductDisplayInfo is created
     * on each call and is not stored, so changes made to it are lost and translate still skips it.
     */
    public ProductDisplayInfo getProductDisplayInfo() {
        return displayInfo != null ? displayInfo : new ProductDisplayInfo();
    }

    public List<ApiLinkedProductOptionType> getProductOptionTypes() {
        return productOptionTypes;
    }

    public List<ProductOption> getProductOptions() {
        return productOptions;
    }

    public List<ApiProductPromotion> getProductPromotions() {
        return productPromotions;
    }

    public List<String> getShipmentMethods() {
        return shipmentMethods;
    }

    public List<String> getSpecialPlacesGroups() {
        return specialPlacesGroups;
    }

    public List<String> getStampGroups() {
        return stampGroups;
    }

    public List<String> getStickerGroups() {
        return stickerGroups;
    }

    public List<String> getTemplateGroups() {
        return templateGroups;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Replaces groupHandle, the value getGroupHandle returns. The handle field stays as it was
     * built.
     */
    public void setProductHandle(String groupHandle) {
        this.groupHandle = groupHandle;
    }

    /**
     * Stores the given list reference as is, so passing null makes getProductOptions return null
     * afterwards.
     */
    public void setProductOptions(List<ProductOption> productOptions) {
        this.productOptions = productOptions;
    }

    /**
     * Translates only displayInfo, and only when it was set. Product options and string fields
     * such as description are left as they are.
     */
    @Override
    public void translate(@NonNull Translator translator) {
        if (displayInfo != null) {
            displayInfo.translate(translator);
        }
    }

    /**
     * Every field starts at its Java default (null, or 0 for the costs) and stays so unless its
     * setter is called. Setters may be called in any order and more than once, and the last value
     * wins.
     */
    public static final class Builder {
        private String uuid;
        private String handle;
        private String description;
        private String infoUrl;
        private int creditCost;
        private int moneyCost;
        private List<String> illustrationGroups;
        private List<String> stickerGroups;
        private List<String> templateGroups;
        private List<String> stampGroups;
        private List<String> specialPlacesGroups;
        private List<ApiProductPromotion> productPromotions;
        private List<ApiLinkedProductOptionType> productOptionTypes;
        private List<ProductOption> productOptions;
        private String groupHandle;
        private String groupUuid;
        private ProductDisplayInfo displayInfo;
        private ApiCost productCostData;
        private List<String> shipmentMethods;
        private List<ConfigSO.OrderDelay.Payload> orderDelaysInfo;

        /**
         * Being private, this leaves newBuilder as the only way for outside code to get a Builder.
         */
        private Builder() {
            // intentionally empty
        }

        /**
         * Performs no checks, so missing identifiers or lists come through as null. The Builder
         * stays usable, and later setter calls followed by another build give a second Product;
         * the first keeps its values except through list objects both share.
         */
        public Product build() {
            return new Product(this);
        }

        public Builder creditCost(int val) {
            creditCost = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder displayInfo(ProductDisplayInfo val) {
            displayInfo = val;
            return this;
        }

        public Builder groupHandle(String val) {
            groupHandle = val;
            return this;
        }

        public Builder groupUuid(String val) {
            groupUuid = val;
            return this;
        }

        public Builder handle(String val) {
            handle = val;
            return this;
        }

        public Builder illustrationGroups(List<String> val) {
            illustrationGroups = val;
            return this;
        }

        public Builder infoUrl(String val) {
            infoUrl = val;
            return this;
        }

        public Builder moneyCost(int val) {
            moneyCost = val;
            return this;
        }

        public Builder orderDelaysInfo(List<ConfigSO.OrderDelay.Payload> val) {
            orderDelaysInfo = val;
            return this;
        }

        public Builder productCostData(ApiCost val) {
            productCostData = val;
            return this;
        }

        public Builder productOptionTypes(List<ApiLinkedProductOptionType> val) {
            productOptionTypes = val;
            return this;
        }

        public Builder productOptions(List<ProductOption> val) {
            productOptions = val;
            return this;
        }

        public Builder productPromotions(List<ApiProductPromotion> val) {
            productPromotions = val;
            return this;
        }

        public Builder shipmentMethods(List<String> val) {
            shipmentMethods = val;
            return this;
        }

        public Builder specialPlacesGroups(List<String> val) {
            specialPlacesGroups = val;
            return this;
        }

        public Builder stampGroups(List<String> val) {
            stampGroups = val;
            return this;
        }

        public Builder stickerGroups(List<String> val) {
            stickerGroups = val;
            return this;
        }

        public Builder templateGroups(List<String> val) {
            templateGroups = val;
            return this;
        }

        /**
         * The parameter shares the field's name, hence the explicit this.
         */
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
