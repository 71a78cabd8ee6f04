package com.landalix.android

import com.landalix.stubdevice.FakeAndroidKeyStore
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric starting the app as a device does: the manifest's content providers (Firebase's own start,
 * androidx.startup) are installed before Application.onCreate, which Robolectric leaves out by default, and the
 * device's keystore (the stand-in FakeAndroidKeyStore) holds the key of the app's encrypted preferences; it stays
 * installed for the JVM's life, as a device's does, so that a next start of the app finds the same key.
 * Afterwards the sandbox, shared with other test classes, is left as it was: no content providers, and no Coil image
 * loader registered by this test's application (Coil keeps it in a singleton that outlives the application).
 */
class AppStartTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        FakeAndroidKeyStore.install()
        markAppStart(sandbox)
        installContentProviders(sandbox, true)
        resetImageLoader(sandbox) // one that another test class's screens made, so that the app can register its own
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val sandbox = getSandbox(method)
        resetImageLoader(sandbox)
        installContentProviders(sandbox, false)
    }

    private fun installContentProviders(sandbox: Sandbox, install: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }

    /** The stand-in's refusals of signed-out requests so far, so that a test can tell those of this start's app. */
    private fun markAppStart(sandbox: Sandbox) {
        val server = sandbox.robolectricClassLoader.loadClass("com.landalix.stubserver.StubServer")
        val refusals = server.getMethod("getSignedOutRefusals").invoke(server.getField("INSTANCE").get(null))
        sandbox.robolectricClassLoader.loadClass("com.landalix.core.testing.CoreGraphKt")
            .getMethod("setSignedOutRefusalsAtAppStart", Int::class.javaPrimitiveType).invoke(null, refusals)
    }

    private fun resetImageLoader(sandbox: Sandbox) {
        sandbox.robolectricClassLoader.loadClass("coil3.SingletonImageLoader").getMethod("reset").invoke(null)
    }
}
