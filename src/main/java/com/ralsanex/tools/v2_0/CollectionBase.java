package com.ralsanex.tools.v2_0;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Abstract base class for collections.  Defines an
 * ancestor for Collection-like objects.
 **/ 
public abstract class CollectionBase implements Collection, Serializable {

   /**
    * Apply a unary function to the collection
    **/
   public synchronized void apply(UnaryFunction fn) {
      // Each return value of ufun is discarded.
      Enumeration e = elements();

      while (e.hasMoreElements()) fn.ufun(e.nextElement());
   }


   /**
    * Clear contents
    **/
   public abstract void clear();


   /**
    * Return true if specified object is same as one in collection
    **/
   public abstract boolean contains(Object target);


   /**
    * Return an object that matches target in object (not address) comparison.
    **/
   public abstract Object find(Object target);


   /**
    * Add object to the collection.
    **/
   public abstract Object insert(Object obj);


   /**
    * Insert many elements from an enumeration.  Return number
    * of items inserted: nItemsFinal - nItemsInitial.
    **/
   public synchronized int insertMany(Enumeration p) {
      // This returns growth in size, not the number of insert calls, so an insert that leaves size
      // unchanged is not counted.
      int nInitial = size();

      while (p.hasMoreElements()) insert(p.nextElement());

      int nFinal = size();
      return nFinal-nInitial;
   }


   /**
    * Return true if empty
    **/
   public final boolean isEmpty() {
      // isEmpty and size are final and read nitems_ directly, so each subclass must keep nitems_
      // current on every insert, remove and clear.
      return (nitems_ == 0);
   }


   /**
    * Number of items in the collection
    **/
   public final int size() {
      return nitems_;
   }


   /**
    * Return enumeration of the elements
    **/
   public abstract Enumeration elements();


   /**
    * Return number of occurrences of an object
    **/
   public abstract int occurrencesOf(Object target);


   /**
    * Apply binary function to collection.
    **/
   public synchronized Object reduce(BinaryFunction fn, Object initializer) {
      // This is a left fold. Example: with addition, an initializer of 0 and elements 1, 2, 3, the
      // result is 6. An empty collection returns the initializer.
      Enumeration e = elements();
      Object rval = initializer;

      while (e.hasMoreElements()) rval = fn.bfun(rval, e.nextElement());
      return rval;
   }


   /**
    * Remove an object.
    **/
   public abstract Object remove(Object obj);


   /**
    * Remove many elements given by an enumeration.  Return
    * number of items removed: nItemsInitial - nItemsFinal.
    **/
   public synchronized int removeMany(Enumeration e) {
      // This returns the shrink in size, so removals that find nothing are not counted.
      int nInitial = size();

      while (e.hasMoreElements()) remove(e.nextElement());

      int nFinal = size();
      return nInitial-nFinal;
   }


   /**
    * Remove occurrences of item from collection
    **/
   public abstract int removeAll(Object target);


   /**
    * Number of items in the collection 
    **/
   protected int nitems_;

}
