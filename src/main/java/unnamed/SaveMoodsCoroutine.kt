/*
 * Saves each pending mood through the view model in list order, then empties the pending list.
 */
package unnamed

class SaveMoodsCoroutine(private val viewModel: MoodViewModel3) {



    suspend operator fun invoke(){
        val moods = viewModel.mutableMoods.value

        // A null pending list is also reset to empty, with nothing saved.
        if (moods == null){
            viewModel.mutableMoods.value = emptyList()
            return
        }
        moods.forEach {
            viewModel.addOrUpdateMood(it)
        }
        viewModel.mutableMoods.value = emptyList()


    }

}
