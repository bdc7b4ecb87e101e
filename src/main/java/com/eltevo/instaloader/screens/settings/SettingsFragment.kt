/*
 * Drives the settings screen. It inflates the view binding, pads the toolbar and bottom bar by the
 * system-bar insets, and wires each row to a navigation action, an external intent or the folder
 * picker. A picked folder flows through the activity-result callback to the view model, and then
 * back into the path label through updateDocumentTreePath. A banner from AdsService is loaded
 * asynchronously in a coroutine tied to the view's lifecycle.
 */
package com.eltevo.instaloader.screens.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.eltevo.instaloader.BuildConfig
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentSettingsBinding
import com.eltevo.instaloader.screens.main.bottomNavigation.BottomNavigationManger
import com.eltevo.instaloader.screens.main.enums.ScreenType
import com.eltevo.instaloader.services.AdsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment: Hilt_SettingsFragment() {
    private val TAG = "SettingsFragment"

    private lateinit var binding: FragmentSettingsBinding

    private val model: SettingsViewModel by viewModels()

    @Inject lateinit var adsService: AdsService

    /**
     * This is registered as a property initializer so that it exists before the fragment starts,
     * which registerForActivityResult requires. A cancelled picker delivers null, so nothing is
     * saved and the label stays as it was.
     */
    private val savePathLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
            uri?.let {
                // Keep read/write access to the chosen folder across restarts
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                // The folder is stored first and the label is refreshed after, because
                // updateDocumentTreePath reads the path back from the view model.
                model.saveDocumentTreeUri(uri)
                updateDocumentTreePath()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any access to it before this line throws.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // padding holds the view's own padding, so the inset is added to it rather than replacing
        // it. For example, a top padding of 8 and a status bar of 24 gives 32. Returning insets
        // unchanged lets other views receive them too.
        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(top = padding.top + systemBarsInsets.top)

            insets
        }

        binding.bottomNavViewContainer.doOnApplyWindowInsets { v, insets, padding ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(bottom = padding.bottom + systemBarsInsets.bottom)

            insets
        }

        // The callback gets the tapped ScreenType. SETTINGS, the current screen, falls through to
        // the empty else branch.
        BottomNavigationManger(binding.bottomNavView, ScreenType.SETTINGS) {
            when (it) {
                ScreenType.MAIN -> {
                    // Popping this screen before navigating keeps settings from piling up on the
                    // back stack when the user switches tabs.
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startMainFragment())
                }
                ScreenType.DOWNLOADS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startDownloadsFragment())
                }
                ScreenType.INFO -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startInfoFragment())
                }
                else -> {}
            }
        }.init()

        binding.versionText.text = getString(R.string.version, BuildConfig.VERSION_NAME)

        binding.privacyPolicyText.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://appsite.example/privacy-policy"))
            // NEW_TASK lets the browser open in its own task.
            browserIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(browserIntent)
        }

        binding.termsOfUseText.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://appsite.example/terms-and-conditions"))
            browserIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(browserIntent)
        }

        binding.shareLayout.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The shared link is built from the running package name, so it follows whatever
                // applicationId the app is built with.
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                type = "text/plain"

                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            val shareIntent = Intent.createChooser(sendIntent, null)

            startActivity(shareIntent)
        }

        binding.savePathLayout.setOnClickListener {
            // A null input starts the folder picker without a suggested initial location.
            savePathLauncher.launch(null)
        }

        binding.languageLayout.setOnClickListener {
            findNavController().navigate(NavGraphDirections.startLanguageFragment())
        }

        binding.denialOfResponsibilityLayout.setOnClickListener {
            findNavController().navigate(NavGraphDirections.startInfoDetailFragment(
                getString(R.string.denial_of_responsibility),
                getString(R.string.denial_of_responsibility_desc)
            ))
        }

        // The label is filled when the view is created, so a folder saved in an earlier session
        // shows up immediately.
        updateDocumentTreePath()

        // The scope is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // and never touches a stale binding. If no banner comes back, the container is left
        // untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            val banner = adsService.getBanner()
            if (banner != null) {
                // Clearing the container first ensures the banner is its only child.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(
                    banner, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }
    }

    private fun updateDocumentTreePath() {
        val savePath = model.getDocumentTreePath()
        // A null path, meaning no folder has been chosen yet, falls back to the "not selected"
        // text.
        binding.savePathText.text = savePath ?: getString(R.string.path_not_selected)
    }
}
