/*
 * Reads Parcelable values from a Bundle, using the class-typed getters from Android 13 (TIRAMISU)
 * on and the older untyped getters below it.
 */
package androidext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun <T: Parcelable?> Bundle.getParcelableArrayListCompat(key: String?, clazz:Class<T> ): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, clazz)
    } else {
        // Below API 33 clazz is ignored, so the element type goes unchecked.
        getParcelableArrayList(key)
    }
}

fun <T: Parcelable?> Bundle.getParcelableCompat(key:String?, clazz:Class<T>): T? {
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        getParcelable(key)
    }
}
