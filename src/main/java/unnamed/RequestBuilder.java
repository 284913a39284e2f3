/*
 * Turns capture request specs into BuiltRequests for one camera. Parameter maps are merged in
 * priority order, each request takes the next number from the shared counter, and each built
 * request is recorded in the tracker. The constructor does not keep its settings, metadata or
 * listener arguments.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestBuilder {
    public final RequestTracker tracker;
    public final RequestCounter counter;
    public final CameraIdHolder cameraId;
    public final TemplateSettings template;
    public final ParameterHolder parameters;

    public RequestBuilder(RequestTracker tracker, RequestCounter counter, CameraIdHolder cameraId, SessionSettings settings,
            TemplateSettings template, ParameterHolder parameters, CameraMetadata metadata, Object listener, Object sequenceListener) {
        this.tracker = tracker;
        this.counter = counter;
        this.cameraId = cameraId;
        this.template = template;
        this.parameters = parameters;
    }

    public BuiltRequest build(int attempt, CaptureRequestSpec spec, boolean repeating, Object listener, Object sequenceListener,
            Map<?, ?> defaults, Map<?, ?> required) {
        // Defaults, then the session's parameters, the request's own and the required ones, each
        // overriding those before.
        HashMap<Object, Object> values = new HashMap<>(defaults);
        values.putAll(parameters.parameters.values);
        values.putAll(spec.parameters);
        // For example, if the defaults map a key to 1, the spec maps it to 2 and the required map
        // sets it to 3, the request gets 3.
        values.putAll(required);
        // counter.next++ numbers requests 0, 1, 2 and so on in call order; each request keeps the
        // value from before the increment.
        BuiltRequest request = new BuiltRequest(cameraId.cameraId, template.template, counter.next++, repeating, values);
        // Every built request is appended, so the tracker lists requests in the order they were
        // built.
        tracker.requests.add(request);
        return request;
    }
}
