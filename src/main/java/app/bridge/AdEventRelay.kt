/*
 * Multi-purpose object whose three untyped slots (primary, secondary, tertiary) are filled by
 * whichever constructor runs, with kind recording which one ran. Each method casts the slots back
 * to the types its constructor stored. The uses are unrelated: relaying ad view events to a
 * listener, resolving a tracking or fallback URL from a URI, writing timed samples to a track
 * sink, parsing a settings HTTP response, building a delay config, filling a text template, and
 * creating an extractor through a reflected constructor. A method called on an instance built by a
 * different constructor fails at its casts, so each method must be paired with its constructor.
 */
package app.bridge

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import actions.ActionLauncher
import adactions.AdAction
import adevents.AdEventListener
import adview.AdController
import adview.AdHostView
import adview.AdViewListener
import appinfo.ContextHolder
import callbacks.ResultCallback
import callbacks.UrlTools
import com.moloco.sdk.internal.publisher.a0_2
import com.moloco.sdk.internal.publisher.p1_2
import com.moloco.sdk.internal.publisher.w_2
import com.moloco.sdk.internal.publisher.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2
import com.cydarex.room.TMDMahjongAppDatabase
import contracts.CallbackContract
import crashcommon.InstallationIdProvider
import crashcommon.ResourceLookup
import crashlog.CrashLogger
import errormapping.FailureMapper
import executors.SerialTaskExecutor
import extensions.ExtensionConstructorSupplier
import extraction.ExtractorSink
import extraction.TrackSink
import extractors.MediaExtractor
import failures.AdFailure
import formats.TrackFormat
import formats.TrackFormatBuilder
import httprequest.GetRequest
import impressions.ImpressionTracker
import inputcontent.ContentInfoImpl
import io.bidmachine.UserAgentManager
import io.bidmachine.u1_2
import links.CallbackPoster
import links.LinkOpener
import mediabase.ParsableBytes
import mediabase.TimestampOffsetTracker
import org.json.JSONObject
import requests.RequestFactory
import responses.HttpResult
import scheduling.DelayConfig
import sdkstate.SdkContext
import sections.SectionPayloadHandler
import sections.TrackIdSource
import settings.SettingsRequestData
import support.KotlinFunctions
import tasks.TaskExecution
import textpaint.StyledTextPaint
import threading.ThreadUtils
import tracking.TrackingRequest

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements many callback interfaces so one instance can be handed to several APIs. Only the
 * methods whose slot types match the constructor used will work.
 */
class AdEventRelay : ContentInfoImpl, TaskExecution, CallbackContract, i_2, ResultCallback, SectionPayloadHandler, AdViewListener {

    /**
     * Records which constructor filled the slots: 0 database, 2 text measures, 5 executor, 6
     * no-argument, 7 mime type, 8 platform detection, 9 settings URL, 13 extension, 14 URI with
     * callback. The generic constructor stores any value. getExecutor is the only shown method
     * that branches on it.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all slots null. a, c and m only work after the public fields are assigned, because
     * they cast primary and secondary unconditionally.
     */
    constructor() {
        this.kind = 6
    }

    /**
     * Requires primary, secondary and tertiary to hold the cast types, for example via the
     * four-argument constructor. The launch helper receives a block built from all three slots.
     */
    override fun a() {
        val a0Var = primary as a0_2
        KotlinFunctions.launchCoroutine(a0Var.j, null, null, w_2(a0Var, secondary as p1_2, tertiary as com.moloco.sdk.internal.ortb.model.f_2, null), 3)
    }

    /**
     * Stores arbitrary values with a caller-chosen kind. The content-info getters and the ad view
     * callbacks rely on this form.
     */
    constructor(component1: Any?, component2: Any?, component3: Any?, component4: Int) {
        this.kind = component4
        this.primary = component1
        this.secondary = component2
        this.tertiary = component3
    }

    /**
     * Keeps the application context rather than the given one. execute later passes it to
     * LinkOpener when opening a fallback URI and reports outcomes to the listener in secondary.
     */
    constructor(context: Context, uri: Uri?, listener: ResultCallback?) {
        this.kind = 14
        primary = uri
        secondary = listener
        tertiary = context.applicationContext
    }

    /**
     * Must run before consume. It stores the timestamp adjuster in secondary and a freshly created
     * track in tertiary, then publishes the format built by the mime-type constructor.
     * generateNewId runs before getTrackId so the track gets the new id.
     */
    override fun initialize(timestampAdjuster: TimestampOffsetTracker, output: ExtractorSink, idSource: TrackIdSource) {
        secondary = timestampAdjuster
        idSource.generateNewId()
        val trackSink = output.track(idSource.getTrackId(), 5)
        tertiary = trackSink
        trackSink.format(primary as TrackFormat)
    }

    /**
     * The adapters receive this instance. SqlStatementAction later reads secondary as the insert
     * adapter and tertiary as the delete/update adapter.
     */
    constructor(database: TMDMahjongAppDatabase) {
        this.kind = 0
        primary = database
        secondary = RecordInsertAdapter(this, 0)
        tertiary = RecordDeleteOrUpdateAdapter(this, 0)
    }

    /**
     * Each value is computed on first access and not synchronized (NONE mode), so these must be
     * read from one thread. option affects only the first value.
     */
    constructor(charSequence: CharSequence, textPaint: StyledTextPaint, option: Int) {
        this.kind = 2
        primary = lazy(LazyThreadSafetyMode.NONE, g2.d_2(option, 0, charSequence, textPaint))
        secondary = lazy(LazyThreadSafetyMode.NONE, k0.n(5, charSequence, textPaint))
        tertiary = lazy(LazyThreadSafetyMode.NONE, v0.q_2(this, charSequence, textPaint, 2))
    }

    /**
     * tertiary is built from this before primary is set. getExecutor returns tertiary for kind 5,
     * while the serial executor wrapping the service sits in primary.
     */
    constructor(service: ExecutorService) {
        this.kind = 5
        secondary = Handler(Looper.getMainLooper())
        tertiary = i3.i_2(this, 1)
        primary = SerialTaskExecutor(service)
    }

    /**
     * The format starts with only its mime type set. initialize publishes it, and consume may
     * replace it with a copy carrying a new subsample offset.
     */
    constructor(sampleMimeType: String?) {
        this.kind = 7
        val builder = TrackFormatBuilder()
        builder.sampleMimeType = sampleMimeType
        primary = TrackFormat(builder)
    }

    constructor(url: String?, requestFactory: RequestFactory?) : this(url, requestFactory, 0)

    /**
     * Throws IllegalArgumentException before any slot is assigned when url is null. The url in
     * primary appears only in parseSettingsResponse's log messages, with the default logger kept
     * in tertiary.
     */
    constructor(url: String?, requestFactory: RequestFactory?, variant: Int) {
        val logger = CrashLogger.defaultLogger
        this.kind = 9
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        tertiary = logger
        secondary = requestFactory
        primary = url
    }

    constructor(contextHolder: ContextHolder, variant: Int) : this(contextHolder)

    /**
     * Detects the development platform. A nonzero resource id sets the name in primary and the
     * resource string in secondary. Otherwise a bundled asset is probed. When neither is found,
     * both slots stay null.
     */
    constructor(contextHolder: ContextHolder) {
        this.kind = 8
        tertiary = contextHolder
        val unityVersionId = ResourceLookup.getResourceId(contextHolder.context as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val logger = CrashLogger.defaultLogger
        if (unityVersionId != 0) {
            primary = "Unity"
            secondary = (contextHolder.context as Context).resources.getString(unityVersionId)
            logger.verbose("Unity Editor version is: " + secondary as String?)
        } else {
            // Flutter builds ship this asset; its presence identifies the platform.
            var isFlutter = false
            if ((contextHolder.context as Context).assets != null) {
                // A missing asset makes open throw IOException, which is swallowed and leaves
                // isFlutter false.
                try {
                    val stream: InputStream? = (contextHolder.context as Context).assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    isFlutter = true
                } catch (e: IOException) {
                }
            }
            if (isFlutter) {
                primary = "Flutter"
                secondary = null
                logger.verbose("Development platform is: Flutter")
            } else {
                primary = null
                secondary = null
            }
        }
    }

    /**
     * secondary starts false and is set once a class lookup fails. tertiary stays null here.
     */
    constructor(constructorSupplier: ExtensionConstructorSupplier) {
        this.kind = 13
        primary = constructorSupplier
        secondary = AtomicBoolean(false)
    }

    /**
     * Kind 4 reads primary; every other kind reads tertiary. For kind 5 that is the object built
     * in the executor constructor, which must implement Executor for the cast to succeed.
     */
    fun getExecutor(): Executor? {
        return when (kind) {
            4 -> primary as Executor?
            else -> tertiary as Executor?
        }
    }

    /**
     * Only codes 200 to 203 are accepted. Any other code logs an error and returns null without
     * reading the body. A body that is not valid JSON also yields null after two warnings. For
     * example, 204 returns null unparsed.
     */
    fun parseSettingsResponse(response: HttpResult): JSONObject? {
        val code = response.code
        (tertiary as CrashLogger).verbose("Settings response code was: " + code)
        var settingsJson: JSONObject? = null
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            (tertiary as CrashLogger).error("Settings request failed; (status: " + code + ") from " + primary as String?, null)
        } else {
            val body = response.body
            try {
                settingsJson = JSONObject(body)
            } catch (e: Exception) {
                (tertiary as CrashLogger).warn("Failed to parse settings JSON from " + primary as String?, e)
                (tertiary as CrashLogger).warn("Settings response " + body, null)
            }
        }
        return settingsJson
    }

    /**
     * Same pattern as a, but forwards the renderer error with the secondary slot into the launched
     * block.
     */
    override fun c(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val a0Var = primary as a0_2
        KotlinFunctions.launchCoroutine(a0Var.j, null, null, x_2(a0Var, secondary as p1_2, internalError, null), 3)
    }

    /**
     * The sample time is the last unadjusted timestamp plus the offset when one has been seen,
     * otherwise the adjuster's first sample timestamp. For example, 1000 plus an offset of 500
     * gives 1500. Each read locks the adjuster. A changed offset is stored in a rebuilt format and
     * sent to the sink before the sample data. All remaining bytes form one sample.
     */
    override fun consume(data: ParsableBytes) {
        com.explorestack.protobuf.d8_2.m(secondary as TimestampOffsetTracker)
        val adjuster = secondary as TimestampOffsetTracker
        val lastAdjustedUs = synchronized(adjuster) {
            val lastUnadjustedUs = adjuster.lastUnadjustedUs
            if (lastUnadjustedUs != TimestampOffsetTracker.TIME_UNSET) lastUnadjustedUs + adjuster.offsetUs else adjuster.firstSampleTimestampUs()
        }
        val offsetSource = secondary as TimestampOffsetTracker
        val offsetUs = synchronized(offsetSource) {
            offsetSource.offsetUs
        }
        // Nothing is written until both timestamps are known.
        if (lastAdjustedUs != TimestampOffsetTracker.TIME_UNSET && offsetUs != TimestampOffsetTracker.TIME_UNSET) {
            val format = primary as TrackFormat
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updatedFormat = TrackFormat(builder)
                primary = updatedFormat
                (tertiary as TrackSink).format(updatedFormat)
            }
            val sampleSize = data.bytesLeft()
            (tertiary as TrackSink).sampleData(sampleSize, data)
            (tertiary as TrackSink).sampleMetadata(lastAdjustedUs, 1, sampleSize, 0, null)
        }
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * true means the primary action happened. The request to primaryTrackingUrl fires only when
     * that parameter normalizes to a non-empty URL, and success is then posted even if no request
     * was sent. false tries fallbackUrl: an absent, empty or unparseable value posts false;
     * otherwise the callback handed to openUri reports the outcome.
     */
    override fun execute(obj: Any?) {
        if (obj as Boolean) {
            val queryParameter = (primary as Uri).getQueryParameter("primaryTrackingUrl")
            val trackingUrl = UrlTools.normalizeUrl(queryParameter)
            if (trackingUrl != null && trackingUrl.length > 0) {
                val request = TrackingRequest(trackingUrl)
                val application = SdkContext.application
                val userAgent = if (application != null) {
                    UserAgentManager.getUserAgent(application.c as Context)
                } else {
                    null
                }
                // The User-Agent header is added only when an application is registered and yields
                // a non-empty agent; otherwise the request goes without it.
                if (!TextUtils.isEmpty(userAgent)) {
                    @Suppress("UNCHECKED_CAST")
                    val headers = request.headers as MutableMap<String, String?>
                    headers.put("User-Agent", userAgent)
                }
                request.send()
            }
            CallbackPoster.post(secondary as ResultCallback, true)
        } else {
            val queryParameter = (primary as Uri).getQueryParameter("fallbackUrl")
            if (queryParameter != null && queryParameter.length != 0) {
                val uri = UrlTools.parseUri(queryParameter)
                if (uri == null) {
                    CallbackPoster.post(secondary as ResultCallback, false)
                } else {
                    LinkOpener.openUri(tertiary as Context, uri, y5.d_2(primary as Uri, secondary as ResultCallback))
                }
            } else {
                CallbackPoster.post(secondary as ResultCallback, false)
            }
        }
    }

    /**
     * Each click handler reports the click before opening the URL. The three handlers differ in
     * which opener they use and in the int given to the callback factory.
     */
    override fun onClickUrlAlternate(url: String, view: AdHostView?) {
        (secondary as AdEventListener).onAdClicked()
        val activity = primary as Context
        val callback = bh.b_2(view, 5)
        LinkOpener.secondaryOpener.open(activity, LinkOpener.prepareUrl(url), callback)
    }

    override fun onExpired(error: AdFailure) {
        (secondary as AdEventListener).onAdExpired()
    }

    /**
     * secondary, primary and tertiary serve as description, content URI and link URI respectively,
     * so this use depends on the generic constructor.
     */
    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    override fun requestPermission() {
    }

    override fun onLoadFailed(error: AdFailure) {
        (secondary as AdEventListener).onAdLoadFailed(FailureMapper.toAdError(error))
    }

    override fun onClickUrl(url: String, view: AdHostView?) {
        (secondary as AdEventListener).onAdClicked()
        val activity = primary as Context
        val callback = bh.b_2(view, 3)
        LinkOpener.primaryOpener.open(activity, LinkOpener.prepareUrl(url), callback)
    }

    override fun m(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        val a0Var = primary as a0_2
        KotlinFunctions.launchCoroutine(a0Var.j, null, null, com.moloco.sdk.internal.publisher.y_2(a0Var, secondary as p1_2, error, null), 3)
    }

    override fun onClickUrlDirect(url: String, view: AdHostView?) {
        (secondary as AdEventListener).onAdClicked()
        LinkOpener.openUrl(primary as Context, url, bh.b_2(view, 4))
    }

    override fun onShown() {
        (secondary as AdEventListener).onAdShown()
    }

    override fun getLinkUri(): Uri? {
        return tertiary as Uri?
    }

    /**
     * secondary must hold the listener type whose a, b and c are called on load and close.
     */
    override fun onViewLoaded(controller: AdController) {
        (secondary as u1_2).c()
    }

    override fun releasePermission() {
    }

    /**
     * The impression work is posted to a worker and b is called only when the ad was shown; a null
     * tracker skips only the posting. a runs on every close, after b when both run.
     */
    override fun onViewClosed(controller: AdController) {
        if (controller.shown.get()) {
            val tracker = tertiary as ImpressionTracker?
            if (tracker != null) {
                ThreadUtils.runOnWorker(yh.b_2(tracker, 2))
            }
            (secondary as u1_2).b()
        }
        (secondary as u1_2).a()
    }

    /**
     * Prefers the host view's activity context, then the view's own context, then primary. If
     * resolveContext yields null, the action is dropped silently.
     */
    override fun onViewAction(controller: AdController, action: AdAction) {
        val hostView = controller.hostView
        val context: Context?
        if (hostView == null) {
            context = null
        } else {
            context = hostView.getActivityContext() ?: hostView.context
        }
        val resolvedContext = ThreadUtils.resolveContext(context ?: primary as Context?, null)
        if (resolvedContext != null) {
            ActionLauncher.launch(resolvedContext, action)
        }
    }

    override fun onShowFailed(error: AdFailure) {
        (secondary as AdEventListener).onAdShowFailed(FailureMapper.toAdError(error))
    }

    /**
     * Collects every missing name into one message before throwing. For example, null delta and
     * flags give "Missing required properties: delta flags".
     */
    fun buildSettings(): DelayConfig {
        var missing = if (primary as Long? == null) " delta" else ""
        if (secondary as Long? == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (tertiary as Set<*>? == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return DelayConfig(primary as Long?, secondary as Long?, tertiary as Set<*>?)
    }

    // Types 1 to 4 insert the text, the first long, the int and the second long in turn.
    fun formatTemplate(intValue: Int, text: String?, firstValue: Long, secondValue: Long): String {
        // primary holds literal segments, one more than the type codes in secondary. tertiary
        // holds format patterns at matching indices, and codes outside 1 to 4 insert nothing.
        // Example: segments ["a=", ", b=", ""], codes [1, 3], patterns [null, "%d"], text "x", int
        // 7 gives "a=x, b=7". Locale.US keeps number formatting independent of the device locale.
        val sb = StringBuilder()
        val size = (secondary as List<*>).size
        for (i in 0 until size) {
            sb.append((primary as List<*>)[i] as String?)
            val k = (secondary as List<*>)[i] as Int
            if (k != 1) {
                if (k != 2) {
                    if (k != 3) {
                        if (k == 4) {
                            sb.append(String.format(Locale.US, (tertiary as List<*>)[i] as String, secondValue))
                        }
                    } else {
                        sb.append(String.format(Locale.US, (tertiary as List<*>)[i] as String, intValue))
                    }
                } else {
                    sb.append(String.format(Locale.US, (tertiary as List<*>)[i] as String, firstValue))
                }
            } else {
                sb.append(text)
            }
        }
        return sb.append((primary as List<*>)[(secondary as List<*>).size] as String?)
            .toString()
    }

    /**
     * The lookup runs under the flag's lock so concurrent callers see one consistent answer. Once
     * a ClassNotFoundException sets the flag, later calls skip the supplier and return tertiary.
     * Without the flag, each call asks the supplier again. Other lookup errors become
     * RuntimeException, a null constructor yields null, and instantiation errors become
     * IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): MediaExtractor? {
        val extensionChecked = secondary as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(extensionChecked) {
            if ((secondary as AtomicBoolean).get()) {
                tertiary as Constructor<*>?
            } else {
                try {
                    (primary as ExtensionConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    tertiary as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    companion object {
        @JvmStatic
        fun settingsQueryParams(request: SettingsRequestData): HashMap<String, String?> {
            val params = HashMap<String, String?>()
            params.put("build_version", request.buildVersion)
            params.put("display_version", request.displayVersion)
            params.put("source", Integer.toString(request.source))
            val instanceId = request.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                params.put("instance", instanceId)
            }
            return params
        }

        @JvmStatic
        fun applySettingsHeaders(request: GetRequest, settings: SettingsRequestData) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", (settings.installationIdProvider as InstallationIdProvider).currentIds().installationId)
        }

        @JvmStatic
        fun putHeader(request: GetRequest, name: String, value: String?) {
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                val headers = request.headers as MutableMap<String, String>
                headers.put(name, value)
            }
        }
    }
}
