// Stand-in for the Flutter engine's JNI bindings, which no registry here serves: it keeps the last
// semantics action dispatched, with its node and arguments.
package io.flutter.embedding.engine;

import unnamed.SemanticsAction;

public class FlutterJNI {
    public int semanticsNodeId;
    public SemanticsAction semanticsAction;
    public Object semanticsArguments;

    public void dispatchSemanticsAction(int nodeId, SemanticsAction action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, SemanticsAction action, Object arguments) {
        semanticsNodeId = nodeId;
        semanticsAction = action;
        semanticsArguments = arguments;
    }
}
