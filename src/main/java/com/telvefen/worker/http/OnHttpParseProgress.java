package com.telvefen.worker.http;

/**
 * OnHttpParseResponse plus progress; for uploads progress is the number of files done so far.
 */
public interface OnHttpParseProgress<T> extends OnHttpParseResponse<T> {

    void progress(int progress, long total, long currentSize);
}
