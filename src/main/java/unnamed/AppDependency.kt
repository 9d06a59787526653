package unnamed

/**
 * The screens' navigator under the name the words characters page injects: the same IntentNavigator as IntentFactory.
 */
typealias AppDependency = IntentFactory
