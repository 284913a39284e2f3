/*
 * Runs the blocking image download and completes the source's task with the resulting bitmap, or
 * completes it exceptionally with the exception that was thrown.
 */
package unnamed;

public final class IndexedJob implements Runnable {
    private final ImageDownload download;
    private final TaskSource source;

    public IndexedJob(int kind, ImageDownload download, TaskSource source) {
        this.download = download;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.task.complete(download.blockingDownload());
        } catch (Exception e) {
            source.task.completeExceptionally(e);
        }
    }
}
