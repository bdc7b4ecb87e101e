/*
 * Plays the video at a URL passed in navigation arguments inside an embedded WebView, under a
 * toolbar with a back arrow. onCreateView inflates the layout binding, and onViewCreated then pads
 * the toolbar and root for the system bars. It also configures the WebView to run JavaScript while
 * refusing cookies, skipping the cache and wiping history, form data and web storage, then loads
 * the URL. An interstitial ad starts loading in the view's lifecycle scope, and the back arrow
 * leaves the screen and asks the ad service to show it. The chrome client grants only
 * protected-media permission and runs fullscreen video by placing the page's view over the
 * activity window, restoring the saved window state afterwards.
 */
package com.eltevo.instaloader.screens.preview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentVideoPreviewBinding
import com.eltevo.instaloader.services.AdsService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoPreviewFragment : Hilt_VideoPreviewFragment() {
    @Inject
    lateinit var adsService: AdsService
    /**
     * Assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException; onDestroyView still reads it to reach the WebView.
     */
    private lateinit var binding: FragmentVideoPreviewBinding
    private val TAG = "VideoPreviewFragment"
    /**
     * Read from the fragment's arguments on first access; a missing or null videoUrl throws
     * IllegalArgumentException at that point.
     */
    private val args: VideoPreviewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached to the container here because the fragment manager adds it.
        binding = FragmentVideoPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the status-bar inset to the toolbar's top padding so its content sits below the
        // status bar.
        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(
                top = padding.top + insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).top
            )
            // Returning the insets unchanged lets the root's own listener also read the bottom
            // inset.
            insets
        }
        // Adds the navigation-bar inset at the bottom so the content stays above the system
        // navigation.
        binding.root.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(
                bottom = padding.bottom + insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom
            )
            insets
        }

        binding.icArrowBack.setOnClickListener {
            findNavController().popBackStack()
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than MainActivity.
            adsService.showInterstitialAd(requireActivity() as MainActivity)
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true

            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // CookieManager is a process-wide singleton, so this setting affects every WebView in
            // the app, not only this one.
            CookieManager.getInstance().setAcceptCookie(false)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            clearHistory()
            clearCache(true)
            clearFormData()

            settings.setSavePassword(false)
            settings.setSaveFormData(false)
            // Clears web storage for all origins across the app, not only for the page about to
            // load.
            WebStorage.getInstance().deleteAllData()

            // Setting any WebViewClient keeps link navigation inside this WebView instead of
            // handing URLs to another app.
            webViewClient = MyWebViewClient()
            webChromeClient = MyWebChromeClient()

            Log.d(TAG, "onViewCreated: ${args.videoUrl}")
            loadUrl(args.videoUrl)


        }
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adsService.loadInterstitialAd()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the WebView's resources once the view hierarchy is gone; the binding still holds a
        // reference to it.
        binding.webView.destroy()
    }

    private class MyWebViewClient : WebViewClient()

    /**
     * Declared inner so it can reach requireActivity(); its fields hold the fullscreen state
     * between onShowCustomView and onHideCustomView.
     */
    private inner class MyWebChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalSystemUiVisibility = 0
        private var mOriginalOrientation = 0
        override fun onPermissionRequest(request: PermissionRequest) {
            // Only the protected-media resource can be granted; for example, a request for camera
            // plus protected media grants just protected media, and a camera-only request is
            // denied.
            val granted = request.resources
                .filter { it == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID }
                .toTypedArray()
            if (granted.isEmpty()) {
                request.deny()
            } else {
                request.grant(granted)
            }
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster is supplied only while a fullscreen view is showing; null lets the WebView
            // use its default.
            if (mCustomView == null) {
                return null
            }
            // Decodes a bitmap from the app's bundled resources using a fixed resource id.
            return BitmapFactory.decodeResource(
                requireActivity().applicationContext.resources, 2130837573
            )
        }

        override fun onHideCustomView() {
            (requireActivity().window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            requireActivity().window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requireActivity().requestedOrientation = mOriginalOrientation
            // The callback is non-null only after onShowCustomView has run, so calling this
            // without a prior show throws NullPointerException.
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while a view is already up closes the current one and discards
            // the new view and callback.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = view
            mOriginalSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
            mOriginalOrientation = requireActivity().requestedOrientation
            mCustomViewCallback = callback
            (requireActivity().window.decorView as FrameLayout).addView(
                mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // These flags hide the status and navigation bars and let the fullscreen video draw
            // under them until onHideCustomView restores the saved flags.
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }
}
