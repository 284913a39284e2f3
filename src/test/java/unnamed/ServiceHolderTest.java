/*
 * Drives ServiceHolder, whose constructor overload chooses one of many unrelated roles, among them
 * audio chain, loader, extractor choice, line reader, encoder registry, zoom control, capture
 * submitter, builder, biometric check, startup initializer, messaging, secure storage, event
 * channel, notification and audio session, with parts kept in primary, secondary and tertiary. The
 * test class implements the loader, callback, initializer and messenger interfaces itself, so its
 * instances are passed in as collaborators and record into a static log, a sent map and an out
 * buffer. Tests that wait on background or main-thread work poll the log while idling the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.media.AudioManager;
import android.net.Uri;
import android.os.*;
import com.google.firebase.messaging.FirebaseMessagingService;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServiceHolderTest implements Loadable, LoadCallback, ReleaseCallback, ComponentInitializer, MessengerHost {
    /**
     * Static so loader threads and instances built by startup write to one log; it is never
     * cleared here, so tests check its suffix.
     */
    static final StringBuilder log = new StringBuilder();
    final Context app = RuntimeEnvironment.getApplication();
    final Map<String, Object> sent = new HashMap<>();
    final StringBuilder out = new StringBuilder();
    /**
     * Decodes each reply with the standard message codec and appends its text to out, so tests
     * compare replies as one string.
     */
    final MessageReply reply = m -> out.append(StandardMessageCodec.INSTANCE.decodeMessage(m));
    /**
     * When non-null, load throws an IOException and onLoadError returns this decision.
     */
    RetryDecision decision;

    public void load() throws IOException {
        // Logs the loader thread's name past a fixed-length prefix, leaving the name given to the
        // loader ("t").
        log.append(Thread.currentThread().getName().substring(17));
        if (decision != null) {
            throw new IOException();
        }
    }
    public void cancelLoad() {}
    public void send(String name, ByteBuffer message, MessageReply r) { sent.put(name, message); }
    public void setMessageHandler(String name, ByteMessageHandler handler) { sent.put(name, handler); }
    public void onLoadCompleted(Loadable l) { log.append(" completed "); }
    public void onLoadCanceled(Loadable l) { log.append(" canceled "); }
    public RetryDecision onLoadError(Loadable l, IOException e, int n) { log.append(" error" + n); return decision; }
    public void onLoaderReleased() { log.append("released"); }
    /**
     * Logs the running class's simple name, so startup order shows as ServiceHolderTest then
     * Second.
     */
    public Object create(Context c) { return log.append(getClass().getSimpleName()); }
    public List dependencies() { return List.of(); }

    /**
     * Depends on ServiceHolderTest, so startup must initialize that one first.
     */
    public static class Second extends ServiceHolderTest {
        public List dependencies() { return List.of(ServiceHolderTest.class); }
    }

    /**
     * Polls up to 2000 times at 5 ms, about 10 seconds, idling the main looper each round so
     * posted callbacks run, until the log ends as expected.
     */
    void await(String end) throws InterruptedException {
        for (int i = 0; i < 2000 && !log.toString().endsWith(end); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void audioChain() {
        var own = new AudioStage() {};
        // The chain puts the supplied stage first, then a silence-skipping stage and a speed stage
        // at neutral speed and pitch with no input format yet.
        var stages = (AudioStage[]) new ServiceHolder(new AudioStage[] {own}).primary;
        var speed = (SpeedStage) stages[2];
        assertTrue(stages[0] == own && stages[1] instanceof SilenceSkippingStage);
        assertTrue(speed.speed == 1f && speed.pitch == 1f && speed.inputFormat == StreamFormat.NOT_SET);
    }

    @Test
    public void loader() throws Exception {
        var loader = new ServiceHolder("t");
        loader.startLoading(this, this, 0);
        // Starting again while a load is running is rejected.
        assertThrows(IllegalStateException.class, () -> loader.startLoading(this, this, 0));
        await("completed ");
        // With a decision set, load fails; onLoadError reports attempt 1 and maybeThrowError
        // rethrows the stored IOException.
        decision = new RetryDecision(0, 60_000, false);
        loader.startLoading(this, this, 0);
        await("error1");
        assertThrows(IOException.class, loader::maybeThrowError);
        loader.cancelLoading();
        await("canceled ");
        // With the fatal decision and 5 passed as the last argument, still one error is logged and
        // maybeThrowError throws.
        decision = ServiceHolder.DONT_RETRY_FATAL;
        loader.startLoading(this, this, 5);
        await("error1");
        assertThrows(IOException.class, loader::maybeThrowError);
        // Shutting down releases the loader and calls onLoaderReleased, which ends the log.
        loader.shutdownExecutor(this);
        await("released");
        assertTrue(log.toString().endsWith("t completed t error1 canceled t error1released"));
    }

    @Test
    public void extractorChoice() {
        var holder = new ServiceHolder(new ExtractorsFactory());
        // Before any input the position is -1.
        assertEquals(-1, holder.getCurrentInputPosition());
        Map headers = Map.of("Content-Type", List.of("video/mp2t"));
        // An AVI-style RIFF header wins over the .mkv name and transport-stream content type: the
        // holder ends with an InterleavedExtractor and the given position 7.
        holder.initExtractor(new ByteArrayInputStream("RIFF0000AVI ".getBytes())::read, Uri.parse("a.mkv"), headers, 7, -1, null);
        assertTrue(holder.getCurrentInputPosition() == 7 && holder.secondary instanceof InterleavedExtractor);
        // Nine zero bytes match no format; the message lists the extractors tried, beginning with
        // transport stream then Matroska.
        assertTrue(assertThrows(UnrecognizedFormatException.class, () -> new ServiceHolder(new ExtractorsFactory()).initExtractor(
                new ByteArrayInputStream(new byte[9])::read, Uri.parse("a.mkv"), headers, 0, -1, null)).getMessage()
                .contains("(TransportStreamExtractor, MatroskaExtractor, Fragmented"));
    }

    @Test
    public void lineReader() throws IOException {
        // Pending lines come before reader lines; reader lines are trimmed and blank ones skipped,
        // giving q, a, b, and a fourth take throws.
        var lines = new ServiceHolder(new ArrayDeque<>(List.of("q")), new BufferedReader(new StringReader(" a \n\n \nb")));
        assertEquals("qab", lines.takePendingLine() + lines.takePendingLine() + lines.takePendingLine());
        assertThrows(NoSuchItemException.class, lines::takePendingLine);
    }

    @Test
    public void encoderRegistry() {
        // registerEncoder puts the encoder in primary, drops the same type's entry from secondary
        // and returns the registry for chaining.
        var reg = new ServiceHolder(0);
        ((Map) reg.secondary).put(String.class, "old");
        ObjectEncoder encoder = (value, c) -> {};
        assertSame(reg, reg.registerEncoder(String.class, encoder));
        assertEquals(List.of(Map.of(String.class, encoder), Map.of()), List.of(reg.primary, reg.secondary));
    }

    @Test
    public void zoom() {
        Map values = new HashMap();
        // A 40x30 active array with no max-zoom key gives ratio 1.0 and the full crop; a max of 0
        // is also reported as 1.0.
        values.put(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 40, 30));
        var zoom = new ServiceHolder(new CameraHandle(new CameraMetadataImpl("0", values)));
        String seen = zoom.getMaxZoomRatio() + " " + zoom.getCropRegion();
        values.put(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0f);
        seen += zoom.getMaxZoomRatio();
        // With max 8, ratio 2 keeps a centered half: width 20 from x 10 to 30, height 15 from y 7
        // to 22 after integer rounding, and sets one option; reset leaves the options printing
        // empty.
        values.put(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        var options = new RequestOptions();
        zoom.applyZoomRatio(2f, options);
        seen += zoom.getMaxZoomRatio() + " " + zoom.getCropRegion() + options.values.size();
        assertEquals("1.0 Rect(0, 0 - 40, 30)1.08.0 Rect(10, 7 - 30, 22)1{}", seen + zoom.resetZoom(options).value);
    }

    @Test
    public void captureSubmit() {
        var queue = new ArrayBlockingQueue<BuiltRequest>(1);
        var session = new SessionSettings(new RequestParameters(Map.of(CaptureRequest.FLASH_MODE, 0)));
        // A one-slot queue: the first submit fits and returns true, the second finds it full and
        // returns false. The queued request carries camera id 2, and the spec's flash mode 2
        // replaces the session's 0.
        var camera = new ServiceHolder(new CameraMetadataImpl("2", Map.of()), queue, session, 10);
        var spec = new CaptureRequestSpec(Map.of(CaptureRequest.FLASH_MODE, 2));
        assertEquals("truefalse2", "" + camera.submit(spec) + camera.submit(spec) + queue.peek().cameraId);
        assertEquals(Map.of(CaptureRequest.FLASH_MODE, 2), queue.peek().parameters);
    }

    @Test
    public void deliveryContext() {
        // build names every missing required property; once both are set it succeeds.
        var builder = new ServiceHolder(0, false);
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
        builder.setBackendName("cct");
        builder.tertiary = DeliveryPriority.HIGHEST;
        assertEquals("cct", builder.build().backendName);
    }

    /**
     * Sets the reported SDK level by reflection before each check, so each call sees the level
     * passed in.
     */
    int authenticate(int sdk, int authenticators) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return new ServiceHolder(new BiometricHelper(app)).canAuthenticate(authenticators);
    }

    @Test
    public void biometrics() {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService("biometric"))).setCanAuthenticate(true);
        // Results over several SDK levels and authenticator masks are concatenated into one
        // string; the 29 and 15 check runs both before and after the device model is changed.
        String results = "" + authenticate(28, 1) + authenticate(28, 0) + authenticate(28, 33023) + authenticate(28, 15) + authenticate(29, 15);
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel 4");
        assertEquals("-21211121200", results + authenticate(29, 15) + authenticate(35, 15));
    }

    @Test
    public void startup() {
        var startup = new ServiceHolder(app);
        var meta = new Bundle();
        // Entries whose value is the startup marker are initialized; Second depends on
        // ServiceHolderTest, so the log ends with the dependency first.
        meta.putString(Second.class.getName(), "androidx.startup");
        meta.putString(ServiceHolderTest.class.getName(), "androidx.startup");
        startup.discoverComponents(meta);
        assertTrue(log.toString().endsWith("ServiceHolderTestSecond"));
        // Starting Second while ServiceHolderTest is already in the in-progress set is treated as
        // a cycle and throws.
        assertTrue(assertThrows(StartupException.class, () -> new ServiceHolder(app)
                .initializeComponent(Second.class, new HashSet(Set.of(ServiceHolderTest.class)))).getMessage().endsWith("detected."));
    }

    @Test
    public void semantics() {
        var engine = new FlutterJNI();
        var holder = new ServiceHolder(this, engine);
        // Without arguments, node and action reach the engine; with arguments, node 5, SET_TEXT
        // and x all arrive.
        holder.dispatchSemanticsAction(4, SemanticsAction.TAP);
        assertSame(SemanticsAction.TAP, engine.semanticsAction);
        holder.dispatchSemanticsAction(5, SemanticsAction.SET_TEXT, "x");
        assertEquals("5SET_TEXTx", "" + engine.semanticsNodeId + engine.semanticsAction + engine.semanticsArguments);
    }

    @Test
    public void completerAttach() {
        Callable<Object> task = () -> 1;
        var handle = new ScheduledFutureHandle(null, task);
        var completer = new Completer(new PendingFuture());
        // attachCompleter stores the completer in the handle's reference and returns a description
        // built from the task's text.
        assertEquals("HandlerScheduledFuture-" + task, new ServiceHolder(null, task, handle, 18).attachCompleter(completer));
        assertSame(completer, handle.completerReference.get());
    }

    @Test
    public void backgroundMessaging() {
        // Stores callback handle 4 in the messaging preferences, which the queued message later
        // reports.
        AppContext.context = app;
        app.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).edit().putLong("user_callback_handle", 4).apply();
        var bg = FlutterFirebaseMessagingBackgroundService.l0 = new ServiceHolder(20);
        bg.secondary = new BackgroundChannel(this, "bg");
        var parcel = Parcel.obtain();
        parcel.writeBundle(new Bundle());
        var intent = new Intent().putExtra("notification", parcel.marshall());
        bg.tertiary = new BackgroundCallback() {};
        // The queued intent carries a marshalled empty bundle. The initialized call replies true
        // and flushes the queue as an onMessage call on the bg channel; an unknown method replies
        // null, and replaying the sent bytes decodes that call into out.
        FlutterFirebaseMessagingBackgroundService.k0.add(intent);
        bg.onMethodCall(new ChannelCall("MessagingBackground#initialized", null), new ReplyResult(reply));
        bg.onMethodCall(new ChannelCall("other", null), new ReplyResult(reply));
        reply.reply((ByteBuffer) sent.get("bg"));
        assertEquals("[true]null[MessagingBackground#onMessage, {message={data={}}, userCallbackHandle=4}]", out.toString());
    }

    /**
     * Builds storage and a pending call, one string giving a key and two adding a value, completes
     * it through a nested ServiceHolder, idles the main looper so the reply lands, and returns
     * only this call's reply text.
     */
    String call(StorageOptions options, String method, String... kv) {
        int start = out.length();
        var storage = new SecureStorage(app, options);
        Map args = kv.length == 0 ? null : kv.length == 1 ? Map.of("key", kv[0]) : Map.of("key", kv[0], "value", kv[1]);
        var pending = new PendingCall(new ChannelCall(method, args), new ReplyResult(reply));
        new ServiceHolder(options, new ServiceHolder(storage, options, pending, 0), storage, 23).onSuccess(null);
        shadowOf(Looper.getMainLooper()).idle();
        return out.substring(start);
    }

    @Test
    public void secureStorage() {
        // A value written with one option set is read back under options differing only in the
        // third field.
        call(new StorageOptions("ns", "p", "ns", false), "write", "a", "moved");
        assertEquals("[moved]", call(new StorageOptions("ns", "p", null, false), "read", "a"));
        var o = new StorageOptions(null, "p", null, false);
        // Reads of an absent key give null, a stored value reads back, and readAll returns it as a
        // map.
        assertEquals("[null][null][secret][true][{a=secret}][null, null, null]", call(o, "read", "a") + call(o, "write", "a", "secret")
                + call(o, "read", "a") + call(o, "containsKey", "a") + call(o, "readAll") + call(o, "write", "b"));
        assertEquals("[null][false][null][false][true]null", call(o, "delete", "a") + call(o, "containsKey", "a")
                + call(o, "deleteAll") + call(o, "isDeviceSecure") + call(o, "isBiometricAvailable") + call(o, "size"));
        // read with no key replies with an exception message; with the reset flag true it replies
        // that data has been reset.
        assertTrue(call(o, "read").startsWith("[Exception encountered, read, "));
        assertEquals("[Data has been reset]", call(new StorageOptions(null, "p", null, true), "read"));
    }

    @Test
    public void eventChannel() {
        var handler = new EventStreamHandler();
        // Registering the stream handler installs a message handler under "events", which the test
        // fetches from sent.
        new ServiceHolder(this, "events").setStreamHandler(handler);
        var stream = (ServiceHolder) sent.get("events");
        // Cancel before listen yields an error reply; listen twice and cancel succeed; an unknown
        // method replies null, and the sink ends cleared.
        for (var method : List.of("cancel", "listen", "listen", "cancel", "other")) {
            stream.onMessage(StandardCallCodec.INSTANCE.encodeCall(method, null), reply);
        }
        assertNull(handler.eventSink);
        assertEquals("[error, No active stream to cancel, null][null][null][null]null", out.toString());
    }

    @Test
    public void notification() throws Exception {
        var service = Robolectric.setupService(FirebaseMessagingService.class);
        var image = File.createTempFile("img", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        var data = new Bundle();
        // The noui flag makes showNotification return true without posting; without it, at the
        // default process importance, it returns false.
        data.putString("gcm.n.noui", "1");
        var show = new ServiceHolder(service, new NotificationParams(data), Executors.newCachedThreadPool());
        assertTrue(show.showNotification());
        data.remove("gcm.n.noui");
        assertFalse(show.showNotification());
        // With importance 400 and an image URI it posts, and the decoded picture sits in the
        // notification extras.
        service.getSystemService(ActivityManager.class).getRunningAppProcesses().get(0).importance = 400;
        data.putString("gcm.n.image", image.toURI().toString());
        assertTrue(show.showNotification());
        assertNotNull(shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().get(0).extras.get("android.picture"));
    }

    @Test
    public void dartCallback() {
        // toString lists bundle path, library path and function name in that order.
        assertEquals("DartCallback( bundle path: b, library path: l, function: f )",
                new ServiceHolder(null, "b", new FlutterCallbackInformation("f", "l"), 13).toString());
    }

    @Test
    public void audioSession() {
        var handler = new Handler(Looper.getMainLooper());
        var session = new ServiceHolder(app, handler, 0);
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setMode(2);
        audio.setSpeakerphoneOn(true);
        audio.setMicrophoneMute(true);
        var o = new AudioOptions();
        o.resetMute = o.restoreSpeakerphone = true;
        o.audioMode = 1;
        // Applying reset mute, restore speakerphone and mode 1 leaves mode 0 with speaker and mic
        // both off.
        session.applyAudioOptions(o);
        assertEquals("0falsefalse", "" + audio.getMode() + audio.isSpeakerphoneOn() + audio.isMicrophoneMute());
        var route = (ServiceHolder) session.tertiary;
        var receiver = new AudioRouteReceiver(app, handler, null);
        route.secondary = receiver;
        // Releasing twice leaves the receiver with no device callback and unregistered; the second
        // call must not fail.
        route.releaseAudioCallbacks();
        route.releaseAudioCallbacks();
        assertFalse(receiver.deviceCallback != null || receiver.receiverRegistered);
    }

    @Test
    public void sharedInstances() {
        // Repeated calls to each accessor return the same shared instance.
        assertSame(ServiceHolder.getInstance(app), ServiceHolder.getInstance(app));
        assertSame(ServiceHolder.getDefaultInstance(), ServiceHolder.getDefaultInstance());
    }
}
