/*
 * Names image size buckets from smallest to largest, and each prints as its URL segment.
 */
package com.jalritor.app.utils.image;

/**
 * Size buckets of a bucketed image URL. Each constant carries its lowercase path segment, e.g. XS
 * gives "xs".
 */
public enum ImageSize {

    XXS("xxs"),
    XS("xs"),
    S("s"),
    M("m"),
    L("l");

    private String segment;

    ImageSize(String segment) {
        this.segment = segment;
    }

    /**
     * Because toString is overridden, concatenating a constant into a URL gives the lowercase
     * segment, such as "m", and not the constant name "M".
     */
    @Override
    public String toString() {
        return this.segment;
    }

}
