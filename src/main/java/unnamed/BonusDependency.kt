package unnamed

/** The bonus screen's `dependency` field type; BonusFragment declares it and reads nothing of it. */
class BonusDependency
