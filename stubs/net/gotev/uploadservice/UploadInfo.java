// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

/**
 * The state of an upload as its delegate sees it.
 */
public class UploadInfo {

    private final long uploadedBytes;

    private final long totalBytes;

    UploadInfo(long uploadedBytes, long totalBytes) {
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    /**
     * Percentage of the request body sent so far, 0 to 100.
     */
    public int getProgressPercent() {
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) (uploadedBytes * 100 / totalBytes);
    }
}
