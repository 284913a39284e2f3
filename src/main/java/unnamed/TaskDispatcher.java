/*
 * Packs one action and its argument into a single object that implements many callback interfaces,
 * so the same instance can be handed to futures, task listeners, input-method content paths and
 * reflective factories. Each interface method casts payload to the type it needs. Methods that
 * serve several actions, such as dispatchToConsumer, runTask, get and createInstance, pick a
 * branch from kind, while the rest ignore it. Kind and payload are fixed at construction and never
 * change, so a caller must supply the payload type that the chosen method and kind expect, or the
 * cast fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskDispatcher implements ProcessorFactory, TaskResolver, ResultCallback, CompletionListener,
        ItemConsumer, ValueSupplier, TaskContinuation, InstanceFactory, PositionMapper, SuccessListener, AckHandler
{
    /**
     * Argument of the wrapped action; each method casts it to its own expected type, so its
     * runtime class must match both the kind and the interface through which the instance is
     * called.
     */
    public final Object payload;
    // selects which of the wrapped actions this instance performs
    public final int kind;

    /**
     * Ignores every argument except channelHolder and fixes kind to 12, the dispatchToConsumer
     * branch that copies the holder's origin onto a Cursor.
     */
    public TaskDispatcher(EventContext context, EventData eventData, ChannelHolder channelHolder, IOException e, boolean bool)
    {
        kind = 12;
        payload = channelHolder;
    }

    /**
     * The middle argument is discarded, so the result is the same as the two-argument form.
     */
    public TaskDispatcher(int kind, Object ignored, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    public TaskDispatcher(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds handlers from a HandlerFactory over the config's context and returns them with one
     * Callbacks entry appended, so the result is one element longer than the factory's array and
     * the config-backed callbacks come last.
     */
    @Override
    public Processor[] createHandlers(Handler handler, Request firstRequest, Request secondRequest, Request thirdRequest, Request fourthRequest)
    {
        var context = ((Config)payload).context;
        var handlers = new HandlerFactory(context).createHandlers(handler, firstRequest, secondRequest, thirdRequest, fourthRequest);
        var allHandlers = Arrays.copyOf(handlers, handlers.length + 1);
        allHandlers[handlers.length] = new Callbacks((Config)payload);
        return allHandlers;
    }

    /**
     * Routes payload to the consumer t according to kind: kinds 16 to 20 and the default call an
     * EventConsumer method, while kinds 10 to 12 change a Cursor. Any unlisted kind falls to
     * onList, so it needs a List payload.
     */
    @Override
    public void dispatchToConsumer(Object t)
    {
        switch (kind)
        {
            case 17:
                ((EventConsumer) t).onMessage((Message) payload);
                break;
            case 18:
                ((EventConsumer) t).onCallback((Callback) payload);
                break;
            // Here payload is a Request, and the event sent is the one attached to its owner.
            case 19:
                ((EventConsumer) t).onEvent(((Request) payload).owner.event);
                break;
            case 20:
                ((EventConsumer) t).onUpdate((Update) payload);
                break;
            case 16:
                Event event = (Event) payload;
                ((EventConsumer) t).onEvent(event);
                break;
            case 10:
                var offset = (Offset) payload;
                var cursor = (Cursor) t;
                // Moves the cursor by the offset rather than setting it; for example, a cursor at
                // (5, 5) with offset (3, -2) ends at (8, 3).
                cursor.x += offset.dx;
                cursor.y += offset.dy;
                break;
            case 11:
                ((Cursor) t).observer = (Observer) payload;
                break;
            case 12:
                var holder = (ChannelHolder) payload;
                ((Cursor) t).origin = holder.origin;
                break;
            default:
                ((EventConsumer) t).onList((List) payload);
        }
    }

    // Posts the gzipped JSON batch; connection failures map to 500, encoding failures to 400.
    public TransportResponse send(TransportRequest request) throws IOException
    {
        // Returns a TransportResponse made of status, optional redirect URL and wait time. Only a
        // 200 reply reaches the body parser, and every other outcome reports 0 as the wait.
        TransportBackend backend = (TransportBackend) payload;
        URL url = (URL) request.url;
        String tag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO))
        {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Opening the connection may take up to 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; the 3xx branch below hands the Location back
        // to the caller instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null)
        {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Both streams close at the end of the block, which writes the gzip trailer before the
        // response is read. The JSON is written by a JsonWriterContext that uses the encoder
        // config's encoders and its null handling.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream))
        {
            RequestEncoder encoder = backend.encoder;
            LogBatch batch = (LogBatch) request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            JsonWriterContext writerContext = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNulls);
            writerContext.write(batch);
            writerContext.finish();
            // Flushes the buffered writer so all of the JSON reaches the gzip stream before it
            // closes.
            writerContext.writer.flush();
        } catch (ConnectException | UnknownHostException e)
        {
            // These two exceptions must be caught before the broader IOException clause, because
            // otherwise this clause would be unreachable. Any other IOException raised while
            // opening or writing the body is reported as 400.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (RequestEncodingException | IOException e)
        {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO))
        {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // Status codes 302, 301 and 307 return the Location header as the redirect target.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307)
        {
            String location = connection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(location), 0L);
        }
        if (responseCode != HttpURLConnection.HTTP_OK)
        {
            return new TransportResponse(responseCode, null, 0L);
        }

        // The body is unzipped only when the server labels it gzip, and the parsed waitMillis
        // becomes the response's wait time.
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream)
        {
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
            return new TransportResponse(responseCode, null, waitMillis);
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfo and hands it to the receiver.
     * Returns true only when receiveContent returns null.
     */
    public boolean commitContentFromIme(InputContentInfoWrapper inputContentInfoCompat, int flags, Bundle bundle)
    {
        var receiver = (ContentReceiver)this.payload;
        int sdkInt = Build.VERSION.SDK_INT;

        // From API 25, when the flags ask for read permission, the permission is requested first;
        // if that fails, the method logs and returns false before anything is delivered.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)
        {
            try
            {
                ((ContentInfoSource) inputContentInfoCompat.content).requestPermission();
            } catch (Exception e)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable parcelable = (Parcelable) ((ContentInfoSource) inputContentInfoCompat.content).unwrap();
            // The wrapped content info travels in the extras under a fixed key. A non-null bundle
            // is copied first, so the caller's bundle is not modified.
            if (bundle == null)
            {
                bundle = new Bundle();
            } else
            {
                bundle = new Bundle(bundle);
            }

            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }

        ContentInfoSource source = (ContentInfoSource) inputContentInfoCompat.content;
        ClipData clipData = new ClipData(source.description(), new ClipData.Item(source.contentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform-backed builder, while older versions fill the legacy
        // builder's fields directly. Both mark the source as an input method.
        if (sdkInt >= Build.VERSION_CODES.S)
        {
            builder = new ContentInfoBuilderApi31(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else
        {
            builder = new ContentInfoBuilderLegacy();
            ((ContentInfoBuilderLegacy) builder).clip = clipData;
            ((ContentInfoBuilderLegacy) builder).source = ContentInfo.SOURCE_INPUT_METHOD;
        }

        builder.setLinkUri(source.linkUri());
        builder.setExtras(bundle);
        return ViewContent.receiveContent(receiver, builder.build()) == null;
    }

    /**
     * Passes the acknowledgement straight to the wrapped handler.
     */
    @Override
    public void forwardTo(Ack t)
    {
        ((AckHandler) payload).forwardTo(t);
    }

    /**
     * When a failed task's message contains the marker string, this deletes the persisted data
     * file so the next attempt starts without the cached value, then returns state.retry().
     * Successful tasks and any other failure return the task unchanged.
     */
    @Override
    public Object then(CompletedTask task)
    {
        ForegroundState state = (ForegroundState) payload;
        if (!task.isSuccessful())
        {
            Throwable throwable = task.getException();
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                    && throwable.getMessage().contains("FID_ALREADY_USED:"))
            {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationIdsImpl) state.delegate).persistence.dataFile().delete();
                return state.retry();
            }
        }
        return task;
    }

    /**
     * Reports success with the task's result, or an error with a fixed domain and a details map
     * whose code is always unknown. For example, a failure with no exception gives message null
     * and details {code=unknown, message=An unknown error has occurred.}.
     */
    @Override
    public void onComplete(final CompletedTask task)
    {
        var sink = (ResultSink) payload;

        if (task.isSuccessful())
        {
            sink.success(task.getResult());
            return;
        }

        Throwable throwable = task.getException();
        String message = (throwable != null) ? throwable.getMessage() : null;
        HashMap<String, String> details = new HashMap<>();
        details.put("code", "unknown");

        if (throwable != null)
        {
            details.put("message", throwable.getMessage());
        } else
        {
            details.put("message", "An unknown error has occurred.");
        }

        sink.error("firebase_messaging", message, details);
    }

    /**
     * RESULT_OK passes the stored photo path to the callback. RESULT_CANCELED deletes the file at
     * that path and then runs the delegate action. Every other result code is ignored. In either
     * handled branch, a null path goes to Checks.uninitialized instead.
     */
    @Override
    public void onActivityResult(Object o)
    {
        ForegroundState state = (ForegroundState) payload;
        ActivityOutcome result = (ActivityOutcome) o;
        int resultCode = result.resultCode;
        if (resultCode != Activity.RESULT_OK)
        {
            if (resultCode != Activity.RESULT_CANCELED)
            {
                return;
            }
            String photoFilePath = (String) state.photoFilePath;
            if (photoFilePath == null)
            {
                Checks.uninitialized("photoFilePath");
                throw null;
            }
            new File(photoFilePath).delete();
            ((Action) state.delegate).invoke();
            return;
        }
        DispatchingFunction callback = (DispatchingFunction) state.callback;
        String photoFilePath = (String) state.photoFilePath;
        if (photoFilePath == null)
        {
            Checks.uninitialized("photoFilePath");
            throw null;
        }
        callback.invoke(photoFilePath);
    }

    /**
     * Kind 14 returns payload as a ValueSource and every other kind as a TaskDispatcher; the cast
     * throws ClassCastException when payload has another type.
     */
    @Override
    public Object get()
    {
        switch (kind)
        {
            case 14:
                return (ValueSource)payload;
            default:
                return (TaskDispatcher)payload;
        }
    }

    /**
     * Forwards the success value unchanged to the wrapped listener.
     */
    @Override
    public void onSuccess(Object o)
    {
        ((Listener) payload).handle(o);
    }

    /**
     * Attaches the completer to the action chosen by kind, and returns a label string that
     * describes that action.
     */
    @Override
    public Object runTask(ResultCompleter completer)
    {
        switch (kind)
        {
            case 1:
                CameraRepository repository = (CameraRepository) payload;
                // Kind 1 stores the completer in the repository under its lock and completes
                // nothing itself.
                synchronized (repository.lock)
                {
                    repository.completer = completer;
                    return "CameraRepository-deinit";
                }
            case 3:
                ShutdownState shutdownState = (ShutdownState) payload;
                // Shutdown order is: stop the monitor, reset the slot if it was ever created,
                // release the cameras, then complete the completer once the deinit future
                // finishes.
                shutdownState.monitor.stop();
                if (shutdownState.slot.isInitialized())
                {
                    Slot slot = shutdownState.slot.getValue();
                    synchronized (slot.lock)
                    {
                        slot.listener.disable();
                        slot.entries.clear();
                        // Clears the slot under its lock by disabling its listener, emptying its
                        // entries and resetting lastValue to -1.
                        slot.lastValue = -1;
                    }
                }
                CameraRepository cameraRepository = shutdownState.repository;
                PendingFuture future;
                synchronized (cameraRepository.lock)
                {
                    // With no cameras registered, the existing deinit future is reused, or
                    // ImmediateFuture.EMPTY when none exists, and no cameras are released.
                    if (cameraRepository.cameras.isEmpty())
                    {
                        future = cameraRepository.future;
                        if (future == null)
                        {
                            future = ImmediateFuture.EMPTY;
                        }
                    } else
                    {
                        // The deinit future is created once and reused by later shutdowns. Cameras
                        // move to sessions before the map is cleared.
                        if ((future = cameraRepository.future) == null)
                        {
                            // The completer for this new future is stored through the kind-1
                            // branch above.
                            future = FutureAdapter.create(new TaskDispatcher(1, cameraRepository));
                            cameraRepository.future = future;
                        }
                        cameraRepository.sessions.addAll(cameraRepository.cameras.values());
                        for (final CameraUnit camera : (Collection<CameraUnit>) cameraRepository.cameras.values())
                        {
                            // Each camera's release reports back through ActionRunnable kind 10 on
                            // the direct executor.
                            camera.release().addListener(new ActionRunnable(10, cameraRepository, camera), DirectExecutors.direct());
                        }
                        cameraRepository.cameras.clear();
                    }
                }
                // ActionRunnable kind 12 receives the shutdown state and the completer, and runs
                // on the shutdown executor after the deinit future finishes.
                future.addListener(new ActionRunnable(12, shutdownState, completer), shutdownState.executor);
                return "CameraX shutdownInternal";
            // Kind 8 hands the completer to a DispatchingFunction that the job calls on
            // completion.
            case 8:
                ((CoroutineJob) payload).invokeOnCompletion(new DispatchingFunction(1, completer));
                return "Job.asListenableFuture";
            default:
                // The default kind propagates the wrapped future's outcome into the completer on
                // the direct executor, passing false as the first argument. The label includes the
                // wrapped future's string form.
                PendingFuture wrapped = (PendingFuture) payload;
                Propagation.propagate(false, wrapped, completer, DirectExecutors.direct());
                return "nonCancellationPropagating[" + wrapped + "]";
        }
    }

    /**
     * Converts a position to a sample index by multiplying it by sampleRate and dividing by
     * 1,000,000, then clamps the result to [0, totalSamples - 1]. For example, position 500000 at
     * rate 44100 gives 22050, which becomes 999 if totalSamples is 1000. The product is formed
     * before the division, so the result is truncated only once.
     */
    @Override
    public long clampToRange(long position)
    {
        SampleRate rate = (SampleRate) payload;
        return MathUtil.clamp(position * rate.sampleRate / 1000000L, 0L, rate.totalSamples - 1L);
    }

    /**
     * Kind 6 calls the stored constructor with no arguments. Other kinds allocate an instance of
     * the stored Class through Instantiator.allocator and wrap any failure in a RuntimeException
     * that names the class.
     */
    @Override
    public Object createInstance()
    {
        switch (kind)
        {
            case 6:
                Constructor<?> constructor = (Constructor<?>) payload;
                Object instance = null;

                // Each reflective failure is reported with the constructor's description. For
                // InvocationTargetException, the constructor's own exception is passed on rather
                // than the wrapper.
                try
                {
                    instance = constructor.newInstance();
                } catch (InstantiationException e)
                {
                    Failures.fail("Failed to invoke constructor '", ReflectionUtil.describe(constructor), "' with no args", e);
                } catch (InvocationTargetException e)
                {
                    Exceptions.raise("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e)
                {
                    Exceptions.raise("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            default:
                Class cl = (Class) payload;
                try
                {
                    return Instantiator.allocator.newInstance(cl);
                } catch (Exception e)
                {
                    throw new RuntimeException("Unable to create instance of " + cl + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                            + "constructor may fix this problem.", e);
                }
        }
    }
}
