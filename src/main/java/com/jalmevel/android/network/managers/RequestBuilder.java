/*
 * Builds the ApiRequestBody objects for metadata and stock requests. Each public method first
 * makes a User carrying the device's id, model and network details, plus the stored account's
 * email and billing country. It then adds a type and either a metadata id or a product type.
 * Device and account values are read anew on each call, so a body reflects the state at the moment
 * it is built.
 */
package com.jalmevel.android.network.managers;

import android.content.Context;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.ApiRequestBody;
import com.jalmevel.android.network.entities.User;
import com.jalmevel.android.utils.DeviceIdUtils;
import com.jalmevel.android.utils.DeviceInfoUtils;

public class RequestBuilder {

    private Context context;

    private TNAccountManager account;

    public RequestBuilder(Context context) {

        this.context = context;
        // Account data comes from a TNAccountManager created here, not injected.
        this.account = new TNAccountManager();
    }

    /**
     * userId fills both email and username, the billing country id also fills countryId, and
     * profileStamp is fixed at -1.
     */
    private User getBaseUser(String userId) {
        return new User.Builder()
                .deviceId(DeviceIdUtils.getDeviceId(context))
                .deviceIdType("InstanceID")
                .device(DeviceInfoUtils.getDeviceModel())
                .networkCountry(DeviceInfoUtils.getDeviceNetworkCountry(context))
                .networkOperator(DeviceInfoUtils.getDeviceNetworkOperator(context))
                .imsi("")
                .email(userId)
                .username(userId)
                .billingCountryId(account.getUserBillingCountryId())
                .countryId(account.getUserBillingCountryId())
                .profileStamp(-1)
                .build();
    }

    /**
     * Only this body uses the get-stock type, and it carries a product type instead of a metadata
     * id.
     */
    public ApiRequestBody getCheckStockRequestBody(String productType) {

        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setType("get-stock")
                .setProductType(productType)
                .build();
    }

    /**
     * This body and the get-metadata bodies below differ only in their metaId string.
     */
    public ApiRequestBody getHomeScreenRequestBody() {

        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setMetaId("android/homescreen/android_home_screen_v5")
                .setType("get-metadata")
                .build();
    }

    public ApiRequestBody getIllustrationsRequestBody() {
        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setMetaId("shared/illustrations/illustrations")
                .setType("get-metadata")
                .build();
    }

    public ApiRequestBody getPanelsRequestBody() {
        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setMetaId("android/homescreen/panels_v2")
                .setType("get-metadata")
                .build();
    }

    public ApiRequestBody getProductDisplayInfoRequestBody() {
        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setMetaId("shared/product-display-info/V1/ProductDisplayInfo")
                .setType("get-metadata")
                .build();
    }

    public ApiRequestBody getSaleRequestBody() {
        User user = getBaseUser(account.getUserEmail());

        return ApiRequestBody.builder()
                .setUser(user)
                .setMetaId("android/sale/sale")
                .setType("get-metadata")
                .build();
    }

    public ApiRequestBody getTemplateRequestBody() {

        User user = getBaseUser(account.getUserEmail());

        // Built with new ApiRequestBody.Builder(), where the other methods call
        // ApiRequestBody.builder().
        return new ApiRequestBody.Builder()
                .setUser(user)
                .setMetaId("android/greetingcard/gc_templates_v5")
                .setType("get-metadata")
                .build();
    }


}
