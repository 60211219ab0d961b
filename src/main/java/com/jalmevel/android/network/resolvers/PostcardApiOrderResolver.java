/*
 * Converts between a local PostcardOrder and the API order body in both directions. Outbound,
 * getApiOrderBody prices the order with the inherited costCalculator and wraps one product from
 * getApiOrderProduct, which takes the shared design from the first postcard and asks
 * getApiOrderShipment for one shipment per postcard. Inbound, getOrder reads the first ordered
 * product and rebuilds one Postcard for each of its shipments. It saves each shipment's address
 * through AddressRepository before that postcard is built.
 */
package com.jalmevel.android.network.resolvers;

import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderMessage;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.utils.credits.PostcardCreditCostCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PostcardApiOrderResolver extends ApiOrderResolver<PostcardOrder, Postcard> {

    public PostcardApiOrderResolver() {
        super(new PostcardCreditCostCalculator());
    }

    /**
     * The body always holds exactly one product, because every postcard in an order shares one
     * design and differs only by its shipment.
     */
    @NonNull
    @Override
    public ApiOrderBody getApiOrderBody(@NonNull PostcardOrder order) {
        return ApiOrderBody.newBuilder()
                .creditCost(costCalculator.calculateCredits(order))
                .orderedProducts(Collections.singletonList(getApiOrderProduct(order)))
                .build();
    }

    @NonNull
    @Override
    protected ApiOrderProduct getApiOrderProduct(@NonNull PostcardOrder order) {
        // The order must hold at least one postcard, or get(0) throws. Message, location,
        // orientation and images come from this first postcard only, and the rest add only their
        // shipments.
        Postcard firstPostcard = order.getPostcards().get(0);
        ApiOrderMessage message = ApiOrderMessage.newBuilder().text(firstPostcard.getMessage()).build();
        List<ApiOrderShipment> shipments = new ArrayList<>();
        // One shipment per postcard, in list order; for example, three postcards addressed to A, B
        // and C yield three shipments, each with quantity 1.
        for(Postcard postcard: order.getPostcards()) {
            ApiOrderShipment apiOrderShipment = getApiOrderShipment(postcard);
            shipments.add(apiOrderShipment);
        }

        ApiOrderProduct.Geolocation geolocation = new ApiOrderProduct.Geolocation(firstPostcard.getLatitude(),
                firstPostcard.getLongitude(), firstPostcard.getMapInfo());

        ApiOrderProduct.AdditionalImages additionalImages =
                new ApiOrderProduct.AdditionalImages(firstPostcard.getMapUrl(), firstPostcard.getStampUrl());

        return ApiOrderProduct.newBuilder()
                .productUuid(firstPostcard.getProductUuid())
                .geolocation(geolocation)
                .orientation(firstPostcard.isLandscape() ? "Landscape" : "Portrait")
                .messages(Collections.singletonList(message))
                .images(Collections.singletonList(firstPostcard.getFrontImageFullUrl()))
                .additionalImages(additionalImages)
                .messageImageUrl(firstPostcard.getBackImageUrl())
                .shipments(shipments)
                .build();
    }

    @NonNull
    @Override
    protected ApiOrderShipment getApiOrderShipment(@NonNull Postcard postcard) {
        // The postcard's address must already have a server UUID, since the shipment refers to it
        // only by that id. Two postcards to the same address give two separate shipments rather
        // than quantity 2.
        return ApiOrderShipment.newBuilder()
                .addressUuid(postcard.getAddress().getServerUuid())
                .quantity(1)
                .build();
    }

    @NonNull
    @Override
    public PostcardOrder getOrder(@NonNull ApiOrderBody apiOrder) {
        // Only the first ordered product is read, and any further products in the body are
        // ignored. An empty product list throws here.
        ApiOrderProduct product = apiOrder.getOrderedProducts().get(0);
        // A new local UUID is generated on each call and shared by the order and all of its
        // postcards, so converting the same body twice gives two distinct local orders.
        String orderUuid = UUID.randomUUID().toString();
        // With no messages the text becomes an empty string rather than null.
        String message =  product.getMessages().isEmpty() ? "" : product.getMessages().get(0).getText();
        String mapInfo = "";
        Float lat = null, lng = null;

        // Without a geolocation the latitude and longitude stay null and the map caption stays
        // empty.
        if(product.getGeolocation() != null) {
            mapInfo = product.getGeolocation().getMapCaption();
            lat = product.getGeolocation().getLatitude();
            lng = product.getGeolocation().getLongitude();
        }

        List<Postcard> postcards = new ArrayList<>();
        for(ApiOrderShipment apiOrderShipment: product.getShipments()) {
            // A missing created or updated time on the shipment becomes 0.
            long created = apiOrderShipment.getCreated() != null ? apiOrderShipment.getCreated() : 0;
            long modified = apiOrderShipment.getUpdated() != null ? apiOrderShipment.getUpdated() : 0;
            // The address is copied with the shipment UUID attached, linking the stored address to
            // this particular shipment.
            Address address = Address.copyWithShipmentUuid(apiOrderShipment.getAddress(), apiOrderShipment.getShipmentUuid());
            AddressRepository addressRepository = new AddressRepository();
            // toBlocking().firstOrDefault(null) makes the thread wait until the save emits or
            // completes, so the address is stored before the postcard that references it is built.
            addressRepository.saveAddress(address).toBlocking().firstOrDefault(null);

            Postcard postcard = Postcard.newBuilder()
                    .uuid(UUID.randomUUID().toString())
                    .serverUuid(apiOrderShipment.getShipmentUuid())
                    .orderUuid(orderUuid)
                    .productUuid(product.getProductUuid())
                    .serialId(apiOrderShipment.getSerialId())
                    .created(created)
                    .modified(modified)
                    .isHidden(apiOrderShipment.isHidden())
                    .message(message)
                    .status(apiOrderShipment.getProcessStatus())
                    .templateUuid(product.getTemplateUuid())
                    .address(address)
                    .isLandscape("Landscape".equals(product.getOrientation()))
                    .frontImageFullUrl(getFirstImage(product))
                    .frontImageSmallUrl(getFirstThumbnail(product))
                    .backImageUrl(product.getMessageImageUrl())
                    .stampUrl(product.getAdditionalImages().getStampUrl())
                    .latitude(lat)
                    .longitude(lng)
                    .mapUrl(product.getAdditionalImages().getMapUrl())
                    .mapInfo(mapInfo)
                    .build();

            postcards.add(postcard);
        }
        long orderCreated = apiOrder.getCreated() != null ? apiOrder.getCreated() : 0;
        long orderUpdated = apiOrder.getUpdated() != null ? apiOrder.getUpdated() : 0;

        // The order keeps the server's order id as serverUuid next to the fresh local uuid, and
        // its timestamps fall back to 0 the same way as the shipments' timestamps.
        return PostcardOrder.newBuilder()
                .uuid(orderUuid)
                .serverUuid(apiOrder.getOrderId())
                .productType("PC")
                .created(orderCreated)
                .updated(orderUpdated)
                .postcards(postcards)
                .build();
    }
}
