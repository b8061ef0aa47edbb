package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import fs.StyleExpression

/**
 * Stateless singleton; passes the expression unchanged to PropertyFactory.n1 and returns its
 * PropertyValue.
 */
internal object PropertyNamesToPropertyValues99 : (StyleExpression) -> PropertyValue<StyleExpression> {
    override fun invoke(e: StyleExpression): PropertyValue<StyleExpression> {
        return PropertyFactory.n1(e)
    }
}
