/*
 * Parcelable payload that adds a Uri to what ParcelableMarker carries, built either from a Builder
 * or from a Parcel through CREATOR. writeToParcel writes the inherited bundle and then the Uri.
 * The Parcel constructor passes the parcel to the superclass before reading the Uri, so both sides
 * must keep that order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriPayload extends ParcelableMarker {

    public static final Parcelable.Creator<UriPayload> CREATOR = new Parcelable.Creator<UriPayload>() {
        @Override
        public UriPayload createFromParcel(Parcel parcel) {
            return new UriPayload(parcel);
        }

        @Override
        public UriPayload[] newArray(int size) {
            return new UriPayload[size];
        }
    };

    public final Uri uri;

    public UriPayload(Builder builder) {
        super(builder);
        uri = builder.uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
        parcel.writeParcelable(uri, 0);
    }

    public UriPayload(Parcel parcel) {
        super(parcel);
        // Passing Uri's class loader lets readParcelable rebuild the Uri that writeToParcel wrote.
        uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
    }

    public static final class Builder extends ParcelableMarker.Builder<UriPayload, Builder> {

        public Uri uri;
    }
}
