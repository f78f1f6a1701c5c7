package com.ralsanex.tools.v2_0;

/**
 * Interface definition for unary functions.
 **/
public interface UnaryFunction {

   /**
    * CollectionBase.apply ignores the returned value.
    */
   abstract Object ufun(Object o1);

}
