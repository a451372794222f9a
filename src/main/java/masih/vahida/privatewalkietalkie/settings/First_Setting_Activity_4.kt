/*
 * Lets the user choose an optional profile picture, crop it to a fixed 100:126 frame and keep it
 * as JPEG bytes in imageBytes with hasImage set. onCreate binds the views, applies the stored
 * language and shows any saved picture. When a picked image comes back, onActivityResult resolves
 * its URI. It either starts cropping at once, or stores the URI in pendingUri and asks for a
 * permission, after which onRequestPermissionsResult resumes the crop. startCropping and
 * saveCroppedImage swap visibility between cropImageView and profileImageView, so one of them is
 * shown at a time.
 */
package masih.vahida.privatewalkietalkie.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.system.ErrnoException
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.bridge.TaggedDelegate
import app.settings.FirstSettingActivity4Listener
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropOverlayView
import i1.q_2
import i1.y_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import masih.vahida.privatewalkietalkie.R

open class First_Setting_Activity_4 : Activity() {
    lateinit var nextButton: Button
    lateinit var backButton: Button
    /**
     * onCreate reads this from the MEM5 preference, and saveCroppedImage sets it to true.
     */
    @JvmField
    var hasImage: Boolean = false
    /**
     * JPEG bytes of the profile picture, restored from preferences in onCreate and replaced by
     * saveCroppedImage.
     */
    @JvmField
    var imageBytes: ByteArray? = null

    lateinit var messageText: TextView
    lateinit var profileImageView: ImageButton
    lateinit var cropImageView: CropImageView
    /**
     * URI held while a permission request is pending and read back by onRequestPermissionsResult;
     * no shown code clears it.
     */
    @JvmField
    var pendingUri: Uri? = null
    /**
     * All five listeners get this activity and differ only by the integer 0 to 4; onCreate
     * attaches each to one view.
     */
    @JvmField
    val onNextClick = FirstSettingActivity4Listener(this, 0)
    @JvmField
    val onBackClick = FirstSettingActivity4Listener(this, 1)
    @JvmField
    val onRemoveClick = FirstSettingActivity4Listener(this, 2)
    @JvmField
    val onCropClick = FirstSettingActivity4Listener(this, 3)
    @JvmField
    val onImageClick = FirstSettingActivity4Listener(this, 4)

    // True only when opening the URI fails with a FileNotFoundException caused by an ErrnoException.
    fun isUriUnavailable(uri: Uri?): Boolean {
        // A null uri or a null stream raises an exception that the general handler turns into
        // false. A FileNotFoundException without an ErrnoException cause also falls through to
        // false.
        try {
            this.getContentResolver().openInputStream(uri!!)!!.close()
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Loads uri into the crop view and shows it in place of the profile image, with a fixed frame
     * ratio.
     */
    fun startCropping(uri: Uri?) {
        cropImageView.setBackgroundResource(R.drawable.testthumbnail)
        cropImageView.setImageUriAsync(uri)
        cropImageView.setCropShape(q_2.RECTANGLE)
        val overlay: CropOverlayView = cropImageView.b!!
        // 100:126 matches the 400x504 size that saveCroppedImage scales to, since 400 and 504 are
        // both 4 times these values.
        overlay.setAspectRatioX(100)
        overlay.setAspectRatioY(126)
        overlay.setFixedAspectRatio(true)
        cropImageView.setShowCropOverlay(true)
        cropImageView.setAutoZoomEnabled(true)
        cropImageView.setVisibility(View.VISIBLE)
        profileImageView.setVisibility(View.INVISIBLE)
    }

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are ignored and the current picture stays.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing result, a result without a URI, or an image-capture action counts as a camera
        // shot, read from a fixed file in the external cache.
        val isCamera: Boolean = (data == null ||
            data.getData() == null ||
            data.getAction() == MediaStore.ACTION_IMAGE_CAPTURE)
        val imageUri: Uri?
        if (isCamera) {
            val cacheDir: File? = getExternalCacheDir()
            imageUri = if (cacheDir != null) {
                Uri.fromFile(File(cacheDir.getPath(), "pickImageResult.jpeg"))
            } else {
                // With no external cache the URI stays null. isUriUnavailable then returns false,
                // so cropping starts with null.
                null
            }
        } else {
            imageUri = data!!.getData()
        }
        // A permission is requested only when it is missing and the URI cannot be opened; a URI
        // that opens is cropped at once. Both checks may fire, each storing the same URI and
        // sending a request with code 0.
        var permissionNeeded: Boolean = false
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            this.isUriUnavailable(imageUri)
        ) {
            pendingUri = imageUri
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
            permissionNeeded = true
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
            this.isUriUnavailable(imageUri)
        ) {
            pendingUri = imageUri
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                0
            )
            permissionNeeded = true
        }
        // Otherwise cropping waits for onRequestPermissionsResult.
        if (!permissionNeeded) {
            startCropping(imageUri)
        }
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_activity_4)

        // Each lookup is forced non-null, so a layout without one of these ids throws here.
        nextButton = findViewById<Button>(R.id.send)!!
        nextButton.setOnClickListener(onNextClick)

        backButton = findViewById<Button>(R.id.Camerabutton)!!
        backButton.setOnClickListener(onBackClick)

        messageText = findViewById<TextView>(R.id.messagetxt)!!
        cropImageView = findViewById<CropImageView>(R.id.cropImageView)!!
        cropImageView.setScaleType(y_2.FIT_CENTER)
        // The crop view starts hidden until startCropping shows it.
        cropImageView.setVisibility(View.INVISIBLE)

        profileImageView = findViewById<ImageButton>(R.id.profileimgview)!!
        profileImageView.setOnClickListener(onImageClick)
        profileImageView.setScaleType(ImageView.ScaleType.FIT_XY)
        profileImageView.setVisibility(View.VISIBLE)
        val removeButton: Button = findViewById<Button>(R.id.Partybutton)!!
        removeButton.setOnClickListener(onRemoveClick)

        val cropButton: Button = findViewById<Button>(R.id.Religionbutton)!!
        cropButton.setOnClickListener(onCropClick)

        // A language of 1 selects English text and drawables, and 2 selects Persian ones. Any other
        // value keeps the layout defaults.
        val language: Int = TaggedDelegate.getLoginPrefs(this).getStoredCount()
        if (language == 1) {
            messageText.setText("You can select a profile picture from your gallery or your camera by taping on the image below\nProfile image is optional.")
            nextButton.setBackgroundResource(R.drawable.avatar)
            backButton.setBackgroundResource(R.drawable.background)
        } else if (language == 2) {
            messageText.setText("با کلیک روی عکس زیر ، یک عکس پروفایل از گالری یا دوربین انتخاب کنید.\nتوجه داشته باشید انتخاب عکس اجباری نیست.")
            nextButton.setBackgroundResource(R.drawable.avatar_fa)
            backButton.setBackgroundResource(R.drawable.background_fa)
        }

        imageBytes = TaggedDelegate.getLoginPrefs(this).getStoredBytes()
        hasImage = (TaggedDelegate.getLoginPrefs(this).payload as SharedPreferences)
            .getBoolean("MEM5", false)
        // The saved picture is shown only when the bytes exist and are non-empty and the MEM5 flag
        // is true.
        if (imageBytes != null &&
            imageBytes!!.size != 0 &&
            hasImage
        ) {
            // decodeStream returns null for bytes it cannot decode, which leaves the button with
            // only its background.
            val bitmap: Bitmap? = BitmapFactory.decodeStream(ByteArrayInputStream(imageBytes!!))
            profileImageView.setBackgroundResource(R.drawable.testthumbnail)
            profileImageView.setImageBitmap(bitmap)
        }
    }

    public final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the first grant result is checked, and requestCode is not, so a grant from either
        // pending request resumes the crop.
        val uri: Uri? = pendingUri
        if (uri == null ||
            grantResults.size == 0 ||
            grantResults[0] != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                this,
                "Required permissions are not granted",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        this.startCropping(uri)
    }

    companion object {
        // Shows the cropped image and stores it scaled to 400x504 as JPEG bytes.
        @JvmStatic
        fun saveCroppedImage(
            context: First_Setting_Activity_4
        ) {
            // Acts only while startCropping has left the crop view visible.
            if (context.cropImageView.getVisibility() != View.VISIBLE) {
                return
            }
            // With no image loaded there is no crop: the crop view stays for another pick.
            val image: Bitmap = context.cropImageView.getCroppedImage() ?: return

            context.cropImageView.setImageBitmap(image)
            context.profileImageView.setImageBitmap(image)
            context.cropImageView.setVisibility(View.INVISIBLE)
            context.profileImageView.setVisibility(View.VISIBLE)
            context.profileImageView.setBackgroundResource(R.drawable.testthumbnail)
            val w: Int = image.getWidth()
            val h: Int = image.getHeight()
            val matrix: Matrix = Matrix()
            // Scales each axis separately to reach exactly 400x504. A 200x252 crop is scaled by 2
            // and 2. A 300x300 crop is scaled by about 1.33 and 1.68, so it is stretched.
            matrix.postScale((400.0f) / w, (504.0f) / h)
            val bitmap: Bitmap = Bitmap.createBitmap(image, 0, 0, w, h, matrix, false)
            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            // The bytes go only to the activity's fields, not to the stored preferences.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            context.imageBytes = stream.toByteArray()
            context.hasImage = true
        }
    }
}
