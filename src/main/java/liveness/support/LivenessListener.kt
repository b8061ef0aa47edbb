package liveness.support

import com.wellenix.idfb.liveness.models.Error

/**
 * Implementers get onComplete, or onError with the library's Error model.
 */
interface LivenessListener {

    fun onComplete()

    fun onError(error: Error)

}
