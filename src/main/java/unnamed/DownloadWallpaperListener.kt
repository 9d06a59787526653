package unnamed

/** The download of an owned shop wallpaper (into the gallery through the view model's fileResult). */
class DownloadWallpaperListener(private val viewModel: BonusViewModel) : (BonusShopWallpaperEntity) -> Unit {
    override fun invoke(wallpaper: BonusShopWallpaperEntity) = viewModel.downloadWallpaper(wallpaper)
}
