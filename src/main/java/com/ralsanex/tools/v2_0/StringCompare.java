/*
 * Orders objects lexicographically by their toString() text, for use as a Comparator.
 */
package com.ralsanex.tools.v2_0;

import java.io.Serializable;

/**
 * String Comparison function.
 **/ 
public class StringCompare implements Comparator, Serializable {

   public int compare(Object o1, Object o2) {
      // Distinct objects with identical string forms compare as equal, returning zero.
      return o1.toString().compareTo(o2.toString());
   }

}
