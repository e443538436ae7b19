/*
 * Reduces a reflection Type to its raw Class, and tells whether a class is a primitive, String, a
 * boxed primitive or Void.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

	public static Class<?> toRawClass(Type t) {
		if (t instanceof Class<?>) {
			return (Class<?>) t;
		}
		// For List<String>, getRawType gives List.class, which the recursive call returns through
		// the Class branch.
		if (t instanceof ParameterizedType) {
			final ParameterizedType parameterizedType = (ParameterizedType) t;
			final Type rawType = parameterizedType.getRawType();
			return toRawClass(rawType);
		}
		// Null and any other Type, such as a TypeVariable, WildcardType or GenericArrayType, end
		// here with IllegalArgumentException.
		throw new IllegalArgumentException("TODO");
	}

	public static boolean isSimpleType(Class<?> clz) {
		// isPrimitive is also true for void.class, so that class counts as simple, while a null
		// argument throws NullPointerException here.
		if (clz.isPrimitive()) {
			return true;
		}
		if (clz.equals(String.class)) {
			return true;
		}
		if (clz.equals(Integer.class)) {
			return true;
		}
		if (clz.equals(Long.class)) {
			return true;
		}
		if (clz.equals(Double.class)) {
			return true;
		}
		if (clz.equals(Float.class)) {
			return true;
		}
		if (clz.equals(Boolean.class)) {
			return true;
		}
		if (clz.equals(Short.class)) {
			return true;
		}
		if (clz.equals(Character.class)) {
			return true;
		}
		if (clz.equals(Byte.class)) {
			return true;
		}
		if (clz.equals(Void.class)) {
			return true;
		}
		return false;
	}
}
