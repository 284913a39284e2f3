/*
 * Returns a new FlutterJNI on each create call; the kind argument is not kept.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class ComponentFactory {
    public ComponentFactory(int kind) {
    }

    public FlutterJNI create() {
        return new FlutterJNI();
    }
}
