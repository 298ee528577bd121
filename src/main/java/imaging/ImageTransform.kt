package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Cuts a picture to the aspect of the device's screen, centred, as it shows when set as the wallpaper. The
 * picture keeps its resolution: only the side too long for the screen is cut.
 */
class ImageTransform : BitmapTransformation() {
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private val id = "imaging.ImageTransform:${screenWidth}x$screenHeight"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        return if (width.toLong() * screenHeight > height.toLong() * screenWidth) {
            TransformationUtils.centerCrop(pool, toTransform, maxOf(1, height * screenWidth / screenHeight), height)
        } else {
            TransformationUtils.centerCrop(pool, toTransform, width, maxOf(1, width * screenHeight / screenWidth))
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageTransform && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
