/*
 * Loading ProtoFieldEncoder through INSTANCE is expected to register a field descriptor whose
 * ProtoField property has tag 1 and the default integer encoding, read back from the global
 * registry.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoFieldEncoderTest {
    @Test
    public void registersFieldDescriptor() {
        assertNotNull(ProtoFieldEncoder.INSTANCE);
        ProtoField field = (ProtoField) FieldDescriptors.registered.get(0).properties.get(ProtoField.class);
        assertEquals(1, field.tag());
        assertEquals(IntegerEncoding.DEFAULT, field.intEncoding());
    }
}
