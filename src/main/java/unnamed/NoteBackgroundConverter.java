/*
 * Converts between stored note-background rows and the NoteBackground model. toModel decodes
 * bgType plus the coordinate list into an EditOperation, picks an image source from the image
 * string, and builds product info from the unlock and video-ad flags. toData reverses this,
 * writing bgType 1, 2 or 3 with a four-float coordinate list. createBackgroundPosition is the
 * shared decoder, so both directions must agree on the codes: 1 empty, 2 scale, 3 duplicate.
 */
package unnamed;

import com.dornenex.toxx.data.data.NoteBackgroundData;

import java.util.List;
import dagger.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoteBackgroundConverter extends Mapper {
    /**
     * Resolved lazily and passed to lockStateOf when building product info.
     */
    public final Lazy<HijackedRequest> hijacker;

    public NoteBackgroundConverter(Lazy<HijackedRequest> requestHijacker) {
        Intrinsics.checkNotNullParameter(requestHijacker, "requestHijacker");
        this.hijacker = requestHijacker;
    }

    @Override
    public Object toModel(Object o) {
        NoteBackgroundData from = (NoteBackgroundData) o;
        Intrinsics.checkNotNullParameter(from, "from");
        long id = from.backgroundId;
        EditOperation position = createBackgroundPosition(from.bgType, from.bgRepeatCoordinate);
        String name = from.thumb;
        ImageSource source;
        // An empty string means no image. A value starting with http becomes a URL image and
        // anything else a local file, so "bg/a.png" gives LocalFileImage.
        if (Intrinsics.areEqual(from.image, "")) {
            source = null;
        } else if (StringUtils.startsWith(from.image, "http", false, 2)) {
            source = new ImageSource.UrlImage(from.image);
        } else {
            source = new ImageSource.LocalFileImage(from.image);
        }

        // The lock state is derived from isUnlock == 0. The ad flag is true only when isVideoAd is
        // exactly 1.
        return new NoteBackground(id, position, name, source, new ProductInfo(CoroutineBuildersKt.lockStateOf(this.hijacker, from.isUnlock == 0), from.isVideoAd == 1 ? true : false));
    }

    @Override
    public Object toData(Object o) {
        NoteBackground from = (NoteBackground) o;
        Intrinsics.checkNotNullParameter(from, "from");
        int bgType;
        // Any other EditOperation subtype throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(from.position, EditOperation.EmptyOp.INSTANCE)) {
            bgType = 1;
        } else if (from.position instanceof EditOperation.ScaleOp) {
            bgType = 2;
        } else {
            if (!(from.position instanceof EditOperation.DuplicateOp)) {
                throw new NoWhenBranchMatchedException();
            }

            bgType = 3;
        }

        EditOperation position = from.position;
        List bgRepeatCoordinate;
        if (Intrinsics.areEqual(position, EditOperation.EmptyOp.INSTANCE)) {
            // An empty position is stored as 0, 0, 1, 1 so the list always has four entries.
            Float[] defaults = new Float[]{0.0F, 0.0F, 1.0F, 1.0F};
            bgRepeatCoordinate = CollectionsKt.listOf(defaults);
        } else if (position instanceof EditOperation.ScaleOp) {
            Float[] scale = new Float[]{((EditOperation.ScaleOp) position).left, ((EditOperation.ScaleOp) position).top, ((EditOperation.ScaleOp) position).right, ((EditOperation.ScaleOp) position).bottom};
            bgRepeatCoordinate = CollectionsKt.listOf(scale);
        } else {
            if (!(position instanceof EditOperation.DuplicateOp)) {
                throw new NoWhenBranchMatchedException();
            }

            // Only from and to are kept, in slots 1 and 3, which are the slots
            // createBackgroundPosition reads back. With from 0.2 and to 0.8 this stores [0, 0.2,
            // 1, 0.8].
            Float[] duplicate = new Float[]{0.0F, ((EditOperation.DuplicateOp) position).from, 1.0F, ((EditOperation.DuplicateOp) position).to};
            bgRepeatCoordinate = CollectionsKt.listOf(duplicate);
        }

        long backgroundId = from.id;
        // The thumb is not carried back; it is always written as empty.
        String thumb = "";
        String image;
        if (from.image instanceof ImageSource.UrlImage) {
            image = ((ImageSource.UrlImage) from.image).url;
        } else if (from.image instanceof ImageSource.LocalFileImage) {
            image = ((ImageSource.LocalFileImage) from.image).getFilename();
        } else {
            // A null image maps to the empty string, which toModel turns back into a null source.
            // Any other ImageSource subtype throws.
            if (from.image != null) {
                throw new IllegalArgumentException("Saving wrong note background");
            }

            image = "";
        }

        return new NoteBackgroundData(0L, backgroundId, bgType, bgRepeatCoordinate, thumb, image, 1, 0);
    }

    /**
     * Type 2 reads indices 0 to 3 and type 3 reads indices 1 and 3, so both need at least four
     * entries or get throws. Type 1 ignores the list. Any other code throws
     * IllegalArgumentException with the code as its message.
     */
    public static final EditOperation createBackgroundPosition(int type, List<Float> coordinate) {
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        EditOperation position;
        if (type == 1) {
            position = EditOperation.EmptyOp.INSTANCE;
        } else if (type == 2) {
            position = new EditOperation.ScaleOp(coordinate.get(0).floatValue(), coordinate.get(1).floatValue(),
                    coordinate.get(2).floatValue(), coordinate.get(3).floatValue());
        } else if (type == 3) {
            position = new EditOperation.DuplicateOp(coordinate.get(1).floatValue(), coordinate.get(3).floatValue());
        } else {
            throw new IllegalArgumentException(String.valueOf(type));
        }
        return position;
    }
}
