/*
 * Adapts many different one-argument callbacks into a single function class. The constructor
 * stores a captured target and an integer kind. Each invoke casts the target and the argument to
 * the types that kind expects and forwards them to one helper. Callers must pair the target with
 * the matching kind, because a mismatch only fails, with a ClassCastException, when the function
 * is called.
 */
package app.delegates

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.iteration.IndexedLookup
import app.navigation.NavigationController
import app.navigation.NavigationOptionsBuilder
import app.storage.TrackedStore
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.applyButtonSemantics
import com.landalix.core.ui.components.segmented.recordSegmentWidth
import com.landalix.features.auth.ui.navigation.AuthNavigationExtensions
import com.landalix.features.chat.data.repository.ChatRepositoryImpl
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.tasks.TasksKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import com.google.android.gms.tasks.CancellationTokenSource

// One-argument function whose body is chosen by kind; target is the captured value.
class SwitchFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Wraps a no-argument action as kind 0, so invoke ignores its argument and just runs the
     * action.
     */
    constructor(action: () -> Any?) : this(action, 0)

    /**
     * The kind is fixed at construction, so an instance always takes the same branch, and any kind
     * above 15 falls to the else branch.
     */
    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> (target as () -> Any?).invoke()
        1 -> (target as IndexedLookup).valueAt(it as Int)
        2 -> applyButtonSemantics(target as SiyaButtonConfig, it as SemanticsPropertyReceiver)
        3 -> recordSegmentWidth(target as MutableIntState, it as LayoutCoordinates)
        // Kind 4 ignores its argument and only sets the flag on the store, then returns Unit.
        4 -> { (target as TrackedStore).hasIoErrors = true; Unit }
        5 -> BaseViewModel.handleExecuteError(target as BaseViewModel, it as SiyaException)
        6 -> AuthNavigationExtensions.navigateToLoginAction(target as NavigationController, it as NavigationOptionsBuilder)
        7 -> ChatRepositoryImpl.applyBondsSettings(target as BondsSettings, it as ChatDetailSettings)
        // Kind 8 renders one collection element and prints a placeholder when the element is the
        // collection itself, so a list that contains itself does not recurse.
        8 -> if (it === target) "(this Collection)" else it.toString()
        9 -> {
            val e = it as Map.Entry<*, *>
            // The key and the value are each compared by identity with the map, so a map that
            // holds itself prints a placeholder; a null key or value renders as "null".
            val key = e.key.let { k -> if (k === target) "(this Map)" else k.toString() }
            val value = e.value.let { v -> if (v === target) "(this Map)" else v.toString() }
            "$key=$value"
        }
        10 -> FutureKt.a(target as CompletableFuture<*>, it as Throwable)
        11 -> TasksKt.c(target as CancellationTokenSource, it as Throwable)
        12 -> SerialDescriptorImpl.b(target as SerialDescriptorImpl, it as Int)
        13 -> ObjectSerializer.a(target as ObjectSerializer, it as ClassSerialDescriptorBuilder)
        14 -> PluginGeneratedSerialDescriptor.a(target as PluginGeneratedSerialDescriptor, it as Int)
        15 -> TripleSerializer.a(target as TripleSerializer, it as ClassSerialDescriptorBuilder)
        else -> SerializersModuleCollector.DefaultImpls.a(target as KSerializer<*>, it as List<*>)
    }
}
