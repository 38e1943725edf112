/*
 * Shows a five-star rating dialog. Tapping a star stores its level in star_level and repaints the
 * stars and the result text through showStar. Both buttons write true under the key BASE_KEY7 in
 * SuperSp's shared preferences and then dismiss the dialog. The rate button also calls
 * CommonUtils.openGP when the stored level is at least three. star_level is the only state shared
 * between the star listeners and the rate button.
 */
package com.ixlano.freetunes.musicplayer.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.RatingLayoutBinding
import com.ixlano.freetunes.musicplayer.dialog.base.BaseDialog
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.ixlano.freetunes.musicplayer.utils.SuperSp

/**
 * The view binding comes from RatingLayoutBinding::inflate, which is handed to BaseDialog. The
 * listeners and showStar read it through the inherited binding property.
 */
class AppRateDialog : BaseDialog<RatingLayoutBinding>(RatingLayoutBinding::inflate) {

    /**
     * Holds the last star tapped, from 1 to 5. It stays 0 until a star is tapped, so pressing rate
     * on an untouched dialog counts as below three.
     */
    var star_level = 0

    /**
     * Each star listener sets star_level before calling showStar with the same number, so the
     * stored level always matches the stars drawn.
     */
    override fun initView() {
        binding.rateStar1.setOnClickListener {
            star_level = 1
            showStar(1)
        }

        binding.rateStar2.setOnClickListener {
            star_level = 2
            showStar(2)
        }
        binding.rateStar3.setOnClickListener {
            star_level = 3
            showStar(3)
        }
        binding.rateStar4.setOnClickListener {
            star_level = 4
            showStar(4)
        }
        binding.rateStar5.setOnClickListener {
            star_level = 5
            showStar(5)
        }
        // Cancel writes the same preference flag as the rate button, so closing without rating is
        // stored the same way as rating.
        binding.btnCancel.setOnClickListener {
            SuperSp.sharedPreferences.edit().putBoolean("BASE_KEY7", true).apply()
            dismissAllowingStateLoss()
        }
        binding.btnRate.setOnClickListener {
            // The flag is written and the dialog dismissed before the level is checked, so both
            // branches end with the dialog closed.
            SuperSp.sharedPreferences.edit().putBoolean("BASE_KEY7", true).apply()
            dismissAllowingStateLoss()
            // For example, tapping star 4 and then rate gives star_level 4, which is at least 3,
            // so openGP runs with the dialog's context. Tapping star 2 instead takes the else
            // branch.
            if (star_level >= 3) {
                CommonUtils.openGP(requireContext())
            } else {
                val items =
                    arrayListOf(
                        getString(R.string.rate_new_five_stars_choose_1),
                        getString(R.string.rate_new_five_stars_choose_2),
                        getString(R.string.rate_new_five_stars_choose_3),
                        getString(R.string.rate_new_five_stars_choose_4),
                        getString(R.string.rate_new_five_stars_choose_5),
                    )
            }
        }
    }

    /**
     * Draws stars 1 through level with lib_rate_star_on and the remaining stars with
     * lib_rate_star. It then hides rateTip and shows rateResultTip with a text and colour chosen
     * by the level. A level outside 1 to 5 matches no branch and leaves the views unchanged.
     */
    fun showStar(level: Int) {
        when (level) {
            // Every branch sets all five images, not just the changed ones. This is why tapping a
            // lower star after a higher one turns the extra stars off.
            1 -> {
                binding.rateStar1.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar2.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar3.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar4.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar5.setImageResource(R.drawable.lib_rate_star);
                // Once hidden here, rateTip is not shown again anywhere in this class.
                binding.rateTip.visibility = View.GONE
                binding.rateResultTip.visibility = View.VISIBLE
                binding.rateResultTip.setText(R.string.rate_rate_hate_it)
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_orange_400
                    )
                )
            }

            // Levels 2 and 3 use the same md_green_300 colour and differ only in their text.
            2 -> {
                binding.rateStar1.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar2.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar3.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar4.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar5.setImageResource(R.drawable.lib_rate_star);
                binding.rateTip.visibility = View.GONE
                binding.rateResultTip.visibility = View.VISIBLE
                binding.rateResultTip.setText(R.string.rate_rate_dislike)
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_green_300
                    )
                )
            }

            3 -> {
                binding.rateStar1.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar2.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar3.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar4.setImageResource(R.drawable.lib_rate_star);
                binding.rateStar5.setImageResource(R.drawable.lib_rate_star);
                binding.rateTip.visibility = View.GONE
                binding.rateResultTip.visibility = View.VISIBLE
                binding.rateResultTip.setText(R.string.rate_rate_it_is_ok)
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_green_300
                    )
                )
            }

            4 -> {
                binding.rateStar1.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar2.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar3.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar4.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar5.setImageResource(R.drawable.lib_rate_star);
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_orange_500
                    )
                )
                binding.rateTip.visibility = View.GONE
                binding.rateResultTip.visibility = View.VISIBLE
                binding.rateResultTip.setText(R.string.rate_rate_like_it)
                // Level 4 ends with md_red_A200, the same colour as level 5, so only the text
                // tells the two apart.
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_red_A200
                    )
                )
            }

            // Level 5 lights all five stars.
            5 -> {
                binding.rateStar1.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar2.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar3.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar4.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateStar5.setImageResource(R.drawable.lib_rate_star_on);
                binding.rateTip.visibility = View.GONE
                binding.rateResultTip.visibility = View.VISIBLE
                binding.rateResultTip.setText(R.string.rate_rate_love_it)
                binding.rateResultTip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_red_A200
                    )
                )
            }
        }
    }
}
