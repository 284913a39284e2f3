// Stand-in for the Flutter engine's callback information, which no registry here serves.
package io.flutter.view;

public final class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackLibraryPath = callbackLibraryPath;
    }
}
