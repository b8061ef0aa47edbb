package com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm

import documents.DocumentExpirationNotificationDepot
import schedulers.CoreSchedulers

/** Injects TravelDocumentsAlarmReceiver's members (its fields are internal, so the Java component sets them from here). */
object TravelDocumentsAlarmReceiver_MembersInjector {
    @JvmStatic
    fun injectMembers(
        instance: TravelDocumentsAlarmReceiver,
        documentExpirationNotificationDepot: DocumentExpirationNotificationDepot,
        coreSchedulers: CoreSchedulers,
    ) {
        instance.documentExpirationNotificationDepot = documentExpirationNotificationDepot
        instance.coreSchedulers = coreSchedulers
    }
}
