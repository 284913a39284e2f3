/*
 * Dispatches one deferred action chosen by taskId, casting the target and argument stored at
 * construction to the types that action expects, so one Runnable class can be posted to executors,
 * handlers or threads for many unrelated jobs. Some cases simply forward a value: they deliver a
 * result, send barcode data or errors, register or attach an object. Others do larger work: they
 * crop and save scanned document pages and post the result back to the activity's UI thread, build
 * input and output surfaces for GL frame processors, tear down camera presence tracking, or fold
 * playback updates into a player's state. Instances share no state; each case changes only the
 * objects passed in. A taskId that does not match the runtime types of target and argument fails
 * with ClassCastException only when run() executes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

// Runs one of several actions, picked by taskId, on the target and argument it was created with.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): values 0 to 28 each have a case, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int taskId;
    /**
     * Both are stored untyped and cast inside run() according to taskId, so passing the wrong type
     * is not caught at construction.
     */
    public final Object target, argument;

    public ActionRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 -> {
                // target instanceof ConsumedItem
                // argument instanceof ItemConsumer
                ((ItemConsumer) argument).dispatchToConsumer((ConsumedItem) target);
            }
            case 1 -> {
                // target instanceof FinishCallback
                // argument instanceof Runnable
                FinishCallback finishCallback = (FinishCallback) target;

                // The finally block runs onFinished even when the wrapped runnable throws; the
                // exception still propagates once the callback returns.
                try {
                    ((Runnable) argument).run();
                } finally {
                    finishCallback.onFinished();
                }
            }
            case 2 -> {
                // target instanceof HandlerDispatcher
                // argument instanceof SyncLock
                HandlerDispatcher dispatcher = (HandlerDispatcher) target;

                // The empty synchronized block waits until no other thread holds the SyncLock and,
                // under Java memory rules, makes writes made under that lock visible here before
                // the event is sent.
                synchronized ((SyncLock) argument) {}
                ListenerHost listenerHost = dispatcher.listenerHost;

                EventCollector collector = listenerHost.owner.eventCollector;
                // The event time is built from the collector's period id at the moment this runs,
                // not when the task was posted.
                collector.sendEvent(collector.createEventTime(collector.periodTracker.currentPeriodId), 1013, new EventAction(26));
            }
            case 3 -> {
                // target instanceof ResultSink
                // argument instanceof ResultSource
                ((ResultSink) target).deliver(((ResultSource) argument).result);
            }
            case 4 -> {
                // target instanceof ScannerBridge
                // argument instanceof Map<String, Object>
                ScannerBridge bridge = (ScannerBridge) target;

                BarcodeEventSink sink = (BarcodeEventSink) bridge.eventSink;
                // When the bridge has no sink, the map is dropped; nothing queues it for later.
                if (sink != null) sink.sendData((Map<String, Object>) argument);
            }
            case 5 -> {
                // target instanceof ScannerBridge
                // argument instanceof String
                ScannerBridge bridge = (ScannerBridge) target;
                String message = (String) argument;

                BarcodeEventSink sink = (BarcodeEventSink) bridge.eventSink;
                // Errors go out under the fixed code MOBILE_SCANNER_BARCODE_ERROR, with the
                // message as text and no details; a null sink drops them as well.
                if (sink != null) sink.sendError("MOBILE_SCANNER_BARCODE_ERROR", message, null);
            }
            case 6 -> {
                // target instanceof CaptureCallbackWrapper
                // argument instanceof CameraCaptureSession
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) argument;

                // The wrapped callback is told the session's capture sequence was aborted, with -1
                // as the sequence id.
                wrapper.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
            }
            case 7 -> {
                // target instanceof EntryRemover
                // argument instanceof Set<EntryKey>
                EntryRemover remover = (EntryRemover) target;

                Set<EntryKey> set = (Set<EntryKey>) argument;
                EntryCache cache = remover.cache;

                // The thread check runs before the lock is taken and before any entry is removed.
                Threads.checkThread();
                synchronized (cache.lock) {
                    Iterator<EntryKey> requested = set.iterator();
                    while (requested.hasNext()) {
                        EntryKey key = requested.next();
                        // Keys are copied into a new list so that entries can be removed from the
                        // map during the walk without a ConcurrentModificationException. Matching
                        // uses id only, so a requested key with id "a" removes every cached key
                        // whose id is "a", even keys that differ in other fields.
                        Iterator<EntryKey> cached = new ArrayList<>(cache.entries.keySet()).iterator();
                        while (cached.hasNext()) {
                            EntryKey cachedKey = cached.next();
                            if (cachedKey.id.equals(key.id)) {
                                cache.entries.remove(cachedKey);
                            }
                        }
                    }
                }
            }
            case 8 -> {
                // target instanceof SessionHandle
                // argument instanceof Registration
                SessionHandle session = (SessionHandle) target;
                Registration registration = (Registration) argument;

                session.getOwner().getRegistry().register(registration);
            }
            case 9 -> {
                // target instanceof RegistryOwner
                // argument instanceof Attachment
                RegistryOwner registryOwner = (RegistryOwner) target;
                Attachment attachment = (Attachment) argument;

                registryOwner.getController().attach(attachment);
            }
            case 10 -> {
                // target instanceof SessionTracker
                // argument instanceof SessionHandle
                SessionTracker tracker = (SessionTracker) target;
                SessionHandle session = (SessionHandle) argument;

                // Removal and the empty check share tracker.lock, so no other change to sessions
                // can land between them.
                synchronized (tracker.lock) {
                    tracker.sessions.remove(session);
                    if (tracker.sessions.isEmpty()) {
                        // Only the last session's removal completes the future with null and
                        // clears both completer and future; while any session remains, nothing is
                        // completed.
                        tracker.completer.set(null);
                        tracker.completer = null;
                        tracker.future = null;
                    }
                }
            }
            case 11 -> {
                // target instanceof DeferredConsumer
                // argument instanceof ConsumedValue
                DeferredConsumer consumer = (DeferredConsumer) target;

                consumer.accept((ConsumedValue) argument);
            }
            case 12 -> {
                // target instanceof CameraEnvironment, argument instanceof FutureCompleter
                releaseCamera();
            }
            case 13 -> {
                // target instanceof UpdateTarget
                // argument instanceof Update
                ((UpdateTarget) target).apply((Update) argument);
            }
            case 14 -> {
                // target instanceof LifecycleHost
                // argument instanceof Subscription
                LifecycleHost host = (LifecycleHost) target;

                Subscription subscription = (Subscription) argument;
                // Each run adds a new observer holding the subscription and the host, so running
                // this twice registers two observers.
                host.getLifecycle().addObserver(new StateObserver(0, subscription, host));
            }
            case 15 -> {
                // target instanceof DeferredProvider
                // argument instanceof ValueProvider
                DeferredProvider provider = (DeferredProvider) target;

                ValueProvider valueProvider = (ValueProvider) argument;
                // A delegate that is already set means provide() was called a second time; the
                // call is reported and ignored, and the first value provider stays in place.
                if (provider.delegate != DeferredProvider.UNSET) {
                    Errors.reportError("provide() can be called only once.");
                    return;
                }
                PendingHandler publisher;
                // The pending handler is taken and cleared, and the delegate is set, in one step
                // under the provider's monitor.
                synchronized (provider) {
                    publisher = provider.handler;
                    provider.handler = null;
                    provider.delegate = valueProvider;
                }
                // The pending handler, if one waits, now gets the value provider.
                if (publisher != null) {
                    // handle() runs after the monitor is released, so the handler's own code never
                    // runs while the provider is locked.
                    publisher.handle(valueProvider);
                }
            }
            case 16 -> addToCollection();
            case 17 -> {
                // target instanceof PriorityThreadFactory
                // argument instanceof Runnable
                var factory = (PriorityThreadFactory) target;

                // Priority and StrictMode policy apply to the current thread, the one about to run
                // the task; a null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                var strictPolicy = factory.threadPolicy;
                if (strictPolicy != null) {
                    StrictMode.setThreadPolicy(strictPolicy);
                }

                ((Runnable) argument).run();
            }
            case 18 -> {
                // target instanceof OwnerReference
                // argument instanceof DispatchedValue
                OwnerReference reference = (OwnerReference) target;

                DispatchedValue value = (DispatchedValue) argument;

                // If the dispatcher has no handler, the value is dropped; otherwise a DispatchTask
                // carrying it is posted to run later on the handler's thread.
                HandlerDispatcher dispatcher = ((RendererComponent) reference.owner).dispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, value, 2));
                }
            }
            case 19 -> {
                // target instanceof UriLoader
                // argument instanceof Uri
                UriLoader loader = (UriLoader) target;
                // pending is cleared before handleUri, so it is already false while the URI is
                // handled and stays false even if handling throws.
                loader.pending = false;
                loader.handleUri((Uri) argument);
            }
            case 20 -> {
                // target instanceof FrameProcessor; argument instanceof OutputSurface
                FrameProcessor processor = (FrameProcessor) target;
                OutputSurface output = (OutputSurface) argument;

                // The surface is registered with the renderer first and then stored in
                // outputSurfaces under its output, and the close listener is given the same
                // processor and output.
                Surface surface = output.getSurface(processor.glExecutor, new SurfaceCloseListener(1, processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
            }
            case 21 -> setupSurface();
            case 22 -> handleSurfaceTermination();
            case 23 -> {
                // target instanceof Callable
                // argument instanceof FutureTaskHolder
                Callable<?> callable = (Callable<?>) target;

                FutureTaskHolder holder = ((FutureTaskHolder) argument);
                ResultFuture future = holder.future;

                try {
                    // The callable's return value completes the future; any Exception it throws
                    // fails the future instead, while Errors are not caught and escape run().
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
            }
            case 24 -> {
                // target instanceof List<DocumentPage>
                // argument instanceof DocumentScannerActivity
                List<DocumentPage> pages = (List<DocumentPage>) target;
                DocumentScannerActivity activity = (DocumentScannerActivity) argument;

                // result ends up as either the list of saved file URIs or an ErrorResult; the
                // first page that fails stops the loop, and the error replaces the pages saved so
                // far.
                Serializable result = null;
                try {
                    ArrayList<String> paths = new ArrayList<>();

                    int i = 0;
                    for (DocumentPage page : pages) {
                        // index counts from 0 in list order and goes into the file name, so two
                        // pages saved in the same second still get different prefixes.
                        int index = i++;

                        // Cropping reads the page image from its path and uses the page's corner
                        // points; a null bitmap counts as a failure of the whole batch.
                        Bitmap croppedBitmap = ImageUtils.crop(page.imagePath, page.corners);

                        if (croppedBitmap == null) {
                            throw new Exception("Result of cropping is null");
                        }

                        // The uncropped source file is deleted once its crop is in memory; the
                        // return value of delete() is ignored.
                        new File(page.imagePath).delete();

                        // generate file for the cropped bitmap
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                        String timeStamp = sdf.format(new Date());
                        // createTempFile adds a unique part after the prefix, so the name begins
                        // with, for example, DOCUMENT_SCAN_2_ followed by the yyyyMMdd_HHmmss
                        // stamp and ends in .jpg.
                        File file = File.createTempFile("DOCUMENT_SCAN_" + index + "_" + timeStamp, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        FileOutputStream out = new FileOutputStream(file);

                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, activity.k0, out);
                        out.close();

                        // Each bitmap is recycled after compressing, which frees its pixels before
                        // the next page is cropped.
                        croppedBitmap.recycle();

                        final Uri croppedUri = Uri.fromFile(file);
                        // Each page adds a file URI string, in the same order as the input pages.
                        paths.add(croppedUri.toString());
                    }
                    result = paths;
                } catch (Exception e) {
                    result = new ErrorResult(e);
                }

                // The list or the error is handed to the activity on its UI thread; this case
                // passes 0 to ResultDelivery, and case 25 passes 1.
                activity.runOnUiThread(new ResultDelivery(activity, result, 0));
            }
            case 25 -> {
                // target instanceof DocumentScannerActivity, argument instanceof Uri
                DocumentScannerActivity activity = (DocumentScannerActivity) target;
                Uri croppedImageUri = (Uri) argument;

                Serializable resultOfCreatingCroppedImage = null;
                try {
                    Bitmap croppedBitmap = null;
                    // try-with-resources closes the stream. A null stream from the resolver leaves
                    // the bitmap null, which is reported as an ImageLoadException result.
                    try (InputStream inputStream = activity.getContentResolver().openInputStream(croppedImageUri)) {
                        if (inputStream != null) {
                            croppedBitmap = BitmapFactory.decodeStream(inputStream);
                        }
                    }
                    if (croppedBitmap == null) {
                        resultOfCreatingCroppedImage = new ErrorResult(new ImageLoadException());
                    } else {
                        // generate file for the cropped bitmap
                        int index = activity.n0.size();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                        String timeStamp = sdf.format(new Date());
                        File file = File.createTempFile("DOCUMENT_SCAN_" + index + "_" + timeStamp, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                        String imagePath = file.getAbsolutePath();
                        FileOutputStream out = new FileOutputStream(file);
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, activity.k0, out);
                        out.close();

                        // After saving, the bitmap is recycled and the saved file is decoded
                        // again, so the result pairs the file path with a freshly decoded bitmap.
                        croppedBitmap.recycle();

                        imagePath.getClass();
                        Bitmap scaledBitmap = ImageUtils.decodeBitmap(imagePath);
                        if (scaledBitmap == null) {
                            resultOfCreatingCroppedImage = new ErrorResult(new ImageLoadException());
                        } else {
                            resultOfCreatingCroppedImage = new ImageResult(imagePath, scaledBitmap);
                        }

                    }
                } catch (Exception e) {
                    // Any exception from reading, writing or decoding becomes an ErrorResult
                    // instead of escaping, so the activity always receives a result.
                    resultOfCreatingCroppedImage = new ErrorResult(e);
                }
                activity.runOnUiThread(new ResultDelivery(activity, resultOfCreatingCroppedImage, 1));
            }
            case 26 -> {
                // target instanceof DualFrameProcessor, argument instanceof InputRequest
                DualFrameProcessor processor = (DualFrameProcessor) target;
                InputRequest request = (InputRequest) argument;

                // The input count goes up before the GL checks, so it is already incremented if
                // either check fails.
                processor.inputSurfaceCount++;

                DualRenderer renderer = processor.renderer;
                boolean isPrimary = request.isPrimary;
                Size size = request.resolution;

                // The renderer must be initialized, and this must run on its GL thread, before a
                // SurfaceTexture is bound to one of its textures.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkThread(renderer.glThread);

                // isPrimary picks which of the renderer's two textures backs the new
                // SurfaceTexture, and the buffer takes the requested size; a 1920x1080 request
                // gives a 1920 by 1080 default buffer.
                int texture = isPrimary ? renderer.primaryTexture : renderer.secondaryTexture;

                SurfaceTexture surfaceTexture = new SurfaceTexture(texture);
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                request.provideSurface(surface, processor.glExecutor, new DualSurfaceCloser(processor, surfaceTexture, surface));

                // Only the secondary texture gets the processor as its frame listener on
                // glHandler; the primary one is only stored here.
                if (isPrimary) {
                    processor.primarySurfaceTexture = surfaceTexture;
                } else {
                    processor.secondarySurfaceTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
                }
            }
            case 27 -> {
                // target instanceof DualFrameProcessor, argument instanceof OutputSurface
                DualFrameProcessor processor = (DualFrameProcessor) target;
                OutputSurface output = (OutputSurface) argument;

                // Same steps as case 20, but the close listener is built with 2 and this dual
                // processor.
                Surface surface = output.getSurface(processor.glExecutor, new SurfaceCloseListener(2, processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
            }
            case 28 -> {
                // target instanceof PlayerCore, argument instanceof PlaybackUpdate
                PlayerCore player = (PlayerCore) target;
                PlaybackUpdate update = (PlaybackUpdate) argument;
                // The acks in this update are subtracted, and the state is applied only when the
                // count reaches zero. With 3 pending, an update carrying 1 leaves 2 and is
                // skipped; a later update carrying 2 brings the count to 0 and applies that later
                // update's state.
                player.pendingOperationAcks -= update.operationAcks;

                // The discontinuity flag and reason persist across skipped updates, so the update
                // finally applied still reports them; a later reason overwrites an earlier one.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }

                if (player.pendingOperationAcks == 0) {
                    MediaTimeline timeline = update.newState.timeline;

                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and the masking position to 0.
                    boolean positionDiscontinuity =
                            !player.playbackState.timeline.isEmpty() && timeline.isEmpty();
                    if (positionDiscontinuity) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a CompositeTimeline with one child per
                        // holder; each holder takes the child at its own position, and a size
                        // mismatch fails checkState.
                        List<MediaTimeline> timelinesFromCollected =
                                Arrays.asList(((CompositeTimeline) timeline).childTimelines);
                        Checks.checkState(timelinesFromCollected.size() == player.holders.size());
                        for (int i = 0; i < timelinesFromCollected.size(); i++) {
                            player.holders.get(i).timeline = timelinesFromCollected.get(i);
                        }
                    }
                    boolean forceBufferingState = false;
                    // This value is kept unless a pending discontinuity changed the period or its
                    // position.
                    long discontinuityWindowStartPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A start position is computed only if the period id or the position
                        // actually changed; otherwise forceBufferingState stays false.
                        if (!update.newState.periodId.equals(player.playbackState.periodId)
                                || update.newState.periodPositionUs != player.playbackState.currentPositionUs) {
                            // With an empty timeline, or a period id that uses direct positions,
                            // the period position is used as given. Otherwise the period's offset
                            // in its window is added: 2,000,000 us plus an offset of 500,000 us
                            // gives 2,500,000 us.
                            if (timeline.isEmpty() || update.newState.periodId.usesDirectPosition()) {
                                discontinuityWindowStartPositionUs = update.newState.periodPositionUs;
                            } else {
                                PlaybackState state = update.newState;
                                TimelinePeriod period = player.period;
                                timeline.getPeriodByUid(state.periodId.periodUid, period);
                                discontinuityWindowStartPositionUs = state.periodPositionUs + period.positionInWindowUs;
                            }
                            forceBufferingState = true;
                        }
                    }
                    // The pending flag is cleared before updatePlaybackState, whether or not a
                    // position was computed.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackState(update.newState, 1, forceBufferingState, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1, false);
                }
            }
            // Any taskId without a case lands here, and its target must be an IntentHandler and
            // its argument an Intent.
            default -> ((IntentHandler) target).handleIntent((Intent) argument);
        }
    }

    private final void releaseCamera() {
        var environment = (CameraEnvironment) target;
        var callback = (FutureCompleter) argument;
        CameraPresence presence = environment.presence;

        // getAndSet lets only the first call tear down the tracker, the id source and the service;
        // later calls skip straight to the thread shutdown and the callback.
        if (!presence.released.getAndSet(true)) {
            AvailabilityTracker tracker = presence.tracker;
            tracker.getClass();
            tracker.active = false;
            // active is cleared outside the lock; the current value, the count and the pending
            // list are then reset together under it.
            synchronized (tracker.lock) {
                tracker.current = null;
                tracker.count = 0;
                tracker.pending.clear();
            }
            CameraIdSource idSource = presence.idSource;
            idSource.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only the caller that flips collecting from true to false cancel
            // and clear the job.
            if (idSource.collecting.compareAndSet(true, false)) {
                CollectionJob job = idSource.job;
                if (job != null) {
                    job.cancel(null);
                }
                idSource.job = null;
            }
            // Only an already initialized service is touched. One already marked closed fails with
            // IllegalStateException; otherwise its owner's current object is closed and the
            // service is marked closed.
            if (presence.service.isInitialized()) {
                PresenceService service = presence.service.getValue();
                synchronized (service.lock) {
                    if (service.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    service.owner.current.get().close();
                    service.closed = true;
                }
            }
        }
        // This part runs on every call when a handler thread exists. A ShutdownExecutor is shut
        // down under its lock only if it is not already shut down, and the thread is quit either
        // way.
        if (environment.handlerThread != null) {
            if (environment.executor instanceof ShutdownExecutor) {
                ShutdownExecutor executor = (ShutdownExecutor) environment.executor;
                synchronized (executor.lock) {
                    if (!executor.delegate.isShutdown()) {
                        executor.delegate.shutdown();
                    }
                }
            }
            environment.handlerThread.quit();
        }

        // The completer is set to null after the shutdown steps; if an earlier step throws, it is
        // never set.
        callback.set(null);
    }

    /**
     * Adds the provider's value to the set, or queues the provider itself while values is still
     * null. Both paths run under the set's monitor, so the provider's get() runs while the set is
     * locked.
     */
    private final void addToCollection() {
        var providerSet = (ProviderSet) target;
        var valueProvider = (ValueProvider) argument;

        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueProvider);
            } else {
                providerSet.values.add(valueProvider.get());
            }
        }
    }

    /**
     * Builds the input surface for a FrameProcessor. It checks the GL state, wraps the renderer's
     * texture in a SurfaceTexture sized to the request, registers a transform listener, and then
     * hands the surface to the request.
     */
    private final void setupSurface() {
        FrameProcessor processor = (FrameProcessor) target;
        InputRequest request = (InputRequest) argument;
        processor.inputSurfaceCount++;
        GlRenderer renderer = processor.renderer;
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkThread(renderer.glThread);
        SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureName);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        Surface surface = new Surface(surfaceTexture);
        GlExecutor executor = processor.glExecutor;
        TransformationCallback transformationCallback = new TransformationCallback(4, processor, request);
        TransformInfo transformInfo;
        // Listener and executor are set, and the current transform info is read, in one locked
        // step; info that is already present is then delivered at once through the GL executor
        // rather than missed.
        synchronized (request.lock) {
            request.transformListener = transformationCallback;
            request.transformExecutor = executor;
            transformInfo = request.transformInfo;
        }
        if (transformInfo != null) {
            executor.execute(new TransformNotifier(transformationCallback, transformInfo, 0));
        }
        // The surface is provided before the frame listener is attached, and the closer is given
        // the processor, the request, the texture and the surface.
        request.provideSurface(surface, processor.glExecutor, new InputSurfaceCloser(processor, request, surfaceTexture, surface));
        surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
    }

    /**
     * Blocks on the termination future. On normal completion it decrements the shared used count
     * and logs it with the total; on any failure it logs the stack trace passed as argument and
     * then throws.
     */
    private final void handleSurfaceTermination() {
        // target instanceof ManagedSurface, argument instanceof String (exception stacktrace)
        ManagedSurface managedSurface = (ManagedSurface) target;
        String stackTrace = (String) argument;

        try {
            managedSurface.terminationFuture.get();
            managedSurface.logCounts(
                    ManagedSurface.usedCount.decrementAndGet(),
                    ManagedSurface.totalCount.get(),
                    "Surface terminated");
        } catch (Exception e) {
            Logs.error(
                    "DeferrableSurface",
                    "Unexpected surface termination for "
                            + managedSurface
                            + "\nStack Trace:\n"
                            + stackTrace);
            // closed and useCount are read under the surface's lock, so the message reports a
            // consistent pair; the original exception is kept as the cause.
            synchronized (managedSurface.lock) {
                throw new IllegalArgumentException(
                        String.format(
                                "DeferrableSurface %s [closed: %b, use_count:"
                                        + " %s] terminated with unexpected exception.",
                                managedSurface,
                                managedSurface.closed,
                                managedSurface.useCount),
                        e);
            }
        }
    }
}
