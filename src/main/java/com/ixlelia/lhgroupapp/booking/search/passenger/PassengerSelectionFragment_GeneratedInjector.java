package com.ixlelia.lhgroupapp.booking.search.passenger;

/** The contract the passenger selection's Hilt base (app.passenger2.IxbeRio) casts its fragment component to. */
public interface PassengerSelectionFragment_GeneratedInjector {
    void injectPassengerSelectionFragment(PassengerSelectionFragment fragment);
}
