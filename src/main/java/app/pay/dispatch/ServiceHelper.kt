/*
 * A single class that plays many unrelated roles, chosen by the constructor used. Each constructor
 * sets kind and fills the untyped slots state and payload. Each method casts those slots to the
 * types its matching constructor stored, so calling a method on an instance built another way
 * fails with a cast or null error. The roles include turning transport-stream PAT sections into
 * PMT readers on a TsParser and queuing a DBRequestWorker request from a config. Others post a
 * fallback tracking URL, resolve backend factory classes from service metadata, read and write
 * preferences, fail DRM sessions, post video sizes, and expose a state flow. Some roles fill
 * payload lazily on first use and cache it there.
 */
package app.pay.dispatch

import adapters.EntityAdapter
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.net.Uri
import android.os.BaseBundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.dispatch2.DatabaseHandle
import bits.BitReader
import callbacks.ResultCallback
import callbacks.UrlTools
import chunks.ChunkBuffers
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.common.collect.ImmutableList
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.e0_2
import extraction.ExtractorSink
import io.bidmachine.UserAgentManager
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.metadata.KmAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import links.CallbackPoster
import listeners.VideoListener
import logging.Logger
import mediabase.ParsableBytes
import mediabase.TimestampOffsetTracker
import queue.QueueTask
import roomdb.Query
import sdkstate.SdkContext
import sections.SectionPayloadHandler
import sections.TrackIdSource
import store.ValueStore
import tasks.DispatchRunnable
import tracking.TrackingRequest
import ts.PmtHandler
import ts.SectionParser
import ts.TsParser
import video.VideoSizeSpec
import workimpl.WorkScheduler

class ServiceHelper :
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2,
    SectionPayloadHandler,
    ResultCallback {

    // Selects which variant of this helper an instance represents.
    @JvmField
    val kind: Int

    /**
     * Holds the variant's main object, whose type depends on the constructor: preferences,
     * context, Uri, config, Job, Flow, channel, database, stream, map, counters, Handler, colour
     * array, annotation, BitReader or set. payload below holds the second object. payload is a var
     * because findBackendFactory and cachedMetadataMap fill it on first use and notifyError clears
     * it.
     */
    @JvmField
    val state: Any?

    @JvmField
    var payload: Any? = null

    /**
     * For any kind except 5, state becomes the private "odt_storage" preferences and payload a
     * KeySpecHolder carrying a GCM, no-padding key spec under a fixed alias. For kind 5, state is
     * the context itself and payload is null.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        if (kind != 5) {
            state = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
            val specCreator = KeySpecHolder()
            specCreator.key = null
            Logger.debug("%s : create specs", "KeyGeneratorSpecCreator")
            // Turning off randomized encryption lets callers supply their own IV when encrypting
            // with this key.
            specCreator.keyGenParameterSpec = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setRandomizedEncryptionRequired(false)
                .build()
            payload = specCreator
            // Returning here keeps the kind-5 assignments below from running, so the val state is
            // assigned exactly once on each path.
            return
        }
        payload = null
        state = context
    }

    /**
     * Kind 16, used by execute: the Uri supplies the fallback tracking URL and the callback
     * receives the result.
     */
    constructor(baseUri: Uri, callback: ResultCallback?) {
        kind = 16
        state = baseUri
        payload = callback
    }

    /**
     * Kind 10, used by schedulePeriodicRequest: the config supplies the request fields and the
     * context reaches the work scheduler.
     */
    constructor(config: com.moloco.sdk.acm.n?, context: Context) {
        kind = 10
        state = config
        payload = context
    }

    /**
     * Kind 1: holds a launched job and the scope that submit launches follow-up work into.
     */
    constructor(task: Job?, queue: CoroutineScope) {
        kind = 1
        state = task
        payload = queue
    }

    /**
     * Kind 11: m() later reads state as a StateFlow, so the source given here must itself be a
     * StateFlow for m() to work.
     */
    constructor(source: Flow<*>?, scope: CoroutineScope?) {
        kind = 11
        state = source
        source!!.transformLatest(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.e_2(2, null)
        ).stateIn(
            scope!!,
            SharingStarted.Eagerly,
            null
        )
        // Fallback flow that m() returns while the source's current value is null.
        payload = MutableStateFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2.a)
    }

    /**
     * Kind 8: the name goes to state and the store to payload.
     */
    constructor(store: ValueStore?, name: String?) {
        kind = 8
        state = name
        payload = store
    }

    /**
     * Kind 17: the channel starts with an empty chunk buffer in payload.
     */
    constructor(channel: io.ktor.utils.io.m_2) {
        kind = 17
        state = channel
        payload = ChunkBuffers.EMPTY
    }

    /**
     * Kind 0: the adapter is bound to this database. getLongPreference and insertPreference cast
     * state to DatabaseHandle, so they work only when the given database is one.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        state = database
        payload = EntityAdapter(this, database, 3)
    }

    /**
     * Kind 13: two strings that toString joins, e.g. ("a", "b") gives "a, b" and a null prints as
     * "null".
     */
    constructor(first: String?, second: String?) {
        kind = 13
        state = first
        payload = second
    }

    /**
     * Kind 9 gets two fresh AtomicIntegers. Kind 12 gets an empty HashMap in state with a null
     * payload, which is the shape cachedMetadataMap expects. Every other kind gets a byte buffer
     * in state with a DataOutputStream writing into it in payload.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 9) {
            if (kind != 12) {
                // 512 is only the starting capacity; the buffer grows as data is written.
                val stream = ByteArrayOutputStream(512)
                state = stream
                payload = DataOutputStream(stream)
                return
            }
            state = HashMap<Any?, Any?>()
            return
        }
        state = AtomicInteger()
        payload = AtomicInteger()
    }

    /**
     * Kind 14: the handler is kept only when a listener is given, so postCallback does nothing
     * without a listener. A listener with a null handler throws here.
     */
    constructor(handler: Handler?, listener: VideoListener?) {
        kind = 14
        state = if (listener != null) handler!! else null
        payload = listener
    }

    /**
     * Kind 2 with parallel lists: the size comes from colors, so offsets must have at least as
     * many entries. Elements must be Int and Float, or the casts throw.
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) {
        kind = 2
        val size = colors.size
        state = IntArray(size)
        payload = FloatArray(size)
        for (i in 0 until size) {
            (state as IntArray)[i] = colors[i] as Int
            (payload as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two stops, startColor at offset 0 and endColor at offset 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 2
        state = intArrayOf(startColor, endColor)
        payload = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops at offsets 0, 0.5 and 1, so centerColor sits exactly halfway.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 2
        state = intArrayOf(startColor, centerColor, endColor)
        payload = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 3: payload holds the dotted class name, e.g. "kotlin/collections/List" becomes
     * "kotlin.collections.List".
     */
    constructor(kmAnnotation: KmAnnotation) {
        kind = 3
        state = kmAnnotation
        payload = kmAnnotation.className.replace('/', '.')
    }

    /**
     * Kind 15: the 4-byte BitReader is reused by consume for every program entry, so no buffer is
     * allocated per entry.
     */
    constructor(parser: TsParser) {
        kind = 15
        payload = parser
        state = BitReader(ByteArray(4), 4)
    }

    /**
     * Kind 6: the empty set holds the sessions that notifyError fails and clears.
     */
    constructor() {
        kind = 6
        state = HashSet<Any?>()
    }

    /**
     * Nothing to set up; consume needs only the TsParser given at construction.
     */
    override fun initialize(timestampAdjuster: TimestampOffsetTracker?, output: ExtractorSink?, idGenerator: TrackIdSource?) {}

    // Reads the program entries of a PAT section and registers a PMT reader for each new program.
    override fun consume(data: ParsableBytes) {
        // A PAT has table id 0, so sections with any other table id are dropped.
        if (data.readUnsignedByte() != 0) {
            return
        }
        // The top bit is the section syntax indicator; sections without it are ignored.
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the low byte of the section length, the transport stream id, the version byte, and
        // the section and last-section numbers, leaving only program entries.
        data.skipBytes(6)
        // Each entry takes 4 bytes, e.g. 12 remaining bytes give 3 entries; a remainder under 4
        // bytes is not read.
        val entryCount = data.bytesLeft() / 4
        for (i in 0 until entryCount) {
            val bits = state as BitReader
            // Copies one entry into the shared buffer and rewinds it, so the reads below start at
            // the entry's first bit.
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 carries a network PID rather than a PMT PID, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                // A reader is added only for a PID with none yet, so a repeated PAT neither
                // replaces readers nor raises remainingPmtCount twice for the same PID.
                val pid = bits.readBits(13)
                if ((payload as TsParser).payloadReaders.get(pid) == null) {
                    val parser = payload as TsParser
                    parser.payloadReaders.put(pid, SectionParser(PmtHandler(parser, pid)))
                    (payload as TsParser).remainingPmtCount++
                }
            }
        }
        // Outside mode 2 the PAT reader on PID 0 is removed after one section, so later PATs are
        // not parsed.
        val parser = payload as TsParser
        if (parser.mode != 2) {
            parser.payloadReaders.remove(0)
        }
    }

    fun schedulePeriodicRequest() {
        val constraintsBuilder = androidx.work.c_2()
        constraintsBuilder.a = 2
        val constraints = constraintsBuilder.a()
        val config = state as com.moloco.sdk.acm.n
        // Reads the URL and the app and SDK fields from the config into the worker's input map.
        val url = config.b
        val map = mapOf(
            "url" to url,
            "AppKey" to config.d.get("AppKey"),
            "AppBundle" to config.d.get("AppBundle"),
            "AppVersion" to config.d.get("AppVersion"),
            "OS" to config.d.get("OS"),
            "osv" to config.d.get("osv"),
            "SdkVersion" to config.d.get("SdkVersion"),
            "Mediator" to config.d.get("Mediator")
        )

        // Building the input data can throw; the error is logged with the map and null stops the
        // method.
        val inputData: androidx.work.i_2? = try {
            val pairs = map.map { (key, value) -> key to value }.toTypedArray()
            val builder = androidx.work.h_2()
            for (pair in pairs) {
                builder.b(pair.second, pair.first)
            }
            builder.a()
        } catch (e: Exception) {
            Log.e("DBPeriodicRequest", "${e.message}. Data: $map")
            null
        }

        // With no input data, nothing is enqueued.
        if (inputData == null) {
            return
        }

        val requestBuilder: androidx.work.c0_2 = androidx.work.u_2(DBRequestWorker::class.java)
        requestBuilder.c.j_3 = constraints
        val request: androidx.work.v_2 = requestBuilder.c(inputData).b(1L, TimeUnit.MILLISECONDS).a()
        // payload must be the Context given to the kind-10 constructor.
        WorkScheduler.getInstance(payload as Context).enqueue(request)
    }

    /**
     * Launches the block in the stored scope, wrapped in a QueueTask that also receives this
     * helper. It returns a new kind-1 helper holding the new job and the same scope, so calls can
     * chain: a.submit(x).submit(y).
     */
    fun submit(block: suspend () -> Unit): ServiceHelper {
        return ServiceHelper(
            (payload as CoroutineScope).launch(block = QueueTask(block, this, null)),
            payload as CoroutineScope
        )
    }

    /**
     * result must be a Boolean or the cast throws. On true, the stored Uri's fallbackTrackingUrl
     * parameter is normalised and, if non-empty, sent as a tracking request.
     */
    override fun execute(result: Any?) {
        val booleanValue = result as Boolean
        if (booleanValue) {
            val queryParameter = (state as Uri).getQueryParameter("fallbackTrackingUrl")
            val url = UrlTools.normalizeUrl(queryParameter)
            if (url != null && url.length > 0) {
                val request = TrackingRequest(url)
                // Without an application holder no user agent is found and the header is left out.
                val holder = SdkContext.application
                val userAgent: String? = if (holder != null) {
                    UserAgentManager.getUserAgent(holder.c as Context)
                } else {
                    null
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    (request.headers as MutableMap<String, String?>).put("User-Agent", userAgent)
                }
                request.send()
            }
        }
        // The callback is posted on every path, with false, with a missing URL, or after sending,
        // and may itself be null.
        CallbackPoster.post(payload as ResultCallback?, booleanValue)
    }

    /**
     * On the first call, builds a name-to-class map from the discovery service's metadata and
     * caches it in payload; later calls reuse it. The method is not synchronized.
     */
    fun findBackendFactory(name: String?): CctBackendFactory? {
        if ((payload as Map<*, *>?) == null) {
            val context = state as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // GET_META_DATA is needed for metaData to be filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            // An empty map is cached when metadata is missing, so later lookups return null
            // without asking the PackageManager again.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap<Any?, Any?>()
            } else {
                val backends = HashMap<String, String>()
                // Only string values under keys starting with "backend:" count. E.g.
                // "backend:x.Factory" = "cct, legacy" maps both "cct" and "legacy" to "x.Factory",
                // because substring(8) drops the 8-character prefix.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (entry in names) {
                            // Entries are trimmed and blanks such as the middle of "a,,b" are
                            // skipped. A name listed under two keys keeps whichever key is
                            // iterated last.
                            val trimmed = entry.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8))
                            }
                        }
                    }
                }
                map = backends
            }
            payload = map
        }

        // A name that is unknown or null yields null.
        val className = (payload as Map<*, *>).get(name) as String?
        if (className == null) {
            return null
        }

        // Builds the factory with its no-argument constructor. Each listed reflection failure is
        // logged and ends in null, but a class that is not a CctBackendFactory makes asSubclass
        // throw uncaught.
        try {
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), ex)
        } catch (ex: IllegalAccessException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), ex)
        } catch (ex: InstantiationException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), ex)
        } catch (ex: NoSuchMethodException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), ex)
        } catch (ex: InvocationTargetException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), ex)
        }
        return null
    }

    /**
     * Returns null both when no row has the key and when its long_value is NULL. Only the first
     * row is read.
     */
    fun getLongPreference(key: String?): Long? {
        val query = Query.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database = state as DatabaseHandle
        // Must be called off the main thread.
        database.assertNotMainThread()
        val cursor: Cursor = com.moloco.sdk.internal.publisher.g0_2.I0(database, query)
        // The finally block closes the cursor and releases the query even when reading throws.
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * On first access, copies the state map into an unmodifiable snapshot in payload; later
     * changes to the source map are not seen. Synchronization ensures only one caller builds the
     * snapshot.
     */
    @get:Synchronized
    val cachedMetadataMap: Map<*, *>
        get() {
            if ((payload as Map<*, *>?) == null) {
                payload = Collections.unmodifiableMap(HashMap<Any?, Any?>(state as Map<*, *>))
            }
            return payload as Map<*, *>
        }

    /**
     * Must be called off the main thread.
     */
    fun insertPreference(preference: Preference?) {
        val database = state as DatabaseHandle
        database.assertNotMainThread()
        database.beginTransaction()
        // setTransactionSuccessful runs only if the insert did not throw, so endTransaction in
        // finally commits a good insert and rolls back a failed one.
        try {
            (payload as EntityAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Clears payload, then snapshots and empties the session set before notifying, so a session
     * can change the set during its callback without breaking the loop.
     */
    fun notifyError(exception: Exception?, thrownByMediaDrm: Boolean) {
        payload = null
        val sessions = state as MutableSet<Any>
        val snapshot = ImmutableList.copyOf(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a
            // Source 1 is an error thrown by the media DRM, source 3 a failed provisioning.
            session.e(if (thrownByMediaDrm) 1 else 3, exception)
        }
    }

    /**
     * Does nothing when no handler was kept, that is, when no listener was given.
     */
    fun postCallback(size: VideoSizeSpec?) {
        val handler = state as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(15, this, size))
        }
    }

    /**
     * Reads the current value of the stored state flow. For each of the four listed types it
     * returns the m() flow of the value's wrapped object, so the result follows the current value.
     * A null value returns the fallback flow from payload, and any other type throws.
     */
    override fun m(): StateFlow<*> {
        val value = (state as StateFlow<*>).value as e0_2?
        return when (value) {
            is a0_2 -> value.a.m()
            is b0_2 -> value.a.m()
            is c0_2 -> value.a.m()
            is d0_2 -> value.a.m()
            null -> payload as MutableStateFlow<*>
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only kind 13 has its own text: the two strings joined by a comma.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> "${state as String?}, ${payload as String?}"
            else -> super.toString()
        }
    }
}
