/*
 * Shows one image in a full-screen dialog and lets the user replace it from the camera or gallery,
 * or remove it. Values passed to newInstance travel through the argument bundle and are read back
 * in onCreate, then onCreateView binds the image, texts and buttons. Tapping edit asks for camera
 * and storage permissions, and the selector panel slides into view only when the first permission
 * is granted. A captured or picked image returns through onActivityResult, becomes a Base64 string
 * and goes with id to the edit callback. Callbacks must be set by the caller; unset ones are
 * skipped.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.DialogImageViewBinding
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.ui.fragment.FragmentGeneralMap
import com.garvatro.fmobile.util.Base64Utils
import com.squareup.picasso.Picasso

class DialogImageView : DialogFragment() {

    private var _binding: DialogImageViewBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!
    /**
     * Receives id and the Base64 string of the new image.
     */
    private var onClickEditImage: ((Int?, String) -> Unit)? = null
    private var onClickRemoveImage: ((Int?) -> Unit)? = null
    private var imageUrl: String? = null
    private var imageResource: Int? = null
    private var imageTitle: String? = null
    /**
     * Public, and null when no id was put in the arguments.
     */
    var id: Int? = null
    private var imageOrigin: String? = null
    /**
     * Lets the edit button toggle the selector panel open or closed.
     */
    private var openedLayoutSelectorImage: Boolean = false

    private lateinit var dialogImageViewLayoutSelectorImage: ConstraintLayout
    private lateinit var dialogImageViewLayoutHideSelector: View

    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult.
     */
    private val KEY_START_CAMERA = 1234
    private val KEY_START_GALLERY = 5432
    private val KEY_PERMISSION_CAMERA = 2944

    // Target entry in the media store where the camera writes the captured photo
    private val imageUri: Uri? by lazy {
        // An empty ContentValues inserts a new row with no fields set. Because this is lazy, the
        // row is created on the first camera launch, and the same URI is reused for later captures
        // and read back after them.
        val contentValues = ContentValues()
        requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    fun getImageUrl(): String? = imageUrl

    fun setImageUrl(value: String?) {
        imageUrl = value
    }

    fun getImageResource(): Int? = imageResource

    fun setImageResource(value: Int?) {
        imageResource = value
    }

    fun getImageTitle(): String? = imageTitle

    fun setImageTitle(value: String?) {
        imageTitle = value
    }

    fun getImageOrigin(): String? = imageOrigin

    fun setImageOrigin(value: String?) {
        imageOrigin = value
    }

    companion object {
        /**
         * Only non-null values go into the bundle, so onCreate can tell an absent value from a
         * present one.
         */
        fun newInstance(
            imageUrl: String?,
            imageResources: Int?,
            imageTitle: String?,
            id: Int?,
            origin: String?
        ): DialogImageView {
            val fragment = DialogImageView()
            val args = Bundle()
            imageUrl?.let { args.putString("imageUrl", it) }
            imageResources?.let { args.putInt("imageResources", it) }
            imageTitle?.let { args.putString("imageTitle", it) }
            id?.let { args.putInt("id", it) }
            origin?.let { args.putString("origin", it) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same containsKey check as id below, so a missing resource stays null rather
            // than 0.
            imageResource = if (it.containsKey("imageResources")) it.getInt("imageResources") else null
            imageUrl = it.getString("imageUrl")
            imageTitle = it.getString("imageTitle")
            // containsKey keeps an absent id null, because getInt would otherwise return 0.
            id = if (it.containsKey("id")) it.getInt("id") else null
            imageOrigin = it.getString("origin")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImageViewBinding.inflate(inflater, container, false)
        val view = binding.root
        // Transparent window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupImageView()
        setupTitle()
        setupCloseButton()
        // setupEditImage assigns the two lateinit panel views that openSelectorImage and
        // hideSelectorImage use. It may also start the permission request right away.
        setupEditImage()
        setupButtonRemovePhoto()
        setupButtonGallery()
        setupButtonCamera()
        return view
    }

    override fun onDestroy() {
        // Clears a shared flag on FragmentGeneralMap once this dialog is destroyed.
        FragmentGeneralMap.keepOpen = false
        super.onDestroy()
    }

    private fun setupTitle() {
        binding.dialogImageViewDescription.text = imageTitle
        binding.dialogImageViewDescriptionTypeAlter.text = imageOrigin
    }

    private fun setupImageView() {
        // Precedence: a URL wins, then a drawable resource tinted white, and otherwise the default
        // photo icon.
        if (imageUrl != null) {
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_tracked_default)
                .into(binding.dialogImageViewImage)
        } else if (imageResource != null) {
            // imageResource is a mutable property, so the null check above does not smart-cast it
            // and !! unwraps it.
            binding.dialogImageViewImage.setImageResource(imageResource!!)
            binding.dialogImageViewImage.setColorFilter(
                ContextCompat.getColor(
                    this@DialogImageView.requireContext(),
                    R.color.colorWhite
                )
            )
        } else {
            binding.dialogImageViewImage.setImageResource(R.drawable.ic_photo_130dp)
        }
    }

    private fun setupEditImage() {
        dialogImageViewLayoutHideSelector = binding.dialogImageViewLayoutHideSelector
        dialogImageViewLayoutHideSelector.setOnClickListener {
            hideSelectorImage()
        }
        dialogImageViewLayoutSelectorImage = binding.dialogImageViewLayoutSelectorImage
        binding.dialogImageViewEdit.setOnClickListener {
            if (openedLayoutSelectorImage) {
                hideSelectorImage()
            } else {
                setupOpenDialogOptionSelectImage()
            }
        }

        // With no image URL, the permission request, and so the selector, starts as soon as the
        // view is built.
        if (imageUrl == null) {
            setupOpenDialogOptionSelectImage()
        }
    }

    private fun setupOpenDialogOptionSelectImage() { // App permission request
        // API 33 and above use READ_MEDIA_IMAGES. Older versions ask for the external storage
        // permissions instead.
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // The matching request code is checked in onRequestPermissionsResult, which opens the
        // panel.
        PermissionService(KEY_PERMISSION_CAMERA).verifyPermissions(
            this@DialogImageView,
            permissions
        )
    }

    private fun openSelectorImage() {
        openedLayoutSelectorImage = true
        dialogImageViewLayoutHideSelector.visibility = View.VISIBLE
        // Translation 0 puts the panel at its laid-out position. hideSelectorImage pushes it down
        // by heightLayoutSelectorImage, so a 200px dimension slides it 200px down over 300 ms.
        dialogImageViewLayoutSelectorImage.animate()
            .translationX(0f)
            .translationY(0f)
            .setDuration(300)
    }

    private fun hideSelectorImage() {
        openedLayoutSelectorImage = false
        dialogImageViewLayoutHideSelector.visibility = View.GONE
        // getDimension returns the value already converted to pixels.
        val heightInPx = requireContext().resources
            .getDimension(R.dimen.heightLayoutSelectorImage)
        dialogImageViewLayoutSelectorImage.animate()
            .translationX(0f)
            .translationY(heightInPx)
            .setDuration(300)
    }

    private fun setupCloseButton() {
        binding.dialogImageViewIcBack.setOnClickListener {
            dismiss()
        }
    }

    private fun setupButtonRemovePhoto() {
        // The remove button shows only when there is a URL, so a resource-only or empty image
        // cannot be removed.
        if (imageUrl == null) {
            binding.dialogImageViewButtonRemovePhoto.visibility = View.GONE
        }
        binding.dialogImageViewButtonRemovePhoto.setOnClickListener {
            // The remove callback runs before the dialog is dismissed, the reverse of the edit
            // path.
            onClickRemoveImage?.invoke(id)
            dismiss()
        }
    }

    fun setOnClickRemovePhoto(callback: (Int?) -> Unit) {
        onClickRemoveImage = callback
    }

    private fun setupButtonGallery() {
        binding.dialogImageViewButtonGallery.setOnClickListener {
            openGallery()
        }
    }

    private fun setupButtonCamera() {
        binding.dialogImageViewButtonCamera.setOnClickListener {
            openCamera()
        }
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full image into imageUri; reading imageUri here triggers the media
        // store insert on first use.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(cameraIntent, KEY_START_CAMERA)
    }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        // Accepts any image MIME type.
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, KEY_START_GALLERY)
    }

    private fun onResultSelectImage(base64: String) {
        // Dismisses first, so the edit callback runs while the dialog is already closing.
        dismiss()
        onClickEditImage?.invoke(id, base64)
    }

    fun setOnClickEditImage(callback: (Int?, String) -> Unit) {
        onClickEditImage = callback
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_START_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The image is read back from imageUri rather than from data, since the camera
                // saved it to that URI.
                onResultSelectImage(Base64Utils.getBase64FromUri(requireContext(), imageUri!!))
            }
        } else if (requestCode == KEY_START_GALLERY) {
            if (resultCode == RESULT_OK && data != null) {
                // The content URI of the image the user picked.
                val selectedImage: Uri = data.data!!
                onResultSelectImage(Base64Utils.getBase64FromUri(requireContext(), selectedImage))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == KEY_PERMISSION_CAMERA) {
            // Only the first result is checked. CAMERA is first in both permission arrays, so the
            // panel opens when the camera is granted even if storage is denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSelectorImage()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; MATCH_PARENT both ways makes
        // the dialog full screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
}
