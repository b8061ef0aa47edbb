/*
 * Callbacks for a timed task: cancellation, completion, and progress given as a long.
 */
package unnamed;

public interface TimedTaskListener {
    void onCancelled();

    void onFinished();

    void onProgress(long j);
}
