/*
 * Round-trips a fourteen-string MultiStringParcelable through a Parcel, checking that nulls
 * survive in place and that reading consumes exactly the bytes written.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiStringParcelableTest {
    @Test
    public void roundTrip() {
        Parcel parcel = Parcel.obtain();
        new MultiStringParcelable("a", null, "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", null, "n")
                .writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the first written field.
        parcel.setDataPosition(0);
        MultiStringParcelable back = MultiStringParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("a", back.part1);
        assertNull(back.part2);
        assertEquals("l", back.part12);
        assertNull(back.part13);
        assertEquals("n", back.part14);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
