/*
 * Streams the Firestore document for an irregular message type as a live Flowable of domain
 * messages. Subscribing registers a snapshot listener on the document at the type's path in the
 * messages collection. Each snapshot is checked, parsed by the Firestore response mapper and
 * converted by the message mapper before it is emitted. A missing document, a listener error or a
 * parse failure ends the stream with an error, which is also passed to the error reporter.
 * Disposing or ending the stream removes the listener.
 */
package app.irregular.data

import app.coroutines2.DispatcherProvider
import app.errorreporting.ErrorReporter
import app.logging.Logger2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreAccessException
import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreIrregularMessageResponseMapper
import com.ixlelia.lhgroupapp.irreg.data.irregularmessage.IrregularMessageResponse
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import obnoria.IrregularMessage
import obnoria.IrregularMessageType
import obnoria.ObnoRiaRepository

/**
 * Implementation for Irregular Messages data repository.
 */
internal class IrregularMessageRepositoryImpl(
    private val firestore: FirebaseFirestore,
    private val firestoreIrregularMessageResponseMapper: FirestoreIrregularMessageResponseMapper,
    private val irregularMessageMapper: IrregularMessageMapper,
    private val coreSchedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter
) : ObnoRiaRepository {

    override fun getMessagesByType(type: IrregularMessageType): Flowable<IrregularMessage> {

        // Turns on Firestore's global SDK logging each time a stream is requested, not just for
        // this listener.
        FirebaseFirestore.setLoggingEnabled(true)

        // LATEST keeps only the newest snapshot when the consumer falls behind, which fits a
        // document whose current state is all that matters.
        return Flowable.create<IrregularMessage>(
            { emitter -> addListener(type, emitter) },
            BackpressureStrategy.LATEST
        )
            .subscribeOn(coreSchedulers.diskIO())
            .doOnError(errorReportLogger::reportException)
    }

    private fun addListener(type: IrregularMessageType, emitter: FlowableEmitter<IrregularMessage>) {
        val messageRef = firestore.collection(COLLECTION_KEY).document(type.documentPath)
        val listener: ListenerRegistration = messageRef.addSnapshotListener(createListener(emitter))
        // The emitter disposes this when the subscriber cancels or after onError, so the Firestore
        // listener is removed together with the stream.
        emitter.setDisposable(Disposable.fromAction { removeListener(listener) })
    }

    private fun removeListener(listener: ListenerRegistration) {
        listener.remove()
    }

    private fun createListener(emitter: FlowableEmitter<IrregularMessage>) =
        EventListener<DocumentSnapshot> { snapshot: DocumentSnapshot?, error: FirebaseFirestoreException? ->
            onSnapshot(emitter, snapshot, error)
        }

    private fun onSnapshot(
        emitter: FlowableEmitter<IrregularMessage>,
        snapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {

        // A null snapshot and a snapshot of a missing document both count as empty.
        val isEmpty: Boolean = snapshot?.exists() != true

        when {
            // Checked first, so snapshots that arrive after cancellation are only logged and never
            // pushed into a dead emitter.
            emitter.isCancelled -> Logger2.d(
                TAG,
                "Error accessing Irregular Messages data. Emitter cancelled"
            )

            error != null -> emitError(emitter, "Listen failed.", error)

            isEmpty -> emitError(emitter, "Snapshot is empty")

            else -> {
                val data = snapshot?.data
                if (data != null) emitResponse(emitter, data) else emitError(emitter, "Current data: null")
            }
        }
    }

    private fun emitError(
        emitter: FlowableEmitter<IrregularMessage>,
        message: String,
        error: Throwable? = null
    ) {
        emitter.onError(FirestoreAccessException(message, error))
    }

    private fun emitResponse(emitter: FlowableEmitter<IrregularMessage>, data: Map<String, Any>) {
        try {
            val parsed: IrregularMessageResponse = firestoreIrregularMessageResponseMapper.parseResponse(data)
            emitter.onNext(irregularMessageMapper.map(parsed))
        } catch (exception: Exception) {
            emitter.onError(exception)
        }
    }

    private companion object {
        private const val TAG = "Irregular message repository"
        private const val COLLECTION_KEY = "messages"
    }
}
