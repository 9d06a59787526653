package unnamed

/**
 * The screens' navigator under another name: the same IntentNavigator as IntentFactory.
 */
typealias ActivityIntents = IntentFactory
