/*
 * Runs on the owner's handler and calls the listener's onError after an unsaved download or a
 * non-200 response.
 */
package unnamed;

public final class AirportsErrorNotifier implements Runnable {
    public final AirportsDownloader.AirportsDownloadCallback owner;

    public AirportsErrorNotifier(AirportsDownloader.AirportsDownloadCallback owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.downloader.listener.onError();
    }

}
