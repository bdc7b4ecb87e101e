/*
 * Shows the user's downloaded media as a three-column grid with an empty-state layout, and places
 * an optional ad banner. The view model supplies the downloads through an observed UiState:
 * Loading is ignored, Error opens an alert, and Success fills the adapter. Tapping a tile opens
 * the image viewer or the video viewer by media type. The bottom bar swaps this screen for another
 * tab, and window insets pad the toolbar and bottom bar clear of the system bars.
 */
package com.eltevo.instaloader.screens.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.databinding.FragmentDownloadsBinding
import com.eltevo.instaloader.screens.downloads.adapter.DownloadsAdapter
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.bottomNavigation.BottomNavigationManger
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.enums.ScreenType
import com.eltevo.instaloader.services.AdsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadsFragment : Hilt_DownloadsFragment() {

    @Inject
    lateinit var adsService: AdsService
    private lateinit var binding: FragmentDownloadsBinding
    private val model: DownloadsViewModel by viewModels()
    /**
     * Only IMAGE items open the image viewer; every other MediaType, including any added later,
     * goes to the video viewer.
     */
    private val adapter: DownloadsAdapter = DownloadsAdapter {
        when (it.type) {
            MediaType.IMAGE ->
                findNavController().navigate(
                    NavGraphDirections.startImageViewFragment(it)
                )

            else ->
                findNavController().navigate(
                    NavGraphDirections.startVideoViewFragment(it)
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a lateinit field, so binding must not be touched before this runs.
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding is the initialState top plus the system bar inset, not the current padding
        // plus the inset, so a repeated inset pass gives the same value.
        binding.toolbarContainer.doOnApplyWindowInsets { view, insets, initialState ->
            view.updatePadding(
                top = initialState.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
            insets
        }
        binding.bottomNavViewContainer.doOnApplyWindowInsets { view, insets, initialState ->
            view.updatePadding(
                bottom = initialState.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
        // Each tab pops this screen off the back stack before navigating, so switching tabs
        // replaces it rather than stacking screens. Picking DOWNLOADS, the current tab, does
        // nothing.
        BottomNavigationManger(binding.bottomNavView, ScreenType.DOWNLOADS) {
            when (it) {
                ScreenType.MAIN -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startMainFragment())
                }

                ScreenType.INFO -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startInfoFragment())
                }

                ScreenType.SETTINGS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startSettingsFragment())
                }

                else -> {}
            }
        }.init()
        // Three columns, scrolling vertically, not reversed.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter

        model.loadDownloadedFiles()
        model.downloadedFiles.observe(viewLifecycleOwner) { state ->
            when {
                // The grid and empty-state layout keep their previous contents while loading.
                state is UiState.Loading -> {
                    return@observe
                }
                state is UiState.Error -> {
                    requireContext().showErrorAlert(state.message)
                }
                state is UiState.Success -> {
                    // The empty-state layout shows only for an empty list. For example, zero items
                    // makes it VISIBLE, and three items hides it while the grid shows them.
                    binding.noDownloadsLayout.visibility = if (state.data.isNotEmpty()) View.GONE else View.VISIBLE
                    adapter.submitList(state.data)
                }
            }
        }
        // Runs in the view's lifecycle scope, so a banner that arrives after the view is destroyed
        // is not attached.
        viewLifecycleOwner.lifecycleScope.launch {
            val view = adsService.getBanner()
            if (view != null) {
                // Clears the container first, so only the newly returned banner is shown. A null
                // result leaves the container as it was.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(
                    view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }
}
