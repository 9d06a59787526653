/*
 * A contract for splitting text into segments for a locale. The variants add a segmentation type,
 * a TrackFormat or a punctuation flag, and supportsLocale and isSupportedName report what an
 * implementation can handle before segmentation is requested.
 */
package unnamed;

import java.util.Locale;

public interface TextSegmenter {
    String[] segmentText(String text, Locale locale, SegmentationType type, TrackFormat syntheticVoiceTrackFormat);

    boolean supportsLocale(Locale locale);

    boolean isSupportedName(String name);

    String[] segmentSimple(String text, Locale locale, SegmentationType segmentationMask);

    String[] segmentWithFlag(String text, Locale locale, SegmentationType segmentationMask, TrackFormat syntheticVoiceTrackFormat, boolean includePunctuation);

    String[] segmentWithContext(String text, Locale locale, SegmentationType segmentationMask, TrackFormat syntheticVoiceTrackFormat);

    String[] segmentWords(String text, Locale locale, SegmentationType segmentationMask, TrackFormat syntheticVoiceTrackFormat);
}
