package com.torrorex.photo.cleaner.config;

/**
 * JPEG qualities (0-100) of the compress flow.
 */
public final class Constants {

    /**
     * A photo counts as big only when its quality is above this. It is not below SLIM_LEVEL_FIRST,
     * so a slimmed photo is not offered again.
     */
    public static final int MIN_QUALITY = 80;

    /** Quality of the first slimming pass. */
    public static final int SLIM_LEVEL_FIRST = 75;

    /** Quality of the second pass, for a photo still 800 KB or more after the first. */
    public static final int SLIM_LEVEL_SECOND = 60;

    /** The help view's sample is compressed as slimming would: first pass. */
    public static final int REDUCE_QUALITY = SLIM_LEVEL_FIRST;

    /** The help view's sample: second pass. */
    public static final int REDUCE_QUALITY_LOW = SLIM_LEVEL_SECOND;

    private Constants() {
    }
}
