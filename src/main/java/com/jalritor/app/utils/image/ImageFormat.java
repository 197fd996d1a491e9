/*
 * File extensions used by the URL rewriting. toString gives the extension, which buildUrl writes
 * both as a path segment and as the file suffix.
 */
package com.jalritor.app.utils.image;

public enum ImageFormat {

    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    GIF("gif"),
    WEBP("webp"),
    WEBM("webm");

    private String extension;

    ImageFormat(String extension) {
        this.extension = extension;
    }

    /**
     * Case-insensitive lookup that returns null for a null or unknown extension.
     */
    public static ImageFormat fromExtension(String extension) {
        for (ImageFormat format : ImageFormat.values()) {
            if (format.extension.equalsIgnoreCase(extension)) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.extension;
    }

}
