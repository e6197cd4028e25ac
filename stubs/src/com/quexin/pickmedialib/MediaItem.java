package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker's picked item (not served): where the file is.
 */
public class MediaItem {
    private final String path;

    MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
