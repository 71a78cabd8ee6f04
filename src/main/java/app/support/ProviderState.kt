/*
 * One holder with five untyped slots whose meaning depends on which constructor built it. Each
 * method reads the slots in the layout of its matching constructor. The layouts cover scheduling
 * transport events, resolving and caching a view model, a separator-joined queue in shared
 * preferences, building a Loader from defaults and extras, copying a component registry into
 * lists, and loading two byte blocks from an asset behind a latch. Calling a method on an object
 * built by another constructor breaks on its casts.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.l0_2
import app.bytes.ByteBlock
import app.collections.CollectionUtils
import app.collections.EmptyItems
import app.components.ComponentSet
import app.components.ExtraValues
import app.components.ExtrasBuilder
import app.components.Loader
import app.components.LoaderOptions
import app.components.SwitchInitializer
import app.components.SwitchSupplier
import app.core.LazyValue
import app.core.ValuePair
import app.core.ValueSource
import app.entries.TaggedPair
import app.events.Encoding
import app.events.Event
import app.events.ScheduleCallback
import app.events.Transformer
import app.extras.ExtrasBundle
import app.fetching.ComponentFactory
import app.lambdas.SwitchLambda
import app.mapping.ValueMapper
import app.pipeline.FactoryBinding
import app.platform.Platforms
import app.request.RequestDefaults
import app.scheduling.WorkScheduler
import app.shared.Utilities
import app.tasks.SwitchRunnable
import app.viewmodel.ViewModelResolver
import com.google.crypto.tink.shaded.protobuf.p0_2
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.j_2

// Shared state holder; what each slot holds depends on the constructor used.
class ProviderState : ValueSource {

    /**
     * Every constructor assigns source and key exactly once; the other three slots stay mutable so
     * that methods can fill or replace them later.
     */
    val source: Any?

    val key: Any?

    var auxiliary: Any? = null

    var cache: Any? = null

    var holder: Any? = null

    /**
     * This is the layout for readSuffixList: key is the asset name, auxiliary is a latch with
     * count 1, and cache and holder receive the two blocks that are read.
     */
    constructor() {
        source = AtomicBoolean(false)
        auxiliary = CountDownLatch(1)
        key = "PublicSuffixDatabase.list"
    }

    /**
     * This is the layout for schedule: context, transport name, encoding, transformer and runtime
     * fill the five slots in that order.
     */
    constructor(
        context: TargetContext,
        name: String,
        encoding: Encoding,
        transformer: Transformer,
        runtime: TransportRuntime,
    ) {
        source = context
        key = name
        auxiliary = encoding
        cache = transformer
        holder = runtime
    }

    /**
     * This is the layout for getValue: the model class and three producers; holder stays null
     * until the first getValue caches the resolved model.
     */
    constructor(
        modelClass: j_2,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?
    ) {
        source = modelClass
        key = storeProducer
        auxiliary = factoryProducer
        cache = extrasProducer
    }

    /**
     * This is the layout for the preference-backed queue; create builds it and fills the deque
     * from stored data.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        cache = ArrayDeque<String>()
        source = preferences
        key = "topic_operation_queue"
        auxiliary = ","
        holder = executor
    }

    /**
     * Stores the application context rather than the context passed in, and starts from the
     * default request settings. Extras are collected in holder, while auxiliary and cache stay
     * null so that build creates its own lazies.
     */
    constructor(context: Context) {
        source = context.applicationContext
        key = RequestDefaults.DEFAULT
        auxiliary = null
        cache = null
        holder = ExtrasBuilder()
    }

    /**
     * Builds the registry layout. addMapping and addFactory later append to these lists. Factories
     * are wrapped as kind 6 lambdas and decoder bindings as kind 0 suppliers.
     */
    constructor(registry: ComponentSet) {
        source = CollectionUtils.copyToList(registry.interceptors)
        key = CollectionUtils.copyToList(registry.mappers)
        auxiliary = CollectionUtils.copyToList(registry.keyers)
        val factories = ArrayList<Any?>()
        for (entry in registry.lazyFactories.getValue() as List<*>) {
            factories.add(SwitchLambda(entry, 6))
        }
        cache = factories
        val decoders = ArrayList<Any?>()
        for (binding in registry.lazyDecoders.getValue() as List<*>) {
            decoders.add(SwitchSupplier(binding as FactoryBinding, 0))
        }
        holder = decoders
    }

    /**
     * Builds an event record that carries both runtime clock readings, encodes the payload through
     * the transformer, and hands a kind 2 runnable to the scheduler's executor.
     */
    fun schedule(event: Event, callback: ScheduleCallback) {
        val context = source as TargetContext
        val name = key as String
        val transformer = cache as Transformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = auxiliary as Encoding
        val runtime = holder as TransportRuntime
        // The target context carries the event's priority.
        val target = context.withPriority(event.priority)
        val upMessage = EventRecordBuilder()
        upMessage.metadata = HashMap()
        upMessage.eventTime = runtime.wallClock.now()
        upMessage.uptime = runtime.uptimeClock.now()
        upMessage.transportName = name
        // The transformer must return a ByteArray, or this cast throws.
        upMessage.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        upMessage.code = null
        // The identifier is copied only when the event has details; otherwise the builder keeps
        // whatever it already holds.
        event.details?.let { upMessage.identifier = it.identifier }
        val record = upMessage.build()
        val scheduler = runtime.scheduler as WorkScheduler
        scheduler.executor.execute(
            SwitchRunnable(
                scheduler,
                target,
                callback,
                record,
                2
            )
        )
    }

    /**
     * Valid only on the registry layout, where cache is the factory list; each entry is tagged
     * with 1.
     */
    fun addFactory(factory: ComponentFactory, type: j_2) {
        (cache as ArrayList<Any?>).add(TaggedPair(1, factory, type))
    }

    /**
     * On the registry layout, key holds the mapper list.
     */
    fun addMapping(mapper: ValueMapper, type: j_2) {
        (key as ArrayList<Any?>).add(ValuePair(mapper, type))
    }

    /**
     * Copies the default request settings, keeping every field except extras, which are replaced
     * by the collected values, and builds a Loader with an empty component set.
     */
    fun build(): Loader {
        val options = holder as ExtrasBuilder
        val extras = ExtraValues(p0_2.I(options.values))
        val defaults = key as RequestDefaults
        val requestDefaults = RequestDefaults(
            defaults.fileSystem,
            defaults.interceptorContext,
            defaults.fetcherContext,
            defaults.decoderContext,
            defaults.memoryCachePolicy,
            defaults.diskCachePolicy,
            defaults.networkCachePolicy,
            defaults.placeholderFactory,
            defaults.errorFactory,
            defaults.fallbackFactory,
            defaults.sizeResolver,
            defaults.scale,
            defaults.precision,
            extras
        )
        val firstLazy = Utilities.lazyOf(SwitchInitializer(0))
        // The second and third lazies may already be set in auxiliary and cache; when they are
        // null, fallbacks are created, and the second one is bound to this object.
        val currentSecond = auxiliary as LazyValue?
        val secondLazy = currentSecond ?: Utilities.lazyOf(SwitchLambda(this, 7))
        val currentThird = cache as LazyValue?
        val thirdLazy = currentThird ?: Utilities.lazyOf(SwitchInitializer(1))
        val empty = EmptyItems.INSTANCE
        // All five registry lists are the same empty instance.
        val registry = ComponentSet(empty, empty, empty, empty, empty)
        val context = source as Context
        val loaderOptions = LoaderOptions(
            context,
            requestDefaults,
            firstLazy,
            secondLazy,
            thirdLazy,
            registry
        )
        return Loader(loaderOptions)
    }

    @Throws(IOException::class)
    fun readSuffixList() {
        // The latch in auxiliary counts down in finally whether loading succeeds or throws, so a
        // thread waiting on it is released in both cases.
        try {
            // With no platform context this throws IOException before any read.
            val resources: AssetManager = Platforms.current?.applicationContext?.assets
                ?: throw IOException("Platform applicationContext not initialized")
            val input: InputStream = resources.open(key as String)
            var listBytes: ByteBlock? = null
            var exceptionsBytes: ByteBlock? = null
            // Reads two blocks in order, the list first and then the exceptions, each sized by the
            // length read just before it.
            Utilities.buffered(Utilities.fromStream(input)).use { bufferedSource ->
                listBytes = bufferedSource.readBlock(bufferedSource.readLength())
                exceptionsBytes = bufferedSource.readBlock(bufferedSource.readLength())
            }
            // Both blocks are assigned together inside one lock on this object.
            synchronized(this) {
                this.cache = listBytes
                this.holder = exceptionsBytes
            }
        } finally {
            (auxiliary as CountDownLatch).countDown()
        }
    }

    /**
     * Resolves the view model on the first call and stores it in holder; later calls return it
     * without invoking the producers again.
     */
    override fun getValue(): Any? {
        var viewModel = holder as f0_2?
        if (viewModel == null) {
            val store = (key as () -> Any?).invoke() as l0_2
            val factory = (auxiliary as () -> Any?).invoke() as h0_2
            val extras = (cache as () -> Any?).invoke() as ExtrasBundle
            val resolver = ViewModelResolver(store, factory, extras)
            val modelClass = source as j_2
            // A null from b() rejects the class; otherwise its value completes the default key, so
            // a value X gives "androidx.lifecycle.ViewModelProvider.DefaultKey:X".
            val c = modelClass.b() ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
            viewModel = resolver.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$c")
            holder = viewModel
        }
        return viewModel
    }

    companion object {

        // Loads the queued entries stored in preferences, split by the separator.
        @JvmStatic
        fun create(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ProviderState {
            val state = ProviderState(preferences, executor)
            // The deque is cleared and refilled while its own lock is held.
            synchronized(state.cache as ArrayDeque<String>) {
                (state.cache as ArrayDeque<String>).clear()
                // A missing preference reads as an empty string, which leaves the queue empty.
                val data = (state.source as SharedPreferences).getString(state.key as String, "")
                // Data without the separator is skipped entirely, so a single stored entry such as
                // "a" is not loaded.
                if (!TextUtils.isEmpty(data) && data!!.contains(state.auxiliary as String)) {
                    // The separator is compiled as a regex; a comma is not special, so "a,,b"
                    // splits into "a", "", "b", and the empty piece is dropped below.
                    val elements = data.split(Regex(state.auxiliary as String))
                    if (elements.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (element in elements) {
                        if (!TextUtils.isEmpty(element)) {
                            (state.cache as ArrayDeque<String>).add(element)
                        }
                    }
                }
            }
            return state
        }
    }
}
