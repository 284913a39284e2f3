/*
 * Robolectric tests that drive ActionRunnable by numeric id through the run helper, pairing each
 * id with a target and argument and then checking the target, the shared got list, posted
 * main-looper work or logs. JUnit makes a new instance per test method, so got, handler and
 * request start fresh each time.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.util.Size;
import android.view.Surface;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    final List<Object> got = new ArrayList<>();
    final Handler handler = new Handler(getMainLooper());
    final InputRequest request = new InputRequest(new Size(64, 48), false);

    /**
     * Builds a fresh ActionRunnable and runs it on the calling thread, so direct effects show on
     * the next line; work it posts waits until the looper is idled.
     */
    static void run(int id, Object target, Object argument) {
        new ActionRunnable(id, target, argument).run();
    }

    /**
     * Marks the renderer initialized and owned by the current thread; makesInputSurfaces shows id
     * 21 throws IllegalStateException on a renderer without this.
     */
    static <R extends GlRenderer> R ready(R renderer) {
        renderer.initialized = true;
        renderer.glThread = Thread.currentThread();
        return renderer;
    }

    static DocumentScannerActivity scanner() {
        // Makes undecodable image data fail to decode, which the junk-file case in cropsUri
        // depends on.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        return Robolectric.buildActivity(DocumentScannerActivity.class).setup().get();
    }

    static Uri photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 80x60 image, so a whole-image crop is expected to give the rectangle 0, 0, 80,
            // 60.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void handsValuesOn() {
        Cursor cursor = new Cursor();
        cursor.x = 1;
        Object value = new ConsumedValue() {}, update = new Update() {},
                registration = new Registration() {}, attachment = new Attachment() {};
        ResultSource source = new ResultSource();
        source.result = "r";
        SessionHandle session = new SessionHandle();
        session.owner = new RegistryOwner();
        UriLoader loader = new UriLoader() {
            public void handleUri(Uri uri) { got.add(pending); got.add(uri); }
        };
        loader.pending = true;
        Intent intent = new Intent();
        // Cursor starts with x at 1; after id 0 with this dispatcher the test expects x and y both
        // at 3.
        run(0, cursor, new TaskDispatcher(10, new Offset(2, 3)));
        run(3, new ResultSink() {
            public void deliver(Object r) { got.add(r); }
            public void success(Object r) {}
            public void error(String c, String m, Object d) {}
        }, source);
        // Ids 8 and 9 add nothing to got; their effects are checked on the owner's registry and
        // controller.
        run(8, session, registration);
        run(9, session.owner, attachment);
        run(11, (DeferredConsumer) got::add, value);
        run(13, (UpdateTarget) got::add, update);
        // pending is true here, yet the handler records false, so id 19 clears pending before
        // calling handleUri.
        run(19, loader, Uri.EMPTY);
        run(99, (IntentHandler) got::add, intent);
        // got follows run order: "r" from id 3, the value, the update, false and the URI from the
        // loader, then the intent.
        assertEquals(List.of("r", value, update, false, Uri.EMPTY, intent), got);
        assertTrue(cursor.x == 3 && cursor.y == 3);
        assertEquals(List.of(registration), session.owner.registry.registrations);
        assertSame(attachment, session.owner.controller.attachment);
    }

    @Test
    public void finishesAlsoOnThrow() {
        FinishCallback done = () -> got.add("done");
        // Id 1 runs the runnable and then the finish callback; the second runnable throws in 1 / 0
        // before adding, the exception reaches the caller, yet "done" is still added.
        run(1, done, (Runnable) () -> got.add("ran"));
        assertThrows(ArithmeticException.class, () -> run(1, done, (Runnable) () -> got.add(1 / 0)));
        assertEquals(List.of("ran", "done", "done"), got);
    }

    @Test
    public void sendsEvent() {
        PlayerCore pc = new PlayerCore();
        EventCollector ec = pc.eventCollector;
        PeriodId period = ec.periodTracker.currentPeriodId = new PeriodId("p", -1);
        ec.listeners.add(got::add);
        run(2, new HandlerDispatcher(null, new ListenerHost(pc)), new SyncLock());
        // Checks only that the event time stored under key 1013 carries the current period and
        // that the listener's first action has kind 26.
        assertSame(period, ec.eventTimes.get(1013).second);
        assertEquals(26, ((EventAction) got.get(0)).kind);
    }

    @Test
    public void barcodeEvents() {
        ScannerBridge sb = new ScannerBridge();
        run(4, sb, Map.of("a", 1));
        run(5, sb, "x");
        ByteMessageHandler[] channel = new ByteMessageHandler[1];
        new ServiceHolder(new ChannelMessenger() {
            public void send(String c, ByteBuffer m, MessageReply r) { got.add(StandardMessageCodec.INSTANCE.decodeMessage(m)); }
            public void setMessageHandler(String c, ByteMessageHandler h) { channel[0] = h; }
        }, "barcodes").setStreamHandler(sb);
        // After this listen call arrives on the registered handler, ids 4 and 5 send envelopes
        // through send; the runs before it sent nothing.
        channel[0].onMessage(StandardCallCodec.INSTANCE.encodeCall("listen", null), m -> {});
        run(4, sb, Map.of("a", 1));
        run(5, sb, "bad");
        // Success comes as a one-element list with the map, error as code, message and null
        // details; Arrays.asList is needed because List.of rejects null.
        assertEquals(List.of(List.of(Map.of("a", 1)), Arrays.asList("MOBILE_SCANNER_BARCODE_ERROR", "bad", null)), got);
    }

    @Test
    public void abortedSequence() {
        run(6, new CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceAborted(CameraCaptureSession s, int id) { got.add(id); }
        }), null);
        assertEquals(List.of(-1), got);
    }

    @Test
    public void removesByKeyId() {
        EntryCache cache = new EntryCache();
        cache.entries.put(new EntryKey("a"), 1);
        cache.entries.put(new EntryKey("a"), 2);
        cache.entries.put(new EntryKey("b"), 3);
        // Both entries under distinct "a" keys go although the set holds yet another "a" key
        // object, so removal does not depend on identity.
        run(7, new EntryRemover(cache), Set.of(new EntryKey("a")));
        assertEquals(List.of(3), List.copyOf(cache.entries.values()));
    }

    @Test
    public void lastSessionCompletes() {
        SessionTracker t = new SessionTracker();
        SessionHandle a = new SessionHandle(), b = new SessionHandle();
        t.sessions.addAll(List.of(a, b));
        PendingFuture f = t.future = new PendingFuture();
        t.completer = new FutureCompleter(f);
        // Removing the first of two sessions leaves the future pending; removing the last
        // completes it with null and clears both tracker fields.
        run(10, t, a);
        assertFalse(f.isDone());
        run(10, t, b);
        assertNull(f.getNow("pending"));
        assertTrue(t.completer == null && t.future == null);
    }

    @Test
    public void releasesCameraOnce() throws Exception {
        CameraEnvironment e = new CameraEnvironment();
        CameraPresence p = e.presence = new CameraPresence();
        p.tracker.count = 2;
        p.idSource.collecting.set(true);
        FutureTask<Object> task = new FutureTask<>(() -> null);
        p.idSource.job = new CollectionJob(task);
        p.current.set(() -> got.add("closed"));
        PresenceService ps = p.service.getValue();
        (e.handlerThread = new HandlerThread("cam")).start();
        ExecutorService pool = Executors.newSingleThreadExecutor();
        e.executor = new ShutdownExecutor(pool);
        PendingFuture f1 = new PendingFuture(), f2 = new PendingFuture();
        run(12, e, new FutureCompleter(f1));
        run(12, e, new FutureCompleter(f2));
        // join returns only once the handler thread ends, so id 12 must quit that thread or the
        // test hangs.
        e.handlerThread.join();
        assertTrue(f1.isDone() && f2.isDone() && task.isCancelled() && pool.isShutdown() && ps.closed);
        // Two runs, but the closer appears once in got, while both futures complete and the
        // tracker ends with count 0.
        assertEquals(List.of("closed"), got);
        assertFalse(p.tracker.active || p.idSource.collecting.get() || p.tracker.count != 0);
    }

    @Test
    public void addsStateObserver() {
        LifecycleHost host = new LifecycleHost();
        Subscription subscription = new Subscription() {};
        // Id 14 appends an observer holding the subscription to the host's lifecycle.
        run(14, host, subscription);
        assertSame(subscription, host.lifecycle.observers.get(0).subscription);
    }

    @Test
    public void providesDelegateOnce() {
        List<ValueProvider> handed = new ArrayList<>();
        DeferredProvider dp = new DeferredProvider(handed::add);
        ValueProvider first = () -> 1;
        run(15, dp, first);
        // The second provider is ignored: the delegate stays the first and the consumer saw it
        // once; a null consumer below still lets the delegate be set.
        run(15, dp, (ValueProvider) () -> 2);
        assertSame(first, dp.delegate);
        assertEquals(List.of(first), handed);
        DeferredProvider unwaited = new DeferredProvider(null);
        run(15, unwaited, first);
        assertSame(first, unwaited.delegate);
        assertEquals("provide() can be called only once.", ShadowLog.getLogsForTag("Errors").get(0).msg);
    }

    @Test
    public void queuesProviders() {
        ProviderSet set = new ProviderSet();
        ValueProvider provider = () -> "v";
        // While values is null the provider waits in pendingProviders; once values exists, id 16
        // stores the provider's value instead.
        run(16, set, provider);
        assertEquals(Set.of(provider), set.pendingProviders);
        set.values = new HashSet<>();
        run(16, set, provider);
        assertEquals(Set.of("v"), set.values);
    }

    @Test
    public void setsPriorityThenRuns() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        int bg = Process.THREAD_PRIORITY_BACKGROUND;
        // The runnable reads the priority from inside, so id 17 sets it on the current thread
        // before running; the StrictMode policy is checked afterwards.
        run(17, new PriorityThreadFactory(bg, policy), (Runnable) () -> got.add(Process.getThreadPriority(Process.myTid())));
        assertEquals(List.of(bg), got);
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void postsValue() {
        ListenerHost listener = new ListenerHost(null);
        DispatchedValue value = new DispatchedValue() {};
        for (Handler h : new Handler[] {null, handler}) {
            // A null handler drops the value; the main-looper handler delivers it once idle drains
            // posted messages.
            run(18, new OwnerReference(new RendererComponent(new HandlerDispatcher(h, listener))), value);
            shadowOf(getMainLooper()).idle();
            assertSame(h == null ? null : value, listener.value);
        }
    }

    @Test
    public void registersOutputSurfaces() {
        FrameProcessor fp = new FrameProcessor(new GlRenderer(), handler);
        DualFrameProcessor dual = new DualFrameProcessor(new DualRenderer(), handler);
        Surface surface = new Surface(new SurfaceTexture(1));
        OutputSurface out = new OutputSurface(surface);
        // Ids 20 and 27 register the output with its Surface in each processor, and the dual
        // renderer lists the Surface; SurfaceCloseListener undoes these entries.
        run(20, fp, out);
        run(27, dual, out);
        assertEquals(Map.of(out, surface), fp.outputSurfaces);
        assertEquals(fp.outputSurfaces, dual.outputSurfaces);
        assertEquals(List.of(surface), dual.renderer.outputSurfaces);
    }

    @Test
    public void makesInputSurfaces() {
        assertThrows(IllegalStateException.class, () -> run(21, new FrameProcessor(new GlRenderer(), handler), request));
        FrameProcessor fp = new FrameProcessor(ready(new GlRenderer()), handler);
        request.transformInfo = new TransformInfo() {};
        run(21, fp, request);
        // Idling runs posted work before the processor's transform info is checked.
        shadowOf(getMainLooper()).idle();
        assertSame(request.transformInfo, fp.transformInfo);
        assertNotNull(request.surface);
        DualFrameProcessor dual = new DualFrameProcessor(ready(new DualRenderer()), handler);
        run(26, dual, request);
        // Id 26 on the dual processor creates the secondary surface texture and leaves the primary
        // null.
        assertTrue(dual.primarySurfaceTexture == null && dual.secondarySurfaceTexture != null);
    }

    @Test
    public void surfaceTermination() {
        ManagedSurface ok = new ManagedSurface(), failed = new ManagedSurface();
        // usedCount is static and shared across tests, so it is set here to make the decrement
        // from 2 to 1 visible.
        ManagedSurface.usedCount.set(2);
        ok.terminationFuture.complete(null);
        run(22, ok, "trace");
        assertEquals(1, ManagedSurface.usedCount.get());
        failed.terminationFuture.completeExceptionally(new IOException());
        // A failed termination future makes id 22 throw IllegalArgumentException, and the second
        // DeferrableSurface log message ends with the passed string.
        assertThrows(IllegalArgumentException.class, () -> run(22, failed, "trace"));
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.endsWith("trace"));
    }

    @Test
    public void callableIntoFuture() {
        FutureTaskHolder ok = new FutureTaskHolder(), bad = new FutureTaskHolder();
        run(23, (Callable<Object>) () -> "v", ok);
        // A checked exception from the callable does not escape run; it completes the holder's
        // future exceptionally.
        run(23, (Callable<Object>) () -> { throw new IOException(); }, bad);
        assertEquals("v", ok.future.join());
        assertTrue(bad.future.isCompletedExceptionally());
    }

    @Test
    public void savesPages() throws IOException {
        DocumentScannerActivity a = scanner(), failing = scanner();
        String photo = photo().getPath();
        List<DocumentPage> pages = List.of(new DocumentPage(photo, new Rect(10, 10, 50, 40)));
        // With one page, id 24 writes a cropped file whose URI goes in the "pages" extra, deletes
        // the source photo and finishes the activity.
        run(24, pages, a);
        String uri = shadowOf(a).getResultIntent().getStringArrayListExtra("pages").get(0);
        assertTrue(new File(Uri.parse(uri).getPath()).exists() && a.isFinishing());
        assertFalse(new File(photo).exists());
        // This run starts after the photo file is gone and expects the cropping error in the
        // result.
        run(24, pages, failing);
        assertEquals("Result of cropping is null", shadowOf(failing).getResultIntent().getStringExtra("error"));
    }

    @Test
    public void cropsUri() throws IOException {
        DocumentScannerActivity a = scanner();
        // Id 25 decodes the photo into a page in n0 whose corners cover the whole 80x60 image.
        run(25, a, photo());
        DocumentPage page = (DocumentPage) a.n0.get(0);
        assertTrue(new File(page.imagePath).isFile());
        assertEquals(new Rect(0, 0, 80, 60), page.corners);
        // An empty file fails to decode and yields the message of a default ImageLoadException.
        run(25, a, Uri.fromFile(File.createTempFile("junk", ".jpg")));
        assertEquals(new ImageLoadException().getMessage(), shadowOf(a).getResultIntent().getStringExtra("error"));
    }

    @Test
    public void appliesPlaybackUpdate() {
        PlayerCore pc = new PlayerCore();
        SourceHolder holder = new SourceHolder();
        pc.holders.add(holder);
        MediaTimeline child = new MediaTimeline(Map.of("p2", 2_000_000L));
        pc.playbackState = new PlaybackState(new MediaTimeline(Map.of()), new PeriodId("p1", -1), 0, 0);
        // pendingOperationAcks starts at 2 and each update passes 1; the first update only flags a
        // discontinuity, the second adopts the new state.
        pc.pendingOperationAcks = 2;
        PlaybackState next = new PlaybackState(new CompositeTimeline(child), new PeriodId("p2", -1), 5_000_000, 0);
        run(28, pc, new PlaybackUpdate(next, 1, true, 3));
        assertTrue(pc.pendingDiscontinuity);
        assertNotSame(next, pc.playbackState);
        run(28, pc, new PlaybackUpdate(next, 1, false, 0));
        assertSame(next, pc.playbackState);
        // The holder gets the composite's child timeline, the period position comes from that
        // child's 2,000,000 for "p2", and the discontinuity flag is cleared.
        assertSame(child, holder.timeline);
        assertEquals(2_000_000, pc.period.positionInWindowUs);
        assertFalse(pc.pendingDiscontinuity);
    }
}
