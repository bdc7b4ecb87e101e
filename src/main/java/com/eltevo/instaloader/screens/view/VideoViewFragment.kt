/*
 * Plays a downloaded video, taken from the navigation arguments, and lets the user delete it.
 * onCreateView creates the view binding, and onViewCreated then uses it to pad the toolbar and
 * root for the system bars, wire back navigation and start playback with a MediaController. A
 * delete click goes to the view model's deleteFile, and the outcome comes back through
 * deleteResult, which shows an error alert or leaves the screen with a success alert. Playback
 * stops when the view is destroyed.
 */
package com.eltevo.instaloader.screens.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.common.utils.views.showSuccessAlert
import com.eltevo.instaloader.databinding.FragmentVideoViewBinding
import com.eltevo.instaloader.screens.downloads.DownloadsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoViewFragment : Hilt_VideoViewFragment() {
    private lateinit var binding: FragmentVideoViewBinding
    private val TAG = "VideoViewFragment"
    private val downloadsModel: DownloadsViewModel by viewModels()

    private val args: VideoViewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding is the system-bar top inset plus the toolbar's initialPadding top, so the
        // toolbar sits below the status bar; returning insets leaves them for the root's listener
        // too.
        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, initialPadding ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(
                top = statusBarInsets.top + initialPadding.top
            )

            insets
        }

        // The root gets only bottom padding; for example, a 48px bar inset with 0 initial padding
        // gives 48px, which keeps the video controls above the navigation bar.
        binding.root.doOnApplyWindowInsets { v, insets, initialPadding ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(
                bottom = statusBarInsets.bottom + initialPadding.bottom
            )

            insets
        }
        binding.icArrowBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.videoView.setVideoURI(args.file.uri)

        val mediaController = MediaController(requireContext())
        binding.videoView.setMediaController(mediaController)
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            // Re-anchor the controller once the video has real dimensions
            mediaPlayer.setOnVideoSizeChangedListener { _, _, _ ->
                mediaController.setAnchorView(binding.videoView)
            }
        }
        // This is called right after setting the URI; VideoView holds the start request until the
        // player is prepared.
        binding.videoView.start()
        binding.deleteBtn.setOnClickListener {
            // The outcome is not returned here but arrives through deleteResult below.
            downloadsModel.deleteFile(args.file)
        }
        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not register a second one.
        downloadsModel.deleteResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {}
                is UiState.Error -> {
                    requireContext().showErrorAlert(state.message)
                }

                is UiState.Success -> {
                    // Success both leaves the screen and shows the deletion message, while Loading
                    // changes nothing.
                    findNavController().popBackStack()
                    requireContext().showSuccessAlert(getString(R.string.file_successfully_deleted))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player when the view goes away; binding is still set here because it is
        // never cleared.
        binding.videoView.stopPlayback()
    }
}
