/*
 * An immutable, parcelable list of BonusTag items, built either from a Builder or from a Parcel.
 * Writing stores the parent's fields first and then the items as a parcelable array, and reading
 * follows the same order. On read, entries that are not BonusTag are dropped, so the list only
 * ever holds BonusTag values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BonusTagList extends ParcelableItem<BonusTagList, BonusTagList.Builder> {
    /**
     * The platform uses this creator to rebuild instances from a Parcel, and newArray only
     * allocates the array.
     */
    public static final Parcelable.Creator<BonusTagList> CREATOR = new Parcelable.Creator<BonusTagList>() {
        @Override
        public BonusTagList createFromParcel(Parcel inParcel) {
            return new BonusTagList(inParcel);
        }

        @Override
        public BonusTagList[] newArray(int size) {
            return new BonusTagList[size];
        }
    };
    public final List<BonusTag> items;

    public static class Builder extends ParcelableItem.Builder<BonusTagList, Builder> {

        public final List<BonusTag> items = new ArrayList();
    }

    public BonusTagList(Builder builder) {
        super(builder);
        // The builder's list is wrapped rather than copied, so adding to that builder later
        // changes what this object shows.
        this.items = Collections.unmodifiableList(builder.items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must be written first, to match the superclass read that starts the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        List<BonusTag> list = this.items;
        // Items are copied into a ParcelableMarker array because writeParcelableArray takes an
        // array. This requires each BonusTag to be a ParcelableMarker.
        ParcelableMarker[] parcelableMarkerArr = new ParcelableMarker[list.size()];
        for (int i = 0; i < list.size(); i++) {
            parcelableMarkerArr[i] = list.get(i);
        }
        dest.writeParcelableArray(parcelableMarkerArr, flags);
    }

    public BonusTagList(Parcel parcel) {
        super(parcel);
        // The items are recreated with the ParcelableMarker class loader.
        Parcelable[] readParcelableArray = parcel.readParcelableArray(ParcelableMarker.class.getClassLoader());
        ArrayList arrayList = new ArrayList(readParcelableArray.length);
        for (Parcelable parcelable : readParcelableArray) {
            arrayList.add((ParcelableMarker) parcelable);
        }
        // Keeps only BonusTag entries. Any other marker type in the array is silently discarded.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ParcelableMarker parcelableMarker = (ParcelableMarker) it.next();
            if (parcelableMarker instanceof BonusTag) {
                arrayList2.add((BonusTag) parcelableMarker);
            }
        }
        this.items = Collections.unmodifiableList(arrayList2);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
