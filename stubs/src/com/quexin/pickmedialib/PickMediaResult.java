/*
 * isPicked is false for an empty list, as after a cancelled pick.
 */
package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker's result (not served).
 */
public class PickMediaResult {
    private final int requestCode;
    private final List<MediaItem> resultData;

    PickMediaResult(int requestCode, List<MediaItem> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getResultData() {
        return resultData;
    }
}
