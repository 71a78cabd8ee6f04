package com.landalix.core.network.impl

import android.content.Context

import java.io.File

/**
 * Resolves to the app data directory's shared_prefs/<name>.xml, the file backing that
 * SharedPreferences name.
 */
private fun Context.getSharedPreferencesPath(name: String): File =
    File(filesDir.parent, "shared_prefs/$name.xml")
