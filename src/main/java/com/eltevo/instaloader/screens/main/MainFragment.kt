/*
 * Runs the main download screen. The user picks a content kind, then types, pastes or shares a
 * link, and the download card sends the trimmed text to the matching load call on an
 * activity-scoped MainViewModel. Results come back through mediaList as Loading, Error or Success
 * states. These toggle the loading layout and the recycler and feed a PreviewAdapter, whose taps
 * open the image, video or file-loading screens. The view model keeps the search text, the
 * selected kind and the last shown state, and each onViewCreated reads them back. The click
 * listener on the download card must be set before parsePossibleInstagramLink runs, because that
 * method clicks the card.
 */
package com.eltevo.instaloader.screens.main

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.eltevo.instaloader.NavGraphDirections
import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.common.utils.views.doOnApplyWindowInsets
import com.eltevo.instaloader.common.utils.views.hideKeyboard
import com.eltevo.instaloader.common.utils.views.onActionDone
import com.eltevo.instaloader.common.utils.views.showErrorAlert
import com.eltevo.instaloader.databinding.FragmentMainBinding
import com.eltevo.instaloader.screens.main.adapter.PreviewAdapter
import com.eltevo.instaloader.screens.main.bottomNavigation.BottomNavigationManger
import com.eltevo.instaloader.screens.main.enums.ContentType
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.enums.ScreenType
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.eltevo.instaloader.services.AdsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    private val TAG = "MainFragment"

    @Inject
    lateinit var adsService: AdsService
    private lateinit var binding: FragmentMainBinding
    /**
     * Scoped to the activity, so the search text, selection and results outlive this fragment's
     * view and are still there when the user comes back from another screen.
     */
    private val model: MainViewModel by activityViewModels()

    /**
     * The first lambda handles a tap on a preview by media type, and a null video URL becomes an
     * empty string. The second lambda passes its value to the file-loading screen.
     */
    private val adapter = PreviewAdapter({
        when (it.type) {
            MediaType.IMAGE -> {
                findNavController().navigate(
                    NavGraphDirections.startImagePreviewFragment(it.image)
                )
            }

            MediaType.VIDEO -> {
                findNavController().navigate(
                    NavGraphDirections.startVideoPreviewFragment(it.video ?: "")
                )
            }

            else -> {}
        }
    }, {
        findNavController().navigate(NavGraphDirections.startFileLoadingFragment(it))
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The padding is rebuilt from initialState.top on every call instead of being added to the
        // current padding, so it does not grow. For example, 8 + 24 gives 32 on each pass, never
        // 56.
        binding.toolbarContainer.doOnApplyWindowInsets { view, insets, initialState ->
            val topInset = initialState.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            view.updatePadding(top = topInset)
            insets
        }

        // The same rule applies to the bottom edge, using the system bars' bottom inset.
        binding.bottomNavViewContainer.doOnApplyWindowInsets { view, insets, initialState ->
            val bottomInset = initialState.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.updatePadding(bottom = bottomInset)
            insets
        }

        // These buttons only record the choice. Loading starts only when the download card is
        // clicked.
        binding.postBtn.setOnClickListener { model.selectContent(ContentType.PHOTO) }
        binding.storiesBtn.setOnClickListener { model.selectContent(ContentType.STORIES) }
        binding.reelsBtn.setOnClickListener { model.selectContent(ContentType.REELS) }
        binding.profileBtn.setOnClickListener { model.selectContent(ContentType.PROFILE) }

        model.selectedContent.observe(viewLifecycleOwner) {
            updateContentType(it)
        }

        // The text is restored before the watcher is added, so restoring it does not call
        // updateSearch again.
        binding.linkInput.setText(model.search.value)

        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clear, paste and a shared link, passes through here, so
                // model.search follows the field.
                model.updateSearch(s.toString())
            }
        })

        // Exactly one of the paste and clear buttons is visible at a time.
        model.search.observe(viewLifecycleOwner) {
            binding.pasteBtn.isVisible = it.isEmpty()
            binding.clearBtn.isVisible = it.isNotEmpty()
        }

        binding.clearBtn.setOnClickListener {
            // Emptying the field sends an empty string through the watcher, which swaps the clear
            // button for the paste button.
            binding.linkInput.setText(null)
        }

        binding.pasteBtn.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Only plain-text clips are pasted, and only the first item of the clip is used.
            if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // The text can be null, for example for a URI item. In that case the field is left
                // unchanged.
                val item = clipboard.primaryClip!!.getItemAt(0).text
                item?.let { binding.linkInput.setText(it) }
            }
        }

        binding.downloadCard.setOnClickListener {
            // The text is trimmed so that spaces around a pasted link do not reach the loader.
            val search = binding.linkInput.text.toString().trim()

            // The loader is chosen by the current selection, not by the shape of the link.
            when (model.selectedContent.value!!) {
                ContentType.PHOTO -> model.loadPhoto(search)
                ContentType.STORIES -> model.loadStories(search)
                ContentType.REELS -> model.loadReels(search)
                ContentType.PROFILE -> model.loadProfile(search)
            }

            // clear focus
            binding.root.requestFocus()
            binding.linkInput.hideKeyboard()
        }

        // The Done key on the keyboard runs the same dispatch as tapping the card.
        binding.linkInput.onActionDone {
            binding.downloadCard.performClick()
        }

        // Other tabs pop this screen before navigating, so switching tabs replaces the main screen
        // instead of stacking on top of it.
        BottomNavigationManger(binding.bottomNavView, ScreenType.MAIN) {
            when (it) {
                ScreenType.MAIN -> {}

                ScreenType.DOWNLOADS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startDownloadsFragment())
                }

                ScreenType.INFO -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startInfoFragment())
                }

                ScreenType.SETTINGS -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavGraphDirections.startSettingsFragment())
                }
            }
        }.init()

        binding.recycler.adapter = adapter

        // Both stay hidden until the first mediaList state arrives.
        binding.loadingLayout.isGone = true
        binding.recycler.isGone = true

        model.mediaList.observe(viewLifecycleOwner) {
            // A state already shown (when coming back from a preview or another tab) shows no alert again.
            val isNew = it !== model.shownState
            // The comparison is by identity, so only a different state object counts as new.
            // Storing it in the view model keeps that check correct after the view is recreated.
            model.shownState = it
            when (it) {
                is UiState.Loading -> {
                    binding.loadingLayout.isVisible = true
                    binding.recycler.isGone = true
                }

                is UiState.Error -> {
                    binding.loadingLayout.isGone = true
                    binding.recycler.isGone = true
                    // The error alert appears only once for each state object.
                    if (isNew) requireContext().showErrorAlert(it.message)
                }

                is UiState.Success -> {
                    binding.recycler.isVisible = true
                    binding.loadingLayout.isGone = true

                    // An empty result shows a message about stories or about posts, depending on
                    // the current selection. The empty list is still submitted, which clears
                    // earlier results.
                    if (it.data.isEmpty() && isNew) {
                        if (model.selectedContent.value!! == ContentType.STORIES) {
                            requireContext().showErrorAlert(
                                getString(R.string.no_stories_found)
                            )
                        } else {
                            requireContext().showErrorAlert(
                                getString(R.string.no_posts_found)
                            )
                        }
                    }

                    adapter.submitList(it.data)
                }
            }
        }

        // This runs after all listeners are set, because it clicks the download card.
        parsePossibleInstagramLink()
        loadBanner()
        model.migrateFiles()
    }

    private fun parsePossibleInstagramLink() {
        // Reads a link shared into the activity as EXTRA_TEXT.
        val link = requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT)
        link?.let {
            // The extra is removed so that recreating the view, for example after a preview, does
            // not start the same download again.
            requireActivity().intent.removeExtra(Intent.EXTRA_TEXT)
            Log.d(TAG, "parsePossibleInstagramLink: $it")

            // The substring checks run in order. A link with "/p/" goes to PHOTO even if it also
            // contains "/reel/", and a link that matches none is treated as a profile.
            if (link.contains("/p/")) {
                model.selectContent(ContentType.PHOTO)
            } else if (link.contains("/reel/")) {
                model.selectContent(ContentType.REELS)
            } else if (link.contains("/stories/")) {
                model.selectContent(ContentType.STORIES)
            } else {
                model.selectContent(ContentType.PROFILE)
            }
            // Setting the text passes it through the watcher, and the click then loads it exactly
            // as a user tap would.
            binding.linkInput.setText(link)
            binding.downloadCard.performClick()
        }
    }

    private fun updateContentType(contentType: ContentType) {
        // The selected kind is fully opaque and the rest are dimmed to 0.5.
        binding.postBtn.alpha = if (contentType == ContentType.PHOTO) 1f else 0.5f
        binding.storiesBtn.alpha = if (contentType == ContentType.STORIES) 1f else 0.5f
        binding.reelsBtn.alpha = if (contentType == ContentType.REELS) 1f else 0.5f
        binding.profileBtn.alpha = if (contentType == ContentType.PROFILE) 1f else 0.5f
    }

    private fun loadBanner() {
        // The coroutine is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val view = adsService.getBanner()
            // If the banner is null, the container is left as it is.
            view?.let {
                // Old children are removed first, so the container holds only one banner.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }
}
