package app.common

/**
 * Extension properties on nullable Any, so they can be read on any value, including null.
 */
val Any?.isNotNull get() = this != null
val Any?.isNull get() = this == null

/* The same checks in the call form. */
@JvmName("isNotNullCall")
fun Any?.isNotNull(): Boolean = this != null
@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null
@JvmName("isNullCall")
fun Any?.isNull(): Boolean = this == null
