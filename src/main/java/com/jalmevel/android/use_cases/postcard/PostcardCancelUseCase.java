/*
 * Cancels a postcard's shipment and, only when the order repository reports success, marks the
 * postcard Rejected. getAction asks the order repository to cancel using the order's and the
 * postcard's server UUIDs. It then flatMaps the returned Data into either the status update or an
 * immediate false. The resulting Single emits true after the status is written and false when the
 * cancel was not successful, while errors from either repository call reach the subscriber.
 */
package com.jalmevel.android.use_cases.postcard;

import androidx.annotation.NonNull;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class PostcardCancelUseCase implements ReactiveUseCase.SingleUseCase<PostcardCancelUseCase.PostcardCancelParams, Boolean> {

    private PostcardRepository postcardRepository;
    private OrderRepository orderRepository;

    public PostcardCancelUseCase(PostcardRepository postcardRepository, OrderRepository orderRepository) {
        this.postcardRepository = postcardRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public Single<Boolean> getAction(PostcardCancelParams postcardCancelParams) {
        return orderRepository.cancelShipment(postcardCancelParams.getOrder().getServerUuid(),
                postcardCancelParams.getPostcard().getServerUuid())
                .flatMap(data-> updateIfSuccessful (postcardCancelParams, data));
    }

    private SingleSource updateIfSuccessful(PostcardCancelParams params, Data data) throws Exception {
        // A failed cancel skips the status write entirely, so the postcard keeps its previous
        // status.
        return data.isSuccessful ? updatePostcardStatus(params.getPostcard()) : Single.just(false);
    }

    private Single<Boolean> updatePostcardStatus(Postcard postcard) {
        // The value the status write emits is discarded; reaching this map at all is what produces
        // true.
        return postcardRepository.setPostcardStatus(postcard, "Rejected").map(ignored -> true);
    }

    public static class PostcardCancelParams {
        @NonNull private PostcardOrder order;
        @NonNull private Postcard postcard;

        public PostcardCancelParams(@NonNull PostcardOrder order, @NonNull Postcard postcard) {
            this.order = order;
            this.postcard = postcard;
        }

        @NonNull
        public PostcardOrder getOrder() {
            return order;
        }

        @NonNull
        public Postcard getPostcard() {
            return postcard;
        }
    }
}
