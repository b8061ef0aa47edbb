package injection

import com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm.TravelDocumentsAlarmReceiver

/** Injects the travel documents' alarm receiver. */
interface TravelDocumentsBroadcastReceiverComponent {
    fun inject(receiver: TravelDocumentsAlarmReceiver)
}

/** The application, handing out the travel documents' receiver component. */
interface TravelDocumentsBroadcastReceiverComponentProvider {
    fun travelDocumentsBroadcastReceiverComponent(): TravelDocumentsBroadcastReceiverComponent
}
