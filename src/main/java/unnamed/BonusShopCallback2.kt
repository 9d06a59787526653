package unnamed

/** A wallpaper's button: an owned one is downloaded, another redeemed. */
class BonusShopCallback2(private val view: BonusDiaryView) : (BonusShopWallpaperEntity) -> Unit {
    override fun invoke(item: BonusShopWallpaperEntity) {
        if (item.owned) view.onDownloadWallpaper?.invoke(item) else view.onRedeemWallpaper?.invoke(item)
    }
}
