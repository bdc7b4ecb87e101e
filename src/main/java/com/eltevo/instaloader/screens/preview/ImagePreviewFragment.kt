/*
 * Drives the image preview screen: onCreateView inflates the binding that onViewCreated then wires
 * up, so the binding must not be read before the view exists. The ads service arrives by field
 * injection in the base class's onAttach, before any view callback, and the image address comes
 * from the navigation arguments.
 */
package com.eltevo.instaloader.screens.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentImagePreviewBinding
import com.eltevo.instaloader.services.AdsService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Shows the image at args.imageUrl. It loads an interstitial ad while the view is alive and shows
 * it when the user leaves through the back arrow.
 */
@AndroidEntryPoint
class ImagePreviewFragment : Hilt_ImagePreviewFragment() {
    /**
     * Filled during onAttach; as a lateinit property, reading it before then throws.
     */
    @Inject
    lateinit var adsService: AdsService
    private lateinit var binding: FragmentImagePreviewBinding
    /**
     * Read from the fragment's arguments on first access, not at construction.
     */
    private val args: ImagePreviewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the top system-bar inset to the padding the helper passes in, keeping the toolbar
        // clear of the status bar; returning insets unconsumed lets other views still receive
        // them.
        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(
                top = padding.top + insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).top
            )
            insets
        }
        // Likewise adds the bottom system-bar inset to the root's padding so content clears the
        // navigation bar.
        binding.root.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(
                bottom = padding.bottom + insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom
            )
            insets
        }

        binding.icArrowBack.setOnClickListener {
            // The screen is popped before the ad is shown; the cast throws ClassCastException if
            // the host activity is not MainActivity.
            findNavController().popBackStack()
            adsService.showInterstitialAd(requireActivity() as MainActivity)
        }

        // Glide.with(view) ties the request to the lifecycle of the view's host, so the load is
        // dropped when that host is destroyed.
        Glide.with(binding.preview).load(args.imageUrl).into(binding.preview)

        // Runs in the view's lifecycle scope, so loading is cancelled when the view is destroyed
        // and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            adsService.loadInterstitialAd()
        }
    }
}
