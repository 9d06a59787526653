package unnamed

import com.dornenex.toxx.data.data.ExplorerEntryData

/** A stored explorer entry: its module id, banner and jump type. */
class ExplorerEntryMapper : (ExplorerEntryData) -> ExplorerEntryEntity {
    override fun invoke(data: ExplorerEntryData) = ExplorerEntryEntity(data.moduleId, data.banner, data.jumpType)
}
