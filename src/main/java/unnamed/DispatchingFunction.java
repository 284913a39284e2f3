/*
 * Packs many small callbacks into one ObjectFunction, with the branch chosen by an integer kind
 * fixed at construction. invoke casts the payload and the argument to the types that kind expects,
 * then does one job, such as completing a future or task from an optional Throwable, handling a
 * captured document photo, writing a preference name, updating a camera use case's target
 * rotation, matching capture metadata, creating a camera graph or releasing handles. Most branches
 * return VoidResult.INSTANCE. Kinds 3, 4, 14, 15 and 17 return null, a stored value, a Boolean, a
 * supplied value and a new graph. A payload or argument of the wrong type for the kind throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.util.Size;
import android.view.View;
import android.widget.ImageButton;

import app.ejur.R;

import biz.cunning.cunning_document_scanner.fallback.DocumentScannerActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DispatchingFunction implements ObjectFunction {

    /**
     * Selects the branch in invoke, and payload must match the type that branch casts it to.
     */
    public final int kind;
    public final Object payload;

    /**
     * Always builds a kind-3 function, which writes key into the OptionEditor passed to invoke.
     */
    public DispatchingFunction(PreferencesConfig config, String key) {
        this.kind = 3;
        this.payload = key;
    }

    public DispatchingFunction(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
    }

    public DispatchingFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        // set by the camera rotation update (5) and the capture result match (14)
        boolean result = false;
        switch (this.kind) {
            case 0:
                // A collection that contains itself prints this marker for that element instead of
                // converting itself to a string again, which would never end.
                return object == (BaseCollection) this.payload ? "(this Collection)" : String.valueOf(object);
            case 1: {
                FutureCompleter completer = (FutureCompleter) this.payload;
                Throwable error = (Throwable) object;
                // A null Throwable means success and completes with null. A CancellationException
                // marks the completer cancelled, and any other error fails it with that error.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(error);
                    }
                } else {
                    completer.set(null);
                }

                return VoidResult.INSTANCE;
            }
            case 2: {
                DocumentScannerActivity activity = (DocumentScannerActivity) this.payload;
                String path = (String) object;
                // Fails fast with NullPointerException on a null path, before any view is touched.
                path.getClass();
                // if user has just taken the final photo, disable the New Photo button
                if (activity.n0.size() == activity.j0 - 1) {
                    View buttonView = activity.findViewById(R.id.cunning_new_photo_button);
                    buttonView.getClass();
                    ImageButton newPhotoButton = (ImageButton) buttonView;
                    newPhotoButton.setClickable(false);
                    newPhotoButton.setVisibility(View.INVISIBLE);
                }

                Bitmap bitmap;
                // A load exception ends the branch after its message is passed to activity.p, so
                // activity.o is not called.
                try {
                    bitmap = BitmapLoader.loadBitmap(path);
                } catch (Exception exception) {
                    activity.p("Unable to get bitmap: " + exception.getLocalizedMessage());
                    return VoidResult.INSTANCE;
                }

                if (bitmap == null) {
                    activity.p("Document bitmap is null.");
                } else {
                    // Only a non-null bitmap goes on to activity.o, together with a kind-1
                    // PhotoResultHandler that carries the same path and bitmap.
                    activity.o(bitmap, new PhotoResultHandler(activity, path, bitmap, 1));
                }

                return VoidResult.INSTANCE;
            }
            case 3: {
                String key = (String) this.payload;
                OptionEditor editor = (OptionEditor) object;
                // The key is written twice: once under PREFERENCES_NAME_KEY and once through
                // putName. This branch returns null, not VoidResult.
                editor.put(PreferencesConfig.PREFERENCES_NAME_KEY, key);
                PreferencesConfig.putName(editor, key);
                return null;
            }
            case 4: {
                PendingResult pending = (PendingResult) this.payload;
                Void ignored = (Void) object;
                // The Void argument carries nothing. The branch only returns the value already
                // held by the pending result.
                return pending.value;
            }
            case 5: {
                UseCaseHolder holder = (UseCaseHolder) this.payload;
                int rotation = (Integer) object;
                CameraUseCase useCase = holder.useCase;
                if (useCase != null) {
                    // -1 is the fallback when no target rotation is set. The use case is left
                    // alone when its current config already holds this rotation.
                    int savedOrientation = ((OutputConfig) useCase.currentConfig).targetRotation(-1);
                    if (savedOrientation == -1 || savedOrientation != rotation) {
                        // Starts a fresh builder from baseConfig, not from currentConfig, so
                        // values merged from the camera are not copied back into the base.
                        ConfigBuilder newBuilder = useCase.configBuilder(useCase.baseConfig);
                        OutputConfig builtConfig = (OutputConfig) newBuilder.build();
                        int builtRotation = builtConfig.targetRotation(-1);
                        // The rotation is written only when the built config lacks it or holds
                        // another value. Builders of kind 0 or 1 set ROTATION_OPTION only, and any
                        // other kind also sets APP_ROTATION_OPTION.
                        if (builtRotation == -1 || builtRotation != rotation) {
                            UseCaseConfigBuilder mutableBuilder = (UseCaseConfigBuilder) newBuilder;
                            switch (mutableBuilder.kind) {
                                case 0:
                                    mutableBuilder.options.put(OutputConfig.ROTATION_OPTION, rotation);
                                    break;
                                case 1:
                                    mutableBuilder.options.put(OutputConfig.ROTATION_OPTION, rotation);
                                    break;
                                default: {
                                    MutableOptions config = mutableBuilder.options;
                                    config.put(OutputConfig.ROTATION_OPTION, rotation);
                                    config.put(OutputConfig.APP_ROTATION_OPTION, rotation);
                                    break;
                                }
                            }
                        }

                        // Swaps width and height only for a quarter turn. For example, if the old
                        // rotation gives 0 degrees and the new one gives 270, then |270 - 0| % 180
                        // = 90, so 1920x1080 becomes 1080x1920. Going from 0 to 180 degrees gives
                        // 0, so the size stays. Both rotations must be set, and no size is stored
                        // if RESOLUTION_OPTION is absent.
                        if (builtRotation != -1 && rotation != -1 && builtRotation != rotation) {
                            int oldRotation = RotationUtils.toDegrees(builtRotation);
                            if (Math.abs(RotationUtils.toDegrees(rotation) - oldRotation) % 180 == 90) {
                                Size originalSize = (Size) builtConfig.option(OutputConfig.RESOLUTION_OPTION, null);
                                if (originalSize != null) {
                                    UseCaseConfigBuilder mutableBuilder = (UseCaseConfigBuilder) newBuilder;
                                    int height = originalSize.getHeight();
                                    int width = originalSize.getWidth();
                                    // swap the resolution for a quarter turn
                                    Size swappedSize = new Size(height, width);
                                    switch (mutableBuilder.kind) {
                                        case 0:
                                            mutableBuilder.options.put(OutputConfig.RESOLUTION_OPTION, swappedSize);
                                            break;
                                        case 1:
                                            mutableBuilder.options.put(OutputConfig.RESOLUTION_OPTION, swappedSize);
                                            break;
                                        default:
                                            mutableBuilder.options.put(OutputConfig.RESOLUTION_OPTION, swappedSize);
                                            break;
                                    }
                                }
                            }
                        }

                        // The rebuilt base becomes the current config as is when no camera is
                        // bound. Otherwise it is merged with the camera's info and the extended
                        // and override configs.
                        useCase.baseConfig = newBuilder.build();
                        BoundCamera camera = useCase.boundCamera();
                        if (camera == null) {
                            useCase.currentConfig = useCase.baseConfig;
                        } else {
                            useCase.currentConfig = useCase.mergeConfigs(camera.cameraInfo(), useCase.extendedConfig, useCase.overrideConfig);
                        }
                        result = true;
                    }

                    // Listeners are notified only when the config was rebuilt, never for an
                    // unchanged rotation or a null use case.
                    if (result) {
                        useCase.notifyUpdated();
                    }
                }

                return VoidResult.INSTANCE;
            }
            case 6: {
                CompletionTarget target = (CompletionTarget) this.payload;
                Throwable error = (Throwable) object;
                // Finishes the target with null whether or not an error arrived.
                target.finish(null);
                return VoidResult.INSTANCE;
            }
            case 7:
                ((ObjectDeque) ((EventBuffer) this.payload).queue).addLast(object);
                return VoidResult.INSTANCE;
            case 8: {
                // Completes the task with the unit value even when the Throwable is non-null. Case
                // 9 does the same for the task held by a TaskHolder.
                CompletableTask resolver = (DeferredTask) this.payload;
                Throwable err = (Throwable) object;
                VoidResult unit = VoidResult.INSTANCE;
                resolver.complete(unit);
                return unit;
            }
            case 9: {
                TaskHolder holder = (TaskHolder) this.payload;
                Throwable error = (Throwable) object;
                CompletableTask task = holder.task;
                VoidResult unit = VoidResult.INSTANCE;
                task.complete(unit);
                return unit;
            }
            case 10: {
                RequestDispatcher dispatcher = (RequestDispatcher) this.payload;
                ActionRequest newRequest = (ActionRequest) object;
                // Rejects a null request, then wraps it in a RequestMessage and sends it through
                // the dispatcher's channel sink.
                newRequest.getClass();
                MessageChannel channel = dispatcher.channel;
                RequestMessage message = new RequestMessage(newRequest);
                ((MessageSink) channel.sink).send(message);
                return VoidResult.INSTANCE;
            }
            case 11:
                ((ObjectDeque) ((MessageChannel) this.payload).buffer).addLast(object);
                return VoidResult.INSTANCE;
            case 12: {
                Refreshable refreshable = (Refreshable) this.payload;
                String data = (String) object;
                // The string argument is not read. Any call triggers a refresh.
                refreshable.refresh();
                return VoidResult.INSTANCE;
            }
            case 13: {
                ResultChannel channel = (ResultChannel) this.payload;
                Throwable error = (Throwable) object;
                // A null Throwable closes the channel normally, and a non-null one cancels it with
                // that error as the cause.
                if (error == null) {
                    channel.close(null);
                } else {
                    ScopeCancellation.cancel(channel, error);
                }

                return VoidResult.INSTANCE;
            }
            case 14: {
                Map expected = (Map) this.payload;
                CaptureMetadata metadata = (CaptureMetadata) object;
                metadata.getClass();

                // Example: expected maps key K to [2, 3]. If the metadata holds 3 for K, the loop
                // continues, the entries run out and the branch returns true. If it holds 1, the
                // branch returns false at once. An empty map yields true.
                Iterator entries = expected.entrySet().iterator();

                // true only if every key holds one of its expected values
                while (true) {
                    if (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        CaptureResult.Key resultKey = (CaptureResult.Key) entry.getKey();
                        List expectedValues = (List) entry.getValue();
                        // Fails with NullPointerException on a null key before the lookup.
                        resultKey.getClass();
                        if (ListUtils.containsElement(expectedValues, metadata.values.get(resultKey))) {
                            continue;
                        }
                    } else {
                        result = true;
                    }
                    return result;
                }
            }
            case 15: {
                ValueSupplier supplier = (ValueSupplier) this.payload;
                // Rejects a null argument, then returns whatever the supplier produces.
                object.getClass();
                return supplier.get();
            }
            case 16: {
                ConnectionState state = (ConnectionState) this.payload;
                Throwable error = (Throwable) object;
                // Clears the active call reference so the state no longer holds the finished call.
                state.activeCall = null;
                return VoidResult.INSTANCE;
            }
            case 17: {
                GraphFactory factory = (GraphFactory) this.payload;
                GraphConfig graphConfig = (GraphConfig) object;
                graphConfig.getClass();
                GraphRegistry registry = factory.registry;
                Graph graph;

                // Checking closed, taking an id and creating the graph all happen under the
                // registry lock, so no graph is created after the registry closes. A closed
                // registry throws IllegalStateException.
                synchronized (registry.lock) {
                    if (registry.closed) {
                        throw new IllegalStateException("Check failed.");
                    }

                    GraphIdFactory idFactory = GraphId.FACTORY;
                    idFactory.getClass();

                    // The counter is raised atomically, so each graph gets a new suffix. For
                    // example, a counter at 4 gives "CameraGraph-5".
                    String graphId = "CameraGraph-" + GraphIdFactory.COUNTER_UPDATER.incrementAndGet(idFactory);
                    graph = registry.createGraph(graphConfig, new GraphId(graphId));
                }

                return graph;
            }
            default: {
                List handles = (List) this.payload;
                Throwable error = (Throwable) object;
                // Releases every handle in list order, whatever Throwable arrived.
                for (Releasable handle : (List<Releasable>) handles) {
                    handle.release();
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}
