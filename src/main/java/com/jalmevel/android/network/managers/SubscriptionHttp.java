/*
 * Wraps the subscription endpoints of RestApi2 so callers receive Data results instead of raw
 * Retrofit responses. Each method makes its call through the inherited api2 and maps the Response
 * into a Data holding the success flag, the parsed body, which Retrofit leaves null when the
 * status is not successful, and whatever errorBuilder derives from that same response. Transport
 * failures are not mapped and still reach the subscriber's onError.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.requests.subscription.SubscribeRequest;
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import rx.Observable;

public class SubscriptionHttp extends BaseHttp {

    public Observable<Data<TNSubscriptionsResponse, DataError>> getJalmevelSubscriptions() {
        return api2.getJalmevelSubscriptions()
                   .map(result -> new Data<>(result.isSuccessful(),
                                                                   result.body(),
                           errorBuilder.getServerDataError(result)));
    }

    /**
     * Uses the three-argument SubscribeRequest constructor with a credit cost instead of a payment
     * method id.
     */
    public Observable<Data<UserSubscriptionsResponse, DataError>> subscribe(String subscriptionId, int creditCost, boolean recurring) {
        SubscribeRequest subscribeRequest = new SubscribeRequest(subscriptionId, creditCost, recurring);
        return api2.subscribe(subscribeRequest)
                .map(result -> new Data<>(result.isSuccessful(),
                        result.body(),
                        errorBuilder.getServerDataError(result)));
    }

    /**
     * Uses the four-argument constructor with a payment method id and monetary cost; both
     * overloads post to the same endpoint and map the result identically.
     */
    public Observable<Data<UserSubscriptionsResponse, DataError>> subscribe(String subscriptionId, String paymentMethodId, int monetarycost, boolean recurring) {
        SubscribeRequest subscribeRequest = new SubscribeRequest(subscriptionId, paymentMethodId, monetarycost, recurring);
        return api2.subscribe(subscribeRequest)
                .map(result -> new Data<>(result.isSuccessful(),
                        result.body(),
                        errorBuilder.getServerDataError(result)));
    }

    /**
     * The id goes straight into the unsubscribe path, and errorBuilder is called on every
     * response, successful or not.
     */
    public Observable<Data<UserSubscriptionUnsubscribeResponse, DataError>> unsubscribe(String userSubscriptionId) {
        return api2.unsubscribe(userSubscriptionId)
                .map(result -> new Data<>(result.isSuccessful(),
                        result.body(),
                        errorBuilder.getServerDataError(result)));
    }
}
