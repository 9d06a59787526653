package unnamed

/** Whether the bonus screen is waiting for a rewarded ad; set before a request, cleared by its callbacks. */
class LoadingAdsState {
    @JvmField
    var isLoading = false
}
