/*
 * Pulls the url field out of a MidaviaResponse; apply lets the object be passed directly to RxJava
 * map.
 */
package midavia

import com.ixlelia.lhgroupapp.core.api.midavia.MidaviaResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Extract midavia url from MidaviaResponse
 */
internal object MidaviaUrlExtractor : Function<MidaviaResponse, String> {

    override fun apply(it: MidaviaResponse) = extractUrl(it)

    fun extractUrl(it: MidaviaResponse): String {
        return it.url
    }
}
