package com.wellenix.mjcs

import activity.LifecycleActivity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import callback.ScanCallback
import app.scanner.ScanListener
import callback.ServiceCallback
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import com.renvovo.idscan.bento.enterprice.response.data.JourneyDefinition
import com.renvovo.idscan.bento.enterprice.response.data.ResponseVersionInfo
import com.wellenix.ides.Document
import com.wellenix.mjcs.customerJourney.CustomerJourneyError
import com.wellenix.mjcs.scanner.ScannerError
import app.scan.ui.AdditionalDataStore
import document.DocumentType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Handles and store all incoming events in case UI is not available to handle it's own.
 */
class MjcsEventService : Service() {

    private val pendingEvents = ArrayList<Any>()

    private val binder = MjcsBinder()

    var action: DocumentType = DocumentType.Default
    private var queueEvents = true
    private var listener: ScanListener? = null

    override fun onBind(intent: Intent?): MjcsBinder { return binder }

    inner class MjcsBinder : Binder() {
        val service: MjcsEventService
            get() = this@MjcsEventService
    } // MjcsBinder

    /** Queue errors to notify caller */
    fun queueJourneyError(customerJourneyError: CustomerJourneyError) {
        if (queueEvents) {
            pendingEvents.add(customerJourneyError)
        }
    }

    /** Keep queue of events if possible */
    fun <T> queueEvent(event: T): T {
        // Events are refused until the journey has set action to something other than Unset.
        if (action == DocumentType.Unset) throw RuntimeException("Action should be set by CustomerJourney")
        if (queueEvents) {
            pendingEvents.add(event as Any)
        }
        return event
    }

    /** Handles error event from scanner */
    fun handleScannerError(scannerError: ScannerError) {
        val l = listener
        if (l != null) {
            // Drop the item before notifying, so an error replayed from the queue is not kept
            // after delivery.
            pendingEvents.remove(scannerError)

            // Code 6 is reported through onScanError; every other code goes to onScanFailure.
            when (scannerError.code) {
                6    -> l.onScanError(scannerError)
                else -> l.onScanFailure(scannerError)
            } // error code
        } else if (queueEvents) {
            pendingEvents.add(scannerError)
        }
    } // handleScannerError

    /** Handles completed document detection event from scanner */
    fun handleDocument(document: Document) {
        val l = listener
        if (l != null) {
            // The queued copy is removed so a document replayed by flushPending is delivered once
            // to this listener.
            pendingEvents.remove(document)
            l.onDocumentScanned(document)
        } else if (queueEvents) {
            pendingEvents.add(document)
        }
    } // handleDocument

    /** Queues journey definitions */
    fun queueJourneyDefinitions(journeyDefinitions: List<JourneyDefinition>) {
        if (queueEvents) {
            pendingEvents.add(journeyDefinitions)
        }
    } // queueJourneyDefinitions

    /** Handles captured photo event */
    fun handleBitmap(bitmap: Bitmap) {
        val l = listener
        if (l != null) {
            pendingEvents.remove(bitmap)
            l.onImageCaptured(bitmap)
        } else if (queueEvents) {
            pendingEvents.add(bitmap)
        }
    }

    /** Flushes remaining items after delegate has been set */
    @Suppress("UNCHECKED_CAST")
    private fun flushPending() {
        // The items are taken out of the queue first; the handlers called below queue again
        // whatever they do not deliver.
        val events = ArrayList(pendingEvents)
        pendingEvents.clear()
        for (event in events) {
            when (event) {
                is Document          -> handleDocument(event)
                is Bitmap            -> handleBitmap(event)
                is ScannerError      -> handleScannerError(event)
                is AdditionalDataStore,
                is ResponseVersionInfo,
                is ResponseJourney   -> queueEvent(event)
                is CustomerJourneyError -> queueJourneyError(event)
                is List<*>           -> queueJourneyDefinitions(event as List<JourneyDefinition>)
            }
        } // pendingEvents
    } // flushPending

    /** Flushes pending events when set. */
    var pendingCallback: ScanCallback? = null
        set(value) {
            field = value
            flushPending()
        }

    /** Active listener. */
    var eventListener: ScanListener?
        get() = listener
        set(value) {
            // Setting a listener replays queued documents, bitmaps and scanner errors to it;
            // setting null leaves them queued.
            this.listener = value
            flushPending()
        }

    var serviceCallback: ServiceCallback? = null
        set(value) {
            field = value
            // serviceRunning lives in the companion, so isRunning reflects the callback of
            // whichever instance set it last.
            serviceRunning = value != null
            flushPending() // Flush pending events when listener has attached
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener first means the flushes triggered by these setters keep events
        // queued instead of delivering them.
        eventListener = null
        pendingCallback = null
        serviceCallback = null
    }

    companion object  {

        /** Flag to detect working service. */
        private var serviceRunning = false

        /** The connection each context is bound with, kept so that [unbindFrom] releases it. */
        private val connections = HashMap<Context, ServiceConnection>()

        /** True while a service callback is set. */
        val isRunning: Boolean get() = serviceRunning

        /** Returns created connection for incoming events */
        private fun createConnection(receiver: (MjcsEventService) -> Unit): ServiceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    // The cast holds only for a binder returned by onBind in this process.
                    receiver((service as MjcsBinder).service)
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            }

        private fun isAppForeground(): Boolean {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills importance for the calling process.
            ActivityManager.getMyMemoryState(appProcessInfo)
            return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        /** Starts the service and binds [context] to it once; [serviceConnectionReceiver] gets the bound service */
        fun bind(context: Context, serviceConnectionReceiver: (MjcsEventService) -> Unit) {
            val intent = Intent(context, MjcsEventService::class.java)
            context.startService(intent)
            context.bindService(intent, createConnection(serviceConnectionReceiver).also { connections[context] = it }, Context.BIND_AUTO_CREATE)
        }

        /** Starts and binds the service while the activity is started, if the app is in the foreground */
        fun registerService(activity: LifecycleActivity, serviceConnectionReceiver: (MjcsEventService) -> Unit) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.lifecycleScope.launch {
                    // This block runs again each time the activity returns to STARTED, so the
                    // service is started and bound again with a new connection, which replaces the
                    // one before and is released when the activity stops.
                    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        if (isAppForeground()) {
                            val intent = Intent(activity, MjcsEventService::class.java)
                            activity.startService(intent)
                            val connection = createConnection(serviceConnectionReceiver)
                            connections.put(activity, connection)?.let(activity::unbindService)
                            activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                            try { awaitCancellation() } finally { connections.remove(activity)?.let(activity::unbindService) }
                        }
                    }
                }
            }
        }

    } // companion object

    fun unbindFrom(context: Context) {
        try {
            connections.remove(context)?.let(context::unbindService)
        } catch (e: IllegalArgumentException) {}

    }
} // MjcsEventService
