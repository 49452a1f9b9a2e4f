/*
 * Builds a reflection Type that describes ArrayList with the given class as its one type argument,
 * for APIs that take a java.lang.reflect.Type and need the list's element type.
 */
package com.live.android.erliaorio.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

class ArrayListParameterizedType implements ParameterizedType {
    final Class clazz;

    ArrayListParameterizedType(Class clazz) {

        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    /**
     * A null owner marks ArrayList as a top-level type.
     */
    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

}
