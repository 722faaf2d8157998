/*
 * Shows an image the user picks from device storage, with a placeholder while the view is empty.
 * attachToActivity or attachToFragment must be called first: it inflates the layout and builds the
 * click listener, which checks READ_EXTERNAL_STORAGE and launches a picker with request code 500.
 * The pick comes back through onActivityResult. That method loads a resolvable file path directly,
 * or else has SaveFilePrompt copy the content into app storage. The SaveFileListener callbacks
 * then show and hide loaderView and load the copy. imagePath holds the file last loaded
 * successfully through loadImage.
 */
package com.belverio.tabletopgmhelper.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ThisApplication
import com.belverio.tabletopgmhelper.utils.BitmapUtils
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.save_remote_file.SaveFilePrompt
import com.belverio.tabletopgmhelper.utils.save_remote_file.SaveFileTaskKt
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.injection.ResourceIds
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

/**
 * A view that lets the user pick an image from the device and displays it
 */
open class LoadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    SaveFileTaskKt.SaveFileListener {

    /**
     * Views found by id, reused by every accessor in this class.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Set only through setPermissionGranted. It decides whether a missing storage permission is
     * requested or only reported.
     */
    private var permissionGranted = false
    /**
     * Null when the host has no loaderView, in which case no progress is shown.
     */
    private var loaderView: LoaderView? = null
    /**
     * Assigned only by the attach methods; it is reused by triggerClick and after a permission
     * grant.
     */
    private lateinit var clickListener: OnClickListener
    /**
     * Held from onStarted until onFailure or cancelLoading, so cancelLoading can stop the copy.
     */
    private var saveTask: SaveFileTaskKt? = null
    /**
     * Changed only by a successful loadImage; setImage and clearImage leave it as it is.
     */
    var imagePath: String? = null
        private set

    private fun requestStoragePermission() {
        // context is cast to Activity, so the view must be created with an Activity context for
        // the request to run.
        Dexter.withActivity(context as Activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // After a grant, the stored click listener runs again; the permission
                        // check now passes and the picker opens.
                        clickListener.onClick(null)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        AlertDialog.Builder(context)
                                .setMessage("Permission for reading device's storage denied - unable to pick image. Change permission setting and try again.")
                                .setPositiveButton(R.string.ok, null).setCancelable(true).create()
                                .show()
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    private fun setup(isSquare: Boolean) {
        // Inflates the image, placeholder and text views that the lookups below expect; later
        // accessors use !! on the assumption that these views exist.
        ViewUtils.inflate(this, R.layout.load_image_view, true)

        // Square mode lets the container and image size to their content and crops the image to
        // fill its bounds.
        if (isSquare) {
            val layout = getCachedView(ResourceIds.mainLayout) as FrameLayout?
            var params = layout!!.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = params

            val image = getCachedView(ResourceIds.imageView) as ImageView?
            params = image!!.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            image.layoutParams = params

            setScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        // Goes through the setClickable override; passing true leaves the placeholder text as it
        // is.
        isClickable = true
    }

    /**
     * Keeps the task so cancelLoading can stop it while the copy runs.
     */
    override fun onStarted(task: SaveFileTaskKt) {
        saveTask = task
        loaderView?.showAnimated()
    }

    override fun onFailure(uriString: String) {
        UiUtils.showToast(context, "There was an error processing the file.")
        saveTask = null
        loaderView?.hideAnimated()
    }

    override fun provideContext(): Context {
        return context
    }

    override fun onSuccess(filePath: String, baseUri: String) {
        // The copied file is loaded like a picked one, so a decode failure here shows the same
        // messages and clears the image.
        loadImage(filePath)
        loaderView?.hideAnimated()
    }

    /**
     * Lets the click listener request the storage permission instead of only saying it is missing.
     */
    fun setPermissionGranted() {
        permissionGranted = true
    }

    /**
     * With no running task, only the loader is hidden.
     */
    fun cancelLoading() {
        loaderView?.hideAnimated()
        saveTask?.cancel()
        saveTask = null
    }

    /**
     * True for any drawable, including one set through setImage with no file path.
     */
    fun hasImage(): Boolean {
        val image = getCachedView(ResourceIds.imageView) as ImageView?
        return image!!.drawable != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 500 matches the request code both attach methods pass to the pickers; other codes and
        // cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            if (data != null) {
                try {
                    val uri = data.data
                    if (uri != null) {
                        val uriStr = uri.toString()
                        // A URI that maps to a path is loaded in place. Otherwise the content is
                        // copied to a new file under filesDir/portraits with a random UUID name,
                        // so repeated picks get separate files.
                        val path = FileShareHelper.getFilePathFromUri(context, Uri.parse(uriStr))
                        if (path != null) {
                            loadImage(path)
                        } else {
                            SaveFilePrompt.showPrompt(this, uriStr, File(context.filesDir, "portraits/" + UUID.randomUUID().toString()))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while resolving or loading is shown in an error dialog instead
                    // of propagating.
                    UiUtils.showErrorDialog(e, null)
                }

            }
        }
    }

    fun clearImage() {
        val image = getCachedView(ResourceIds.imageView) as ImageView?
        image!!.setImageDrawable(null)
        // The placeholder comes back only while the view is clickable, so a read-only view stays
        // blank.
        if (isClickable) {
            val layout = getCachedView(ResourceIds.placeholderLayout) as RelativeLayout?
            ViewUtils.setVisible(layout!!)
        }
    }

    fun saveImageToFile(file: File): Boolean {
        // If the parent directories cannot be created, the failure shows up as the
        // FileNotFoundException caught below.
        file.parentFile?.mkdirs()

        val image = getCachedView(ResourceIds.imageView) as ImageView?
        val bitmapDrawable = image!!.drawable as? BitmapDrawable
        // Only bitmap drawables are written. An empty view or another drawable type returns false
        // and no file is created.
        if (bitmapDrawable != null) {
            val bitmap = bitmapDrawable.bitmap
            try {
                // Writes JPEG at quality 100 and returns the result of compress; use closes the
                // stream on the way out. Only FileNotFoundException is caught, so other I/O errors
                // propagate.
                FileOutputStream(file).buffered().use { fileOut ->
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)
                }
            } catch (e: FileNotFoundException) {
                Log.e(ThisApplication.appName, "Error saving the image on disk", e)
            }
        }
        return false
    }

    fun loadImage(path: String?): Boolean {
        if (path != null) {
            // A null result from decodeScaled, called with 1024 and 1024, counts as a failed load.
            val bitmap = BitmapUtils.decodeScaled(path, 1024, 1024)
            if (bitmap != null) {
                val image = getCachedView(ResourceIds.imageView) as ImageView?
                image!!.setImageBitmap(bitmap)
                val layout = getCachedView(ResourceIds.placeholderLayout) as RelativeLayout?
                ViewUtils.setGone(layout!!)
                imagePath = path
                return true
            } else {
                Log.d(ThisApplication.appName, "Error accessing image in file: $path")
                // The failure message depends on whether the storage permission is granted right
                // now; in both cases the image is then cleared and false is returned.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    UiUtils.showMessage(context, "Error loading the image - permission was not granted.")
                } else {
                    AlertDialog.Builder(context).setPositiveButton(R.string.ok, null).setMessage("Error loading the image - try again.")
                            .create().show()
                }
                clearImage()
            }
        }
        // Also reached for a null path, which changes nothing.
        return false
    }

    /**
     * Inflates the layout, so call it once before anything else; loaderView is searched for in the
     * whole activity.
     */
    fun attachToActivity(activity: Activity, isSquare: Boolean) {
        setup(isSquare)
        loaderView = activity.findViewById(R.id.loaderView)
        clickListener = OnClickListener {
            // A missing permission is requested only after setPermissionGranted; otherwise the
            // user gets a message. With the permission granted, a false return from pickImage
            // shows the no_suitable_app toast.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissionGranted) {
                    requestStoragePermission()
                } else {
                    UiUtils.showMessage(context, "Unable to load the image - permission was not granted.")
                }
            } else if (!FileShareHelper.pickImage(activity, 500)) {
                UiUtils.showToastResource(context, R.string.no_suitable_app)
            }
        }
        setOnClickListener(clickListener)
    }

    fun attachToFragment(fragment: Fragment, isSquare: Boolean) {
        setup(isSquare)
        // Reads the fragment's root view, so that view must already exist for loaderView to be
        // found.
        loaderView = fragment.view?.findViewById(R.id.loaderView)
        clickListener = OnClickListener {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissionGranted) {
                    requestStoragePermission()
                } else {
                    UiUtils.showMessage(context, "Unable to load the image - permission was not granted.")
                }
            } else if (!FileShareHelper.pickImageFromFragment(fragment, 500)) {
                UiUtils.showToastResource(context, R.string.no_suitable_app)
            }
        }
        setOnClickListener(clickListener)
    }

    /**
     * Turning clickability off hides the placeholder text but keeps its space; turning it back on
     * does not show the text again.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (!clickable) {
            val text = getCachedView(ResourceIds.placeholderTextView) as TextView?
            ViewUtils.setInvisible(text!!)
        }
    }

    /**
     * Misses are not stored, so a lookup made before setup inflates the layout returns null and is
     * tried again later.
     */
    fun getCachedView(@IdRes resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    /**
     * Shows the bitmap and hides the placeholder without updating imagePath; a null bitmap empties
     * the image but leaves the placeholder hidden.
     */
    fun setImage(bitmap: Bitmap?) {
        val image = getCachedView(ResourceIds.imageView) as ImageView?
        image!!.setImageBitmap(bitmap)

        val layout = getCachedView(ResourceIds.placeholderLayout) as RelativeLayout?
        ViewUtils.setGone(layout!!)
    }

    fun setScaleType(type: ImageView.ScaleType?) {
        val image = getCachedView(ResourceIds.imageView) as ImageView?
        image!!.scaleType = type
    }

    /**
     * Runs the same permission and picker flow as a tap. An attach method must have run first, or
     * the uninitialized clickListener throws.
     */
    fun triggerClick() {
        clickListener.onClick(null)
    }

}
