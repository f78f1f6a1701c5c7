package com.ralsanex.tools.v2_0;

/**
 * An enumeration of the contents of a BTree Dictionary.
 **/ 
class BTreeDictionaryEnumeration extends BTreeEnumeration {

   /**
    * A Dictionary enumeration supports returning the keys or
    * values of the dictionary's (key,value) pairs.  This member
    * denotes which we are to return.  True means return the keys.
    **/
   boolean keys_;


   /**
    * Constructor - if key is true, return keys.  Otherwise,
    * return values.
    **/
   BTreeDictionaryEnumeration(BTree btree, boolean key) {
      // The walk starts at the root. Each element is an Association, and keys_ selects which half
      // is returned.
      super(btree.root_);
      keys_ = key;
   }


   /**
    * Return the next element
    **/
   public Object nextElement() {
      if (keys_) {
         return ((Association)super.nextElement()).key_;
      }
      else {
         return ((Association)super.nextElement()).val_;
      }
   }

}
