/*
 * Loads a URL into an ImageView with Glide, tied to the view's lifecycle.
 */
package util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image binding helper. */
object PrefsUtil {
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
