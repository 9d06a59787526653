package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.ui.MoveImageView
import com.dornenex.toxx.app.base.ui.ZoomFrameLayout
import com.google.android.material.card.MaterialCardView
import com.xiaopo.flying.sticker.StickerParentView

/** The views of fragment_edit_category: the cover card (picture, colour, stickers), the sheets' place and the two buttons. */
class FragmentEditCategoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val guideline: Guideline,
    @JvmField val btnEditCategoryBack: ImageView,
    @JvmField val btnEditCategoryConfirm: ImageView,
    @JvmField val cardEditCategoryCover: MaterialCardView,
    @JvmField val layoutEditCategoryEditing: ZoomFrameLayout,
    @JvmField val imageEditCategoryContent: MoveImageView,
    @JvmField val viewEditCategoryEditingColor: View,
    @JvmField val viewEditCategorySticker: StickerParentView,
    @JvmField val layoutEditCategorySheets: FrameLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentEditCategoryBinding(
            view as ConstraintLayout, view.findViewById(R.id.guideline), view.findViewById(R.id.btnEditCategoryBack),
            view.findViewById(R.id.btnEditCategoryConfirm), view.findViewById(R.id.cardEditCategoryCover),
            view.findViewById(R.id.layoutEditCategoryEditing), view.findViewById(R.id.imageEditCategoryContent),
            view.findViewById(R.id.viewEditCategoryEditingColor), view.findViewById(R.id.viewEditCategorySticker),
            view.findViewById(R.id.layoutEditCategorySheets)
        )
    }
}

/** The views of dialog_edit_category_name: the name field and its two buttons. */
class DialogEditCategoryNameBinding(
    private val rootView: View,
    @JvmField val editEditCategoryName: android.widget.EditText,
    @JvmField val btnEditCategoryNameCancel: View,
    @JvmField val btnEditCategoryNameConfirm: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogEditCategoryNameBinding {
            val view = inflater.inflate(R.layout.dialog_edit_category_name, null, false)
            return DialogEditCategoryNameBinding(view, view.findViewById(R.id.editEditCategoryName),
                view.findViewById(R.id.btnEditCategoryNameCancel), view.findViewById(R.id.btnEditCategoryNameConfirm))
        }
    }
}
