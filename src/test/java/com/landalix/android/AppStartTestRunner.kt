package com.landalix.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric starting the app as a device does: the manifest's content providers (Firebase's own start,
 * androidx.startup) are installed before Application.onCreate, which Robolectric leaves out by default.
 */
class AppStartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Coil's image loader singleton outlives an earlier test's application in this sandbox: the app registers it anew.
        sandbox.robolectricClassLoader.loadClass("coil3.SingletonImageLoader").getMethod("reset").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
