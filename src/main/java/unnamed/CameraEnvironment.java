package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * What a camera stack runs on: its presence sources, its handler thread and its executor.
 */
public class CameraEnvironment {
    public CameraPresence presence;
    public HandlerThread handlerThread;
    public Executor executor;
}
