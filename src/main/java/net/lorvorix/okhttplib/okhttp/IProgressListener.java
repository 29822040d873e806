/*
 * Reports upload or download progress as total and current byte counts, plus completion.
 */
package net.lorvorix.okhttplib.okhttp;

public interface IProgressListener {
    public void load(long totalBytes, long currentBytes, boolean isLoadComplete);
}
