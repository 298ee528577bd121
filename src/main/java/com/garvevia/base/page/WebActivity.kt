package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gartatra.ringtones.module.mine.MineMenuSupplier

/**
 * A web page (a fragment hosted by FragmentAttachActivity) showing the activity's "url" extra.
 */
class WebActivity : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // Links open inside the page rather than in a browser.
            webViewClient = WebViewClient()
            (MineMenuSupplier(2, this@WebActivity)() as String?)?.let { loadUrl(it) }
        }
}
