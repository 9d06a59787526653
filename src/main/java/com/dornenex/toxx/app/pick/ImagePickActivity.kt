/*
 * Shows device images in a five-column grid and returns the one the user taps as the result URI.
 * The view model drives the screen. Its categoryEvents state sets the label text and decides what
 * back, up or a label tap does. Its categories list fills the grid only while that state is
 * CategoriesLoaded, and ImagePickItemsUpdater turns its images list into tiles. Images load only
 * after the read-storage permission is granted, and the repository reloads on each start.
 */
package com.dornenex.toxx.app.pick

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import pub.devrel.easypermissions.AfterPermissionGranted
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.databinding.ActivityImagePickBinding
import javax.inject.Inject
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import com.mikepenz.fastadapter.IItem
import unnamed.GridSpacingDecoration
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ImagePickViewModel
import unnamed.ImagePickViewModel.CategoryEvent
import unnamed.centerAlignText
import unnamed.dp
import unnamed.observe

/**
 * An activity that handles image pick request.
 */
class ImagePickActivity : BaseInjectableActivity() {

    companion object {
        /**
         * Links the permission request in onCreate to the annotated onPermission callback; both
         * must use this same code.
         */
        private const val REQUEST_READ_EXTERNAL_STORAGE = 0
    }

    private lateinit var binding: ActivityImagePickBinding

    @Inject
    lateinit var viewModelFactory: @JvmSuppressWildcards ViewModelProvider.Factory
    /**
     * The factory is read lazily on the first access to viewModel, so the injected field must be
     * set by then.
     */
    private val viewModel: ImagePickViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImagePickBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.btnImagePickCloseClickArea.setOnClickListener {
                finish()
            }
        }

        // The label reads "all images" while categories load, is hidden while the category list
        // shows, and shows the category title once one is opened.
        observe(viewModel.categoryEvents) { event ->
            when (event) {
                // No event yet, so the label is left as it is.
                null -> {
                }
                CategoryEvent.LoadCategories -> {
                    binding.textImagePickCategory.isVisible = true
                    binding.textImagePickCategory.setText(R.string.all_images)
                }
                CategoryEvent.CategoriesLoaded -> {
                    binding.textImagePickCategory.isVisible = false
                }
                is CategoryEvent.OpenCategory -> {
                    binding.textImagePickCategory.isVisible = true
                    binding.textImagePickCategory.text = event.category.title
                }
            }
        }

        binding.textImagePickCategory.setOnClickListener {
            viewModel.loadAllCategories()
        }

        val itemList = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        val itemAdapter = FastAdapter.with(itemList)
        // Returning true consumes the click. Tapping a category opens it, while tapping an image
        // records it and finishes at once with its URI.
        itemAdapter.onClickListener = { _, _, item, _ ->
            when (item) {
                is ImageCategoryItem -> {
                    viewModel.selectCategory(item.category)
                    true
                }
                is ImageItem -> {
                    viewModel.selectedEntity.value = item.image
                    returnSelectedImage()
                    true
                }
                else -> false
            }
        }
        binding.listPickImage.also { list ->
            list.layoutManager = GridLayoutManager(this, 5).also {
                // Category rows span all five columns, and each image takes one.
                it.spanSizeLookup = ImagePickSpanSizeLookup(itemAdapter)
            }
            list.setHasFixedSize(true)
            list.adapter = itemAdapter
            list.addItemDecoration(
                GridSpacingDecoration(
                    horizontalSpacing = list.context.dp(6),
                    verticalSpacing = list.context.dp(6),
                    list.layoutManager as GridLayoutManager
                )
            )
        }

        // Size of images.
        val side = resources.displayMetrics.widthPixels / 5
        // Each emitted image list replaces the adapter items with square tiles of width / 5, for
        // example 216 px on a 1080 px wide screen.
        observe(viewModel.images, ImagePickItemsUpdater(itemList, side))

        // Categories replace the grid only in the CategoriesLoaded state, so a late category
        // emission does not overwrite an open category's images.
        observe(viewModel.categories) { categories ->
            if (viewModel.categoryEvents.value is CategoryEvent.CategoriesLoaded) {
                itemList.set(
                    categories.map { category ->
                        ImageCategoryItem(category)
                    }
                )
            }
        }

        viewModel.observeToastMessage(this) { message ->
            Toast.makeText(
                this,
                message.centerAlignText(),
                Toast.LENGTH_SHORT
            ).show()
        }

        // This listener replaces the one set above, so a label tap runs the same close handling as
        // back and up.
        binding.textImagePickCategory.setOnClickListener {
            handleCloseRequest()
        }

        // Image loading waits for this grant; onPermission runs once it is given.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.write_external_rationale),
            REQUEST_READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onStart() {
        super.onStart()
        viewModel.deviceImageRepository.reload()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleCloseRequest()
        return true
    }

    override fun onBackPressed() {
        handleCloseRequest()
    }

    /**
     * Steps back one level. From LoadCategories or an open category it shows the category list.
     * From CategoriesLoaded, or with no event yet, it finishes with the selection. For example,
     * back pressed inside a category shows the list, and a second back then closes the screen.
     */
    private fun handleCloseRequest() {
        var handled = false
        if (viewModel.categoryEvents.value == CategoryEvent.LoadCategories) {
            viewModel.loadAllCategories()
            handled = true
        } else if (viewModel.categoryEvents.value == CategoryEvent.CategoriesLoaded) {
            handled = false
        } else if (viewModel.categoryEvents.value is CategoryEvent.OpenCategory) {
            viewModel.loadAllCategories()
            handled = true
        }

        if (!handled) {
            returnSelectedImage()
        }
    }

    /**
     * With nothing selected, no result is set and the activity finishes with Android's default
     * cancelled result.
     */
    private fun returnSelectedImage() {
        val uri = viewModel.selectedEntity.value?.uri
        if (uri != null) {
            setResult(Activity.RESULT_OK, Intent().setData(uri))
        }
        finish()
    }

    @AfterPermissionGranted(REQUEST_READ_EXTERNAL_STORAGE)
    fun onPermission() {
        viewModel.loadImages()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions match the request code and call the method annotated with it.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
