package unnamed;

/**
 * Enum of two constants, with no fields or methods.
 */
public enum TrackFormat {
    FORMAT,

    STANDALONE,
}
