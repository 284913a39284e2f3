/*
 * Exercises TaskRunner, whose integer kind decides what execute does with a target and an
 * argument, under Robolectric so that camera and OutcomeReceiver types are real. Replies reach
 * sent through PendingReply, and stream output reaches events through the shared sink. The sink
 * turns each error into one string of code, message and details, so the assertions can compare
 * plain strings.
 */
package unnamed;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraManager;
import android.os.OutcomeReceiver;

import java.io.IOException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    final List<Object> sent = new ArrayList<>();
    final PendingReply reply = new PendingReply(sent::add);
    final List<Object> events = new ArrayList<>();
    final StreamSink sink = new StreamSink() {
        public void success(Object event) { events.add(event); }
        // Concatenation turns a null message or details into the text "null", which the expected
        // strings rely on.
        public void error(String code, String message, Object details) { events.add(code + message + details); }
    };

    Object run(int kind, Object target, Object argument) {
        return new TaskRunner(kind, target, argument).execute();
    }

    @Test
    public void completesPendingResult() {
        PendingResult ok = new PendingResult(), failed = new PendingResult();
        CompletionValue value = new CompletionValue() {};
        Exception error = new Exception();
        // Kind 0 stores the value on the PendingResult and returns VoidResult.INSTANCE; kind 6
        // stores an exception as its error.
        assertSame(VoidResult.INSTANCE, run(0, ok, value));
        run(6, failed, error);
        assertSame(value, ok.value);
        assertSame(error, failed.error);
    }

    @Test
    public void unregistersCameraCallbacks() {
        CameraMonitor monitor = new CameraMonitor(RuntimeEnvironment.getApplication());
        CameraManager manager = monitor.cameraManager;
        Object a = new CameraAvailabilityCallback(), b = new CameraMonitorCallback(), c = new CameraMonitorCallback();
        for (Object callback : List.of(a, b, c)) {
            manager.registerAvailabilityCallback((CameraManager.AvailabilityCallback) callback, null);
        }
        // Kinds 1 and 3 unregister a callback from the manager and kind 2 from the monitor, so the
        // shadow's registered set ends empty.
        run(1, manager, a);
        run(2, monitor, b);
        run(3, manager, c);
        assertEquals(Set.of(), ReflectionHelpers.getStaticField(ShadowCameraManager.class, "registeredCallbacks"));
    }

    @Test
    public void sendsReplyAndForwardsError() {
        List<Throwable> errors = new ArrayList<>();
        Exception error = new Exception();
        // Kind 4 sends the argument as a reply; kind 5 passes the exception to the receiver's
        // onError.
        run(4, reply, "hi");
        run(5, new ErrorForwarder(new OutcomeReceiver<Object, Throwable>() {
            public void onResult(Object result) {}
            public void onError(Throwable e) { errors.add(e); }
        }), error);
        assertEquals(List.of("hi"), sent);
        assertEquals(List.of(error), errors);
    }

    @Test
    public void byteStreamSendsBytesAndErrors() {
        ByteStreamHandler handler = new ByteStreamHandler();
        byte[] bytes = {1};
        // Before onListen there is no sink, so these first two calls add nothing to events.
        run(7, handler, bytes);
        run(8, handler, new Exception("lost"));
        handler.onListen(sink);
        run(7, handler, bytes);
        run(8, handler, new Exception("bad", new IOException("io")));
        run(8, handler, new IllegalStateException());
        // Errors use code -1; when there is a cause, details are its toString; with no message,
        // the exception's own toString stands in as the message.
        assertEquals(List.of(bytes, "-1badjava.io.IOException: io", "-1java.lang.IllegalStateExceptionnull"), events);
    }

    @Test
    public void eventStreamSendsPayloadAndErrors() {
        EventStreamHandler handler = new EventStreamHandler();
        handler.onListen(sink);
        run(9, handler, new StreamEvent("e"));
        run(10, handler, new Exception("bad"));
        assertEquals(List.of("e", "-1badnull"), events);
    }

    @Test
    public void callbackTaskCompletesReply() {
        // Kind 11 replies with a list holding the callback's value; when the task throws, the
        // reply list starts with the simple class name and the exception's toString.
        run(11, (CallbackTask) callback -> callback.invoke("done"), reply);
        run(11, (CallbackTask) callback -> { throw new IOException("no"); }, reply);
        assertEquals(List.of("done"), sent.get(0));
        assertEquals(List.of("IOException", "java.io.IOException: no"), ((List<?>) sent.get(1)).subList(0, 2));
    }

    @Test
    public void taskResponseIsSubmitted() {
        // The four-argument form takes the kind last; the AuthContext value 5 is replied as [5],
        // and VoidResult is replied as a list holding null.
        new TaskRunner((AuthContext) () -> 5, reply, null, 12).execute();
        run(12, (Task) () -> VoidResult.INSTANCE, reply);
        run(12, (Task) () -> { throw new IllegalStateException(); }, reply);
        assertEquals(Arrays.asList(List.of(5), Collections.singletonList(null)), sent.subList(0, 2));
        assertEquals("IllegalStateException", ((List<?>) sent.get(2)).get(0));
    }

    @Test
    public void recorderConfigReachesChannel() {
        List<Object> calls = new ArrayList<>();
        RecorderBridge bridge = new RecorderBridge((method, arguments, callback) -> calls.add(method + arguments));
        // The channel call carries the settings with bitRate replaced by 128000, and sampleRate
        // and numChannels added after the existing keys.
        run(13, bridge, new RecordConfig(new TreeMap<>(Map.of("encoder", "aac", "bitRate", 1)), 44100, 2, 128000));
        assertEquals(List.of("onConfigChanged{bitRate=128000, encoder=aac, sampleRate=44100, numChannels=2}"), calls);
    }

    @Test
    public void laterKindsMapList() {
        // Kind 14 maps each item through the request's function, giving one output per input, in
        // order.
        assertEquals(List.of("v1", "v2"), run(14, new ListRequest(item -> "v" + item), List.of(1, 2)));
    }
}
