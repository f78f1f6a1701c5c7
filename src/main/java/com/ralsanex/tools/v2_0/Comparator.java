package com.ralsanex.tools.v2_0;

/**
 * Interface definition for comparing two objects.
 *
 * Returns a negative value if obj1 < obj2, a positive value
 * if obj1 > obj2, and zero otherwise.
 **/
public interface Comparator {
   
   /**
    * The result must be a consistent ordering, since node binary search depends on it.
    */
   int compare(Object o1, Object o2);

}
