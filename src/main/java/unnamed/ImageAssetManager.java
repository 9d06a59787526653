/*
 * Holds the image assets for an animation drawable, with the image folder normalised to end in a
 * slash. When the drawable callback is a View, its context, the supplied asset map and the
 * delegate are kept. Otherwise a warning is logged, and an empty map with no context and no
 * delegate is used. putBitmap stores a bitmap into an existing asset under a lock shared by all
 * instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    public static final Object bitmapHashLock = new Object();
    public final Context context;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;
    public ImageAssetDelegate composition;

    public ImageAssetManager(Drawable.Callback callback, String str, ImageAssetDelegate composition, Map<String, LottieImageAsset> imagesMap) {
        String imagesFolder = str;
        String imagesFolderTmp = imagesFolder;
        // Example: "images" becomes "images/", while "images/", an empty folder and null stay as
        // given.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolderTmp = StringConcat.concat(imagesFolderTmp, '/');
        }
        this.imagesFolder = imagesFolderTmp;
        if (!(callback instanceof View)) {
            AppLogger.log("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = imagesMap;
        this.composition = composition;
    }

    public final Bitmap putBitmap(String str, Bitmap bitmap) {
        synchronized (bitmapHashLock) {
            // Assigns into the asset already mapped to this key; no entry is added.
            this.imageAssets.get(str).bitmap = bitmap;
        }
        return bitmap;
    }
}
