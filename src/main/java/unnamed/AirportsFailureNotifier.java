/*
 * Runs on the owner's handler and calls the listener's onError after a transport failure of the
 * airports download.
 */
package unnamed;

public final class AirportsFailureNotifier implements Runnable {
    public final AirportsDownloader.AirportsDownloadCallback owner;

    public AirportsFailureNotifier(AirportsDownloader.AirportsDownloadCallback owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.downloader.listener.onError();
    }
}
