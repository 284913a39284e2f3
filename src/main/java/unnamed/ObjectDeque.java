package unnamed;

import java.util.ArrayDeque;

public final class ObjectDeque extends ArrayDeque<Object> {
}
