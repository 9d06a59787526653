/*
 * Carries shared content as a title, a description, an optional photo tag and a set of URI
 * attributes, and sends it across processes as a Parcelable. The superclass writes and reads its
 * own part first. After that, the fields go through the parcel in the fixed order title,
 * description, photo, attributes, and the reading constructor and writeToParcel must keep that
 * same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareContentParcel extends ParcelableItem<ShareContentParcel, Object> {
    public static final Parcelable.Creator<ShareContentParcel> CREATOR = new Parcelable.Creator<ShareContentParcel>() {

        @Override
        public ShareContentParcel createFromParcel(Parcel parcel) {
            return new ShareContentParcel(parcel);
        }

        @Override
        public ShareContentParcel[] newArray(int size) {
            return new ShareContentParcel[size];
        }
    };
    public final UriPayload attributes;
    public final String description;
    public final BonusTag photo;
    public final String title;

    public ShareContentParcel(Parcel parcel) {
        super(parcel);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // The parcelled tag is copied through a builder. If the copy has neither an image URL nor
        // an image, photo becomes null instead of holding an empty tag.
        BonusTag.Builder tagBuilder = new BonusTag.Builder().readFrom((BonusTag) parcel.readParcelable(BonusTag.class.getClassLoader()));
        BonusTag bonusTag = (tagBuilder.imageUrl == null && tagBuilder.image == null) ? null : tagBuilder.build();
        UriPayload.Builder builder = new UriPayload.Builder();
        UriPayload uriPayload = (UriPayload) parcel.readParcelable(UriPayload.class.getClassLoader());
        // When the payload is missing, the builder stays empty, so attributes is never null,
        // though its bundle may be empty.
        if (uriPayload != null) {
            // The incoming bundle is copied, so the new payload does not share a Bundle object
            // with the one just read.
            Bundle bundle = new Bundle(uriPayload.bundle);
            builder.bundle.putAll(bundle);
            builder.kind = uriPayload.kind;
        }
        this.title = readString;
        this.description = readString2;
        this.photo = bonusTag;
        this.attributes = new UriPayload(builder, null);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeParcelable(this.photo, 0);
        parcel.writeParcelable(this.attributes, 0);
    }
}
