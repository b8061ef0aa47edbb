// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.layers.PropertyValue): a style
// property's name and the value (or expression) set for it.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isExpression() {
        return value instanceof Expression;
    }

    public Expression getExpression() {
        return isExpression() ? (Expression) value : null;
    }

    public boolean isValue() {
        return !isNull() && !isExpression();
    }

    public T getValue() {
        return isValue() ? value : null;
    }

    @Override
    public String toString() {
        return String.format("%s: %s", name, value);
    }
}
