package androidx.room.rxjava3;

/** Stand-in for the class of the same name in androidx.room:room-rxjava3 (not served here). */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
