/*
 * Reads this app's own version name and code from the package manager, computing each only on
 * first access and caching it for the singleton's lifetime. Both getters go through one package
 * lookup helper that picks the API form by SDK level. If that lookup throws NameNotFoundException,
 * they print the stack trace and return a default instead of failing.
 */
package com.landalix.core.common.api.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInfo @Inject constructor(
    @ApplicationContext private val context: Context
) {
    val versionName: String by lazy(LazyThreadSafetyMode.NONE) { getAppVersionName() }

    val versionCode: Long by lazy(LazyThreadSafetyMode.NONE) { getAppVersionCode() }

    private fun getAppVersionCode(): Long {
        return try {
            obtainPackageInfo().longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Fallback version code used when the package lookup fails.
            1
        }
    }

    private fun getAppVersionName(): String {
        return try {
            // versionName can be null, so it becomes an empty string here.
            obtainPackageInfo().versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    private fun obtainPackageInfo(): PackageInfo {
        // From TIRAMISU on, the flags are passed as PackageInfoFlags; older releases pass 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }
}
