package ch.edge5.nativemenu.swiss.io.network.model;

// Written from its callers in the program (the class was not in the first commit).
/** The outcome of a request to the backend. */
public class NetworkResult {
    private final boolean success;

    public NetworkResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
