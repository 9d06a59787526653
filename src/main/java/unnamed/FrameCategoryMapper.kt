package unnamed

import com.dornenex.toxx.data.data.FrameCategoryData

/** A stored frame category and the tab the frame picker shows. */
class FrameCategoryMapper : Mapper<FrameCategoryData, FrameCategoryEntity>() {
    override fun toModel(from: FrameCategoryData) = FrameCategoryEntity(from.classifyId, from.classifyName)

    override fun toData(from: FrameCategoryEntity) = FrameCategoryData(classifyId = from.id, classifyName = from.name)
}
