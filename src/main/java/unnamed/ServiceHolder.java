/*
 * Packs many unrelated helpers into one holder class, where each constructor sets a numeric kind
 * and fills up to three untyped slots, primary, secondary and tertiary, with whatever
 * collaborators that role needs. Each method casts those slots to the types its own role expects,
 * so a method called on a holder built for a different role fails with a ClassCastException. Roles
 * include a single-thread background loader, a camera zoom helper, a biometric availability check,
 * startup component initialization, a Flutter event-stream handler, a chain of secure-storage
 * callbacks, a notification presenter, a line reader and a media extractor selector. The kind
 * field picks the branch taken in onSuccess, onError and toString, and nested holders built with
 * other kinds carry data between asynchronous steps.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import app.ejur.R;

import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.view.FlutterCallbackInformation;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.Key;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each implemented interface method works only on a holder whose slots were filled by the matching
 * constructor, because the method reads the slots through hard casts.
 */
public final class ServiceHolder implements LoadErrorThrower, EncoderRegistry, ZoomCompat, ByteMessageHandler, RequestSubmitter, CallHandler, ResultListener, FutureResolver {
   /**
    * Lock object for the double-checked creation in getInstance.
    */
   public static final Object instanceLock = new Object();
   /**
    * Volatile, so that the unlocked first check in getInstance sees a fully constructed holder
    * once any thread has published it.
    */
   public static volatile ServiceHolder instance;
   public static final RetryDecision RETRY;
   public static final RetryDecision DONT_RETRY;
   public static final RetryDecision DONT_RETRY_FATAL;
   /**
    * Filled lazily by getDefaultInstance and returned unchanged by later calls.
    */
   public static ServiceHolder defaultInstance;
   /**
    * Placed in the tertiary slot by the int-kind constructor for every kind except 20.
    */
   public static final FallbackEncoder DEFAULT_FALLBACK_ENCODER;
   /**
    * Fixed at construction; onSuccess, onError and toString switch on it, and the other methods
    * ignore it.
    */
   public final int kind;
   /**
    * Untyped slot whose meaning depends on the constructor used; methods cast it to the type their
    * role expects.
    */
   public Object primary;
   public Object secondary;
   public Object tertiary;

   static {
      // The three decisions differ only in their first argument (0, 2 and 3) and share the same
      // long value and false flag.
      RETRY = new RetryDecision(0, -9223372036854775807L, false);
      DONT_RETRY = new RetryDecision(2, -9223372036854775807L, false);
      DONT_RETRY_FATAL = new RetryDecision(3, -9223372036854775807L, false);
      DEFAULT_FALLBACK_ENCODER = new FallbackEncoder(7);
   }

   /**
    * Builds an audio stage chain by copying the caller's stages and appending a silence skipper
    * and a speed stage, which are also kept directly in secondary and tertiary. For example, two
    * caller stages give an array of length 4 with the skipper at index 2 and the speed stage at
    * index 3.
    */
   public ServiceHolder(AudioStage[] stages) {
      this.kind = 14;
      SilenceSkippingStage silenceSkipper = new SilenceSkippingStage();
      SpeedStage speedStage = new SpeedStage();
      // Speed and pitch start at 1.0, the neutral setting, and every format starts as NOT_SET
      // until the stage is configured.
      speedStage.speed = 1.0F;
      speedStage.pitch = 1.0F;
      StreamFormat unsetFormat = StreamFormat.NOT_SET;
      speedStage.pendingInputFormat = unsetFormat;
      speedStage.pendingOutputFormat = unsetFormat;
      speedStage.inputFormat = unsetFormat;
      speedStage.outputFormat = unsetFormat;
      // All buffers start as the shared empty buffer, and the short view is taken from that same
      // buffer so both see identical empty contents.
      ByteBuffer emptyBuffer = AudioStage.EMPTY_BUFFER;
      speedStage.buffer = emptyBuffer;
      speedStage.shortBuffer = emptyBuffer.asShortBuffer();
      speedStage.outputBuffer = emptyBuffer;
      speedStage.pendingOutputSampleRate = -1;
      AudioStage[] allStages = new AudioStage[stages.length + 2];
      this.primary = allStages;
      System.arraycopy(stages, 0, allStages, 0, stages.length);
      this.secondary = silenceSkipper;
      this.tertiary = speedStage;
      allStages[stages.length] = silenceSkipper;
      allStages[stages.length + 1] = speedStage;
   }

   /**
    * Only the factory is stored here; initExtractor later puts the sniffing input in tertiary and
    * the chosen extractor in secondary.
    */
   public ServiceHolder(ExtractorsFactory factory) {
      this.kind = 8;
      this.primary = factory;
   }

   /**
    * Kind 20 holds just an AtomicBoolean, which onMethodCall sets once the background side reports
    * that it is ready. Any other kind becomes an encoder registry: primary maps types to object
    * encoders, secondary is a second type map that registerEncoder clears per type, and tertiary
    * holds the shared fallback encoder.
    */
   public ServiceHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 20:
            this.primary = new AtomicBoolean(false);
            return;
         default:
            this.primary = new HashMap();
            this.secondary = new HashMap();
            this.tertiary = DEFAULT_FALLBACK_ENCODER;
      }
   }

   /**
    * Startup discoverer: tertiary keeps the application context rather than the given one,
    * secondary collects discovered initializer classes, and primary caches each initialized
    * component's result.
    */
   public ServiceHolder(Context context) {
      this.kind = 0;
      this.tertiary = context.getApplicationContext();
      this.secondary = new HashSet();
      this.primary = new HashMap();
   }

   public ServiceHolder(Context context, Handler handler, int kind) {
      this.kind = kind;
      // The getClass calls act as null checks, throwing NullPointerException before any slot is
      // set.
      context.getClass();
      handler.getClass();
      switch (kind) {
         // Kind 7 keeps only the context and handler, and serves as the nested helper created by
         // the default branch below.
         case 7:
            this.tertiary = context;
            this.primary = handler;
            return;
         default:
            // Other kinds build the audio session state, a controller whose two listeners (indices
            // 0 and 1) call back into this holder, and a nested kind-7 holder that shares the same
            // context and handler.
            this.primary = new AudioSessionState(0);
            this.secondary = new AudioSessionController(
               context, handler, new AudioSessionListener(this, 0), new AudioSessionListener(this, 1)
            );
            this.tertiary = new ServiceHolder(context, handler, 7);
      }
   }

   /**
    * Line reader: primary is the source reader, secondary is a queue of lines served before the
    * reader is touched, and tertiary will hold the current line that readNextLine loads.
    */
   public ServiceHolder(ArrayDeque pendingLines, BufferedReader reader) {
      this.kind = 27;
      this.secondary = pendingLines;
      this.primary = reader;
   }

   /**
    * Plain slot order: first, second and third go to primary, secondary and tertiary.
    */
   public ServiceHolder(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
   }

   /**
    * Rotated slot order used by the secure-storage callbacks: first goes to tertiary, second to
    * primary and third to secondary. For example, new ServiceHolder(storage, readCallback, key,
    * 22, false) leaves storage in tertiary, the callback in primary and the key in secondary,
    * which is exactly where onSuccess kind 22 reads them.
    */
   public ServiceHolder(Object first, Object second, Object third, int kind, boolean unused) {
      this.kind = kind;
      this.tertiary = first;
      this.primary = second;
      this.secondary = third;
   }

   /**
    * Null library and assets paths fall back to fixed defaults, while the bundle path is stored as
    * given, null included.
    */
   public ServiceHolder(String libraryPath, String assetsPath, String bundlePath) {
      this.kind = 19;
      Object library = libraryPath;
      if (libraryPath == null) {
         library = "libapp.so";
      }

      this.primary = library;
      String assets = assetsPath;
      if (assetsPath == null) {
         assets = "flutter_assets";
      }

      this.secondary = assets;
      this.tertiary = bundlePath;
   }

   /**
    * Method-channel holder: the messenger and channel name, plus the standard call codec that the
    * event-stream handler later uses to decode calls and encode replies.
    */
   public ServiceHolder(ChannelMessenger messenger, String name) {
      this.kind = 17;
      StandardCallCodec codec = StandardCallCodec.INSTANCE;
      this.primary = messenger;
      this.secondary = name;
      this.tertiary = codec;
   }

   /**
    * Creates the accessibility message channel and routes its incoming messages to an indexed
    * handler that refers back to this holder; the Flutter JNI object in secondary receives the
    * semantics actions forwarded by dispatchSemanticsAction.
    */
   public ServiceHolder(MessengerHost host, FlutterJNI flutterJni) {
      this.kind = 3;
      IndexedHandler handler = new IndexedHandler(3, this);
      ChannelTask channel = new ChannelTask(
         host, "flutter/accessibility", StandardMessageCodec.INSTANCE, null
      );
      this.primary = channel;
      channel.setMessageHandler(handler);
      this.secondary = flutterJni;
   }

   /**
    * Reads the sensor's active array once at construction, and the getClass call throws if the
    * metadata lacks it. Secondary stays null until a zoom ratio is applied, so getCropRegion
    * returns the full active array until then.
    */
   public ServiceHolder(CameraHandle camera) {
      this.kind = 12;
      this.primary = camera;
      CameraMetadata metadata = camera.metadata;
      CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
      key.getClass();
      Object activeArray = ((CameraMetadataImpl)metadata).get(key);
      activeArray.getClass();
      this.tertiary = activeArray;
   }

   /**
    * A single-thread executor runs load tasks one at a time in submission order, on a thread whose
    * name ends with the given name.
    */
   public ServiceHolder(String name) {
      this.kind = 1;
      String threadName = "ExoPlayer:Loader:".concat(name);
      this.primary = Executors.newSingleThreadExecutor(new LoaderThreadFactory(threadName, 1));
   }

   /**
    * On API 29 (Q) and above secondary holds the platform biometric manager, and on API 29 and
    * below tertiary holds a fingerprint helper, so on API 29 both slots are filled.
    */
   public ServiceHolder(BiometricHelper helper) {
      this.kind = 6;
      this.primary = helper;
      int sdk = Build.VERSION.SDK_INT;
      this.secondary = sdk >= Build.VERSION_CODES.Q ? BiometricApi29.create(helper.context) : null;
      this.tertiary = sdk <= Build.VERSION_CODES.Q ? new FingerprintHelper() : null;
   }

   /**
    * Notification presenter: the executor runs the image download, the messaging service doubles
    * as the Context, and the params supply the notification fields.
    */
   public ServiceHolder(FirebaseMessagingService service, NotificationParams params, ExecutorService executor) {
      this.kind = 15;
      this.primary = executor;
      this.secondary = service;
      this.tertiary = params;
   }

   /**
    * Leaves every slot null for the caller to fill, as getDefaultInstance does with kind 21.
    */
   public ServiceHolder(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Message handler for an event stream: tertiary is the kind-17 channel holder, whose secondary
    * is the channel name and tertiary the codec, and secondary tracks the active event sink, or
    * null when no stream is open.
    */
   public ServiceHolder(ServiceHolder channel, EventStreamHandler handler) {
      this.kind = 16;
      this.tertiary = channel;
      this.secondary = new AtomicReference(null);
      this.primary = handler;
   }

   /**
    * The first call builds an engine loader with both flags false, sharing a cached thread pool
    * that is also kept in tertiary; later calls return that same holder. The method uses no lock.
    */
   public static ServiceHolder getDefaultInstance() {
      if (defaultInstance == null) {
         ComponentFactory components = new ComponentFactory(17);
         PoolThreadFactory threadFactory = new PoolThreadFactory();
         // Counter used by the thread factory and started at zero.
         threadFactory.threadCount = 0;
         ExecutorService executor = Executors.newCachedThreadPool(threadFactory);
         FlutterJNI flutterJni = new FlutterJNI();
         EngineLoader loader = new EngineLoader();
         loader.initialized = false;
         loader.started = false;
         loader.flutterJni = flutterJni;
         loader.executorService = executor;
         ServiceHolder holder = new ServiceHolder(21, false);
         holder.primary = loader;
         holder.secondary = components;
         holder.tertiary = executor;
         defaultInstance = holder;
      }

      return defaultInstance;
   }

   /**
    * Double-checked locking: the unlocked check skips synchronization once the instance exists,
    * and the second check inside the lock keeps two racing callers from both creating one.
    */
   public static ServiceHolder getInstance(Context context) {
      if (instance == null) {
         synchronized (instanceLock) {
            if (instance == null) {
               instance = new ServiceHolder(context);
            }
         }
      }

      return instance;
   }

   /**
    * True from startLoading until the task slot is cleared again.
    */
   public boolean isLoading() {
      return this.secondary != null;
   }

   /**
    * A stored IOException in tertiary is a fatal error that maybeThrowError throws before it looks
    * at the current task.
    */
   public boolean hasFatalError() {
      return this.tertiary != null;
   }

   /**
    * readNextLine loads the next line into tertiary; taking it clears the slot, so the following
    * call advances instead of returning the same line again.
    */
   public String takePendingLine() throws IOException {
      String line;
      if (this.readNextLine()) {
         line = (String)this.tertiary;
         this.tertiary = null;
      } else {
         // When no line remains this calls Failures.noMoreElements, and null is returned only if
         // that call returns normally.
         Failures.noMoreElements();
         line = null;
      }

      return line;
   }

   /**
    * Cancels the current task with interruption allowed, then queues the callback behind it on the
    * single worker thread, so the callback runs after the current task stops. Shutting down
    * afterwards still runs the already queued callback but accepts no new work.
    */
   public void shutdownExecutor(ReleaseCallback callback) {
      ExecutorService executor = (ExecutorService)this.primary;
      LoadTask task = (LoadTask)this.secondary;
      if (task != null) {
         task.cancel(true);
      }

      if (callback != null) {
         executor.execute(new IndexedRunnable(14, callback));
      }

      executor.shutdown();
   }

   /**
    * The controller is released first, and each requested restore then applies the value the
    * controller had saved earlier.
    */
   public void applyAudioOptions(AudioOptions options) {
      AudioSessionController controller = (AudioSessionController)this.secondary;
      AudioManager audioManager = controller.audioManager;
      controller.release();
      if (options.resetMute) {
         controller.setMicrophoneMuted(false);
      }

      // A nonzero audio mode option restores the saved mode rather than setting the option's own
      // value.
      if (options.audioMode != 0) {
         audioManager.setMode(controller.savedMode);
      }

      if (options.restoreSpeakerphone) {
         audioManager.setSpeakerphoneOn(controller.savedSpeakerphoneOn);
      }
   }

   /**
    * A null name goes to NullChecks.fail and leaves the slot unchanged.
    */
   public void setBackendName(String backendName) {
      if (backendName == null) {
         NullChecks.fail("Null backendName");
      } else {
         this.primary = backendName;
      }
   }

   /**
    * A null handler registers null for the channel name; a non-null one is wrapped in a kind-16
    * holder that decodes listen and cancel calls.
    */
   public void setStreamHandler(EventStreamHandler handler) {
      String name = (String)this.secondary;
      ChannelMessenger messenger = (ChannelMessenger)this.primary;
      ServiceHolder messageHandler = null;
      if (handler != null) {
         messageHandler = new ServiceHolder(this, handler);
      }

      messenger.setMessageHandler(name, messageHandler);
   }

   /**
    * Requires a Looper on the calling thread and no load already in progress, because checkState
    * fails if secondary still holds a task. A previous fatal error is cleared before the new task
    * starts, and the returned start time is the elapsedRealtime value in milliseconds stored in
    * the task.
    */
   public long startLoading(Loadable loadable, LoadCallback callback, int minRetryCount) {
      Looper looper = Looper.myLooper();
      StateChecks.checkNotNull(looper);
      this.tertiary = null;
      long startTime = SystemClock.elapsedRealtime();
      LoadTask task = new LoadTask(this, looper, loadable, callback, minRetryCount, startTime);
      StateChecks.checkState(this.secondary == null);
      this.secondary = task;
      // The error is reset before the task is queued, so maybeThrowError cannot report an error
      // from an earlier run of this task.
      task.error = null;
      ((ExecutorService)this.primary).execute(task);
      return startTime;
   }

   public void releaseAudioCallbacks() {
      AudioRouteReceiver receiver = (AudioRouteReceiver)this.secondary;
      if (receiver != null) {
         receiver.release();
         AudioDeviceListener deviceCallback = receiver.deviceCallback;
         if (deviceCallback != null) {
            receiver.audioManager.unregisterAudioDeviceCallback(deviceCallback);
            receiver.deviceCallback = null;
         }

         receiver.listener = null;
         receiver.started = false;
         if (receiver.receiverRegistered) {
            receiver.context.unregisterReceiver(receiver);
            receiver.receiverRegistered = false;
         }
      }

      this.secondary = null;
   }

   /**
    * A fatal error wins. Otherwise the task's error is thrown only after its error count exceeds
    * minRetryCount: with minRetryCount 3, an error at count 3 stays silent and at count 4 it is
    * thrown. sneakyThrow lets the checked IOException escape a method that declares none.
    */
   @Override
   public void maybeThrowError() {
      try {
         IOException fatalError = (IOException)this.tertiary;
         if (fatalError != null) {
            throw fatalError;
         }

         LoadTask task = (LoadTask)this.secondary;
         if (task != null) {
            int minRetryCount = task.minRetryCount;
            IOException error = task.error;
            if (error != null && task.errorCount > minRetryCount) {
               throw error;
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public float getMaxZoomRatio() {
      // Reads the maximum digital zoom from the camera metadata and uses 1.0 when the key is
      // missing.
      CameraMetadata metadata = ((CameraHandle)this.primary).metadata;
      CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
      key.getClass();
      Object value = ((CameraMetadataImpl)metadata).get(key);
      Float maxZoom;
      if (value != null) {
         maxZoom = (Float)value;
      } else {
         maxZoom = 1.0F;
      }

      float ratio = maxZoom;
      // The test is true only for zero, because any nonzero float widened to double is far larger
      // than twice its own ulp; a zero maximum is logged and replaced with 1.0.
      if ((double)Math.abs(ratio) < Math.ulp((double)Math.abs(ratio)) * 2.0) {
         if (LogLevels.isWarnEnabled()) {
            Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
         }

         ratio = 1.0F;
      } else {
         ratio = maxZoom;
      }

      return ratio;
   }

   /**
    * Returns the region set by the last applyZoomRatio, or the full active array when no zoom has
    * been applied.
    */
   @Override
   public Rect getCropRegion() {
      Rect cropRegion = (Rect)this.secondary;
      Rect region = cropRegion;
      if (cropRegion == null) {
         region = (Rect)this.tertiary;
      }

      return region;
   }

   @Override
   public float getMinZoomRatio() {
      return 1.0F;
   }

   @Override
   public boolean submit(CaptureRequestSpec spec) {
      RequestTracker tracker = new RequestTracker();
      RequestCounter counter = new RequestCounter();
      CameraMetadata metadata = (CameraMetadata)this.primary;
      String cameraId = ((CameraMetadataImpl)metadata).cameraId;
      CameraIdHolder cameraIdHolder = new CameraIdHolder(cameraId);
      SessionSettings settings = (SessionSettings)this.tertiary;
      TemplateSettings template = new TemplateSettings();
      RequestParameters parameters = settings.getParameters();
      ParameterHolder parameterHolder = new ParameterHolder(parameters);
      BuiltRequest request = (new RequestBuilder(tracker, counter, cameraIdHolder, settings, template, parameterHolder, metadata, null, null))
         .build(0, spec, true, null, null, EmptyValues.INSTANCE, EmptyValues.INSTANCE);
      SuspendTask task = new SuspendTask(this, request, null, 9);
      return (Boolean)Coroutines.runBlocking(EmptyContext.INSTANCE, task);
   }

   @Override
   public PendingResult resetZoom(RequestOptions options) {
      options.getClass();
      // Removes the crop region from the request options at default priority and returns the
      // pending result of that update.
      return options.remove(OptionKeys.of(CaptureRequest.SCALER_CROP_REGION), OptionPriority.DEFAULT);
   }

   @Override
   public PendingResult applyZoomRatio(float zoomRatio, RequestOptions options) {
      options.getClass();
      Rect activeArray = (Rect)this.tertiary;
      float ratio = zoomRatio;
      // A zero ratio, the only value this test catches, would divide by zero below, so it is
      // logged and replaced with 1.0, which gives the full array.
      if ((double)Math.abs(zoomRatio) < Math.ulp((double)Math.abs(zoomRatio)) * 2.0) {
         if (LogLevels.isWarnEnabled()) {
            Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
         }

         ratio = 1.0F;
      }

      // Centres a crop of size array/ratio inside the array. For example, a 4000x3000 array at
      // ratio 2 gives a 2000x1500 crop with left 1000 and top 750, so the Rect is (1000, 750,
      // 3000, 2250).
      float cropWidth = (float)activeArray.width() / ratio;
      float cropHeight = (float)activeArray.height() / ratio;
      float left = ((float)activeArray.width() - cropWidth) / 2.0F;
      float top = ((float)activeArray.height() - cropHeight) / 2.0F;
      // The float edges are truncated to int, and the region is kept in secondary so getCropRegion
      // reports it.
      Rect cropRegion = new Rect((int)left, (int)top, (int)(left + cropWidth), (int)(top + cropHeight));
      this.secondary = cropRegion;
      Map values = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRegion);
      values.getClass();
      return RequestOptions.update(options, values);
   }

   /**
    * The backend name and the priority are required and the byte payload in secondary is optional.
    * Missing names are collected into one message: if both are null it lists " backendName
    * priority".
    */
   public DeliveryContext build() {
      String missing = "";
      if (this.primary == null) {
         missing = " backendName";
      }

      String allMissing = missing;
      if (this.tertiary == null) {
         allMissing = missing.concat(" priority");
      }

      if (allMissing.isEmpty()) {
         return new DeliveryContext(
            (String)this.primary, (byte[])this.secondary, (DeliveryPriority)this.tertiary
         );
      } else {
         // If Failures.illegalState returns normally, null is returned.
         Failures.illegalState("Missing required properties:".concat(allMissing));
         return null;
      }
   }

   /**
    * Answers whether the given authenticator combination can be used, returning a BiometricManager
    * result code or -1 or -2. On API 30 (R) and above the platform answers directly; older
    * versions fall through a chain of checks by combination and API level.
    */
   public int canAuthenticate(int authenticators) {
      BiometricHelper helper = (BiometricHelper)this.primary;
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= Build.VERSION_CODES.R) {
         BiometricManager manager = (BiometricManager)this.secondary;
         if (manager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
            return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
         } else {
            return BiometricApi30.canAuthenticate(manager, authenticators);
         }
      } else if (!AuthenticatorTypes.isSupported(authenticators)) {
         return -2;
      } else if (authenticators == 0) {
         return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
      } else {
         Context context = helper.context;
         if (KeyguardHelper.getKeyguardManager(context) == null) {
            return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
         } else if (AuthenticatorTypes.isDeviceCredentialAllowed(authenticators)) {
            KeyguardManager keyguard = KeyguardHelper.getKeyguardManager(context);
            boolean secure;
            if (keyguard == null) {
               secure = false;
            } else {
               secure = KeyguardHelper.isDeviceSecure(keyguard);
            }

            if (secure) {
               return BiometricManager.BIOMETRIC_SUCCESS;
            } else {
               return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
            }
         } else if (sdk == Build.VERSION_CODES.Q) {
            // The test needs every bit of BIOMETRIC_WEAK, so a request for BIOMETRIC_STRONG alone
            // fails it and takes the crypto-object path below, while BIOMETRIC_WEAK goes straight
            // to the framework check.
            if ((authenticators & BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.Authenticators.BIOMETRIC_WEAK) {
               BiometricManager manager = (BiometricManager)this.secondary;
               if (manager == null) {
                  Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                  return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
               } else {
                  return BiometricApi29.canAuthenticate(manager);
               }
            } else {
               // Looks up the canAuthenticate(CryptoObject) method by reflection and calls it with
               // a dummy crypto object; an Integer result is returned as is, and any failure or
               // other return type falls back to the plain check below.
               Method canAuthenticateWithCrypto = BiometricApi29.getCanAuthenticateWithCryptoMethod();
               if (canAuthenticateWithCrypto != null) {
                  BiometricPrompt.CryptoObject cryptoObject = CryptoObjects.wrap(CryptoObjects.createDummy());
                  if (cryptoObject != null) {
                     try {
                        Object result = canAuthenticateWithCrypto.invoke(this.secondary, cryptoObject);
                        if (result instanceof Integer) {
                           return (Integer)result;
                        }

                        Log.w("BiometricManager", "Invalid return type for canAuthenticate(CryptoObject).");
                     } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                        Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e);
                     }
                  }
               }

               BiometricManager manager = (BiometricManager)this.secondary;
               int result;
               if (manager == null) {
                  Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                  result = BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
               } else {
                  result = BiometricApi29.canAuthenticate(manager);
               }

               // On pre-R devices whose model is listed in the app's resources, the framework's
               // success is accepted as is.
               String model = Build.MODEL;
               boolean assumeStrong = false;
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && model != null) {
                  String[] strongModels = context.getResources().getStringArray(R.array.assume_strong_biometrics_models);
                  for (String strongModel : strongModels) {
                     if (model.equals(strongModel)) {
                        assumeStrong = true;
                        break;
                     }
                  }
               }

               // For other devices a framework success is checked again against fingerprint: an
               // unsecured device takes the fingerprint result, and a secured device whose
               // fingerprint check fails gives -1.
               if (!assumeStrong && result == BiometricManager.BIOMETRIC_SUCCESS) {
                  KeyguardManager keyguard = KeyguardHelper.getKeyguardManager(helper.context);
                  int fingerprintResult = BiometricManager.BIOMETRIC_SUCCESS;
                  if (keyguard == null || !KeyguardHelper.isDeviceSecure(keyguard)) {
                     fingerprintResult = this.canAuthenticateWithFingerprint();
                  } else if (this.canAuthenticateWithFingerprint() != BiometricManager.BIOMETRIC_SUCCESS) {
                     fingerprintResult = -1;
                  }

                  result = fingerprintResult;
               }

               return result;
            }
         } else if (sdk == Build.VERSION_CODES.P) {
            // On API 28 (P) the fingerprint hardware feature must be present, otherwise the result
            // is no hardware.
            boolean hasFingerprint = context != null
               && context.getPackageManager() != null
               && PackageFeatures.hasFingerprint(context.getPackageManager());
            if (hasFingerprint) {
               KeyguardManager keyguard = KeyguardHelper.getKeyguardManager(helper.context);
               if (keyguard == null || !KeyguardHelper.isDeviceSecure(keyguard)) {
                  // Same rule as on Q: without a secure keyguard the fingerprint result is
                  // returned, and with one a failed fingerprint check becomes -1.
                  return this.canAuthenticateWithFingerprint();
               } else if (this.canAuthenticateWithFingerprint() == BiometricManager.BIOMETRIC_SUCCESS) {
                  return BiometricManager.BIOMETRIC_SUCCESS;
               } else {
                  return -1;
               }
            } else {
               return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            }
         } else {
            // Versions older than P rely on fingerprint alone.
            return this.canAuthenticateWithFingerprint();
         }
      }
   }

   /**
    * A missing helper, which is the case above API 29 where none is created, reports hardware
    * unavailable; with a helper present the result is BIOMETRIC_ERROR_NO_HARDWARE.
    */
   public int canAuthenticateWithFingerprint() {
      FingerprintHelper fingerprintHelper = (FingerprintHelper)this.tertiary;
      if (fingerprintHelper == null) {
         Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
         return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
      } else {
         fingerprintHelper.getClass();
         return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
      }
   }

   /**
    * Requires a running task; unlike shutdownExecutor it cancels without interrupting the worker.
    */
   public void cancelLoading() {
      LoadTask task = (LoadTask)this.secondary;
      StateChecks.checkNotNull(task);
      task.cancel(false);
   }

   /**
    * Every metadata entry whose value equals the app's startup string names a class, and classes
    * implementing ComponentInitializer join the discovered set. Each discovered class is then
    * initialized with one shared in-progress set so cycles are found across the whole pass. Null
    * metadata does nothing, and an unknown class name becomes a StartupException.
    */
   public void discoverComponents(Bundle metadata) {
      HashSet discovered = (HashSet)this.secondary;
      String startupValue = ((Context)this.tertiary).getString(R.string.androidx_startup);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet();
            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  Class component = Class.forName(key);
                  if (ComponentInitializer.class.isAssignableFrom(component)) {
                     discovered.add(component);
                  }
               }
            }

            // The discovered set lives in the holder, so classes added by an earlier call are
            // visited again; initializeComponent returns their cached results.
            for (Class component : (HashSet<Class>)discovered) {
               this.initializeComponent(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }
   }

   /**
    * Forwards the semantics action for the given node to the Flutter JNI object.
    */
   public void dispatchSemanticsAction(int nodeId, SemanticsAction action) {
      ((FlutterJNI)this.secondary).dispatchSemanticsAction(nodeId, action);
   }

   /**
    * Same forwarding, with the action's extra arguments.
    */
   public void dispatchSemanticsAction(int nodeId, SemanticsAction action, Serializable arguments) {
      ((FlutterJNI)this.secondary).dispatchSemanticsAction(nodeId, action, arguments);
   }

   /**
    * Memoized depth-first initialization: initializing holds the classes on the current dependency
    * path, and primary caches finished results, created with the application context. For a cycle
    * A to B to A, the second visit to A throws IllegalStateException, which B's catch and then A's
    * catch each wrap, so the caller receives a StartupException.
    */
   public Object initializeComponent(Class component, HashSet initializing) {
      HashMap initialized = (HashMap)this.primary;
      boolean tracing = Tracing.isEnabled();
      Object result;
      try {
         if (tracing) {
            Trace.beginSection(Tracing.sectionName(component.getSimpleName()));
         }

         if (initializing.contains(component)) {
            throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
         }

         // Dependencies are created first so that create can rely on them; a class already cached
         // returns its stored result without being built again.
         if (!initialized.containsKey(component)) {
            initializing.add(component);

            try {
               ComponentInitializer initializer = (ComponentInitializer)component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>)dependencies) {
                     if (!initialized.containsKey(dependency)) {
                        this.initializeComponent(dependency, initializing);
                     }
                  }
               }

               result = initializer.create((Context)this.tertiary);
               // The class leaves the path only after creation succeeds, and its result is cached
               // so later requests reuse it.
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable e) {
               throw new StartupException(e);
            }
         } else {
            result = initialized.get(component);
         }
      } finally {
         Trace.endSection();
      }

      return result;
   }

   @Override
   public Object attachCompleter(Completer completer) {
      // The cancel runnable runs on the direct executor, that is, on whichever thread completes
      // the cancellation future.
      IndexedRunnable onCancel = new IndexedRunnable(9, this);
      DirectExecutor executor = ExecutorProvider.directExecutor();
      ListenableTask cancellation = completer.cancellationFuture;
      if (cancellation != null) {
         cancellation.addListener(onCancel, executor);
      }

      ((ScheduledFutureHandle)this.tertiary).completerReference.set(completer);
      StringBuilder description = new StringBuilder("HandlerScheduledFuture-");
      description.append(((Callable)this.secondary).toString());
      return description.toString();
   }

   @Override
   public void onMethodCall(ChannelCall call, CallResult result) {
      // The background side announces readiness with this call: the flag is set, then queued
      // intents are replayed and cleared while holding the list's lock, so an intent added
      // concurrently is not lost between the replay and the clear.
      if (call.method.equals("MessagingBackground#initialized")) {
         ((AtomicBoolean)this.primary).set(true);
         Log.i("FLTFireMsgService", "FlutterFirebaseMessagingBackgroundService started!");
         List pendingIntents = FlutterFirebaseMessagingBackgroundService.k0;
         synchronized (pendingIntents) {
            for (Intent intent : (List<Intent>)pendingIntents) {
               FlutterFirebaseMessagingBackgroundService.l0.handleBackgroundMessage(intent, null);
            }

            FlutterFirebaseMessagingBackgroundService.k0.clear();
         }

         ((ReplyResult)result).success(Boolean.TRUE);
      } else {
         ((ReplyResult)result).notImplemented();
      }
   }

   /**
    * Continuation chain for secure storage, chosen by kind: 22 decrypts a read value, 23 moves a
    * legacy wrapped key and then migrates preferences, 24 installs the migrated preferences, and
    * the default dispatches the pending method call once storage is ready.
    */
   @Override
   public void onSuccess(Object value) {
      switch (this.kind) {
         case 22: {
            StorageCipher cipher = (StorageCipher)value;
            String key = (String)this.secondary;
            SecureStorage storage = (SecureStorage)this.tertiary;
            ResultListener callback = (ResultListener)this.primary;

            // A missing entry reports null; a stored value is Base64-decoded, decrypted and turned
            // into text with the storage charset.
            try {
               String stored = storage.preferences.getString(key, null);
               String decrypted;
               if (stored == null) {
                  decrypted = null;
               } else {
                  byte[] bytes = cipher.decrypt(Base64.decode(stored, Base64.DEFAULT));
                  Charset charset = SecureStorage.CHARSET;
                  decrypted = new String(bytes, charset);
               }

               callback.onSuccess(decrypted);
            } catch (Exception e) {
               // If shouldRetry accepts the failure the same read runs once more, and a second
               // failure goes to the callback with no further retry.
               if (SecureStorage.shouldRetry(storage, "read", key, e)) {
                  try {
                     String stored = storage.preferences.getString(key, null);
                     String decrypted;
                     if (stored == null) {
                        decrypted = null;
                     } else {
                        byte[] bytes = cipher.decrypt(Base64.decode(stored, Base64.DEFAULT));
                        Charset charset = SecureStorage.CHARSET;
                        decrypted = new String(bytes, charset);
                     }

                     callback.onSuccess(decrypted);
                  } catch (Exception retryError) {
                     callback.onError(retryError);
                  }
               } else {
                  callback.onError(e);
               }
            }

            return;
         }
         case 23: {
            Void ignored = (Void)value;
            SecureStorage storage = (SecureStorage)this.tertiary;
            StorageOptions options = (StorageOptions)this.primary;
            ServiceHolder callback = (ServiceHolder)this.secondary;
            Context context = storage.context;
            // Key stores are named by namespace: the plain store and a store whose name appends
            // the namespace to the plain one.
            SharedPreferences preferences = context.getSharedPreferences(options.getPreferencesName(), Context.MODE_PRIVATE);
            PreferenceMigration migration = new PreferenceMigration(context, options.getPreferencesName());
            String namespace = options.getPreferencesName();
            String keyPrefix = options.keyPrefix;
            SharedPreferences targetKeyStore = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
            SharedPreferences sourceKeyStore = context.getSharedPreferences("FlutterSecureKeyStorage:" + namespace, Context.MODE_PRIVATE);
            StorageOptions sourceOptions;
            // The key moves toward the store that matches the current options. Namespaced options
            // read from the plain store with un-namespaced options, and plain options read from
            // the namespaced store with namespaced options.
            if (options.isNamespaced()) {
               sourceOptions = options.withoutNamespace();
               SharedPreferences swap = sourceKeyStore;
               sourceKeyStore = targetKeyStore;
               targetKeyStore = swap;
            } else {
               sourceOptions = options.withNamespace(namespace);
            }

            // A move happens only when the target store lacks the wrapped-key entry, the source
            // has it, and legacy wrapped data for this namespace and key prefix exists.
            if (targetKeyStore.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null) == null
               && sourceKeyStore.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null) != null
               && LegacyKeyCheck.findWrappedData(context, namespace, keyPrefix) != null) {
               try {
                  byte[] wrapped = Base64.decode(sourceKeyStore.getString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null), Base64.DEFAULT);
                  KeyCipherAlgorithm algorithm = KeyCipherAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding;
                  // The key is unwrapped with the source options and must be 16 bytes long and
                  // able to decrypt this instance's data; otherwise an exception stops the move
                  // before anything is written.
                  Key key = algorithm.keyCipher.create(context, sourceOptions).unwrap(wrapped);
                  byte[] encoded = key.getEncoded();
                  if (encoded == null || encoded.length != 16) {
                     StringBuilder message = new StringBuilder("Unwrapped key is not AES-key-shaped (");
                     String size;
                     if (encoded == null) {
                        size = "null";
                     } else {
                        size = encoded.length + " bytes";
                     }

                     throw new Exception(message.append(size).append("); likely belongs to a different instance").toString());
                  }

                  if (!LegacyKeyCheck.decryptsOwnData(context, namespace, keyPrefix, encoded)) {
                     throw new Exception("Unwrapped key does not decrypt this instance's own data; likely a different instance's key under the same preference name");
                  }

                  // The key is wrapped again with the current options' key cipher and written to
                  // the target store, where later reads look for it.
                  byte[] rewrapped = algorithm.keyCipher.create(context, options).wrap(key);
                  targetKeyStore.edit().putString("AESVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(rewrapped, Base64.DEFAULT)).apply();
                  Log.i("LegacyNamespaceKeyRecovery", "Moved wrapped key for namespace '" + namespace + "'");
               } catch (Throwable e) {
                  // A VirtualMachineError is rethrown; any other failure is logged and the
                  // preference migration below still runs.
                  if (e instanceof VirtualMachineError) {
                     throw (VirtualMachineError)e;
                  }

                  Log.w("LegacyNamespaceKeyRecovery", "Could not move wrapped key for namespace '" + namespace + "'", e);
               }
            }

            // The kind-24 holder installs the resolved preferences into storage and then completes
            // the original callback.
            storage.runMigration(migration, new ServiceHolder(storage, preferences, callback, 24, false));
            return;
         }
         case 24: {
            Void ignored = (Void)value;
            ((SecureStorage)this.tertiary).preferences = (SharedPreferences)this.primary;
            ((ServiceHolder)this.secondary).onSuccess(null);
            return;
         }
         default: {
            Void ignored = (Void)value;
            // The default kind stores storage in primary, options in secondary and the pending
            // call in tertiary; results go through the pending call's main-thread result.
            SecureStorage storage = (SecureStorage)this.primary;
            PendingCall pending = (PendingCall)this.tertiary;
            MainThreadResult result = (MainThreadResult)pending.result;

            try {
               ChannelCall call = (ChannelCall)pending.call;
               switch (call.method) {
                  case "isDeviceSecure":
                     result.success(storage.isDeviceSecure());
                     return;
                  case "isBiometricAvailable":
                     result.success(storage.isBiometricAvailable());
                     return;
                  case "delete": {
                     String key = StorageKeys.keyFor(storage, call);
                     SharedPreferences.Editor editor = storage.preferences.edit();
                     editor.remove(key);
                     editor.apply();
                     result.success(null);
                     return;
                  }
                  case "deleteAll":
                     storage.deleteAll();
                     result.success(null);
                     return;
                  // A missing key answers null at once; a present key is decrypted asynchronously
                  // through a kind-22 holder, which reports to an indexed callback wrapping this
                  // holder.
                  case "read": {
                     String key = StorageKeys.keyFor(storage, call);
                     if (storage.preferences.contains(key)) {
                        IndexedCallback readCallback = new IndexedCallback(19, this);
                        storage.withCipher(new ServiceHolder(storage, readCallback, key, 22, false), false);
                        return;
                     }

                     result.success(null);
                     return;
                  }
                  case "write": {
                     String key = StorageKeys.keyFor(storage, call);
                     String text = (String)((Map)call.arguments).get("value");
                     // A null value is rejected with an error whose code is "null", and nothing is
                     // written.
                     if (text != null) {
                        IndexedHandler writeHandler = new IndexedHandler(20, this);
                        storage.withCipher(new ChannelTask(storage, key, text, writeHandler), false);
                        return;
                     }

                     result.error("null", null, null);
                     return;
                  }
                  case "containsKey": {
                     String key = StorageKeys.keyFor(storage, call);
                     result.success(storage.preferences.contains(key));
                     return;
                  }
                  case "readAll": {
                     IndexedCallback readAllCallback = new IndexedCallback(25, this);
                     storage.withCipher(new IndexedTask(16, storage, readAllCallback), false);
                     return;
                  }
                  default:
                     break;
               }

               result.notImplemented();
            } catch (Throwable e) {
               if (e instanceof VirtualMachineError) {
                  throw (VirtualMachineError)e;
               }

               if (((StorageOptions)this.secondary).resetOnError) {
                  try {
                     storage.deleteAll();
                     result.success("Data has been reset");
                  } catch (Throwable resetError) {
                     pending.fail(resetError);
                  }
               } else {
                  pending.fail(e);
               }
            }

            return;
         }
      }
   }

   /**
    * Nothing is sent to Dart when tertiary is null; otherwise the intent's parceled message is
    * rebuilt as a map and invoked on the background channel. A non-null latch is wrapped in the
    * result so the caller can wait for Dart to finish.
    */
   public void handleBackgroundMessage(Intent intent, CountDownLatch latch) {
      if (this.tertiary == null) {
         Log.i(
            "FLTFireBGExecutor",
            "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered."
         );
      } else {
         LatchResult latchResult;
         if (latch != null) {
            latchResult = new LatchResult(0, latch);
         } else {
            latchResult = null;
         }

         byte[] messageBytes = intent.getByteArrayExtra("notification");
         if (messageBytes != null) {
            // The parcel is recycled in the finally block so a failed unmarshal does not leak it.
            Parcel parcel = Parcel.obtain();

            try {
               parcel.unmarshall(messageBytes, 0, messageBytes.length);
               parcel.setDataPosition(0);
               HashMap message = MessageMaps.toMap(RemoteMessageData.CREATOR.createFromParcel(parcel));
               BackgroundChannel channel = (BackgroundChannel)this.secondary;
               AbstractMap arguments = new CompactMap(0);
               // The user callback handle comes from shared preferences and is 0 when none was
               // saved.
               arguments.put(
                  "userCallbackHandle",
                  AppContext.context
                     .getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE)
                     .getLong("user_callback_handle", 0L)
               );
               arguments.put("message", message);
               channel.invokeMethod("MessagingBackground#onMessage", arguments, latchResult);
            } finally {
               parcel.recycle();
            }

         } else {
            Log.e("FLTFireBGExecutor", "RemoteMessage byte array not found in Intent.");
         }
      }
   }

   /**
    * Errors follow the same chain as onSuccess: kind 22 reports to its listener, kinds 23 and 24
    * pass the error to the holder in secondary, and the default fails the pending call.
    */
   @Override
   public void onError(Exception e) {
      switch (this.kind) {
         case 22:
            ((ResultListener)this.primary).onError(e);
            break;
         case 23:
            ((ServiceHolder)this.secondary).onError(e);
            break;
         case 24:
            ((ServiceHolder)this.secondary).onError(e);
            break;
         default:
            ((PendingCall)this.tertiary).fail(e);
      }
   }

   /**
    * Returns -1 until initExtractor has created the sniffing input.
    */
   public long getCurrentInputPosition() {
      SniffInput input = (SniffInput)this.tertiary;
      long position;
      if (input != null) {
         position = input.position;
      } else {
         position = -1L;
      }

      return position;
   }

   /**
    * Registering an encoder removes any entry for the same type from the secondary map, and
    * returning this lets registrations be chained.
    */
   @Override
   public EncoderRegistry registerEncoder(Class type, ObjectEncoder encoder) {
      ((HashMap)this.primary).put(type, encoder);
      ((HashMap)this.secondary).remove(type);
      return this;
   }

   /**
    * A listen call replaces any open stream, cancelling the old one first and logging a failure of
    * that cancel. If onListen throws, the sink is cleared and an error reply is sent. A cancel
    * with no open stream replies with an error, and an unknown method gets a null reply.
    */
   @Override
   public void onMessage(ByteBuffer message, MessageReply reply) {
      AtomicReference activeSink = (AtomicReference)this.secondary;
      EventStreamHandler handler = (EventStreamHandler)this.primary;
      ServiceHolder channel = (ServiceHolder)this.tertiary;
      String name = (String)channel.secondary;
      CallCodec codec = (CallCodec)channel.tertiary;
      String method = codec.decodeCall(message).method;
      if (method.equals("listen")) {
         ActiveEventSink sink = new ActiveEventSink(this);
         // getAndSet installs the new sink and returns the previous one in one atomic step, so one
         // open stream is cancelled once.
         if (activeSink.getAndSet(sink) != null) {
            try {
               handler.onCancel();
            } catch (RuntimeException e) {
               Log.e(
                  "EventChannel#" + name,
                  "Failed to close existing event stream",
                  e
               );
            }
         }

         try {
            handler.onListen(sink);
            reply.reply(codec.encodeSuccess(null));
         } catch (RuntimeException e) {
            activeSink.set(null);
            Log.e("EventChannel#" + name, "Failed to open event stream", e);
            reply.reply(codec.encodeError("error", e.getMessage(), null));
         }
      } else if (method.equals("cancel")) {
         if (activeSink.getAndSet(null) != null) {
            try {
               handler.onCancel();
               reply.reply(codec.encodeSuccess(null));
            } catch (RuntimeException e) {
               Log.e("EventChannel#" + name, "Failed to close event stream", e);
               reply.reply(codec.encodeError("error", e.getMessage(), null));
            }
         } else {
            reply.reply(codec.encodeError("error", "No active stream to cancel", null));
         }
      } else {
         reply.reply(null);
      }
   }

   /**
    * Returns true when the message has been handled here, either because the no-UI flag is set or
    * because a notification was posted. It returns false when the device is unlocked and this
    * process is in the foreground.
    */
   public boolean showNotification() {
      if (((NotificationParams)this.tertiary).getBoolean("gcm.n.noui")) {
         return true;
      }

      Context context = (FirebaseMessagingService)this.secondary;
      // The foreground check is skipped while the keyguard restricts input.
      if (!((KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
         int myPid = android.os.Process.myPid();
         List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE))
            .getRunningAppProcesses();
         if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
               if (process.pid == myPid) {
                  // The app is in the foreground, so no notification is shown.
                  if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                     return false;
                  }

                  break;
               }
            }
         }
      }

      // An empty or malformed image URL means the notification is shown without an image.
      String imageUrl = ((NotificationParams)this.tertiary).getString("gcm.n.image");
      ImageDownload download;
      if (!TextUtils.isEmpty(imageUrl)) {
         try {
            download = new ImageDownload(new URL(imageUrl));
         } catch (MalformedURLException e) {
            Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
            download = null;
         }
      } else {
         download = null;
      }

      // The download is started before the notification is built so both proceed at once.
      if (download != null) {
         ExecutorService executor = (ExecutorService)this.primary;
         TaskSource source = new TaskSource();
         download.future = executor.submit(new IndexedJob(8, download, source));
         download.task = source.task;
      }

      DisplayNotification display = NotificationFactory.create((FirebaseMessagingService)this.secondary, (NotificationParams)this.tertiary);
      NotificationBuilder builder = (NotificationBuilder)display.builder;
      if (download != null) {
         try {
            PendingTask task = download.task;
            TaskChecks.requireNonNull(task);
            // Waits a bounded time for the bitmap; a failure, interrupt or timeout is logged and
            // the notification is still shown without the image, and the interrupt case restores
            // the thread's interrupt flag.
            Bitmap bitmap = (Bitmap)TaskAwait.await(task, 5L);
            builder.setLargeIcon(bitmap);
            PictureStyle style = new PictureStyle();
            style.picture = bitmap == null ? null : IconCompat.createWithBitmap(bitmap);
            style.bigLargeIcon = null;
            style.bigLargeIconSet = true;
            builder.setStyle(style);
         } catch (ExecutionException e) {
            Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
         } catch (InterruptedException e) {
            Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
            download.close();
            Thread.currentThread().interrupt();
         } catch (TimeoutException e) {
            Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
            download.close();
         }
      }

      if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
         Log.d("FirebaseMessaging", "Showing notification");
      }

      ((NotificationManager)((FirebaseMessagingService)this.secondary).getSystemService(Context.NOTIFICATION_SERVICE))
         .notify((String)display.tag, 0, builder.build());
      return true;
   }

   @Override
   public String toString() {
      // Kind 13 describes a Dart callback from the bundle path in secondary and the callback
      // information in tertiary; other kinds use Object's default.
      switch (this.kind) {
         case 13:
            StringBuilder builder = new StringBuilder("DartCallback( bundle path: ");
            builder.append((String)this.secondary);
            builder.append(", library path: ");
            FlutterCallbackInformation callbackInfo = (FlutterCallbackInformation)this.tertiary;
            builder.append(callbackInfo.callbackLibraryPath);
            builder.append(", function: ");
            return StringHelper.appendAndFinish(builder, callbackInfo.callbackName, " )");
         default:
            return super.toString();
      }
   }

   /**
    * Returns true at once if a line is already held. Otherwise a queued line is taken as is, and
    * only then the reader is used, skipping blank lines and keeping the trimmed text: reading "  "
    * and then " abc " leaves "abc" in tertiary. At end of input tertiary becomes null and false is
    * returned.
    */
   public boolean readNextLine() throws IOException {
      ArrayDeque pendingLines = (ArrayDeque)this.secondary;
      if (this.tertiary == null) {
         if (!pendingLines.isEmpty()) {
            String pending = (String)pendingLines.poll();
            pending.getClass();
            this.tertiary = pending;
            return true;
         }

         String trimmed;
         do {
            String line = ((BufferedReader)this.primary).readLine();
            this.tertiary = line;
            if (line == null) {
               return false;
            }

            trimmed = line.trim();
            this.tertiary = trimmed;
         } while (trimmed.isEmpty());
      }

      return true;
   }

   /**
    * Each call wraps the reader in a fresh sniffing input at the given position; once an extractor
    * has been chosen, later calls only replace that input and return without calling init again.
    */
   public void initExtractor(DataReader reader, Uri uri, Map responseHeaders, long position, long length, ExtractorOutputSink output) {
      try {
         SniffInput input = new SniffInput(reader, position, length);
         this.tertiary = input;
         if (this.secondary != null) {
            return;
         }

         ExtractorsFactory factory = (ExtractorsFactory)this.primary;
         StreamExtractor[] extractors;
         synchronized (factory) {
            int[] defaultOrder = ExtractorsFactory.DEFAULT_ORDER;
            ArrayList candidates = new ArrayList(21);
            List contentTypes = (List)responseHeaders.get("Content-Type");
            // Candidates are ordered by the first Content-Type header, then by the type derived
            // from the URI if it differs, then by the remaining default types, so each type is
            // added once.
            int mimeFileType = FileTypes.fromMimeType(contentTypes != null && !contentTypes.isEmpty() ? (String)contentTypes.get(0) : null);
            if (mimeFileType != -1) {
               factory.addExtractors(mimeFileType, candidates);
            }

            int uriFileType = FileTypes.fromUri(uri);
            if (uriFileType != -1 && uriFileType != mimeFileType) {
               factory.addExtractors(uriFileType, candidates);
            }

            for (int i = 0; i < 21; i++) {
               int fileType = defaultOrder[i];
               if (fileType != mimeFileType && fileType != uriFileType) {
                  factory.addExtractors(fileType, candidates);
               }
            }

            extractors = new StreamExtractor[candidates.size()];
            for (int i = 0; i < candidates.size(); i++) {
               StreamExtractor extractor = (StreamExtractor)candidates.get(i);
               // Extractors of the five listed kinds are kept as they are, and every other one is
               // wrapped with the factory's subtitle parser factory.
               if (!(extractor.getUnderlyingExtractor() instanceof FragmentedExtractor)
                  && !(extractor.getUnderlyingExtractor() instanceof IsoExtractor)
                  && !(extractor.getUnderlyingExtractor() instanceof TransportStreamExtractor)
                  && !(extractor.getUnderlyingExtractor() instanceof InterleavedExtractor)
                  && !(extractor.getUnderlyingExtractor() instanceof MatroskaExtractor)) {
                  SubtitleParserFactory parserFactory = factory.subtitleParserFactory;
                  extractor = new TranscodingExtractor(extractor, parserFactory);
               }

               extractors[i] = extractor;
            }
         }

         int count = extractors.length;
         ArgChecks.checkNonNegative(count, "expectedSize");
         SeqBuilder sniffFailures = new SeqBuilder(count);
         // A single candidate is chosen without sniffing; otherwise candidates are sniffed in
         // order and the first that accepts the input wins.
         if (extractors.length != 1) {
            for (StreamExtractor extractor : extractors) {
               try {
                  // Lets the EOFException handler below compile; sniffing may throw it undeclared.
                  if (false) {
                     throw (EOFException)null;
                  }

                  if (extractor.sniff(input)) {
                     this.secondary = extractor;
                     input.peekPosition = 0;
                     break;
                  }

                  sniffFailures.add(extractor.getSniffFailureDetails());
               } catch (EOFException e) {
                  // The input ended while sniffing; the next extractor is tried.
               } catch (Throwable e) {
                  // Sniffing may only peek, so the read position must still equal the start unless
                  // an extractor was chosen; the peek position is reset before the failure is
                  // rethrown.
                  StateChecks.checkState(this.secondary != null || input.position == position);
                  input.peekPosition = 0;
                  throw e;
               }

               StateChecks.checkState(this.secondary != null || input.position == position);
               // Resetting the peek position lets the next candidate sniff from the start of the
               // input.
               input.peekPosition = 0;
            }

            // When no candidate accepts the input, the error message lists every extractor's name
            // joined by commas.
            if (this.secondary == null) {
               TextJoiner joiner = new TextJoiner(", ", 1);
               Iterator names = Transforms.map(ImmutableSeq.asList(extractors), new IndexedFunction(4)).iterator();
               StringBuilder builder = new StringBuilder();
               joiner.appendTo(builder, names);
               String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
               BuiltSeq failures = sniffFailures.build();
               UnrecognizedFormatException exception = new UnrecognizedFormatException(message, null, false, 1);
               ImmutableSeq.copyOf(failures);
               throw exception;
            }
         } else {
            this.secondary = extractors[0];
         }

         ((StreamExtractor)this.secondary).init(output);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic erasure removes the cast, so the original Throwable propagates unchanged, checked
      // or not; the RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T)thrown;
   }
}
