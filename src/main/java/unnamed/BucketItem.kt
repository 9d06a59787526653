package unnamed

/** An album of device images (id -1: all images), with its count, cover and images. */
class BucketItem(val id: Long, val title: String, val count: Int, val cover: DeviceImage?) {
    var contents: List<DeviceImage> = emptyList()
}
