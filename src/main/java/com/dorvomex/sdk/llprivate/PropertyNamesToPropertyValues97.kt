package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * Stateless singleton; passes the expression unchanged to PropertyFactory.iconAnchor and returns its
 * PropertyValue.
 */
internal object PropertyNamesToPropertyValues97 : (Expression) -> PropertyValue<Expression> {
    override fun invoke(e: Expression): PropertyValue<Expression> {
        return PropertyFactory.iconAnchor(e)
    }
}
