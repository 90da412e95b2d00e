// Part of the com.jaydenxiao.common stand-in: makes a screen's presenter and model from the type
// arguments of its base class.
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class TypeArguments {
    private TypeArguments() {
    }

    /** A new instance of the i-th type argument of o's base class; null for a raw base class. */
    @SuppressWarnings("unchecked")
    static <T> T newInstance(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
