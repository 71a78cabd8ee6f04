/*
 * Checks that the numeric ids in AppResources and ResourceIds point at the same resources as the
 * generated R class. It compares ids, resolved strings and resource names through the Robolectric
 * context. It also checks that the raw splash video can be opened as a file descriptor.
 */
package com.landalix.core.res

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.android.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The ids the code gives as numbers (AppResources, ResourceIds) name the same resources as R. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResourceIdsPinnedTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun stringThroughRMatchesStringThroughAppResources() {
        // Same int and same text; the literal pins the English value of the default locale.
        assertEquals(R.string.cancel, AppResources.string.cancel)
        assertEquals(context.getString(R.string.cancel), context.getString(AppResources.string.cancel))
        assertEquals("Cancel", context.getString(AppResources.string.cancel))
        // A format string takes the arguments its callers pass.
        assertEquals("Intimacy value: 42", context.getString(AppResources.string.intimacy_value_format, 42))
    }

    @Test
    fun everyNumberedIdResolvesToItsOwnName() {
        var checked = 0
        // Each nested holder class is one resource type, and its simple name serves as the type
        // part of the expected name.
        for (holder in AppResources::class.java.declaredClasses + ResourceIds::class.java.declaredClasses) {
            val type = holder.simpleName
            for (field in holder.declaredFields) {
                if (field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                // Style names contain dots, which field names cannot, so the underscores are
                // turned back into dots before comparing.
                val name = if (type == "style") field.name.replace('_', '.') else field.name
                // getResourceName gives package:type/name; the message names the field that
                // failed.
                assertEquals("$type/${field.name}", "${context.packageName}:$type/$name", context.resources.getResourceName(id))
                checked++
            }
        }
        // A floor on how many ids were checked, so the loops cannot pass by finding no fields.
        assertTrue(checked > 1400)
    }

    @Test
    fun splashVideoIsStoredUncompressedSoItCanBeOpenedAsAFileDescriptor() {
        // openRawResourceFd throws for a compressed entry; the descriptor is left to the test's end.
        val fd = context.resources.openRawResourceFd(ResourceIds.raw.siya_open_animation_dark)
        assertTrue(fd.length > 0)
    }
}
