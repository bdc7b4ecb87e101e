/*
 * Shows a splash screen that either forwards to the main screen after a one-second pause or first
 * asks the user for runtime permissions. onViewCreated checks every entry of PERMISSIONS: if all
 * are granted, it schedules navigation on the view lifecycle scope; otherwise it starts the
 * launcher. The launcher's callback repeats the check and then either navigates or shows an error
 * alert whose action closes the task. Both navigating paths pop the splash off the back stack
 * before opening the main fragment.
 */
package com.eltevo.instaloader.screens.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: FragmentSplashBinding

    /**
     * Registered as a field initializer because registering after the fragment is created throws.
     * The callback ignores the returned map and re-checks each permission itself, so a partial
     * grant counts as refusal.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            if (!isAllPermissionsGranted()) {
                requireContext().showErrorAlert(
                    getString(R.string.app_needs_permissions)
                ) {
                    requireActivity().finishAndRemoveTask()
                }
            } else {
                // Popping the splash before navigating keeps it off the back stack, so Back from
                // the main screen does not land here again.
                findNavController().popBackStack()
                findNavController()
                    .navigate(NavGraphDirections.startMainFragment())
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top and bottom padding become the initial values plus the system-bar insets, while left
        // and right padding stay unchanged.
        binding.root.doOnApplyWindowInsets { view, windowInsetsCompat, initialState ->
            val topMargin = initialState.top + windowInsetsCompat
                .getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottomMargin = initialState.bottom + windowInsetsCompat
                .getInsets(WindowInsetsCompat.Type.systemBars()).bottom

            view.setPadding(
                view.paddingLeft,
                topMargin,
                view.paddingRight,
                bottomMargin
            )

            return@doOnApplyWindowInsets windowInsetsCompat
        }

        if (isAllPermissionsGranted()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Running in the view lifecycle scope means the delay is cancelled, and no
                // navigation happens, if the view is destroyed first.
                delay(1000)
                findNavController().popBackStack()
                findNavController()
                    .navigate(NavGraphDirections.startMainFragment())
            }
        } else {
            launcher.launch(PERMISSIONS)
        }
    }

    private fun isAllPermissionsGranted(): Boolean {
        // all returns true for an empty array, which is the case on API 30 to 32 where nothing is
        // listed, so there the splash just waits and navigates.
        return PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * Built once, from the running SDK level. API 33 and up needs the notification permission,
         * API 29 and below need external storage read and write, and levels in between get none.
         */
        val PERMISSIONS = mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }
}
