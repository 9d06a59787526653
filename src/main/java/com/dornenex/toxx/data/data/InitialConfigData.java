/*
 * Immutable value holding one integer flag from the initial configuration JSON. The JsonClass
 * annotation asks Moshi for its generated adapter. Equality, hashing and the text form all depend
 * only on that flag.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.Metadata;

@JsonClass(generateAdapter = true)
@Metadata
public final class InitialConfigData{

    public final int isShowPrivacy;

    public InitialConfigData(@Json(name = "isShowPrivacy") int isShowPrivacy) {
        this.isShowPrivacy = isShowPrivacy;
    }

    /**
     * Returns a new instance instead of changing this one, because the field is final.
     */
    public final InitialConfigData copy(@Json(name = "isShowPrivacy") int isShowPrivacy) {
        return new InitialConfigData(isShowPrivacy);
    }

    @Override
    public String toString() {
        return "InitialConfigData(isShowPrivacy=" + this.isShowPrivacy + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.isShowPrivacy);
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when they are the same reference, or both are InitialConfigData
        // holding the same flag value.
        if (this != o) {
            if (o instanceof com.dornenex.toxx.data.data.InitialConfigData) {
                InitialConfigData other = (InitialConfigData) o;
                if (this.isShowPrivacy == other.isShowPrivacy) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
