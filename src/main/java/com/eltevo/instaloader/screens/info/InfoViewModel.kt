/*
 * Holds the fixed list of info entries that InfoFragment submits to its adapter. The list is built
 * once per view model instance, so it is kept across configuration changes.
 */
package com.eltevo.instaloader.screens.info

import androidx.lifecycle.ViewModel
import com.eltevo.instaloader.R
import com.eltevo.instaloader.screens.info.model.InfoModel
import javax.inject.Inject

class InfoViewModel @Inject constructor() : ViewModel() {
    /**
     * There are six entries, each pairing a title resource id with a description resource id that
     * the UI turns into text.
     */
    val infoItems = listOf(
        InfoModel(R.string.info_title_1, R.string.info_desc_1),
        InfoModel(R.string.info_title_2, R.string.info_desc_2),
        InfoModel(R.string.info_title_3, R.string.info_desc_3),
        InfoModel(R.string.info_title_4, R.string.info_desc_4),
        InfoModel(R.string.info_title_5, R.string.info_desc_5),
        InfoModel(R.string.info_title_6, R.string.info_desc_6),
    )
}
