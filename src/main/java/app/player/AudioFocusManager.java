/*
 * Requests, abandons and reacts to audio focus, turning the result into a volume multiplier and
 * notifications. Kind 0 uses an AudioManager directly, gets changes through an AudioFocusListener
 * and drives the player through ComponentListener. Kind 1 gets its AudioManager from a
 * cached Supplier, gets changes through a FocusChangeCallback and messages a PlaybackLoop. The
 * untyped fields hold different types per kind and focusState uses different numbers per kind, so
 * every method switches on kind first. handleFocusRequest is the entry point; onFocusChange feeds
 * platform changes back, and setFocusState updates focusState and volume together.
 */
package app.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import audio.SoundAttributes;
import callbacks.FocusChangeCallback;
import engine.AudioFocusCallback;
import engine.PlaybackLoop;
import exo.PlatformUtil;
import focus.FocusRequestSpec;
import media.FocusRequestBuilder;
import media.HandlerBridge;
import media.MessageEnvelope;
import playback.AudioSpec;
import com.google.common.base.Supplier;

import java.util.Objects;

public final class AudioFocusManager {
    /**
     * Either 0 or 1, fixed by the constructor; it decides which types the Object fields hold and
     * which numbering focusState uses.
     */
    public final int kind;
    /**
     * Focus-derived multiplier: 0.2 while ducked (focusState 3 for kind 0, 4 for kind 1), otherwise
     * 1.0.
     */
    public float volume;
    /**
     * An AudioManager for kind 0; a cached Supplier yielding one for kind 1.
     */
    public final Object audioManager;
    /**
     * A ComponentListener for kind 0 and an AudioFocusCallback cast to PlaybackLoop for kind 1;
     * notifications are skipped while it is null.
     */
    public Object listener;
    /**
     * For kind 0, the AudioFocusListener registered with the platform; for kind 1, the Handler on
     * which focus callbacks are delivered.
     */
    public final Object handler;
    /**
     * SoundAttributes for kind 0 and AudioSpec for kind 1. requestFocus needs it set, and
     * willPauseWhenDucked reads its content type.
     */
    public Object attributes;
    /**
     * The cached request: an AudioFocusRequest for kind 0 or a FocusRequestSpec for kind 1. It is
     * built on the first requestFocus that finds it null and reused after that.
     */
    public Object focusRequest;
    /**
     * The focus gain type handed to the platform request. handleFocusRequest requests focus only
     * when it equals 1, and reset sets it back to 0.
     */
    public int focusGainType;
    /**
     * Current focus state. Kind 0: 0 none or refused, 1 held, 2 paused by transient loss, 3
     * ducked. Kind 1: 0 after handleFocusRequest gives focus up, 1 lost or refused, 2 held, 3
     * paused, 4 ducked.
     */
    public int focusState;

    public AudioFocusManager(Context context, Looper looper, AudioFocusCallback callback) {
        this.kind = 1;
        this.volume = 1.0f;
        // Kind 1 reaches its AudioManager through a supplier built from a ServiceLookup;
        // abandonFocus and requestFocus call get() on it whenever they need the manager.
        this.audioManager = com.google.common.base.Suppliers.memoize(new ServiceLookup(context, 4));
        this.listener = callback;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public AudioFocusManager(Context context, Handler handler, ComponentListener player) {
        this.kind = 0;
        this.volume = 1.0f;
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // requireNonNull makes a missing audio service fail here with a NullPointerException instead
        // of on first use.
        Objects.requireNonNull(audioManager);

        this.audioManager = audioManager;
        this.listener = player;
        // The listener wraps this manager, so platform callbacks arrive as FocusChangeTasks posted
        // to the given handler.
        this.handler = new AudioFocusListener(this, handler);
        this.focusState = 0;
    }

    /**
     * Kind 0 does nothing unless focusState is non-zero. On API 26 and up it abandons through the
     * cached request, skipping this if none was built; below that it abandons through the
     * listener. It then resets the state to 0, which restores volume 1.0. Kind 1 skips states 0
     * and 1 or a missing spec and leaves focusState unchanged, so its callers record the new state
     * afterwards.
     */
    public final void abandonFocus() {
        int i = kind;
        Object obj = audioManager;
        switch (i) {
            case 0:
                if (focusState != 0) {
                    if (PlatformUtil.sdkInt >= Build.VERSION_CODES.O) {
                        AudioFocusRequest audioFocusRequest = (AudioFocusRequest) this.focusRequest;
                        if (audioFocusRequest != null) {
                            ((AudioManager) obj).abandonAudioFocusRequest(audioFocusRequest);
                        }
                    } else {
                        ((AudioManager) obj).abandonAudioFocus((AudioFocusListener) this.handler);
                    }
                    setFocusState(0);
                    return;
                }
                return;
            default:
                int i2 = this.focusState;
                if (!(i2 == 1 || i2 == 0 || this.focusRequest == null)) {
                    AudioManager audioManager = (AudioManager) ((Supplier) obj).get();

                    FocusRequestSpec spec = (FocusRequestSpec) this.focusRequest;
                    if (PlatformUtil.sdkInt >= Build.VERSION_CODES.O) {
                        AudioFocusRequest requestObj = spec.request;
                        Objects.requireNonNull(requestObj);
                        audioManager.abandonAudioFocusRequest(requestObj);
                    } else {
                        audioManager.abandonAudioFocus(spec.listener);
                    }
                }
        }
    }

    public final void notifyFocusChange(int focusChange) {
        switch (kind) {
            case 0:
                PlayerControl control = (PlayerControl) this.listener;
                if (control != null) {
                    ComponentListener componentListener = (ComponentListener) control;
                    MainPlayer player = componentListener.player;
                    boolean playWhenReady = player.getPlayWhenReady();
                    // The second argument is 2 only when the player wants to play and the change
                    // is not a gain, otherwise 1. For example, a loss (-1) while playing sends
                    // (-1, 2, true), and a gain sends (1, 1, playWhenReady).
                    int i = 1;

                    if (playWhenReady && focusChange != 1) {
                        i = 2;
                    }
                    player.updatePlayWhenReady(focusChange, i, playWhenReady);
                    return;
                }
                return;
            default:
                AudioFocusCallback callback = (AudioFocusCallback) this.listener;
                if (callback != null) {
                    HandlerBridge bridge = ((PlaybackLoop) callback).handler;
                    Objects.requireNonNull(bridge);
                    MessageEnvelope envelope = HandlerBridge.obtainEnvelope();
                    // Kind 1 does no work itself: it sends message 33 carrying the change in arg1
                    // to the playback loop's handler.
                    envelope.message = bridge.handler.obtainMessage(33, focusChange, 0);
                    envelope.send();
                    return;
                }
        }
    }

    public final void onFocusChange(int n) {
        int i = kind;

        // The inputs are platform focus change values: -3 loss with ducking allowed, -2 transient
        // loss, -1 loss, 1 gain. Anything else is logged and ignored.
        switch (i) {
            case 0:
                if (n != -3 && n != -2) {
                    if (n != -1) {
                        if (n != 1) {
                            PlayerUtils.logWarning("Unknown focus change type: ", n, "AudioFocusManager");
                            return;
                        }
                        setFocusState(1);
                        notifyFocusChange(1);
                        return;
                    }
                    // The player is told before focus is abandoned; abandonFocus then resets the
                    // state to 0, since it was non-zero.
                    notifyFocusChange(-1);
                    abandonFocus();
                    return;
                }
                // A transient loss, or a duckable loss when the content should pause, pauses
                // playback (notify 0) and records state 2. Otherwise the state moves to 3, which
                // lowers volume to 0.2 without pausing.
                if (n == -2 || willPauseWhenDucked()) {
                    notifyFocusChange(0);
                    setFocusState(2);
                    return;
                }
                setFocusState(3);
                return;
            default:
                // Same decisions as kind 0 with the kind 1 numbering: a gain records 2, a loss
                // ends at 1, a pause records 3 and a duck records 4.
                if (n != -3 && n != -2) {
                    if (n != -1) {
                        if (n != 1) {
                            PlayerUtils.logWarning("Unknown focus change type: ", n, "AudioFocusManager");
                            return;
                        }
                        setFocusState(2);
                        notifyFocusChange(1);
                        return;
                    }
                    notifyFocusChange(-1);
                    abandonFocus();
                    // abandonFocus leaves focusState alone for kind 1, so the loss is recorded here
                    // after it returns.
                    setFocusState(1);
                    return;
                }
                if (n == -2 || willPauseWhenDucked()) {
                    notifyFocusChange(0);
                    setFocusState(3);
                    return;
                }
                setFocusState(4);
        }
    }

    public final int requestFocus() {
        // Returns 1 when focus is held or granted and -1 when refused. If focus is already held
        // (state 1 for kind 0, 2 for kind 1), it returns 1 without calling the platform.
        int i = kind;
        Object obj = audioManager;

        switch (i) {
            case 0:
                if (focusState != 1) {
                    if (PlatformUtil.sdkInt >= Build.VERSION_CODES.O) {
                        boolean z;
                        AudioFocusRequest audioFocusRequest = (AudioFocusRequest) this.focusRequest;
                        // The request is built only while none is cached, from focusGainType,
                        // the current attributes, the pause flag and the AudioFocusListener.
                        // attributes must be set or requireNonNull throws, and later calls reuse the
                        // built request unchanged.
                        if (audioFocusRequest == null) {
                            audioFocusRequest = (AudioFocusRequest) this.focusRequest;
                            AudioFocusRequest.Builder builder;

                            if (audioFocusRequest == null) {
                                builder = new AudioFocusRequest.Builder(this.focusGainType);
                            } else {
                                builder = new AudioFocusRequest.Builder(audioFocusRequest);
                            }

                            z = willPauseWhenDucked();
                            SoundAttributes audioAttributes = (SoundAttributes) this.attributes;
                            Objects.requireNonNull(audioAttributes);

                            AudioAttributes audioAttributes1 = audioAttributes.platformAttributes().value;
                            builder.setAudioAttributes(audioAttributes1);

                            builder.setWillPauseWhenDucked(z);
                            audioFocusRequest = builder.setOnAudioFocusChangeListener((AudioFocusListener) this.handler).build();
                            this.focusRequest = audioFocusRequest;
                        }
                        i = ((AudioManager) obj).requestAudioFocus(audioFocusRequest);
                    } else {
                        // Before API 26 the legacy call needs a stream type, derived here from the
                        // attributes' usage, plus focusGainType.
                        AudioManager audioManager = (AudioManager) obj;
                        AudioFocusListener onAudioFocusChangeListener = (AudioFocusListener) this.handler;
                        SoundAttributes audioAttributes = (SoundAttributes) this.attributes;
                        Objects.requireNonNull(audioAttributes);

                        i = PlatformUtil.streamTypeForUsage(audioAttributes.usage);
                        i = audioManager.requestAudioFocus(onAudioFocusChangeListener, i, this.focusGainType);
                    }
                    // The platform returns 1 for a granted request; any other result records state
                    // 0 and reports -1.
                    if (i != 1) {
                        setFocusState(0);

                        return -1;
                    } else {
                        setFocusState(1);
                        return 1;
                    }
                } else {
                    return 1;
                }

            default:
                if (this.focusState != 2) {
                    FocusRequestSpec spec = (FocusRequestSpec) this.focusRequest;
                    Supplier requestSupplier;

                    // Kind 1 caches its request the same way: a FocusRequestSpec built once from
                    // focusGainType, the AudioSpec, the pause flag and a FocusChangeCallback delivered
                    // on handler.
                    if (spec == null) {
                        FocusRequestBuilder builder;
                        if (spec == null) {
                            builder = new FocusRequestBuilder(this.focusGainType, 2);
                        } else {
                            builder = new FocusRequestBuilder();
                            builder.gainType = spec.gainType;
                            builder.listener = spec.listener;
                            builder.handler = spec.handler;
                            builder.attributes = spec.attributes;
                            builder.pauseOnDuck = spec.pauseOnDuck;
                        }
                        boolean pauseWhenDucked = willPauseWhenDucked();
                        AudioSpec audioSpec = (AudioSpec) this.attributes;
                        Objects.requireNonNull(audioSpec);
                        builder.attributes = audioSpec;
                        builder.pauseOnDuck = pauseWhenDucked;
                        FocusChangeCallback callback = new FocusChangeCallback(this, 1);
                        Handler focusHandler = (Handler) this.handler;
                        Objects.requireNonNull(focusHandler);
                        builder.listener = callback;
                        builder.handler = focusHandler;
                        this.focusRequest = new FocusRequestSpec(builder.gainType, callback, focusHandler, (AudioSpec) builder.attributes, builder.pauseOnDuck);
                    }

                    requestSupplier = (Supplier) obj;
                    AudioManager manager = (AudioManager) requestSupplier.get();

                    FocusRequestSpec request = (FocusRequestSpec) this.focusRequest;

                    // On API 26 and up, the platform request held by the spec is used; below that,
                    // the legacy call takes a stream type from the mapping below.
                    if (PlatformUtil.sdkInt >= Build.VERSION_CODES.O) {
                        AudioFocusRequest platformRequest = request.request;
                        Objects.requireNonNull(platformRequest);
                        i = manager.requestAudioFocus(platformRequest);
                    } else {
                        AudioManager.OnAudioFocusChangeListener focusListener = request.listener;
                        AudioSpec audioSpec = request.attributes;
                        // Legacy stream type for the attributes' flags and usage
                        int streamType = 0;
                        // Flag bit 1 overrides usage. Otherwise usage picks the stream: for
                        // example, flags 0 with usage 4 gives 4, usage 2 keeps 0, and any unlisted
                        // usage gives 3.
                        if ((audioSpec.flags & 1) == 1) {
                            streamType = 1;
                        } else {
                            switch (audioSpec.usage) {
                                case 2:
                                    break;
                                case 3:
                                    streamType = 8;
                                    break;
                                case 4:
                                    streamType = 4;
                                    break;
                                case 5:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                    streamType = 5;
                                    break;
                                case 6:
                                    streamType = 2;
                                    break;
                                case 11:
                                    streamType = 10;
                                    break;
                                case 13:
                                    streamType = 1;
                                    break;
                                default:
                                    streamType = 3;
                                    break;
                            }
                        }
                        i = manager.requestAudioFocus(focusListener, streamType, request.gainType);
                    }

                    // 1 is the granted result. A refusal records state 1 and returns -1;
                    // success records state 2 and falls through to return 1.
                    if (i != 1) {
                        setFocusState(1);

                        return -1;
                    } else {
                        setFocusState(2);
                    }
                }
                return 1;
        }
    }

    /**
     * Clears attributes and sets focusGainType to 0 only when attributes were set. Afterwards
     * handleFocusRequest takes the give-up path until focusGainType becomes 1 again; the cached
     * focusRequest is left in place.
     */
    public final void reset() {
        if (!PlatformUtil.areEqual(this.attributes, null)) {
            this.attributes = null;
            this.focusGainType = 0;
        }
    }

    /**
     * Does nothing when the state is unchanged. Otherwise volume becomes 0.2 for the ducked state
     * (3 for kind 0, 4 for kind 1) and 1.0 for any other. Only an actual volume change is
     * forwarded, so moving between two non-ducked states sends nothing.
     */
    public final void setFocusState(int i2) {
        int i = kind;
        float f = 1.0f;

        switch (i) {
            case 0:
                if (focusState != i2) {
                    focusState = i2;

                    if (i2 == 3) {
                        f = 0.2f;
                    }
                    if (this.volume != f) {
                        this.volume = f;

                        PlayerControl control = (PlayerControl) this.listener;
                        if (control != null) {
                            ComponentListener componentListener = (ComponentListener) control;
                            MainPlayer player = componentListener.player;
                            float playerVolume = player.volume;
                            AudioFocusManager focusManager = player.audioFocusManager;
                            float focusVolume = focusManager.volume;
                            // Renderers receive the focus multiplier times the player volume; for
                            // example, ducked at half volume gives 0.2 * 0.5 = 0.1.
                            player.sendRendererMessage(1, 2, focusVolume * playerVolume);
                        }
                    }
                }
                return;
            default:
                if (this.focusState != i2) {
                    this.focusState = i2;

                    if (i2 == 4) {
                        f = 0.2f;
                    }
                    if (this.volume != f) {
                        this.volume = f;

                        AudioFocusCallback callback = (AudioFocusCallback) this.listener;
                        // Kind 1 only signals the change to the playback loop with empty message
                        // 34.
                        if (callback != null) {
                            ((PlaybackLoop) callback).handler.sendEmpty(34);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Focus is given up when playbackState is 1 or focusGainType is not 1. In that case kind 0
     * returns 1 if playWhenReady and -1 otherwise, while kind 1 resets its state to 0 and always
     * returns 1.
     */
    public final int handleFocusRequest(int playbackState, boolean playWhenReady) {
        int i = kind;
        int result = -1;
        boolean granted = true;

        switch (i) {
            case 0:
                if (playbackState == 1 || focusGainType != 1) {
                    abandonFocus();
                    if (!playWhenReady) {
                        granted = false;
                    }
                    return granted ? 1 : -1;
                }
                // With a valid gain type, kind 0 requests focus only when playback should run, and
                // returns -1 otherwise without abandoning.
                if (playWhenReady) {
                    result = requestFocus();
                }
                return result;
            default:
                if (playbackState == 1 || focusGainType != 1) {
                    abandonFocus();
                    setFocusState(0);
                    return 1;
                }
                if (playWhenReady) {
                    return requestFocus();
                }
                // Without playWhenReady, kind 1 answers from its current state: 1 (lost or
                // refused) gives -1, 3 (paused) gives 0, and anything else gives 1.
                i = focusState;
                if (i == 1) {
                    return -1;
                }
                if (i == 3) {
                    return 0;
                }
                return 1;
        }
    }

    /**
     * True only when attributes are set and their content type is 1. When attributes is null the
     * result is false, so a duckable loss lowers volume instead of pausing.
     */
    public final boolean willPauseWhenDucked() {
        int i = kind;
        boolean specIsSpeech = true;

        boolean isSpeech = false;
        switch (i) {
            case 0:
                SoundAttributes soundAttributes = (SoundAttributes) this.attributes;
                if (soundAttributes != null && soundAttributes.contentType == 1) {
                    isSpeech = true;
                }
                return isSpeech;
            default:
                AudioSpec audioSpec = (AudioSpec) this.attributes;
                if (audioSpec == null || audioSpec.contentType != 1) {
                    specIsSpeech = false;
                }
                return specIsSpeech;
        }
    }
}
