package ch.edge5.nativeMenuBase.api.response;

import ch.edge5.nativeMenuBase.data.model.Error;

// Written from its callers in the program (the class was not in the first commit).
/** The outcome of a request: whether it succeeded, and its error when not. */
public interface Result {
    boolean wasSuccess();
    Error getError();
}
