package com.ralsanex.tools.v2_0;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;

/**
 * BTree Dictionary class - define a dictionary of objects, where each object 
 * is associated with a key.  Use a btree implementation.
 *
 * Each key maps to a single value; putting an existing key replaces
 * its value.  Keys are ordered using a Comparator.
 **/ 
public class BTreeDictionary extends Dictionary implements Cloneable, Serializable {

   /**
    * Internal storage: btree
    **/       
   protected BTree btree_;


   /**
    * Default constructor
    **/
   public BTreeDictionary() {
      btree_ = new BTree();
   }


   /**
    * Constructor using a comparator
    **/
   public BTreeDictionary(Comparator comp) {
      // The tree stores Association entries rather than bare keys, so the key comparator is
      // wrapped before the tree receives it.
      AssociationComparator acomp = new AssociationComparator(comp);
      btree_ = new BTree(acomp);
   }

     
   /**
    * Return height of btree.
    **/
   public synchronized int height() {
      return btree_.height();
   }


   /**
    * Apply a binary function to each (key, value) pair of the collection.
    * If the binary function changes values that are used for ordering the
    * collection's contents, the results are undefined.
    **/
   public synchronized void apply(BinaryFunction fn) {
      // Keys and values are walked by two enumerations over the same tree, so the Nth key and the
      // Nth value belong to the same entry; the count from size() bounds both walks.
      int nitems = size();
      Enumeration keys = keys();
      Enumeration elts = elements();

      while (nitems-- != 0) fn.bfun(keys.nextElement(), elts.nextElement());
   }


   /**
    * Clear contents
    **/
   public synchronized void clear() {
      btree_.clear();
   }


   /**
    * Deep clone
    **/
   public synchronized Object clone() {
      try {
         // super.clone copies only the btree_ reference; reassigning it to the tree's own clone
         // keeps the copy from holding the original's tree object.
         BTreeDictionary tmp = (BTreeDictionary)super.clone();
         tmp.btree_ = (BTree)btree_.clone();
         return tmp;
      }
      catch (CloneNotSupportedException e) {
         throw new InternalError(e.getMessage());
      }
   }


   /**
    * Return true if specified object equals a value in the dictionary
    **/
   public synchronized boolean contains(Object target) {
      // This is a linear scan over values via find, not a keyed lookup, so its cost grows with
      // size.
      if (find(target) == null) return false;
      else                      return true;
   }


   /**
    * Return true if key matches one in the dictionary.
    **/
   public synchronized boolean containsKey(Object key) {
      if (key == null) throw new NullPointerException();

      if (findKey(key) == null) return false;
      else                      return true;
   }


   /**
    * Return enumeration of values
    **/
   public synchronized Enumeration elements() {
      return new BTreeDictionaryEnumeration(btree_, false);
   }





   /**
    * Return a value that matches target in object (not address or key) comparison.
    **/
   public synchronized Object find(Object target) {
      // This compares values with equals and returns the stored element, not the target. A null
      // target throws NullPointerException once the dictionary is non-empty.
      int nitems = size();
      Enumeration elts = elements();

      Object element;
      while (nitems-- != 0) {
         element = elts.nextElement();
         if (target.equals(element)) return element;
      }
      return null;
   }


   /**
    * Return an object's key or null.
    **/
   public synchronized Object findKey(Object key) {
      if (key == null) throw new NullPointerException();

      // This returns the stored key, which compares equal to the argument but may be a different
      // object.
      Association assoc = (Association)btree_.find(key);
      if (assoc == null) return null;
      else               return assoc.key_;
   }


   /**
    * Find and return value for key.
    **/
   public synchronized Object get(Object key) 
   {
      Association assoc = (Association)btree_.find(key);
      if (assoc == null) return null;
      else               return assoc.val_;
   }


   /**
    * Return enumeration of keys.
    **/
   public synchronized Enumeration keys() {
      return new BTreeDictionaryEnumeration(btree_, true);
   }


   /**
    * Return true if dictionary is empty.
    **/
   public boolean isEmpty() {
      if (size()==0) return true;
      else           return false;
   }


   /**
    * Return number of occurrences of a key
    **/
   public int occurrencesOf(Object target) {
      // Keys are unique, so the result is always 0 or 1.
      if (findKey(target) != null) return 1;
      else                         return 0;
   }


   /**
    * Add (key,value) to the dictionary.  If a previous key occurs,
    * return a reference to the previous value.  Otherwise, return
    * null.
    **/
   public synchronized Object put(Object key, Object value) {
      if (value == null) throw new NullPointerException();

      // Removing first keeps at most one entry per key, and the removed value becomes the return
      // value. A null value is rejected before this, so a failed put leaves the old entry in
      // place.
      Object prev = remove(key);

      Association assoc = new Association(key, value);
      btree_.insert(assoc);
      return prev;
   }


   /**
    * Remove a (key,value) from the dictionary, given a key.  If
    * key was in the dictionary, we return the value.  Otherwise we
    * return null.
    **/
   public synchronized Object remove(Object key) {
      if (key == null) throw new NullPointerException();

      Association assoc = (Association)btree_.remove(key);
      if (assoc == null) return null;
      else               return assoc.val_;
   }


   /**
    * Remove the entry for a key; return number of entries removed
    **/
   public int removeAll(Object target) {
      // put never stores a null value, so a non-null result from remove means an entry was
      // removed.
      if (remove(target) != null) return 1;
      else                        return 0;
   }


   /**
    * Override the comparator currently in use on the BTree.
    **/
   public synchronized boolean setComparator(Comparator comp) {
      // The comparator is wrapped the same way as in the constructor.
      AssociationComparator acomp = new AssociationComparator(comp);
      return btree_.setComparator(acomp);
   }


   /**
    * Number of items in the dictionary
    **/
   public int size() {
      return btree_.nitems_;
   }


   /**
    * Return true if this dictionary is a subset of the given one
    **/
   public synchronized boolean subsetOf(BTreeDictionary c) {
      return btree_.subsetOf(c.btree_);
   }


   /**
    * Convert dictionary to string.
    **/
   public synchronized String toString() {
      // The output looks like "<comparator>:[k1=v1, k2=v2]", with entries in tree order.
      int nitems = size();
      StringBuffer accum = new StringBuffer();
      Enumeration ekey = keys();
      Enumeration eval = elements();

      // Insert comparator name
      accum.append(btree_.comp_ + ":[");

      for (int i=0; i<nitems; i++) {
         if (i > 0) accum.append(", ");
         String skey = ekey.nextElement().toString();
         String sval = eval.nextElement().toString();
         accum.append(skey + "=" + sval);
      }
      accum.append("]");
      return accum.toString();
   }

}
