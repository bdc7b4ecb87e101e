/*
 * Shows a full-screen rating dialog that asks for one to five stars, then opens either an email
 * draft with device details or the app's store page. onCreateView and onViewCreated size the
 * window and pick a layout variant. Each initVariant method styles the stars and ends in
 * initMainCard, which wires the star taps. The first tap runs openRatingFirst, which lays copies
 * of the star row and close button over the originals and slides in the rate card. Later taps on
 * the copies run openRatingSecond, which swaps two rating panels held in ratingList. rate reads
 * selectedRating to pick the outcome.
 */
package com.eltevo.instaloader.screens.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.eltevo.instaloader.R
import com.eltevo.instaloader.databinding.FragmentRatingBinding
import com.eltevo.instaloader.databinding.ImageCloseRatingBinding
import com.eltevo.instaloader.databinding.ItemRatingBinding
import com.eltevo.instaloader.databinding.LayoutStarsBinding
import com.eltevo.instaloader.screens.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class RatingFragment : Hilt_RatingFragment() {

    /**
     * Assigned in onCreateView, so every other method must run after the view is inflated.
     */
    private lateinit var binding: FragmentRatingBinding
    /**
     * Filled in onViewCreated; its widthPixels is the slide distance for every card and panel
     * animation, so nothing may animate before onViewCreated.
     */
    private lateinit var metrics: DisplayMetrics
    /**
     * Set only by openRatingFirst; updateStars reads it, so updateStars must not run before the
     * first main-star tap.
     */
    private lateinit var stars: LayoutStarsBinding
    /**
     * Index 0 is the panel on screen and index 1 is the spare one; openRatingSecond fills the
     * spare, then reverses the list so the roles swap.
     */
    private lateinit var ratingList: List<ItemRatingBinding>

    private val TAG = "RatingFragment"

    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * Stays null until a main star is tapped; rate treats null like any rating other than five.
     */
    private var selectedRating: Int? = null
    /**
     * With the value 1, initUi picks initVariant1; 2 picks initVariant2 and any other value picks
     * initVariant3.
     */
    private val variant = 1L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        // Runs on the dialog before its content is set, which is when a window feature can still
        // be requested.
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        // Back presses and outside touches do not close the dialog; only the close and no buttons,
        // or rate, call dismiss.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window to the full screen and clears its background, so the cards can
        // slide in from and out past the screen edges.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        metrics = DisplayMetrics()
        // Reads the default display's size into metrics; the width found here is used by later
        // animations even if the window changes size.
        val display: Display = requireActivity().windowManager.defaultDisplay
        display.getMetrics(metrics)
        initUi()
        // Called after the UI is set up, so the view model is told the dialog was shown each time
        // its view is created.
        settingsViewModel.markRatingShown()
    }

    private fun initUi() = when (variant) {
        1L -> initVariant1()
        2L -> initVariant2()
        else -> initVariant3()
    }

    /**
     * Shows the main card right away, with four blue outline stars and an orange fifth star, and a
     * semi-bold smile text.
     */
    private fun initVariant1() = with(binding) {
        mainCard.visibility = View.VISIBLE
        startCard.visibility = View.GONE
        starsMainLayout.apply {
            icMainStar1.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar2.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar3.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar4.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar5.setImageResource(R.drawable.ic_star_outline_orange)
        }
        val font = ResourcesCompat.getFont(requireContext(), R.font.semi_bold)
        mainSmileText.typeface = font
        initMainCard()
    }

    /**
     * Same as initVariant1, except all five stars are blue outlines and the smile text uses the
     * regular font.
     */
    private fun initVariant2() = with(binding) {
        mainCard.visibility = View.VISIBLE
        startCard.visibility = View.GONE
        starsMainLayout.apply {
            icMainStar1.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar2.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar3.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar4.setImageResource(R.drawable.ic_star_outline_blue)
            icMainStar5.setImageResource(R.drawable.ic_star_outline_blue)
        }
        val font = ResourcesCompat.getFont(requireContext(), R.font.regular)
        mainSmileText.typeface = font
        initMainCard()
    }

    /**
     * Starts on a yes/no card. The no button closes the dialog; the yes button restyles the main
     * card and slides it in.
     */
    private fun initVariant3() = with(binding) {
        mainCard.visibility = View.GONE
        startCard.visibility = View.VISIBLE
        noBtnStart.setOnClickListener {
            dismiss()
        }
        yesBtnStart.setOnClickListener {
            starsMainLayout.apply {
                icMainStar1.setImageResource(R.drawable.ic_star_inavtive)
                icMainStar2.setImageResource(R.drawable.ic_star_inavtive)
                icMainStar3.setImageResource(R.drawable.ic_star_inavtive)
                icMainStar4.setImageResource(R.drawable.ic_star_inavtive)
                icMainStar5.setImageResource(R.drawable.ic_star_outline_orange)
            }
            val font = ResourcesCompat.getFont(requireContext(), R.font.regular)
            mainSmileText.typeface = font
            // The start card slides left by one screen width over 700 ms. At the end it is hidden
            // and its animation stopped so it does not keep playing off screen.
            startCard.animate().setInterpolator(DecelerateInterpolator()).setDuration(700L)
                .translationX(-metrics.widthPixels.toFloat())
                .withEndAction {
                    startCard.visibility = View.GONE
                    startRatingView.cancelAnimation()
                }.start()
            // The main card is made visible at one screen width to the right before animating to
            // 0, so both cards move together and neither gap nor overlap shows.
            mainCard.visibility = View.VISIBLE
            mainCard.translationX = metrics.widthPixels.toFloat()
            mainCard.animate().setInterpolator(DecelerateInterpolator()).setDuration(700L)
                .translationX(0f)
                .start()
            // Star and rate listeners are wired only after yes is tapped, so the main card reacts
            // only once it is shown.
            initMainCard()
        }
    }

    private fun closeView() {
        dismiss()
    }

    /**
     * Records the tapped rating before openRatingFirst, so openRatingSecond and rate later compare
     * against it.
     */
    private fun initMainCard() = with(binding) {
        closeRatingBtn.root.setOnClickListener {
            closeView()
        }
        starsMainLayout.apply {
            icMainStar1.setOnClickListener {
                selectedRating = RATING_ONE
                openRatingFirst(RATING_ONE)
            }
            icMainStar2.setOnClickListener {
                selectedRating = RATING_TWO
                openRatingFirst(RATING_TWO)
            }
            icMainStar3.setOnClickListener {
                selectedRating = RATING_THREE
                openRatingFirst(RATING_THREE)
            }
            icMainStar4.setOnClickListener {
                selectedRating = RATING_FOUR
                openRatingFirst(RATING_FOUR)
            }
            icMainStar5.setOnClickListener {
                selectedRating = RATING_FIVE
                openRatingFirst(RATING_FIVE)
            }
        }
        rateBtn.setOnClickListener {
            rate()
        }
    }

    /**
     * Any rating other than five, including none chosen, leads to an email draft; a five opens the
     * store page. The dialog is dismissed in both cases.
     */
    private fun rate() {
        if (selectedRating != 5) {
            // An unknown package name gives an empty version string instead of failing.
            val version = try {
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The address,
            // subject and body are passed as extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(RATE_EMAIL))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback for BestSave ${Locale.getDefault().language}/${getDeviceName()}"
                )
                // trimIndent drops the shared leading spaces of the block, and two newlines follow
                // so the user types below the hint.
                putExtra(
                    Intent.EXTRA_TEXT, """
                Rating - $selectedRating
                App version - $version
                Device - ${getDeviceName()}
                SDK version - ${Build.VERSION.SDK_INT}
                Android version - ${Build.VERSION.RELEASE}
                Language - ${Locale.getDefault().language}
                
                ----------------------------
                
                ${getString(R.string.rate_email_hint)}
            """.trimIndent() + "\n\n"
                )
            }
            // With no app to handle the intent, the error is only printed and the dialog still
            // closes.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            try {
                // Builds the store details page from this app's package name; any exception from
                // startActivity is caught and printed.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                    )
                )
            } catch (anfe: Exception) {
                anfe.printStackTrace()
            }
        }
        dismiss()
    }

    /**
     * Leaves out the manufacturer when the model already starts with it, ignoring case. For
     * example, manufacturer "acme" and model "acme x1" give "Acme x1", and model "Z5" gives "Acme
     * Z5".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }

    /**
     * Null or empty input gives ""; only the first character is changed, so "acme" becomes "Acme"
     * and "Acme" is returned as it is.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) s else first.uppercaseChar().toString() + s.substring(1)
    }

    // Places copies of the stars row and close button over the originals, then slides in the rate card
    private fun openRatingFirst(rating: Int) = with(binding) {
        // Screen positions are measured relative to rootLayout; if the root is at y 80 and the
        // star row at y 620, the copy gets a top margin of 540 px.
        val rootX = getLocation(rootLayout).first
        val rootY = getLocation(rootLayout).second

        val starY = getLocation(starsMainLayout.root).second

        val sizeY = starY - rootY

        stars = LayoutStarsBinding.inflate(layoutInflater)
        stars.root.id = View.generateViewId()

        val constraintSet = ConstraintSet()
        // Inserted just after mainCard in child order, so the copy draws above it and stays in
        // place while mainCard slides away.
        rootLayout.addView(stars.root, rootLayout.indexOfChild(mainCard) + 1)
        constraintSet.clone(rootLayout)
        constraintSet.connect(stars.root.id, ConstraintSet.TOP, rootLayout.id, ConstraintSet.TOP, sizeY)
        constraintSet.connect(stars.root.id, ConstraintSet.START, rootLayout.id, ConstraintSet.START, 0)
        constraintSet.connect(stars.root.id, ConstraintSet.END, rootLayout.id, ConstraintSet.END, 0)
        constraintSet.applyTo(rootLayout)

        // Measured again after applyTo, but the close button's own position is what matters; its
        // offset from the root becomes both the top and start margins of its copy.
        val closeY = getLocation(closeRatingBtn.root).second
        val closeX = getLocation(closeRatingBtn.root).first

        val closeSizeY = closeY - rootY
        val closeSizeX = closeX - rootX

        val close = ImageCloseRatingBinding.inflate(layoutInflater)
        close.root.id = View.generateViewId()
        close.root.setOnClickListener {
            closeView()
        }

        val constraintSet1 = ConstraintSet()
        rootLayout.addView(close.root, rootLayout.indexOfChild(mainCard) + 1)
        constraintSet1.clone(rootLayout)
        constraintSet1.connect(close.root.id, ConstraintSet.TOP, rootLayout.id, ConstraintSet.TOP, closeSizeY)
        constraintSet1.connect(close.root.id, ConstraintSet.START, rootLayout.id, ConstraintSet.START, closeSizeX)
        constraintSet1.applyTo(rootLayout)

        // Taps on the copied stars go to openRatingSecond, because the original row is hidden and
        // moves off with mainCard.
        stars.apply {
            icMainStar1.setOnClickListener {
                openRatingSecond(RATING_ONE)
            }
            icMainStar2.setOnClickListener {
                openRatingSecond(RATING_TWO)
            }
            icMainStar3.setOnClickListener {
                openRatingSecond(RATING_THREE)
            }
            icMainStar4.setOnClickListener {
                openRatingSecond(RATING_FOUR)
            }
            icMainStar5.setOnClickListener {
                openRatingSecond(RATING_FIVE)
            }
        }

        // INVISIBLE keeps the original row's space, so the card layout does not shift while the
        // copies sit on top.
        starsMainLayout.root.visibility = View.INVISIBLE
        closeRatingBtn.root.visibility = View.INVISIBLE
        rateCard.visibility = View.VISIBLE
        currentRating.root.visibility = View.VISIBLE
        animationRating.root.visibility = View.GONE
        currentRating.fillData(rating)
        // mainCard slides one screen width left over 700 ms; when it ends, its looping animations
        // are stopped since the card is off screen.
        mainCard.animate().setInterpolator(DecelerateInterpolator()).setDuration(700L)
            .translationX(-metrics.widthPixels.toFloat())
            .withEndAction {
                wavesView.cancelAnimation()
                threeStarsView.cancelAnimation()
                arrowView.cancelAnimation()
                impulseView.cancelAnimation()
            }.start()
        currentRating.root.visibility = View.VISIBLE
        // rateCard starts one screen width right and slides to 0 at the same time, so it replaces
        // mainCard from the right.
        rateCard.translationX = metrics.widthPixels.toFloat()
        rateCard.animate().setInterpolator(DecelerateInterpolator()).setDuration(700L)
            .translationX(0f)
            .start()
        ratingList = listOf(currentRating, animationRating)
        updateStars(rating)
    }

    /**
     * Does nothing when the same rating is tapped again. A higher rating brings the new panel in
     * from the right, and a lower one from the left.
     */
    private fun openRatingSecond(rating: Int) {
        if (selectedRating == null || rating != selectedRating) {
            binding.animationRating.root.visibility = View.VISIBLE
            // Example: with 2 selected and 4 tapped, animationRating is filled with 4 and enters
            // from the right while currentRating leaves to the left.
            val currentItem = ratingList[1].fillData(rating)
            val preSelectedItem = ratingList[0]
            if (rating > selectedRating!!) {
                currentItem.root.translationX = metrics.widthPixels.toFloat()
                currentItem.root.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(700L)
                    .translationX(0f)
                    .start()

                preSelectedItem.root.translationX = 0f
                preSelectedItem.root.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(700L)
                    .translationX(-metrics.widthPixels.toFloat())
                    .start()
            } else {
                currentItem.root.translationX = -metrics.widthPixels.toFloat()
                currentItem.root.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(700L)
                    .translationX(0f)
                    .start()

                preSelectedItem.root.translationX = 0f
                preSelectedItem.root.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(700L)
                    .translationX(metrics.widthPixels.toFloat())
                    .start()

            }
            // The outgoing panel's animations are stopped so they do not run once it is off
            // screen.
            preSelectedItem.ratingView.cancelAnimation()
            preSelectedItem.confettiView.cancelAnimation()
            // After the swap, index 0 again holds the panel on screen for the next tap.
            ratingList = ratingList.reversed()
            updateStars(rating)

            // Updated last, because the branch above compares the new rating with the previous
            // one.
            selectedRating = rating
        }
    }

    /**
     * Every star is reset to the inactive drawable before tinting. A five tints all stars green;
     * otherwise stars up to the rating are blue and the rest use the inactive color, so a 3 gives
     * three blue stars and two grey ones.
     */
    private fun updateStars(ratingNumber: Int) = with(stars) {
        val activeStarColorGreen = ContextCompat.getColor(requireContext(), R.color.five_stars_color)
        val inActiveStarColor = ContextCompat.getColor(requireContext(), R.color.inactive_star_color)
        val activeStarColorBlue = ContextCompat.getColor(requireContext(), R.color.blue)

        icMainStar1.setImageResource(R.drawable.ic_star_inavtive)
        icMainStar2.setImageResource(R.drawable.ic_star_inavtive)
        icMainStar3.setImageResource(R.drawable.ic_star_inavtive)
        icMainStar4.setImageResource(R.drawable.ic_star_inavtive)
        icMainStar5.setImageResource(R.drawable.ic_star_inavtive)

        if (ratingNumber == RATING_FIVE) {
            icMainStar1.setColorFilter(activeStarColorGreen)
            icMainStar2.setColorFilter(activeStarColorGreen)
            icMainStar3.setColorFilter(activeStarColorGreen)
            icMainStar4.setColorFilter(activeStarColorGreen)
            icMainStar5.setColorFilter(activeStarColorGreen)
        } else {
            icMainStar1.setColorFilter(if (ratingNumber >= RATING_ONE) activeStarColorBlue else inActiveStarColor)
            icMainStar2.setColorFilter(if (ratingNumber >= RATING_TWO) activeStarColorBlue else inActiveStarColor)
            icMainStar3.setColorFilter(if (ratingNumber >= RATING_THREE) activeStarColorBlue else inActiveStarColor)
            icMainStar4.setColorFilter(if (ratingNumber >= RATING_FOUR) activeStarColorBlue else inActiveStarColor)
            icMainStar5.setColorFilter(if (ratingNumber >= RATING_FIVE) activeStarColorBlue else inActiveStarColor)
        }
    }

    /**
     * Loads the star animation for the rating, scaling ratings 1 and 2 to 1.2 and the others to
     * 1.0. The rate button label is also set, so only a five reads as rating on the store,
     * matching rate's branch. A value outside 1 to 5 changes nothing. The panel is returned so a
     * caller can fill and use it in one step.
     */
    private fun ItemRatingBinding.fillData(rating: Int): ItemRatingBinding {
        when (rating) {
            RATING_ONE -> {
                ratingView.setAnimation(R.raw.star_1)
                ratingView.scaleX = SCALE_XY_1
                ratingView.scaleY = SCALE_XY_1
                ratingView.playAnimation()
                ratingTitle.text = getString(R.string.rate_1_title)
                ratingDesc.text = getString(R.string.rate_1_2_desc)
                binding.rateBtn.text = getString(R.string.rate)
                confettiView.visibility = View.GONE
                topStarView.visibility = View.GONE
                bottomStarView.visibility = View.GONE
            }
            RATING_TWO -> {
                ratingView.setAnimation(R.raw.star_2)
                ratingView.scaleX = SCALE_XY_1
                ratingView.scaleY = SCALE_XY_1
                ratingView.playAnimation()
                ratingTitle.text = getString(R.string.rate_2_title)
                ratingDesc.text = getString(R.string.rate_1_2_desc)
                binding.rateBtn.text = getString(R.string.rate)
                confettiView.visibility = View.GONE
                topStarView.visibility = View.GONE
                bottomStarView.visibility = View.GONE
            }
            RATING_THREE -> {
                ratingView.setAnimation(R.raw.star_3)
                ratingView.scaleX = SCALE_XY
                ratingView.scaleY = SCALE_XY
                ratingView.playAnimation()
                ratingTitle.text = getString(R.string.rate_3_title)
                ratingDesc.text = getString(R.string.rate_3_4_desc)
                binding.rateBtn.text = getString(R.string.rate)
                confettiView.visibility = View.GONE
                topStarView.visibility = View.GONE
                bottomStarView.visibility = View.GONE
            }
            RATING_FOUR -> {
                ratingView.setAnimation(R.raw.star_4)
                ratingView.scaleX = SCALE_XY
                ratingView.scaleY = SCALE_XY
                ratingView.playAnimation()
                ratingTitle.text = getString(R.string.rate_4_title)
                ratingDesc.text = getString(R.string.rate_3_4_desc)
                binding.rateBtn.text = getString(R.string.rate)
                confettiView.visibility = View.GONE
                topStarView.visibility = View.GONE
                bottomStarView.visibility = View.GONE
            }
            // Only a five shows and plays the confetti and the top and bottom stars; the other
            // ratings hide them, so a panel reused after a five is cleared.
            RATING_FIVE -> {
                ratingView.setAnimation(R.raw.star_5)
                ratingView.scaleX = SCALE_XY
                ratingView.scaleY = SCALE_XY
                ratingView.playAnimation()
                ratingTitle.text = getString(R.string.rate_5_title)
                ratingDesc.text = getString(R.string.rate_5_desc)
                binding.rateBtn.text = getString(R.string.rate_on_google)
                confettiView.setAnimation(R.raw.confetti)
                confettiView.visibility = View.VISIBLE
                confettiView.playAnimation()
                topStarView.visibility = View.VISIBLE
                topStarView.playAnimation()
                bottomStarView.visibility = View.VISIBLE
                bottomStarView.playAnimation()
            }

        }
        return this
    }

    /**
     * Returns the view's screen position as a pair of x and y in pixels.
     */
    private fun getLocation(view: View): Pair<Int, Int> {
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        return Pair(locationOnScreen[0], locationOnScreen[1])
    }

    companion object {
        private const val RATING_ONE = 1
        private const val RATING_TWO = 2
        private const val RATING_THREE = 3
        private const val RATING_FOUR = 4
        private const val RATING_FIVE = 5
        private const val SCALE_XY = 1.0f
        private const val SCALE_XY_1 = 1.2f
        private const val RATE_EMAIL = "feedback@mail.example"
    }
}
