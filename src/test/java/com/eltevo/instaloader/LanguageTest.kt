/*
 * Checks language switching in two ways. The UI test goes Settings → Language and taps Russian,
 * then English. After each tap it expects a recreated activity, the code stored in settings, the
 * matching check box marked and the Settings and Home labels translated. The second test calls
 * syncAppLanguage directly and checks resource-style tags such as pt-rBR. Each stored tag must
 * become both the configuration locale and the default Locale, while with nothing stored the
 * current default stays.
 */
package com.eltevo.instaloader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eltevo.instaloader.AppDriver.app
import com.eltevo.instaloader.AppDriver.find
import com.eltevo.instaloader.AppDriver.launch
import com.eltevo.instaloader.AppDriver.nav
import com.eltevo.instaloader.AppDriver.waitFor
import com.eltevo.instaloader.activities.MainActivity
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.syncAppLanguage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private fun text(activity: MainActivity, id: Int) = find<TextView>(activity, id).text.toString()

    /**
     * A check box counts as checked when its drawable was created from ic_checkbox_active.
     */
    private fun checked(activity: MainActivity, id: Int) =
        shadowOf(find<ImageView>(activity, id).drawable).createdFromResId == R.drawable.ic_checkbox_active

    @Test
    fun choosingALanguageStoresItAndRecreatesInIt() {
        val controller = launch()
        var activity = controller.get()
        find<View>(activity, R.id.settings_btn).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.settingsFragment }
        find<View>(activity, R.id.language_layout).performClick()
        waitFor { nav(activity).currentDestination?.id == R.id.languageFragment }
        // English is selected on a fresh install.
        assertEquals(true, checked(activity, R.id.check_box_en))

        for ((code, box, settings) in listOf(Triple("ru", R.id.language_ru_layout, "Настройки"),
                Triple("en", R.id.language_en_layout, "Settings"))) {
            // A language tap recreates the activity. The controller then returns a new instance,
            // and every later lookup must use it.
            val before = activity
            find<View>(activity, box).performClick()
            waitFor { controller.get() !== before }
            activity = controller.get()
            assertEquals(code, SettingsLocalDataSourceImpl(app).language)
            waitFor { nav(activity).currentDestination?.id == R.id.languageFragment }
            assertEquals(code == "ru", checked(activity, R.id.check_box_ru))
            assertEquals(code == "en", checked(activity, R.id.check_box_en))
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { nav(activity).currentDestination?.id == R.id.settingsFragment }
            // The Settings label must appear in the new language; for Russian, the Home label is
            // checked too.
            assertEquals(settings, text(activity, R.id.settings_text))
            // Each round ends on Settings, so after Russian the Language screen is reopened for
            // the English tap in the next round.
            if (code == "ru") {
                assertEquals("Главная", text(activity, R.id.main_text))
                find<View>(activity, R.id.language_layout).performClick()
                waitFor { nav(activity).currentDestination?.id == R.id.languageFragment }
            }
        }
    }

    @Test
    fun syncAppLanguageReadsResourceStyleTags() {
        val storage = SettingsLocalDataSourceImpl(app)
        // With no stored language the default locale is kept: German is set as the default and
        // comes back as the configuration locale.
        Locale.setDefault(Locale("de"))
        assertEquals(Locale("de"), syncAppLanguage(app).resources.configuration.locales[0])
        // The r in pt-rBR marks the region, as in resource folder names, so the tag must yield
        // Locale("pt", "BR").
        for ((tag, locale) in listOf("ru" to Locale("ru"), "pt-rBR" to Locale("pt", "BR"))) {
            storage.language = tag
            val context = syncAppLanguage(app)
            assertEquals(locale, context.resources.configuration.locales[0])
            assertEquals(locale, Locale.getDefault())
        }
        storage.language = "ru"
        // The returned context must also resolve strings in the stored language, not only report
        // the locale.
        assertEquals("Главная", syncAppLanguage(app).getString(R.string.home))
    }
}
