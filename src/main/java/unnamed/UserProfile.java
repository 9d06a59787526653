/*
 * Immutable record of a user's id, name, optional icon URL and sign-in source. It compares field
 * by field, hashes from all four fields and prints a readable string. copy$default builds a new
 * profile, taking each field either from the existing profile or from its argument according to a
 * bit mask. It then rejects null for every field except iconUrl.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
public final class UserProfile {
    public final String id;
    public final String iconUrl;
    public final String name;
    public final String signInFrom;

    public UserProfile(String id, String name, String iconUrl, String signInFrom) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.signInFrom = signInFrom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserProfile) {
                UserProfile userProfile = (UserProfile) obj;
                // Equal only when all four fields match; Intrinsics.areEqual treats two nulls as
                // equal.
                if (!Intrinsics.areEqual(this.id, userProfile.id) || !Intrinsics.areEqual(this.name, userProfile.name) || !Intrinsics.areEqual(this.iconUrl, userProfile.iconUrl) || !Intrinsics.areEqual(this.signInFrom, userProfile.signInFrom)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine with multiplier 31 in order id, name, iconUrl, signInFrom; iconUrl is the
        // only one checked for null and adds 0 when absent.
        int hashCode = this.id.hashCode() * 31;
        int combined = (hashCode + this.name.hashCode()) * 31;
        String str = this.iconUrl;
        int i = (combined + (str == null ? 0 : str.hashCode())) * 31;
        return this.signInFrom.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", signInFrom=");
        return builder.append(this.signInFrom).append(')').toString();
    }

    /**
     * Each set bit in mask keeps a field from userProfile: 1 id, 2 name, 4 iconUrl, 8 signInFrom.
     * Example: mask = 13 keeps all of them except name, which comes from the name argument.
     */
    public static UserProfile copy$default(UserProfile userProfile, String id, String name, String iconUrl, String signInFrom, int mask) {
        if ((mask & 1) != 0) {
            id = userProfile.id;
        }
        if ((mask & 2) != 0) {
            name = userProfile.name;
        }
        if ((mask & 4) != 0) {
            iconUrl = userProfile.iconUrl;
        }
        if ((mask & 8) != 0) {
            signInFrom = userProfile.signInFrom;
        }
        // With mask 0 no field of the profile is read, so this check is what rejects a null
        // profile.
        Objects.requireNonNull(userProfile);
        // After merging, id, name and signInFrom must be non-null or these checks throw; iconUrl
        // alone may stay null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signInFrom, "signInFrom");
        return new UserProfile(id, name, iconUrl, signInFrom);
    }
}
