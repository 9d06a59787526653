/*
 * Deprecated interface that merges LegacyBase and LegacyExtension without adding any members.
 */
package unnamed;

@Deprecated
public interface LegacyCompatible extends LegacyBase, LegacyExtension {
}
