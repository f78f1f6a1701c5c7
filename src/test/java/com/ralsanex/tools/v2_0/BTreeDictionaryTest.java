/*
 * Checks BTreeDictionary as a map whose keys are ordered by StringCompare. put returns the value
 * it replaces or null, and remove returns the value it drops. keys, elements, apply and toString
 * all follow key order, and null keys and values are refused.
 */
package com.ralsanex.tools.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BTreeDictionaryTest {

   @Test public void mapsEachKeyToOneValueInKeyOrder() {
      BTreeDictionary dict = new BTreeDictionary(new StringCompare());
      assertNull(dict.put("b", "2"));
      assertNull(dict.put("a", "1"));
      assertNull(dict.put("c", "3"));
      // Replacing the value of "b" returns the old "2" and leaves the size at 3.
      assertEquals("2", dict.put("b", "two"));
      assertEquals(3, dict.size());

      assertEquals("two", dict.get("b"));
      assertNull(dict.get("z"));
      assertTrue(dict.containsKey("a"));
      assertFalse(dict.containsKey("z"));
      assertTrue(dict.contains("two"));
      // contains searches values, and "2" is gone once it has been replaced.
      assertFalse(dict.contains("2"));
      // findKey returns the stored key instance, not the equal string passed in.
      assertSame("a", dict.findKey(new String("a")));
      assertEquals(List.of("a", "b", "c"), Collections.list(dict.keys()));
      assertEquals(List.of("1", "two", "3"), Collections.list(dict.elements()));
      List<Object> pairs = new ArrayList<Object>();
      dict.apply((key, value) -> pairs.add(key + "=" + value));
      assertEquals(List.of("a=1", "b=two", "c=3"), pairs);
      // Only the bracketed pairs at the end are checked; whatever comes before the colon is not.
      assertTrue(dict.toString().endsWith(":[a=1, b=two, c=3]"));

      assertEquals("two", dict.remove("b"));
      assertNull(dict.remove("b"));
      assertEquals(List.of("a", "c"), Collections.list(dict.keys()));
   }

   @Test public void refusesNullKeysAndValues() {
      BTreeDictionary dict = new BTreeDictionary(new StringCompare());
      dict.put("a", "1");
      assertThrows(NullPointerException.class, () -> dict.put("a", null));
      // The refused null put leaves the old mapping in place.
      assertEquals("1", dict.get("a"));
      assertThrows(NullPointerException.class, () -> dict.put(null, "1"));
      assertThrows(NullPointerException.class, () -> dict.remove(null));
      assertThrows(NullPointerException.class, () -> dict.containsKey(null));
      assertThrows(NullPointerException.class, () -> dict.findKey(null));
   }
}
