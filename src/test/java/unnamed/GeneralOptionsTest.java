/*
 * Checks that GeneralOptions behaves as a value: equal fields, a null limit included, give equal
 * objects and hash codes, a differing limit breaks equality, and toString prints each field by
 * name.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralOptionsTest {
    @Test
    public void valueEquality() {
        GeneralOptions options = new GeneralOptions(true, false, null);
        assertEquals(new GeneralOptions(true, false, null), options);
        assertEquals(new GeneralOptions(true, false, null).hashCode(), options.hashCode());
        assertNotEquals(new GeneralOptions(true, false, 3L), options);
        assertEquals(new GeneralOptions(true, false, 3L), new GeneralOptions(true, false, 3L));
        assertEquals("GeneralOptions(allowMultiple=true, usePhotoPicker=false, limit=null)", options.toString());
    }
}
