package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
/**
 * A value type. equals and hashCode cover all four fields.
 */
public final class UserProfile {
    public final String id;
    public final String iconUrl;
    public final String name;
    public final String signInFrom;

    public UserProfile(String str, String str2, String str3, String str4) {
        this.id = str;
        this.name = str2;
        this.iconUrl = str3;
        this.signInFrom = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserProfile) {
                UserProfile userProfile = (UserProfile) obj;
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
        // id and signInFrom are dereferenced, so they must be non-null. A null iconUrl hashes as
        // 0.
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
     * Each set bit in i keeps a field from userProfile: 1 id, 2 name, 4 iconUrl, 8 signInFrom.
     * Example: i = 13 keeps all of them except name, which comes from str2.
     */
    public static UserProfile copy$default(UserProfile userProfile, String str, String str2, String str3, String str4, int i) {
        String str5 = str;
        if ((i & 1) != 0) {
            str5 = userProfile.id;
        }
        if ((i & 2) != 0) {
            str2 = userProfile.name;
        }
        String str6 = str2;
        String str7 = str3;
        if ((i & 4) != 0) {
            str7 = userProfile.iconUrl;
        }
        String str8 = str4;
        if ((i & 8) != 0) {
            str8 = userProfile.signInFrom;
        }
        Objects.requireNonNull(userProfile);
        // id, name and signInFrom must be non-null. iconUrl may be null.
        Intrinsics.checkNotNullParameter(str5, "id");
        Intrinsics.checkNotNullParameter(str6, "name");
        Intrinsics.checkNotNullParameter(str8, "signInFrom");
        return new UserProfile(str5, str6, str7, str8);
    }
}
