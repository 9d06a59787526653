/*
 * Mapper that turns each ParcelableMarker into a Bundle holding its type name and attachment uri,
 * and appends the created attachment to the list shared through the constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.UUID;

public final class ImageBundleMapper implements Strings.Mapper {

    @Override
    public Object map(Object o) {
        ParcelableMarker markup = (ParcelableMarker) o;
        AttachmentEntry.Info attachment = AttachmentFiles.createAttachment(this.sessionId, markup);
        // Every map call appends, so the list grows by one per mapped element, and an element
        // mapped twice appears twice.
        this.attachments.add(attachment);

        Bundle bundle = new Bundle();
        bundle.putString("type", MimeUtils.toTypeName(markup.getType()));
        bundle.putString("uri", attachment.uri);
        return bundle;
    }

    public final UUID sessionId;
    public final List<AttachmentEntry.Info> attachments;

    public ImageBundleMapper(UUID sessionId, List<AttachmentEntry.Info> attachments) {
        this.sessionId = sessionId;
        this.attachments = attachments;
    }
}
