/*
 * Defines the settings contract and applies the stored language to a Context. syncAppLanguage
 * reads the language from a new SettingsLocalDataSourceImpl, bypassing the repository, and returns
 * a context whose configuration uses that locale.
 */
package com.eltevo.instaloader.screens.settings.data

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import java.util.Locale

interface SettingsRepository {
    var language: String

    fun saveDocumentTreeUri(uri: Uri)
    fun getDocumentTreeUri(): Uri?
    fun getDocumentTreePath(): String

    var isNeedShowRating: Boolean
    fun getMediaViewCount(): Int
    fun addMediaViewCount()
}

fun syncAppLanguage(context: Context): Context {
    return setLocale(context, SettingsLocalDataSourceImpl(context).language)
}

private fun setLocale(context: Context, language: String) : Context {
    Log.d("SettingsRepository", "setLocale: $language")
    // A tag such as "pt-rBR" splits into language "pt" and region "BR", while a plain "en" gives
    // one part and a Locale with no region.
    val list = language.split("-r")
    val locale = if (list.size == 1) Locale(list[0]) else Locale(list[0], list[1])
    Locale.setDefault(locale)

    val configuration: Configuration = context.resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)

    return context.createConfigurationContext(configuration)
}
