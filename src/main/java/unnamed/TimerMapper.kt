package unnamed

/**
 * A Timer row and the timer the screens use: the same fields; the sync flags are the repository's
 * to set, so a mapped row starts with both false.
 */
class TimerMapper : Mapper<TimerData, TimerEntity>() {

    override fun toModel(from: TimerData) = TimerEntity(
        from.id, from.name, from.targetDateTime, from.endDateTime, from.order, from.format,
        from.styleId, from.styleResourceName, from.textColorOnCustomImage, from.serverId
    )

    override fun toData(from: TimerEntity) = TimerData(
        from.id, from.name, from.targetDateTime, from.endDateTime, from.order, from.format,
        from.styleId, from.styleResourceName, from.textColorOnCustomImage, from.serverId, false, false
    )
}
