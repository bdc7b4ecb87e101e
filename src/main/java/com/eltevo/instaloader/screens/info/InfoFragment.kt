/*
 * Shows a fixed list of info items with a bottom navigation bar and an optional ad banner, and
 * opens a detail screen when an item is tapped. onCreateView must run first because every step in
 * onViewCreated reads the binding it creates. onViewCreated pads the bars for system insets, wires
 * the bottom bar, fills the list from the view model, then asks for a banner.
 */
package com.eltevo.instaloader.screens.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentInfoBinding
import com.eltevo.instaloader.screens.info.adapter.InfoAdapter
import com.eltevo.instaloader.screens.main.bottomNavigation.BottomNavigationManger
import com.eltevo.instaloader.screens.main.enums.ScreenType
import com.eltevo.instaloader.services.AdsService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment() {

    private val model by viewModels<InfoViewModel>()
    private lateinit var binding: FragmentInfoBinding

    /**
     * The adapter is created once with the fragment, so the same one is reattached if the view is
     * rebuilt. A tap resolves the item's description resource id to text and always uses the fixed
     * information title.
     */
    private val adapter = InfoAdapter { item ->
        findNavController().navigate(
            NavGraphDirections.startInfoDetailFragment(
                getString(R.string.information),
                getString(item.description)
            )
        )
    }

    @Inject
    lateinit var adsService: AdsService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top padding is the initialState top padding plus the system bar inset, and the
        // insets are passed back unchanged.
        binding.toolbarContainer.doOnApplyWindowInsets { v, windowInsetsCompat, initialState ->
            val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = initialState.top + insets.top)
            windowInsetsCompat
        }

        // The bottom padding follows the same rule, for example 8 + 48 gives 56.
        binding.bottomNavViewContainer.doOnApplyWindowInsets { v, windowInsetsCompat, initialState ->
            val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = initialState.bottom + insets.bottom)
            windowInsetsCompat
        }

        BottomNavigationManger(
            binding.bottomNavView,
            ScreenType.INFO
        ) {
            // For any other tab, this entry is popped before the target is pushed, so switching
            // tabs replaces this screen instead of stacking it. INFO is this screen, so it does
            // nothing.
            when(it){
                ScreenType.MAIN -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startMainFragment())
                }
                ScreenType.INFO -> {}
                ScreenType.SETTINGS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startSettingsFragment())
                }
                ScreenType.DOWNLOADS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startDownloadsFragment())
                }
            }
        }.init()

        binding.recycler.adapter = adapter
        adapter.submitList(model.infoItems)

        // Tied to the view lifecycle, so this work is cancelled with the view. A null banner
        // leaves the container as it is. removeAllViews runs before addView, so the container
        // holds one banner at most.
        viewLifecycleOwner.lifecycleScope.launch {
            val adView = adsService.getBanner()
            adView?.let {
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

}
