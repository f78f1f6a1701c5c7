package com.ralsanex.tools.v2_0;

import java.util.Enumeration;

/**
 * Interface definition for collection classes.
 **/
public interface Collection {

   /**
    * Apply a unary function to collection contents.
    **/
   public abstract void apply(UnaryFunction ufun);


   /**
    * Clear contents.
    **/
   public abstract void clear();


   /**
    * Return true if an object is present in the collection.
    **/
   public abstract boolean contains(Object obj);


   /**
    * Return enumeration of the elements of a collection.
    **/
   public abstract Enumeration elements();


   /**
    * Look for object in collection, return value or null.
    **/
   public abstract Object find(Object obj);


   /**
    * Insert an object into the collection.
    **/
   public abstract Object insert(Object obj);


   /**
    * Insert many elements from an enumeration.  Return
    * the number of objects inserted.
    **/
   public abstract int insertMany(Enumeration e);

   /**
    * Return true if empty.
    **/
   public abstract boolean isEmpty();


   /**
    * Return number of occurrences of an object
    **/
   public int occurrencesOf(Object target);


   /**
    * Apply a binary function to collection contents.
    **/
   public abstract Object reduce(BinaryFunction bfun, Object init);


   /**
    * Remove an object.
    **/
   public abstract Object remove(Object obj);


   /**
    * Remove many elements given by an enumeration.  Return
    * number of elements actually removed.
    **/
   public abstract int removeMany(Enumeration e);


   /**
    * Remove occurrences of item from collection
    **/
   public abstract int removeAll(Object target);


   /**
    * Number of items in the collection
    **/
   public abstract int size();

}
