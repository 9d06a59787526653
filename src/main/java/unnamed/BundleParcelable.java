/*
 * Parcelable wrapper around one Bundle, built either from a Builder or from a Parcel through
 * CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BundleParcelable implements Parcelable {
    public final Bundle bundle;

    public BundleParcelable(Parcel in)
    {
        // Uses this class's class loader so that custom Parcelable values inside the Bundle can be
        // unmarshalled.
        this.bundle = in.readBundle(BundleParcelable.class.getClassLoader());
    }

    public BundleParcelable(Builder builder)
    {
        // Keeps the builder's Bundle object itself, so later changes made through the builder show
        // up here.
        this.bundle = builder.bundle;
    }

    @Override public int describeContents()
    {
        return 0;
    }
    @Override public void writeToParcel(Parcel out, int flags)
    {
        out.writeBundle(bundle);
    }

    public static final Creator<BundleParcelable> CREATOR = new Creator<BundleParcelable>() {
        @Override public BundleParcelable createFromParcel(Parcel in)
        {
            return new BundleParcelable(in);
        }

        @Override public BundleParcelable[] newArray(int size)
        {
            return new BundleParcelable[size];
        }
    };

    public static class Builder {
        public Bundle       bundle = new Bundle();
    }
}
