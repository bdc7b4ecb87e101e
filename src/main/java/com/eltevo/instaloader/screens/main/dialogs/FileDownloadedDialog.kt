/*
 * A full-screen dialog with an OK button that cannot be cancelled. onCreateView inflates the
 * layout through view binding. onViewCreated stretches the window and clears its background, so
 * only the layout's own drawing shows. Tapping OK pops the dialog off the navigation back stack
 * and counts one more media view in SettingsViewModel. It then opens RatingFragment if that model
 * says a rating prompt is due.
 */
package com.eltevo.instaloader.screens.main.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.eltevo.instaloader.databinding.DialogFileDownloadedBinding
import com.eltevo.instaloader.screens.rating.RatingFragment
import com.eltevo.instaloader.screens.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileDownloadedDialog: Hilt_FileDownloadedDialog() {
    private lateinit var binding: DialogFileDownloadedBinding
    private val model: SettingsViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogFileDownloadedBinding.inflate(inflater, container, false)
        // A window feature must be requested before the dialog's content is set, so this call sits
        // here rather than in onViewCreated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are ignored, so the OK button is the only way to close the
        // dialog.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The count is increased before isNeedShowRating is checked, so the check already sees
        // this view.
        binding.okBtn.setOnClickListener {
            findNavController().popBackStack()
            model.addMediaViewCount()

            if (model.isNeedShowRating()){
                val ratingFragment = RatingFragment()
                // The rating dialog uses the activity's fragment manager, so it does not depend on
                // this dialog, which has just been popped.
                ratingFragment.show(requireActivity().supportFragmentManager, RatingFragment::class.java.name)
            }
        }
    }
}
