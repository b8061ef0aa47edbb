/*
 * Supplies the FirebaseFirestore instance obtained through SystemServices.getFirestore; a null
 * result throws.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreProvider {
  public static FirebaseFirestore provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServices.getFirestore());
  }
}
