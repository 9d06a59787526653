package unnamed

/** The taglines the launch screen picks from. */
data class LaunchPage(val words: Set<String>)
