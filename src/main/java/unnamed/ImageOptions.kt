package unnamed

import com.bumptech.glide.request.RequestOptions

/** Glide options of the app's pictures. */
object ImageOptions {
    /** An avatar is drawn as a circle. */
    @JvmStatic
    fun avatarOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
