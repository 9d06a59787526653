package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.dornenex.toxx.presentation.work.ChangeDiaryCategoryViewModel

/**
 * ChangeDiaryCategoryViewModel's switchMap functions, told apart by kind. 0: a diary id on
 * diaryIdTrigger becomes the outcome of GetDiaryMetaData on diaryMeta. 1: a
 * ChangeDiaryCategory.Params on changeCategoryTrigger becomes the outcome of the change on
 * changeCategoryResult, ChangeNoteCategoryUseCase for a note (isEditing), ChangeDiaryCategory else.
 */
class ViewModelMapper(private val owner: ChangeDiaryCategoryViewModel, private val kind: Int) :
    Function<Any?, LiveData<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): LiveData<Any?> = when (kind) {
        0 -> owner.diaryMetaData.run(input as Long)
        1 -> (if (owner.isEditing) owner.changeNoteCategory else owner.changeDiaryCategory)
            .run(input as ChangeDiaryCategory.Params)
        else -> throw IllegalArgumentException("No switchMap function of kind $kind")
    } as LiveData<Any?>
}
