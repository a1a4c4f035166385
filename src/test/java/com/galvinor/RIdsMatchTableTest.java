/*
 * Walks the nested classes of two R classes and checks each int field against the runtime resource
 * table. Each id must resolve to a type named like the nested class and an entry named like the
 * field, with dots in entry names turned into the underscores that R field names use. Styleable is
 * skipped because its ints are indices, and int arrays fail the int check. The count guard keeps
 * an empty walk from passing. RangeSlider's array must hold attr ids, with leftThumbDrawable
 * first.
 */
package com.galvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id of the hand-written R classes names the same type and entry in the linked table. */
@RunWith(RobolectricTestRunner.class)
public class RIdsMatchTableTest {
    @Test
    public void handWrittenIdsMatchTheTable() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[] {com.galvinor.R.class, com.qiniu.shortvideo.app.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() == int.class && !type.getSimpleName().equals("styleable")) {
                        String name = resources.getResourceTypeName(field.getInt(null)) + "/"
                                + resources.getResourceEntryName(field.getInt(null)).replace('.', '_');
                        assertEquals(type.getSimpleName() + "/" + field.getName(), name);
                        checked++;
                    }
                }
            }
        }
        assertTrue(checked > 1500);
        int[] slider = com.qiniu.shortvideo.app.R.styleable.RangeSlider;
        assertEquals(com.qiniu.shortvideo.app.R.attr.leftThumbDrawable, slider[0]);
        for (int id : slider) assertEquals("attr", resources.getResourceTypeName(id));
    }
}
