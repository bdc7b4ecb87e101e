/*
 * Shows one downloaded file full screen: its URI from the navigation argument is loaded into the
 * preview, with buttons to go back or delete it. Window insets pad the toolbar at the top and the
 * root at the bottom so content clears the system bars. Delete is sent to DownloadsViewModel, and
 * its deleteResult LiveData decides what happens next: an error alert, or on success leaving the
 * screen and showing a success alert.
 */
package com.eltevo.instaloader.screens.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.common.utils.views.showSuccessAlert
import com.eltevo.instaloader.databinding.FragmentImageViewBinding
import com.eltevo.instaloader.screens.downloads.DownloadsViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewFragment : Hilt_ImageViewFragment() {

    private lateinit var binding : FragmentImageViewBinding
    private val args by navArgs<ImageViewFragmentArgs>()

    /**
     * Owned by this fragment rather than the activity, so it is a separate instance from any other
     * screen's DownloadsViewModel.
     */
    private val downloadsModel by viewModels<DownloadsViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarContainer.doOnApplyWindowInsets { view, windowInsetsCompat, initialState ->
            val statusBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds the inset to initialState's top rather than to the current padding, so repeated
            // inset dispatches don't keep stacking padding.
            view.updatePadding(top = initialState.top + statusBarsInsets.top)
            windowInsetsCompat
        }

        binding.root.doOnApplyWindowInsets { view, windowInsetsCompat, initialState ->
            val navigationBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Uses systemBars() too, so whatever bar sits at the bottom, such as a navigation bar,
            // sets the bottom padding.
            view.updatePadding(bottom = initialState.bottom + navigationBarsInsets.bottom)
            windowInsetsCompat
        }


        binding.icArrowBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Glide.with(view) ties the load to the view's host lifecycle, so it is cancelled when the
        // screen goes away.
        Glide.with(binding.preview).load(args.file.uri).into(binding.preview)


        binding.deleteBtn.setOnClickListener {
            downloadsModel.deleteFile(args.file)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // Loading changes nothing on screen.
        downloadsModel.deleteResult.observe(viewLifecycleOwner) {uiState ->
            when (uiState) {
                is UiState.Error -> {
                    requireContext().showErrorAlert(uiState.message)
                }
                is UiState.Loading ->{

                }
                is UiState.Success -> {
                    // Leaves the viewer once deletion succeeds, since the shown file is gone.
                    findNavController().popBackStack()
                    requireContext().showSuccessAlert(getString(R.string.file_successfully_deleted))
                }
            }
        }
    }
}
