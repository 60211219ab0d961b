/*
 * Makes a java.lang.reflect.Proxy for an interface, where every call returns Guava's default for
 * the method's return type: null for objects, zero or false for primitives.
 */
package com.jalmevel.android.ui.base;

import com.google.common.base.Defaults;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reflection util to make a no-op implementation for any interface
 */
public class NoOp {
	private NoOp() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T of(Class<T> classToNoOp) {
		// classToNoOp must be an interface, or Proxy.newProxyInstance throws
		// IllegalArgumentException. equals, hashCode and toString also reach the handler, so they
		// return false, 0 and null.
		return (T) Proxy.newProxyInstance(
				classToNoOp.getClassLoader(),
				new Class[]{classToNoOp},
				DEFAULT_VALUE);
	}

	private static final InvocationHandler DEFAULT_VALUE = new DefaultValueInvocationHandler();

	public static class DefaultValueInvocationHandler implements InvocationHandler {

		private DefaultValueInvocationHandler() {
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			return Defaults.defaultValue(method.getReturnType());
		}
	}
}
