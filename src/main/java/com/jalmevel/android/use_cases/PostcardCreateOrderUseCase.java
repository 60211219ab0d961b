/*
 * Creates and saves a new draft postcard order for the product named by a handle. The product is
 * looked up first, then its DEFAULT shipment method and then its initial template. The three
 * results travel together in a holder to buildOrder, the built order is saved, and the order
 * itself is emitted rather than the save result. The map setting is read from the account once,
 * when getAction is called, not at subscription.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;

import java.util.Collections;
import java.util.UUID;

import rx.Observable;

public class PostcardCreateOrderUseCase
		extends UseCase<String, PostcardOrder> {

	private ProductRepository productRepository;
	private OrderRepository orderRepository;
	private TemplatesRepository templatesRepository;
	private TNAccountManager accountManager;

	public PostcardCreateOrderUseCase(
			ProductRepository productRepository,
			OrderRepository orderRepository,
			TemplatesRepository templatesRepository,
			TNAccountManager accountManager) {
		this.productRepository = productRepository;
		this.orderRepository = orderRepository;
		this.templatesRepository = templatesRepository;
		this.accountManager = accountManager;
	}

	@Override
	public Observable<PostcardOrder> getAction(String productHandle) {
		boolean showMap = accountManager.getMapsOnSetting();
		// Each product emission runs the shipment lookup, and each shipment method runs the
		// template lookup; the result selector bundles them because each step can pass only one
		// value on.
		return productRepository.getProductByHandleOnce(productHandle)
				.flatMap(product -> productRepository
						.getShipmentMethodByHandleForProductOnce(
								"DEFAULT",
								product.getUuid())
						.flatMap(shipmentMethod -> templatesRepository
								.getInitialTemplate(product),
								(shipmentMethod, template) ->
										new ProductShipmentMethodHolder(product,
												shipmentMethod, template)))
				.map(holder -> buildOrder(holder.template,
						holder.product.getUuid(),
						holder.shipmentMethod.getShipmentUuid(), showMap))
				.flatMap(order -> orderRepository.saveOrder(order),
						(order, putResult) -> order);
	}

	private PostcardOrder buildOrder(
			Template template,
			String productUuid,
			String shipmentMethodUuid,
			boolean showMap) {
		// A null template and a template with an empty UUID both fall back to PC-CLASSIC.
		String templateUuid;
		if (template != null) {
			templateUuid = template.getUuid();
		} else {
			templateUuid = "PC-CLASSIC";
		}
		if (StringUtils.isEmpty(templateUuid)) {
			templateUuid = "PC-CLASSIC";
		}
		// Order and postcard share orderUuid, while the postcard gets its own random UUID. The
		// postcard starts landscape, not hidden and in Draft status, and the order gets the same
		// status.
		String orderUuid = UUID.randomUUID().toString();
		Postcard pc = Postcard.newBuilder()
				.uuid(UUID.randomUUID().toString())
				.orderUuid(orderUuid)
				.templateUuid(templateUuid)
				.isLandscape(true)
				.productUuid(productUuid)
				.shipmentMethodUuid(shipmentMethodUuid)
				.status("Draft")
				.created(Timestamp.now())
				.modified(Timestamp.now())
				.isHidden(false)
				.showMap(showMap)
				.build();
		return PostcardOrder.newBuilder()
				.uuid(orderUuid)
				.created(Timestamp.now())
				.updated(Timestamp.now())
				.productType("PC")
				.status("Draft")
				.postcards(Collections.singletonList(pc))
				.build();
	}

	/**
	 * Bundles the three lookup results so that buildOrder can read them after the nested flatMaps.
	 */
	private static class ProductShipmentMethodHolder {
		final Product product;
		final ShipmentMethod shipmentMethod;
		final Template template;

		ProductShipmentMethodHolder(
				Product product,
				ShipmentMethod shipmentMethod,
				Template template) {
			this.product = product;
			this.shipmentMethod = shipmentMethod;
			this.template = template;
		}
	}

}
