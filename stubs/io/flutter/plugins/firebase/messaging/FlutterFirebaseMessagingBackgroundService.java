// Stand-in for the messaging plug-in's background service, which no registry here serves: its
// queue of early intents and its executor.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceHolder;

public class FlutterFirebaseMessagingBackgroundService {
    public static final List<Intent> k0 = Collections.synchronizedList(new ArrayList<>());
    public static ServiceHolder l0;
}
