/*
 * Tests the generated build constants for a release build, then walks every nested class of R by
 * reflection to check that resource IDs follow the Android package/type/entry bit layout.
 */
package com.evmerio.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void buildConfigNamesThisReleaseBuild() {
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals("1.0.0", BuildConfig.VERSION_NAME);
        assertEquals(10000, BuildConfig.VERSION_CODE);
        assertEquals("release", BuildConfig.BUILD_TYPE);
        assertFalse(BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueAndTypedPerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // The fields are static, so getInt reads them with a null receiver.
                int id = field.getInt(null);
                assertEquals(0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, and every field within one nested class must
                // share it.
                typeBytes.add(id >> 16 & 0xff);
                // Names the field in the failure message when an ID repeats anywhere across the
                // classes.
                assertTrue(field.getName(), ids.add(id));
            }
            assertEquals(type.getSimpleName(), 1, typeBytes.size());
        }
        // Expects twelve distinct IDs across all the classes together.
        assertEquals(12, ids.size());
    }
}
