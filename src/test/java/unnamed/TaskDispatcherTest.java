/*
 * Exercises TaskDispatcher, whose integer kind and target together decide what each call does,
 * under Robolectric so that Android types such as Context, Uri and activities are real. Each test
 * builds dispatchers through td and records whatever reaches its callbacks, server handler or
 * receivers in got, in arrival order. JUnit makes a new instance per test method, so got and state
 * start empty each time. The photoResult and retries tests fill ForegroundState fields before each
 * dispatch, because the dispatcher reads its inputs from there.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final List<Object> got = new ArrayList<>();
    /**
     * Shared by retries and photoResult, which set delegate, callback and photoFilePath before
     * dispatching.
     */
    final ForegroundState state = new ForegroundState();
    final Context app = RuntimeEnvironment.getApplication();

    TaskDispatcher td(int kind, Object p) {
        return new TaskDispatcher(kind, p);
    }

    /**
     * Sends one two-entry batch with API key "key" and folds the reply into one number, status
     * plus wait time, so a 200 whose body sets nextRequestWaitMillis to 34 yields 234; the reply's
     * redirect goes into got after the server's own entry.
     */
    int post(TaskDispatcher b, String url) throws IOException {
        TransportResponse r = b.send(new TransportRequest(new URL(url), "key", new LogBatch(List.of("x", 2))));
        got.add(r.redirect);
        return r.status + (int) r.waitMillis;
    }

    @Test
    public void handlers() {
        Config config = new Config(app);
        Request a = new Request(null);
        // createHandlers yields five processors: the fourth holds the Request passed last and the
        // fifth is a Callbacks holding the config.
        Processor[] all = td(0, config).createHandlers(null, null, null, null, a);
        assertTrue(all.length == 5 && all[3].request == a && ((Callbacks) all[4]).config == config);
    }

    @Test
    public void dispatches() {
        Message m = new Message() {};
        Callback c = new Callback() {};
        Event e = new Event() {};
        Update u = new Update() {};
        EventConsumer to = new EventConsumer() {
            public void onMessage(Message x) { got.add(x); }
            public void onCallback(Callback x) { got.add(x); }
            public void onEvent(Event x) { got.add(x); }
            public void onUpdate(Update x) { got.add(x); }
            public void onList(List x) { got.add(x); }
        };
        // Kinds 17, 18, 20 and 16 reach onMessage, onCallback, onUpdate and onEvent; kind 19
        // unwraps the event from the Request's EventContext; kind 3 hands the list to onList, so e
        // arrives twice.
        for (Object[] k : new Object[][] {{17, m}, {18, c}, {19, new Request(new EventContext(e))}, {20, u}, {16, e}, {3, got}}) {
            td((int) k[0], k[1]).dispatchToConsumer(to);
        }
        assertEquals(List.of(m, c, e, u, e, got), got);
        Cursor cur = new Cursor();
        Observer o = new Observer() {};
        // x starts at 1, and after the Offset(2, 3) dispatch the assertion expects both x and y to
        // be 3.
        cur.x = 1;
        td(10, new Offset(2, 3)).dispatchToConsumer(cur);
        td(11, o).dispatchToConsumer(cur);
        // The five-argument form sets origin to the holder's name; == holds because both strings
        // come from the same interned literal "h".
        new TaskDispatcher(null, null, new ChannelHolder("h"), null, false).dispatchToConsumer(cur);
        assertTrue(cur.x == 3 && cur.y == 3 && cur.origin == "h" && cur.observer == o);
    }

    @Test
    public void sends() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when building the
        // URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            // The request body arrives gzip-compressed; the decoded text gets the X-Goog-Api-Key
            // header list appended, hence the "[key]" suffix checked below.
            got.add(new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()) + x.getRequestHeaders().get("X-Goog-Api-Key"));
            x.getResponseHeaders().add("Location", "http://127.0.0.1/n");
            // The status to answer with is the path itself, so url + 200 gets a 200.
            x.sendResponseHeaders(Integer.parseInt(x.getRequestURI().getPath().substring(1)), 0);
            x.getResponseBody().write("{\"nextRequestWaitMillis\":\"34\"}".getBytes());
            x.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // The encoder writes "logs" and a null "none" field, and the expected body lacks "none",
        // so null values are left out of the JSON.
        EncoderConfig config = new EncoderConfig(Map.of(LogBatch.class, (o, w) ->
                ((JsonWriterContext) w).add("logs", ((LogBatch) o).requests).add("none", null)), Map.of(), null, true);
        TaskDispatcher b = td(0, new TransportBackend(new RequestEncoder(config), 5000));
        // 200 gives 200 + 34 = 234, while 302 and 503 come back as their bare status, with no wait
        // added.
        assertEquals(List.of(234, 302, 503), List.of(post(b, url + 200), post(b, url + 302), post(b, url + 503)));
        http.stop(0);
        // With the server stopped the connection fails, and send reports status 500 instead of
        // throwing.
        assertEquals(500, post(b, url));
        assertEquals("{\"logs\":[\"x\",2]}[key]", got.get(0));
        // Each exchange adds the server's body line and then the redirect, so index 3 is the
        // redirect from the 302 call, taken from its Location header.
        assertEquals(new URL("http://127.0.0.1/n"), got.get(3));
    }

    @Test
    public void commits() {
        Uri uri = Uri.parse("content://a/1"), link = Uri.parse("https://a/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("d", new String[] {"image/png"}), link);
        // The receiver records the ContentInfo and returns null, and the commit then reports true.
        assertTrue(td(0, (ContentReceiver) x -> got.add(x) ? null : x).commitContentFromIme(new InputContentInfoWrapper(new ContentInfoSource(info)), 1, null));
        ContentInfo sent = (ContentInfo) got.get(0);
        // Source 2 is ContentInfo.SOURCE_INPUT_METHOD; the URI and link are passed through as the
        // same objects.
        assertTrue(sent.getClip().getItemAt(0).getUri() == uri && sent.getLinkUri() == link && sent.getSource() == 2);
        // The original InputContentInfo rides along in the extras under the androidx key.
        assertSame(info, sent.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void forwards() {
        Ack ack = new Ack() {};
        ValueSource source = new ValueSource() {};
        td(0, (AckHandler) got::add).forwardTo(ack);
        td(0, (Listener) got::add).onSuccess("v");
        assertEquals(List.of(ack, "v"), got);
        // Kind 14 hands back its target object itself.
        assertSame(source, td(14, source).get());
    }

    @Test
    public void retries() throws Exception {
        InstallationIdsImpl ids = new InstallationIdsImpl(app, "k");
        File cache = ids.persistence.dataFile();
        CompletedTask ok = new CompletedTask("t", null), failed = new CompletedTask(null, new IOException("x"));
        state.delegate = ids;
        state.callback = (ValueSupplier) () -> ok;
        // The cache file must exist first so that its removal can be observed.
        cache.createNewFile();
        // A failure with an ordinary IOException comes back unchanged and leaves the cache file in
        // place.
        assertTrue(td(0, state).then(failed) == failed && cache.exists());
        // A "FID_ALREADY_USED" failure deletes the cache file and returns the task from
        // state.callback instead.
        assertSame(ok, td(0, state).then(new CompletedTask(null, new IOException("FID_ALREADY_USED: 1"))));
        assertFalse(cache.exists());
    }

    @Test
    public void completes() {
        ResultSink sink = new ResultSink() {
            public void deliver(Object r) {}
            public void success(Object r) { got.add(r); }
            public void error(String c, String m, Object d) { got.addAll(List.of(c, m, d)); }
        };
        td(0, sink).onComplete(new CompletedTask("tok", null));
        td(0, sink).onComplete(new CompletedTask(null, new IOException("down")));
        // Success passes the token on; failure reports code "firebase_messaging", the exception
        // message, and a details map with code "unknown".
        assertEquals(List.of("tok", "firebase_messaging", "down", Map.of("code", "unknown", "message", "down")), got);
    }

    @Test
    public void photoResult() throws Exception {
        DocumentScannerActivity act = Robolectric.buildActivity(DocumentScannerActivity.class).setup().get();
        File photo = new File(act.getCacheDir(), "p");
        state.photoFilePath = photo.getPath();
        state.callback = new DispatchingFunction(2, act);
        state.delegate = (Action) () -> got.add("cancel");
        // Result -1 (Activity.RESULT_OK) with no photo file yet on disk makes the activity finish.
        td(0, state).onActivityResult(new ActivityOutcome(-1));
        assertTrue(act.isFinishing());
        photo.createNewFile();
        // Result 1 leaves the photo in place and does not run the cancel delegate.
        td(0, state).onActivityResult(new ActivityOutcome(1));
        assertTrue(photo.exists() && got.isEmpty());
        // Result 0 (Activity.RESULT_CANCELED) deletes the photo and runs the delegate.
        td(0, state).onActivityResult(new ActivityOutcome(0));
        assertFalse(photo.exists());
        assertEquals(List.of("cancel"), got);
    }

    @Test
    public void runsTasks() {
        CameraRepository repo = new CameraRepository();
        repo.cameras.put("0", new CameraUnit(() -> got.add("closed")));
        ShutdownState shut = new ShutdownState();
        shut.presence = new CameraPresence();
        shut.executor = DirectExecutors.direct();
        shut.monitor = new CameraMonitor(app);
        shut.slot = new CameraPresence.LazyService<>(() -> null);
        shut.repository = repo;
        // Kind 3 closes each camera, empties the repository and completes with null at once when
        // no future is pending.
        assertNull(FutureAdapter.create(td(3, shut)).join());
        assertTrue(got.size() == 1 && repo.cameras.isEmpty() && repo.future == null);
        // With a pending future on the repository, the shutdown stays incomplete until that future
        // completes; no camera is closed again, since the map is already empty.
        PendingFuture deinit = repo.future = new PendingFuture(), shutdown = FutureAdapter.create(td(3, shut));
        assertFalse(shutdown.isDone());
        deinit.complete(null);
        assertTrue(shutdown.isDone() && got.size() == 1);
        assertTrue(FutureAdapter.create(td(8, (CoroutineJob) h -> h.invoke(null))).isDone());
        PendingFuture source = new PendingFuture(), passed = FutureAdapter.create(td(0, source));
        // Cancelling one adapter leaves the source running, so a second adapter over it still
        // receives "v".
        FutureAdapter.create(td(0, source)).cancel(false);
        source.complete("v");
        assertEquals("v", passed.join());
    }

    @Test
    public void clamps() {
        PositionMapper at = td(0, new SampleRate(44100, 44100));
        // 500000 maps to 22050, half of 44100, while 5000000 is capped at 44099, one below 44100.
        assertEquals(22050, at.clampToRange(500000));
        assertEquals(44099, at.clampToRange(5000000));
    }

    /**
     * The constructor always throws, so any created instance proves the constructor was bypassed.
     */
    static class Failing {
        public Failing() {
            throw new IllegalStateException();
        }
    }

    @Test
    public void creates() throws Exception {
        assertEquals(List.of(), td(6, ArrayList.class.getConstructor()).createInstance());
        // Kind 7 builds a Failing even though its constructor throws, so it creates the instance
        // without running it.
        assertTrue(td(7, Failing.class).createInstance() instanceof Failing);
        assertEquals("Failed to invoke constructor 'unnamed.TaskDispatcherTest$Failing()' with no args",
                assertThrows(RuntimeException.class, () -> td(6, Failing.class.getConstructor()).createInstance()).getMessage());
        // An interface cannot be instantiated, and the message names the type and goes on with
        // advice on registering.
        assertTrue(assertThrows(RuntimeException.class, () -> td(7, Runnable.class).createInstance())
                .getMessage().contains("java.lang.Runnable. Registering"));
    }
}
