/*
 * Checks that CacheKey equality and hash code depend on both the wrapped SourceKey instance and
 * the boolean flag, so two keys match only when both agree.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {
    @Test
    public void equalsByKeyAndFlag() {
        SourceKey key = new SourceKey();
        assertEquals(new CacheKey(key, true), new CacheKey(key, true));
        assertEquals(new CacheKey(key, true).hashCode(), new CacheKey(key, true).hashCode());
        assertNotEquals(new CacheKey(key, true), new CacheKey(key, false));
        assertNotEquals(new CacheKey(key, true), new CacheKey(new SourceKey(), true));
    }
}
