/*
 * Shows a full-screen progress dialog that the user cannot dismiss. It starts downloading the
 * MediaModel passed in through its navigation arguments, and it reflects the view model's
 * downloadResult as a percentage. The download starts in onViewCreated, and each Success value
 * then updates the indicator and the text. A value of 100 closes the dialog and opens the
 * downloaded screen. An Error closes the dialog and shows an alert, and Loading states are
 * ignored.
 */
package com.eltevo.instaloader.screens.main.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.databinding.DialogFileLoadingBinding
import com.eltevo.instaloader.screens.downloads.DownloadsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileLoadingDialog: Hilt_FileLoadingDialog() {
    private lateinit var binding: DialogFileLoadingBinding
    private val model: DownloadsViewModel by viewModels()
    private val args: FileLoadingDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFileLoadingBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the dialog only leaves the screen through
        // the popBackStack calls in the observer below.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window across the whole screen; the transparent background keeps
        // the default dialog frame from showing around the layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            progressText.text = "0%"
            // Stays indeterminate until the first nonzero percentage arrives.
            indicator.isIndeterminate = true

            // The download is requested before observing, and again every time the view is
            // recreated, because both calls run in onViewCreated.
            model.downloadFile(args.mediaFile)
            model.downloadResult.observe(viewLifecycleOwner) {
                when (it) {
                    is UiState.Loading -> {}
                    is UiState.Success -> {
                        // A value of 0 keeps the spinner animating; a value such as 37 switches to
                        // determinate mode and shows "37%".
                        if (it.data!=0) indicator.isIndeterminate = false
                        indicator.progress = it.data
                        progressText.text = "${it.data}%"
                        // Only an exact 100 ends the download; the dialog is popped first, so the
                        // downloaded screen replaces it instead of stacking above it.
                        if (it.data==100) {
                            findNavController().popBackStack()
                            findNavController().navigate(NavGraphDirections.startFileDownloadedFragment())
                        }
                    }
                    is UiState.Error -> {
                        // Closes the dialog first, then shows the error message in an alert.
                        findNavController().popBackStack()
                        requireContext().showErrorAlert(it.message)
                    }
                }
            }
        }
    }
}
