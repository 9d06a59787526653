/*
 * Holds one shared name set for the JSON token reader, built from the keys "nm", "hd" and "it".
 */
package unnamed;

public class HostConstants {
    public static final JsonTokenReader.Names NAMES = JsonTokenReader.Names.of("nm", "hd", "it");
}
