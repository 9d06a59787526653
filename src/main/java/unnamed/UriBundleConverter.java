/*
 * Converts an attachment into a Bundle with its URI under "uri". It adds "extension" only when
 * ShareUtils finds an extension for the attachment's source, so readers must treat that key as
 * optional.
 */
package unnamed;

import android.os.Bundle;

public final class UriBundleConverter implements Strings.Mapper<AttachmentStore.Attachment, Bundle> {
    @Override
    public Bundle apply(AttachmentStore.Attachment attachment) {
        AttachmentStore.Attachment item = attachment;
        Bundle bundle = new Bundle();
        bundle.putString("uri", item.uri);
        String extension = ShareUtils.getUriExtension(item.source);
        if (extension != null) {
            Strings.putString(bundle, "extension", extension);
        }
        return bundle;
    }
}
