package unnamed

/**
 * The channel block read from the APK signing block (Walle's ChannelInfo): the channel name and
 * the other entries of that block.
 */
class ChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)
