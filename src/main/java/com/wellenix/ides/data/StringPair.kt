/*
 * An immutable key and value text pair with value equality.
 */
package com.wellenix.ides.data

data class StringPair(val key: String, val value: String)
