/*
 * Verifies the switch map gives each MessageOperation its ordinal plus one, so no slot keeps the
 * default zero of an unmapped entry.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodToInvokeSwitchMapTest {
    @Test
    public void mapsEachOperation() {
        int[] map = MethodToInvokeSwitchMap.$SwitchMap$unnamed$MessageOperation;
        for (MessageOperation operation : MessageOperation.values()) {
            assertEquals(operation.ordinal() + 1, map[operation.ordinal()]);
        }
    }
}
