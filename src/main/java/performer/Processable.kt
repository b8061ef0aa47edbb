package performer

import com.wellenix.ides.Document

/** Receives what a [FramePerformer] makes of the frames it is handed. */
interface Processable {
    fun onPerformingFinished2(document: Document)

    fun onError(message: String)
}
