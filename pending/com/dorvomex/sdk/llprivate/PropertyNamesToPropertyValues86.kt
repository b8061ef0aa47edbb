package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import fs.StyleExpression

/**
 * Stateless singleton; passes the expression unchanged to PropertyFactory.a0 and returns its
 * PropertyValue.
 */
internal object PropertyNamesToPropertyValues86 : (StyleExpression) -> PropertyValue<StyleExpression> {
    override fun invoke(e: StyleExpression): PropertyValue<StyleExpression> {
        return PropertyFactory.a0(e)
    }
}
