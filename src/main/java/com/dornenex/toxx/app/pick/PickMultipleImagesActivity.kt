/*
 * Shows the device's images in a five-column grid, lets the user pick up to six of them, and
 * returns their URIs to the caller. onCreate builds the views, wires the buttons and the grid
 * adapter, and subscribes to the view model; only then does it ask for READ_EXTERNAL_STORAGE, and
 * granting it starts loading categories. The view model's category state decides what the header
 * button shows and whether category entries or image items fill the list. The selection lives in
 * the view model, and the activity copies it into each image item's selected flag. Back, up and
 * save all end in returnSelectedImages.
 */
package com.dornenex.toxx.app.pick

import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import pub.devrel.easypermissions.EasyPermissions
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import com.dornenex.toxx.app.pick.databinding.ActivityPickMultipleImagesBinding
import javax.inject.Inject
import unnamed.DeviceImage
import unnamed.MultipleImagesItem
import unnamed.PickMultipleImagesViewModel
import unnamed.centerAlignText
import unnamed.dpToPx
import unnamed.observe

class PickMultipleImagesActivity : BaseInjectableActivity(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivityPickMultipleImagesBinding

    /**
     * Injected before viewModel is first read, since the viewModels delegate is lazy and asks this
     * factory for the instance.
     */
    @Inject
    lateinit var viewModelOwner: ViewModelProvider.Factory

    private val viewModel: PickMultipleImagesViewModel by viewModels { viewModelOwner }

    private fun handleBackPress() {
        // While images are shown, going back returns to the category list first
        val handled = when (viewModel.categoryState.value) {
            PickMultipleImagesViewModel.CategoryState.Idle -> {
                viewModel.tryReloadAllImages()
                true
            }
            // Loading, and any other state including a null value, consumes nothing, so back ends
            // the activity with the current selection.
            PickMultipleImagesViewModel.CategoryState.Loading -> false
            is PickMultipleImagesViewModel.CategoryState.Categorized -> {
                viewModel.tryReloadAllImages()
                true
            }
            else -> false
        }
        if (!handled) {
            returnSelectedImages()
        }
    }

    private fun returnSelectedImages() {
        val validSelected = viewModel.selectedLive.value.orEmpty()
        // With nothing selected no result is set, so the caller gets the default RESULT_CANCELED.
        if (validSelected.isNotEmpty()) {
            // The "images" extra holds the uri of each selected image as an array.
            val intent = Intent().putExtra("images", validSelected.map(DeviceImage::uri).toTypedArray())
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Categories load only after permission is granted; the request code is not checked.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        viewModel.loadAllCategories()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    @SuppressLint("ToastCornerRadius", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up each required child in a fixed order, and id always holds the view being looked
        // up, so a missing view is named in the exception.
        binding = run {
            val view = layoutInflater.inflate(R.layout.activity_pick_multiple_images, null, false)
            var id = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnBack != null) {
                id = R.id.btnCategory
                val btnCategory = ViewBindings.findChildViewById<TextView>(view, id)
                if (btnCategory != null) {
                    id = R.id.btnSave
                    val btnSave = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (btnSave != null) {
                        id = R.id.listPickImage
                        val listPickImage = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (listPickImage != null) {
                            // The layout's root must be a CoordinatorLayout or this cast fails.
                            return@run ActivityPickMultipleImagesBinding(
                                view as CoordinatorLayout,
                                btnBack,
                                btnCategory,
                                btnSave,
                                listPickImage,
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            handleBackPress()
        }

        // Idle shows the all-images label, Loading hides the button, and Categorized shows the
        // chosen category's title.
        observe(viewModel.categoryState) { state ->
            if (state == PickMultipleImagesViewModel.CategoryState.Idle) {
                binding.btnCategory.isVisible = true
                binding.btnCategory.setText(R.string.all_images)
            } else if (state == PickMultipleImagesViewModel.CategoryState.Loading) {
                binding.btnCategory.isGone = true
            } else if (state is PickMultipleImagesViewModel.CategoryState.Categorized) {
                binding.btnCategory.isVisible = true
                binding.btnCategory.text = state.category.title
            }
        }
        binding.btnCategory.setOnClickListener {
            viewModel.tryReloadAllImages()
        }

        binding.btnSave.setOnClickListener {
            returnSelectedImages()
        }

        val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        val fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter.with(itemAdapter)
        // Returning true marks the click as handled; clicks on other item types fall through.
        fastAdapter.onClickListener = { _, _, item, _ ->
            when (item) {
                is ImageCategoryItem -> {
                    // Switching to Categorized also stops the categoryTypes observer below from
                    // refilling the list with category entries.
                    viewModel.categoryState.value = PickMultipleImagesViewModel.CategoryState.Categorized(item.category)
                    viewModel.selectedCategoryId.value = item.category.id
                    true
                }

                is MultipleImagesItem -> {
                    val selected = viewModel.selectedLive.value.orEmpty()
                    // Tapping a selected image always deselects it, whatever the count.
                    if (selected.contains(item.entity)) {
                        viewModel.removeFromSelected(item.entity)
                    } else if (selected.size < 6) {
                        viewModel.addToSelected(item.entity)
                    } else {
                        Toast.makeText(this, R.string.note_image_max_reached, Toast.LENGTH_SHORT).apply {
                            // Replaces the toast's default view with a custom one; the text is set
                            // when makeText is built, before this view is swapped in.
                            view = LayoutInflater.from(this@PickMultipleImagesActivity)
                                .inflate(R.layout.view_pick_multiple_images_max_reached_toast, null, false) as TextView
                        }.apply {
                            // Places the toast 45dp above the bottom edge.
                            setGravity(Gravity.BOTTOM, 0, dpToPx(45))
                            show()
                        }
                    }
                    true
                }

                else -> false
            }
        }

        val recyclerView = binding.listPickImage
        // The five columns must match the full-row span of 5 in CategorySpanSizeLookup.
        val layoutManager = GridLayoutManager(this, 5)
        layoutManager.spanSizeLookup = CategorySpanSizeLookup(fastAdapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = fastAdapter
        // Each cell's width is the screen width minus 24dp, split five ways: for a 1080px screen
        // where dpToPx(24) is 72, (1080 - 72) / 5 = 201px by integer division.
        val imageWidth = (resources.displayMetrics.widthPixels - dpToPx(24)) / 5
        // Rebuilds the image list on each new category result, taking selected flags from the
        // current selection.
        observe(viewModel.categoryLive) { categorized ->
            val selectedSet = viewModel.selectedLive.value.orEmpty()
            itemAdapter.setNewList(
                categorized.map {
                    MultipleImagesItem(it, imageWidth).apply {
                        isSelected = it in selectedSet
                    }
                },
            )
        }
        // Category entries replace the list only while the state is Loading, so a late emission
        // cannot overwrite images already shown.
        observe(viewModel.categoryTypes) { categoryTypes ->
            if (viewModel.categoryState.value is PickMultipleImagesViewModel.CategoryState.Loading) {
                itemAdapter.setNewList(categoryTypes.map(::ImageCategoryItem))
            }
        }

        // Updates the flags of the existing image items in place and redraws the whole list;
        // category entries are left as they are.
        viewModel.selectedLive.observe(this) { selected ->
            for (position in 0 until fastAdapter.itemCount) {
                val item = fastAdapter.getItem(position)
                if (item is MultipleImagesItem) {
                    item.isSelected = item.entity in selected
                }
            }
            fastAdapter.notifyAdapterDataSetChanged()
        }

        viewModel.observeToastMessage(this) { error ->
            Toast.makeText(this, error.centerAlignText(), Toast.LENGTH_SHORT).show()
        }

        binding.btnCategory.setOnClickListener {
            viewModel.tryReloadAllImages()
        }

        // Results come back through onRequestPermissionsResult; if the permission is already held,
        // EasyPermissions calls onPermissionsGranted directly.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.write_external_rationale),
            DEFAULT_INDEX,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    override fun onStart() {
        super.onStart()
        // Reloads the image source each time the activity becomes visible again.
        viewModel.imageSource.reload()
    }

    /**
     * The toolbar up action follows the same rules as system back.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackPress()
        return true
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // Category entries take the whole row, images one cell each
    private class CategorySpanSizeLookup(
        private val adapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * The span of 5 equals the grid's column count, so a category entry fills a whole row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItem(position)) {
                is ImageCategoryItem -> 5
                else -> 1
            }
        }
    }

    companion object {
        /**
         * Used as the permission request code.
         */
        const val DEFAULT_INDEX = 0
    }
}
