/*
 * Stream encoder for Labeled values; any other value makes write throw ClassCastException.
 */
package unnamed;

public final class TimeZoneWriter implements StreamEncoder {

    @Override
    public Object write(Object value, Appendable buffer, Attributes attributes, FormatContext context) {
        Labeled timezone = (Labeled) value;
        return null;
    }
}
