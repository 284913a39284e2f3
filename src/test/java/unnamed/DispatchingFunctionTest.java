/*
 * Exercises DispatchingFunction, whose integer kind chooses what invoke does with the stored
 * payload and the call argument: completing or cancelling futures, turning a photo path into a
 * scanner page, writing a preferences name, rebuilding camera use-case configs, buffering
 * messages, matching capture states, creating numbered graphs and releasing handles. Most tests
 * build the payload a kind expects, call invoke, then inspect the payload's state or the returned
 * value. The seen list collects whatever the payloads' callbacks report.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.util.Size;
import android.view.View;

import app.ejur.R;
import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunctionTest {
    /**
     * JUnit makes a fresh test instance per method, so this list starts empty in every test.
     */
    final List<Object> seen = new ArrayList<>();

    /**
     * Shorthand so tests read as a kind number plus its payload.
     */
    ObjectFunction fn(int kind, Object payload) {
        return new DispatchingFunction(kind, payload);
    }

    @Test
    public void collectionTextNamesItself() {
        List<Object> items = new ArrayList<>(List.of(1, "a"));
        BaseCollection collection = new BaseCollection() {
            public Iterator<Object> iterator() { return items.iterator(); }
            public int size() { return items.size(); }
        };
        // Adding the collection to its own backing list makes toString reach the self-reference
        // case, which prints a placeholder instead of recursing forever.
        items.add(collection);
        assertEquals("[1, a, (this Collection)]", collection.toString());
    }

    @Test
    public void completionSetsCompleter() {
        FutureCompleter done = new FutureCompleter(new PendingFuture());
        FutureCompleter cancelled = new FutureCompleter(new PendingFuture());
        FutureCompleter failed = new FutureCompleter(new PendingFuture());
        Exception error = new Exception();
        // Kind 1 completes the future: a null argument gives a normal null result, a
        // CancellationException cancels it, and any other throwable fails it with that same
        // exception.
        fn(1, done).invoke(null);
        fn(1, cancelled).invoke(new CancellationException());
        fn(1, failed).invoke(error);
        assertNull(done.future.join());
        assertTrue(cancelled.future.isCancelled());
        // handle maps the failure to its exception, so join returns the error instead of throwing.
        assertSame(error, failed.future.handle((value, e) -> e).join());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takenPhotoBecomesPage() throws Exception {
        DocumentScannerActivity activity = Robolectric.buildActivity(DocumentScannerActivity.class).setup().get();
        activity.j0 = 1;
        File photo = new File(activity.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4x3 PNG gives a known size, so the expected page corners are the full image
            // rectangle 0,0,4,3.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kind 2 decodes the file at the path, hides the new-photo button and stores a page
        // holding the path and full-bitmap corners.
        fn(2, activity).invoke(photo.getPath());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cunning_new_photo_button).getVisibility());
        DocumentPage page = (DocumentPage) activity.n0.get(0);
        assertEquals(photo.getPath(), page.imagePath);
        assertEquals(new Rect(0, 0, 4, 3), page.corners);
        // A missing file sets an error result starting with the bitmap failure message; two bytes
        // of non-image data decode to null and give the null-bitmap message instead.
        fn(2, activity).invoke(photo.getPath() + ".gone");
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").startsWith("Unable to get bitmap: "));
        Files.write(photo.toPath(), new byte[] {1, 2});
        fn(2, activity).invoke(photo.getPath());
        assertEquals("Document bitmap is null.", shadowOf(activity).getResultIntent().getStringExtra("error"));
    }

    @Test
    public void writesPreferencesName() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("o", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The two-argument constructor pairs a PreferencesConfig with the name; invoke writes it
        // through the OptionEditor and returns null, and the edit shows only after commit.
        assertNull(new DispatchingFunction(new PreferencesConfig(), "secure").invoke(new OptionEditor(editor)));
        editor.commit();
        assertEquals("secure", preferences.getString(PreferencesConfig.PREFERENCES_NAME_KEY, null));
        assertEquals("secure", preferences.getString("name", null));
    }

    @Test
    public void returnsPendingValue() {
        PendingResult pending = new PendingResult();
        pending.complete("v");
        // Kind 4 ignores its argument and returns the already completed value.
        assertEquals("v", fn(4, pending).invoke(null));
    }

    @Test
    public void rotationRebuildsUseCaseConfig() {
        UseCaseHolder holder = new UseCaseHolder();
        CameraUseCase useCase = holder.useCase = new CameraUseCase(2, new OutputConfig(
                Map.of(OutputConfig.ROTATION_OPTION, 0, OutputConfig.RESOLUTION_OPTION, new Size(640, 480))));
        useCase.listeners.add(() -> seen.add("updated"));
        // Invoking with the current rotation 0 changes nothing and notifies no listener.
        fn(5, holder).invoke(0);
        assertEquals(List.of(), seen);
        // Rotation 1 records the app rotation and swaps the resolution from 640x480 to 480x640,
        // then notifies listeners.
        fn(5, holder).invoke(1);
        assertEquals(1, useCase.currentConfig.option(OutputConfig.APP_ROTATION_OPTION, null));
        assertEquals(new Size(480, 640), useCase.currentConfig.option(OutputConfig.RESOLUTION_OPTION, null));
        // With a camera config supplier set, the next rebuild merges its lens option in while the
        // resolution stays 480x640 under rotation 3.
        useCase.camera = () -> new OutputConfig(Map.of("lens", "back"));
        fn(5, holder).invoke(3);
        assertEquals(3, useCase.currentConfig.targetRotation(-1));
        assertEquals("back", useCase.currentConfig.option("lens", null));
        assertEquals(new Size(480, 640), useCase.currentConfig.option(OutputConfig.RESOLUTION_OPTION, null));
        assertEquals(List.of("updated", "updated"), seen);
    }

    @Test
    public void finishesAndBuffers() {
        EventBuffer events = new EventBuffer();
        MessageChannel channel = new MessageChannel(seen::add);
        // Kind 6 hands null to the CompletionTarget despite the exception argument and returns the
        // shared VoidResult.
        assertSame(VoidResult.INSTANCE, fn(6, (CompletionTarget) seen::add).invoke(new Exception()));
        fn(7, events).invoke("e");
        // Kind 11 queues messages, null included, in the channel's buffer rather than its sink, so
        // seen holds only kind 6's null.
        fn(11, channel).invoke("m");
        fn(11, channel).invoke(null);
        assertEquals(Collections.singletonList(null), seen);
        assertEquals("e", events.queue.peekLast());
        assertEquals(Arrays.asList("m", null), channel.buffer);
    }

    @Test
    public void completesTasksAndSendsRequest() {
        DeferredTask deferred = new DeferredTask(), held = new DeferredTask();
        ActionRequest request = new ActionRequest() {};
        // Kinds 8 and 9 complete a DeferredTask, directly or through a TaskHolder, with VoidResult
        // whatever the argument; kind 10 wraps the request in a RequestMessage sent on the
        // dispatcher's channel.
        fn(8, deferred).invoke(new Exception());
        fn(9, new TaskHolder(held)).invoke(null);
        fn(10, new RequestDispatcher(new MessageChannel(seen::add))).invoke(request);
        assertSame(VoidResult.INSTANCE, deferred.join());
        assertSame(VoidResult.INSTANCE, held.join());
        assertSame(request, ((RequestMessage) seen.get(0)).request);
    }

    @Test
    public void refreshesAndClosesChannel() {
        Exception error = new Exception("gone");
        ResultChannel channel = seen::add;
        // Kind 12 calls refresh and ignores the data; kind 13 forwards null as is but wraps a
        // throwable in a CancellationException whose cause is the original.
        fn(12, (Refreshable) () -> seen.add("refreshed")).invoke("data");
        fn(13, channel).invoke(null);
        fn(13, channel).invoke(error);
        assertEquals(Arrays.asList("refreshed", null), seen.subList(0, 2));
        assertTrue(seen.get(2) instanceof CancellationException);
        assertSame(error, ((Throwable) seen.get(2)).getCause());
    }

    @Test
    public void captureMatchesExpectedValues() {
        // A capture with AE state 2 and AF state 4; kind 14 returns true only when every key in
        // its map lists a value matching the capture.
        CaptureMetadata capture = new CaptureMetadata(Map.of(CaptureResult.CONTROL_AE_STATE, 2, CaptureResult.CONTROL_AF_STATE, 4));
        assertEquals(true, fn(14, Map.of(CaptureResult.CONTROL_AE_STATE, List.of(1, 2))).invoke(capture));
        assertEquals(false, fn(14, Map.of(CaptureResult.CONTROL_AE_STATE, List.of(2), CaptureResult.CONTROL_AF_STATE, List.of(5))).invoke(capture));
        // An empty expectation map matches any capture.
        assertEquals(true, fn(14, Map.of()).invoke(capture));
    }

    @Test
    public void suppliesValueAndClearsCall() {
        ConnectionState state = new ConnectionState();
        state.activeCall = "call";
        // Kind 15 returns the supplier's value and ignores x; kind 16 clears the state's active
        // call.
        assertEquals("v", fn(15, (ValueSupplier) () -> "v").invoke("x"));
        fn(16, state).invoke(null);
        assertNull(state.activeCall);
    }

    @Test
    public void createsNumberedGraphsUntilClosed() {
        GraphRegistry registry = new GraphRegistry();
        GraphConfig config = new GraphConfig() {};
        ObjectFunction create = fn(17, new GraphFactory(registry));
        Graph first = (Graph) create.invoke(config), second = (Graph) create.invoke(config);
        // The first number depends on a counter shared across the run, so only the step of one to
        // the second graph is checked.
        int number = Integer.parseInt(first.id.value.substring("CameraGraph-".length()));
        assertEquals("CameraGraph-" + (number + 1), second.id.value);
        assertEquals(List.of(first, second), registry.graphs);
        // Once the registry is closed, creating another graph throws.
        registry.closed = true;
        assertThrows(IllegalStateException.class, () -> create.invoke(config));
    }

    @Test
    public void releasesEveryHandle() {
        List<Releasable> handles = List.of(() -> seen.add("a"), () -> seen.add("b"));
        // Kinds 18 and 40 both release every handle in list order.
        fn(18, handles).invoke(null);
        fn(40, handles).invoke(null);
        assertEquals(List.of("a", "b", "a", "b"), seen);
    }
}
