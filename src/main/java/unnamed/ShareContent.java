/*
 * Parcelable share payload that adds a type marker, a bonus tag source, an optional tag list and a
 * description on top of what ParcelableItem stores. The Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them, after the superclass part, and CREATOR rebuilds
 * instances through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareContent extends ParcelableItem<ShareContent, Object> {

    public final ParcelableMarker type;
    public final BonusTag source;
    public final List<String> tags;
    public final String description;

    /**
     * The superclass must consume its own data first, because the subclass fields follow it in the
     * parcel.
     */
    public ShareContent(Parcel parcel) {
        super(parcel);
        this.type = (ParcelableMarker) parcel.readParcelable(ParcelableMarker.class.getClassLoader());
        this.source = (BonusTag) parcel.readParcelable(BonusTag.class.getClassLoader());
        ArrayList<String> tags = new ArrayList<>();
        parcel.readStringList(tags);
        // An empty list read back is stored as null, so both a null list and an empty list come
        // back as null. Non-empty lists are wrapped unmodifiable.
        this.tags = tags.isEmpty() ? null : Collections.unmodifiableList(tags);
        this.description = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.type, 0);
        parcel.writeParcelable(this.source, 0);
        // The order of these writes must match the read order in the Parcel constructor; changing
        // either one alone corrupts every field that follows.
        parcel.writeStringList(this.tags);
        parcel.writeString(this.description);
    }

    /**
     * Android uses this creator to rebuild ShareContent from a parcel and to make typed arrays of
     * it.
     */
    public static final Parcelable.Creator<ShareContent> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ShareContent(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new ShareContent[size];
        }
    };


}
