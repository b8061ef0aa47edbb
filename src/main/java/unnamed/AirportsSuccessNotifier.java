/*
 * Runs on the owner's handler and calls the listener's onSuccess once the new airports file and
 * version are saved.
 */
package unnamed;

public final class AirportsSuccessNotifier implements Runnable {
    public final AirportsDownloader.AirportsDownloadCallback owner;

    public AirportsSuccessNotifier(AirportsDownloader.AirportsDownloadCallback owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.downloader.listener.onSuccess();
    }

}
