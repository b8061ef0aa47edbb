package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Firestore instance comes from SystemServices and takes no arguments here.
 */
public final class FirestoreProvider implements ut.e_2 {
  public static FirebaseFirestore provide() {
    return ut.d_2.d(SystemServices.getFirestore());
  }
}
