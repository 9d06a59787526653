/*
 * Converts each MediaItem into a Bundle holding its type name, its attachment uri and, when one is
 * found, its file extension; the attachment is created under the session id. Each converted item's
 * attachment is also appended to the list passed to the constructor, so the caller's list grows
 * with every convert call.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.UUID;

public final class UriSerializer implements Strings.Converter {
    public final UUID sessionId;
    public final List uploadedFiles;

    public UriSerializer(UUID uuid, List list) {
        this.sessionId = uuid;
        this.uploadedFiles = list;
    }

    @Override
    public Object convert(Object obj) {
        MediaItem media = (MediaItem) obj;
        CallAttachments.Entry attachment = AttachmentFactory.create(this.sessionId, media);
        this.uploadedFiles.add(attachment);
        Bundle bundle = new Bundle();
        bundle.putString("type", MediaTypes.typeName(media.kind()));
        bundle.putString("uri", attachment.uri);
        String extension = AttachmentFactory.extensionOf(attachment.source);
        if (extension != null) {
            Strings.putNonEmpty(bundle, "extension", extension);
        }
        return bundle;
    }
}
