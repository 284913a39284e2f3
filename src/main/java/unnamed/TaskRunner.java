/*
 * Carries one deferred action: an integer kind plus a target and an argument, which execute casts
 * to whatever types that kind needs. Kinds 0–13 complete or fail a pending result, unregister
 * camera availability callbacks, push bytes, events or errors into stream sinks, run a task and
 * send its outcome as a reply, or send recorder settings over a method channel. Any other kind
 * maps a list through ListMapper. A wrong target or argument type for the chosen kind surfaces as
 * a ClassCastException when execute runs, not when the runner is built.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.List;
import java.util.Map;

public final class TaskRunner implements Task {

    /**
     * Both fields are final and set once by a constructor. Their meaning depends entirely on kind.
     */
    public final Object target;
    public final Object argument;

    /**
     * Values 0 to 13 select an explicit branch in execute. Negative values and values of 14 or
     * more take the list-mapping path.
     */
    public final int kind;

    public TaskRunner(int kind, final Object target, final Object argument) {

        this.kind = kind;
        this.target = target;
        this.argument = argument;

    }

    /**
     * Stores authContext as the target and result as the argument, so execute treats them exactly
     * as the first constructor's values for the given kind.
     */
    public TaskRunner(final AuthContext authContext, final PendingReply result,
                      RecorderBridge owner, int kind) {

        this.kind = kind;
        this.target = authContext;
        this.argument = result;

    }

    @Override
    public final Object execute() {

        // Every kind except the default returns VoidResult.INSTANCE after its action. Any value
        // from 14 up falls into the default list mapping.
        switch (kind) {

            // Kinds 0 and 6 settle the same kind of PendingResult: 0 with a value, 6 with an
            // exception.
            case 0: ((PendingResult) target).complete(
                    (CompletionValue) argument
            ); break;
            case 1: ((CameraManager) target).unregisterAvailabilityCallback(
                    (CameraAvailabilityCallback) argument
            ); break;
            // Unlike kinds 1 and 3, this kind reaches the CameraManager through the monitor's
            // cameraManager field.
            case 2: ((CameraMonitor) target).cameraManager.unregisterAvailabilityCallback(
                    (CameraMonitorCallback) argument
            ); break;
            case 3: ((CameraManager) target).unregisterAvailabilityCallback(
                    (CameraMonitorCallback) argument
            ); break;
            case 4: ((PendingReply) target).reply.send(
                    argument
            );  break;
            case 5: ((ErrorForwarder) target).handler.onError(
                    (Throwable) argument
            ); break;

            case 6: ((PendingResult) target).completeExceptionally(
                    (Exception)  argument
            ); break;

            case 7: {

                ByteStreamHandler handler = (ByteStreamHandler) target;
                byte[] bytes = (byte[]) argument;

                StreamSink sink = handler.eventSink;
                // With no sink attached, the bytes are dropped without any error.
                if (sink != null) {
                    sink.success(bytes);
                }

                break;

            }

            case 8: {

                ByteStreamHandler handler = (ByteStreamHandler) target;
                Exception exception = (Exception) argument;
                StreamSink eventSink = handler.eventSink;
                if (eventSink != null) {
                    // The error code is always "-1". The message falls back to toString when
                    // getMessage is null, so a bare new Exception() yields "java.lang.Exception".
                    // The details are the cause's toString, or null when there is no cause.
                    eventSink.error("-1", exception.getMessage() == null
                            ? exception.toString()
                            : exception.getMessage(), exception.getCause() != null
                            ? exception.getCause().toString()
                            : null);
                }

                break;

            }

            case 9: {

                EventStreamHandler handler = (EventStreamHandler) target;
                StreamEvent result = ((StreamEvent) argument);

                StreamSink sink = handler.eventSink;
                if (sink != null) {
                    // Only the event's payload is forwarded, not the StreamEvent itself.
                    sink.success(result.payload());
                }

                break;

            }

            case 10: {

                EventStreamHandler handler = (EventStreamHandler) target;
                Exception exception = (Exception) argument;
                StreamSink eventSink = handler.eventSink;
                if (eventSink != null) {
                    // Uses the same error mapping as kind 8, but for the event stream's sink.
                    eventSink.error("-1", exception.getMessage() == null
                            ? exception.toString()
                            : exception.getMessage(), exception.getCause() != null
                            ? exception.getCause().toString()
                            : null);
                }

                break;

            }

            case 11: {

                CallbackTask task = (CallbackTask) target;
                PendingReply result = (PendingReply) argument;

                try {

                    // Passes the task a reference to the reply's success method as its callback.
                    // Only exceptions thrown synchronously by run reach the catch below.
                    task.run(new MethodReference(
                            1,
                            result,
                            ReplyHandler.class,
                            "success",
                            "success(Ljava/lang/Object;)V",
                            0,
                            0,
                            7
                    ));

                } catch (Exception e) {

                    // map exception to error
                    RecorderBridge.reportError(result, e);

                }

                break;

            }

            case 12: {

                Task task = (Task) target;
                PendingReply result = (PendingReply) argument;

                // try/catch wrapper
                try {

                    // execute task
                    Object response = task.execute();

                    // submit response
                    result.submit(!ValueUtils.areEqual(response, VoidResult.INSTANCE)
                            ? response
                            : null);

                } catch (Exception e) {

                    // map exception to error
                    RecorderBridge.reportError(result, e);

                }

                break;

            }

            case 13: {

                RecorderBridge bridge = (RecorderBridge) target;

                RecordConfig config = (RecordConfig) argument;

                MethodInvoker channel = bridge.channel;
                String method = "onConfigChanged";

                Map<String, Object> changes = config.values;

                // Adds the three fixed audio settings to the config's value map before sending
                // them.
                KeyValue[] pairs = new KeyValue[3];
                pairs[0] = new KeyValue("sampleRate", config.sampleRate);
                pairs[1] = new KeyValue("numChannels", config.numChannels);
                pairs[2] = new KeyValue("bitRate", config.bitRate);

                Map<String, ? extends Object> map = MapUtils.merge(changes, MapUtils.mapOf(pairs));

                // The third argument, null, is passed through to invoke unchanged.
                channel.invoke(method, map, null);

                break;

            }

            default: {

                // This is the only branch that returns a computed value instead of VoidResult.
                ListRequest request = (ListRequest) target;
                List<? extends Object> list = (List<?>) argument;

                // delegate call
                return ListMapper.map(request.source, list);

            }

        }

        // Shared exit for kinds 0 to 13. Each of those kinds breaks out of the switch and lands
        // here.
        return VoidResult.INSTANCE;

    }

}
