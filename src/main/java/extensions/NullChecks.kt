package extensions

import app.common.isNull as isNullValue

/** app.common.isNull under the package the web view kit's error reports import it from. */
fun Any?.isNull(): Boolean = isNullValue()
