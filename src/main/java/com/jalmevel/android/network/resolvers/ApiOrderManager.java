package com.jalmevel.android.network.resolvers;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.internal.Checks;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.objecttypes.products.Order2;

import java.util.HashMap;
import java.util.Map;

/**
 * ApiOrderManager handles the storage of and lookup of {@link ApiOrderResolver}
 * instances, which are attached to the {@link com.jalmevel.android.objecttypes.products.Order2}
 * subclasses (classes which extend Order2) for use in mapping Orders to and from the API
 */
public class ApiOrderManager
{
	/**
	 * Keyed by product group handle; used to map API bodies back to local orders.
	 */
	private Map<String, ApiOrderResolver> incomingStrategy;
	/**
	 * Keyed by the exact Order2 subclass; used to map local orders out to API bodies.
	 */
	private Map<Class<? extends Order2>, ApiOrderResolver> outgoingStrategy;

	private ApiOrderManager() {}

	/**
	 * Lazily created on the first get() call and kept for the process lifetime.
	 */
	private static ApiOrderManager instance = null;
	public static ApiOrderManager get()
	{
		if (instance == null)
		{
			instance = new ApiOrderManager();
		}
		return instance;
	}

	/**
	 * Add an ApiOrderResolver which should be used to map between {@link Order2}
	 * subclasses and {@link ApiOrderBody} API models
	 *
	 * @param localOrderClass - the child class of {@link Order2} which will be handled
	 * @param productGroupHandle - the product group handle this strategy should be registered for
	 * @param strategy - the ApiOrderResolver instance to use as a locater for actions for this data type
	 * @return this instance (for chaining)
	 */
	public ApiOrderManager addResolver(@NonNull Class<? extends Order2> localOrderClass,
	                                   @NonNull String productGroupHandle,
	                                   @NonNull ApiOrderResolver strategy)
	{
		Checks.checkNotNull(localOrderClass, "Please specify an Order2 class");
		Checks.checkNotNull(strategy, "Please supply an ApiOrderResolver");
		Checks.checkNotEmpty(productGroupHandle, "Please supply a ProductGroupHandle");

		// Maps are created on the first registration.
		if (outgoingStrategy == null)
		{
			outgoingStrategy = new HashMap<>();
		}
		if (incomingStrategy == null)
		{
			incomingStrategy = new HashMap<>();
		}

		// The same resolver goes under both keys; registering a class or handle again replaces its
		// earlier resolver.
		outgoingStrategy.put(localOrderClass, strategy);
		incomingStrategy.put(productGroupHandle, strategy);
		return this;
	}

	public @NonNull
	ApiOrderBody getApiOrder(@NonNull Order2 order)
	{
		// Lookup uses the runtime class, so a subclass of a registered class finds no resolver.
		ApiOrderResolver resolver = outgoingStrategy.get(order.getClass());
		if (resolver == null)
		{
			throw new IllegalStateException("No ApiOrderResolver" +
					" registered for supplied Order2 child class");
		}
		else
		{
			return resolver.getApiOrderBody(order);
		}
	}

	public @NonNull
	Order2 getLocalOrder(@NonNull String productGroupHandle, @NonNull ApiOrderBody apiOrderBody)
	{
		// A handle with no registered resolver throws below.
		ApiOrderResolver resolver = incomingStrategy.get(productGroupHandle);
		if (resolver == null)
		{
			throw new IllegalStateException("No ApiOrderResolver" +
					" registered for supplied Order2 child class");
		}
		else
		{
			return resolver.getOrder(apiOrderBody);
		}
	}
}
