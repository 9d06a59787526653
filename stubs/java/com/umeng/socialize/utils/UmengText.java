// Stand-in for the UMeng share SDK utils (com.umeng.socialize.utils; not served by any registry), only what the patched cache helpers com/umeng/socialize/b/b/* call.
package com.umeng.socialize.utils;

/** Log messages. */
public final class UmengText {
    private UmengText() {
    }

    public static final class IMAGE {
        public static final String READ_IMAGE_ERROR = "could not read the image file";
        public static final String CLOSE = "could not close the image streams";

        private IMAGE() {
        }
    }

    public static final class CACHE {
        public static final String SD_NOT_FOUNT = "no external storage; using the internal cache";

        private CACHE() {
        }
    }
}
