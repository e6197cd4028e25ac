package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker's request (com.quexin.pickmedialib, not served): the kind of
 * media, how many may be picked, and the request code handed back with the result.
 */
public class PickMediaParams {
    String type = "image/*";
    int maxCount = 1;
    int requestCode;

    public PickMediaParams image() {
        type = "image/*";
        return this;
    }

    public PickMediaParams video() {
        type = "video/*";
        return this;
    }

    public PickMediaParams audio() {
        type = "audio/*";
        return this;
    }

    public PickMediaParams maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickMediaParams requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
