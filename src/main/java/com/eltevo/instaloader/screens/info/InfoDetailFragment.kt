/*
 * Shows a title and text received as navigation arguments below a toolbar that pads itself under
 * the system bars. The back arrow pops the back stack.
 */
package com.eltevo.instaloader.screens.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.databinding.FragmentInfoDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoDetailFragment : Hilt_InfoDetailFragment() {

    private lateinit var binding: FragmentInfoDetailBinding
    /**
     * navArgs reads the arguments lazily, on first access in onViewCreated.
     */
    private val args: InfoDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = FragmentInfoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarContainer.doOnApplyWindowInsets { v, insets, padding ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + padding.top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            // Returns the insets unchanged to whoever dispatched them.
            insets
        }

        binding.icArrowBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.title.text = args.title
        binding.text.text = args.text
    }

}
