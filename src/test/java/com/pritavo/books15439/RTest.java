/*
 * Reflects over the classes nested in R, checking the high bits of each static int field and that
 * no value repeats across all of them.
 */
package com.pritavo.books15439;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachNestedClassHoldsOneTypeOfUniqueIds() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> nested : R.class.getDeclaredClasses()) {
      int type = -1;
      for (Field field : nested.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = nested.getSimpleName() + "." + field.getName();
        assertEquals(name + " package", 0x7f, id >>> 24);
        if (type < 0) {
          // The first field fixes the class's type as the upper 16 bits; for 0x7f020001 that is
          // 0x7f02, which no other class may claim.
          type = id >>> 16;
          assertTrue(name + " type shared", types.add(type));
        }
        assertEquals(name + " type", type, id >>> 16);
        assertTrue(name + " repeated", ids.add(id));
      }
    }
    // Only classes with at least one field add a type, so exactly eight of them must have fields.
    assertEquals(8, types.size());
  }
}
