/*
 * Forwards both conversion directions to a GsonConverterFactory that is built once per instance.
 * Its Gson has a custom deserializer for order history items; every other type is read and written
 * with Gson's defaults.
 */
package com.jalmevel.android.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmevel.android.objecttypes.history.OrderHistoryResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The JSON converter of the legacy API clients: Gson, with the order history items read by
 * OrderHistoryItemDeserializer.
 */
public class GsonConverter extends Converter.Factory {

	private final GsonConverterFactory factory;

	public GsonConverter() {
		// registerTypeAdapter binds the deserializer to HistoryItem exactly, so it does not apply
		// to subclasses of HistoryItem.
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(OrderHistoryResponse.HistoryItem.class, new OrderHistoryItemDeserializer())
				.create();
		factory = GsonConverterFactory.create(gson);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		return factory.responseBodyConverter(type, annotations, retrofit);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
	}
}
