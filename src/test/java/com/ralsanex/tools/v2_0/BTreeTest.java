/*
 * Checks BTree with Integer keys, keeping a TreeSet in step as the expected contents. The big test
 * inserts 12000 distinct random keys, then removes all but 60 in shuffled order, comparing
 * contents and height along the way. The fixed seed makes every run draw the same keys, so the
 * expected heights do not vary. Other tests cover cloning, subset checks, changing the comparator,
 * and the bulk operations insertMany, reduce, apply and removeMany.
 */
package com.ralsanex.tools.v2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

import org.junit.Test;

public class BTreeTest {

   /**
    * Casts both arguments to Integer, so any tree using it must hold only Integers.
    */
   static final Comparator NUMBERS = (o1, o2) -> ((Integer)o1).compareTo((Integer)o2);

   /**
    * Compares the full in-order contents as well as the size.
    */
   static void assertHolds(TreeSet<Integer> expected, BTree tree) {
      assertEquals(new ArrayList<Object>(expected), Collections.list(tree.elements()));
      assertEquals(expected.size(), tree.size());
   }

   @Test public void staysOrderedThroughSplitsAndMergesOnEveryLevel() {
      BTree tree = new BTree(NUMBERS);
      TreeSet<Integer> expected = new TreeSet<Integer>();
      Random random = new Random(42);
      // The loop runs until 12000 distinct keys are stored, so a repeated draw from 0 to 99999
      // adds nothing and does not count.
      while (expected.size() < 12000) {
         Integer key = random.nextInt(100000);
         expected.add(key);
         tree.insert(key);
      }
      assertHolds(expected, tree);
      assertEquals(3, tree.height());

      Integer stored = expected.first();
      // This makes a separate but equal instance. Inserting it must return the stored one and
      // leave the size unchanged.
      Integer copy = new Integer(stored.intValue());
      assertSame(stored, tree.insert(copy));
      assertEquals(expected.size(), tree.size());

      List<Integer> order = new ArrayList<Integer>(expected);
      Collections.shuffle(order, random);
      // Removes every key but the last 60. Each key is removed twice to check the second call
      // returns null, and every 1000th step compares the whole contents.
      for (int i = 0; i < order.size() - 60; i++) {
         Integer key = order.get(i);
         assertEquals(key, tree.remove(key));
         assertNull(tree.remove(key));
         expected.remove(key);
         if (i % 1000 == 0) assertHolds(expected, tree);
      }
      assertHolds(expected, tree);
      // The remaining 60 keys fit at height 1.
      assertEquals(1, tree.height());
      assertFalse(tree.contains(order.get(0)));
      for (Integer key : expected) assertTrue(tree.contains(key));

      for (Object key : expected) tree.remove(key);
      assertTrue(tree.isEmpty());
      // An empty tree has height 0.
      assertEquals(0, tree.height());
      assertFalse(tree.elements().hasMoreElements());
   }

   @Test public void aCloneIsIndependentAndComparesAsSubset() {
      BTree tree = new BTree(NUMBERS);
      for (int i = 0; i < 500; i++) tree.insert(i);
      BTree clone = (BTree)tree.clone();
      // Removing the even numbers leaves 250 in the clone and none removed from the original.
      for (int i = 0; i < 500; i += 2) clone.remove(i);
      assertEquals(500, tree.size());
      assertEquals(250, clone.size());
      assertTrue(clone.subsetOf(tree));
      assertFalse(tree.subsetOf(clone));
      assertTrue(tree.contains(0));

      // The comparator can only be replaced while the tree is empty.
      assertFalse(tree.setComparator(new StringCompare()));
      tree.clear();
      assertTrue(tree.setComparator(new StringCompare()));
   }

   @Test public void collectionBaseAppliesReducesAndCountsChanges() {
      BTree tree = new BTree(NUMBERS);
      // The repeated 1 is not new, so only 3 of the 4 elements count.
      assertEquals(3, tree.insertMany(Collections.enumeration(List.of(3, 1, 2, 1))));
      // Folds from 0 in order: 0+1+2+3 = 6.
      assertEquals(6, tree.reduce((sum, e) -> (Integer)sum + (Integer)e, 0));
      List<Object> seen = new ArrayList<Object>();
      tree.apply(e -> seen.add(e));
      assertEquals(List.of(1, 2, 3), seen);
      // 9 is absent, so only 1 and 3 count as removed, leaving 2.
      assertEquals(2, tree.removeMany(Collections.enumeration(List.of(1, 9, 3))));
      assertEquals(1, tree.size());
   }
}
