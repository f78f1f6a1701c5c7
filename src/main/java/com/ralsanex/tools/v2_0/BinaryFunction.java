package com.ralsanex.tools.v2_0;

/**
 * Interface definition for binary functions.
 **/
public interface BinaryFunction {

   /**
    * apply passes (key, value); reduce passes (running result, element).
    */
   abstract Object bfun(Object o1, Object o2);

}
