/*
 * Checks findNearestValue over 10, 20, 30: an exact match returns itself, 28 picks 30 (two away),
 * and 15, equally far from 10 and 20, resolves to the lower 10.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearestValueFinderTest {
    @Test
    public void findsNearest() {
        int[] values = {10, 20, 30};
        assertEquals(20, NearestValueFinder.findNearestValue(20, values));
        assertEquals(30, NearestValueFinder.findNearestValue(28, values));
        assertEquals(10, NearestValueFinder.findNearestValue(15, values));
    }
}
