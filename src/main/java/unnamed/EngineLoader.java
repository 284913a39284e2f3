/*
 * Plain holder of two flags, a FlutterJNI handle and an executor service.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class EngineLoader {
    public boolean initialized;
    public boolean started;
    public FlutterJNI flutterJni;
    public ExecutorService executorService;
}
