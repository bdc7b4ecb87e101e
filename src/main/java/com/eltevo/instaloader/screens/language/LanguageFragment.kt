/*
 * Lets the user pick the app language from English and Russian. The current code is read from
 * SettingsViewModel to set the two checkbox icons. Tapping the other language stores its code in
 * the view model and recreates the activity. Recreating the activity rebuilds this screen, so the
 * icons are redrawn from the new value.
 */
package com.eltevo.instaloader.screens.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentLanguageBinding
import com.eltevo.instaloader.screens.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment() {
    private lateinit var binding: FragmentLanguageBinding
    private val model: SettingsViewModel by viewModels()
    private val languageCodes = listOf("en", "ru")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the system bar inset to the toolbar's top padding and returns the insets as
        // received. For example, padding 8 plus a 24 px status bar gives 32.
        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
            val top = padding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
        binding.icArrowBack.setOnClickListener {
            findNavController().popBackStack()
        }
        updateCheckBoxes()
        with(binding) {
            languageRuLayout.setOnClickListener {
                // Tapping the language that is already chosen returns early, so the activity is
                // not recreated for a choice that would change nothing.
                if (model.language == "ru")
                    return@setOnClickListener
                else {
                    model.language = "ru"
                    requireActivity().recreate()
                }
            }
            languageEnLayout.setOnClickListener {
                if (model.language == "en")
                    return@setOnClickListener
                else {
                    model.language = "en"
                    requireActivity().recreate()
                }
            }
        }
    }

    private fun updateCheckBoxes() {
        // Any code outside languageCodes, for example "de", is shown as English, so exactly one
        // checkbox is active.
        var language = model.language
        if (language !in languageCodes) language = "en"
        binding.checkBoxRu.setImageResource(if (language == "ru") R.drawable.ic_checkbox_active else R.drawable.ic_checkbox_inactive)
        binding.checkBoxEn.setImageResource(if (language == "en") R.drawable.ic_checkbox_active else R.drawable.ic_checkbox_inactive)
    }
}
