package com.ralsanex.tools.v2_0;

import java.io.Serializable;

/**
 * Internal node for BTrees
 **/
class BTreeNode implements Cloneable, Serializable {

   BTreeNode(Comparator comp) {
      initialize();
      comp_ = comp;
   }


   /**
    * This builds a one-key node with every child link null.
    */
   BTreeNode(Object key, Comparator comp) {
      initialize();
      key_[0] = key;
      counter_ = 1;
      comp_ = comp;
   }


   // Deep clone
   public Object clone() {
      try {
         BTreeNode temp = (BTreeNode)super.clone();
         temp.counter_ = this.counter_;
         temp.comp_ = this.comp_;
         temp.key_ = new Object[key_.length];
         temp.next_ = new BTreeNode[next_.length];
         System.arraycopy(this.key_, 0, temp.key_, 0, this.key_.length);
         // arraycopy copies only child references; the loop below replaces the links in use with
         // cloned subtrees.
         System.arraycopy(this.next_, 0, temp.next_, 0, this.next_.length);

         // Clone each of the children too for a deep clone
         for (int ii=0; ii <= counter_; ii++) {
            if (next_[ii] != null) temp.next_[ii] = (BTreeNode)this.next_[ii].clone();
            else                   temp.next_[ii] = null;
         }
         return temp;
      }
      catch (CloneNotSupportedException e) {
         throw new InternalError(e.getMessage());
      }
   }


   // Print debug version of node to stdout
   void dump() {
      for (int ii=0; ii<order2; ii++) {
         System.out.print("[ ");
         if (next_[ii] != null) next_[ii].dump();
         System.out.print(" ]");
         System.out.println(ii<counter_ ? key_[ii] : null);
      }
      System.out.print("[ ");
      if (next_[order2] != null) next_[order2].dump();
      System.out.println(" ]]");
   }


   // Null object contents
   void initialize() {
      // There are order2 key slots and order2+1 child slots, so the last child is cleared outside
      // the loop.
      counter_ = 0;
      for (int ii=0; ii<order2; ii++) {
         next_[ii] = null;
         key_[ii] = null;
      }
      next_[order2] = null;
   }



   /**
    * Get smallest index ii such that key_[ii] >= key, or counter_
    * if all keys are smaller.
    **/
   int binarySearch(Object key) {
      // Initialize local variables
      int low = 0;
      // Example: for keys [10,20,30], a key of 25 returns 2, 20 returns 1, 5 returns 0 and 35
      // returns 3.
      int high = counter_-1;

      // See if key is outside range of keys
      if (comp_.compare(key_[low], key) >= 0) return 0;
      if (comp_.compare(key_[high], key) < 0) return counter_;

      // Loop invariant: key_[low] < key <= key_[high], so high ends as the first slot not smaller
      // than key.
      while ((high-low) > 1) {
         int middle = (high + low) >> 1;
         if (comp_.compare(key_[middle], key) >= 0) high = middle;
         else                                       low = middle;
      }
      return high;
   }


   /**
    * A btreenode "a" is a subset of a btree "b" if all the keys appearing in "a"
    * and its children also appear in "b."
    **/
   boolean subsetOf(BTree b) {
      int ii;

      // Children are checked first, then this node's own keys, each looked up in b.
      for (ii=0; ii<=counter_; ii++) {
         if (next_[ii] != null) {
            if (!(next_[ii].subsetOf(b))) return false;
         }
      }
      for (ii=0; ii<counter_; ii++) {
         if (!(b.contains(key_[ii]))) return false;
      }
      return true;
   }


   // Slot for counting active members
   int counter_;

   // Array of key objects
   Object key_[] = new Object[order2];

   // Array of pointers to internal nodes
   BTreeNode next_[] = new BTreeNode[order2+1];

   // Comparator object
   Comparator comp_;


   /**
    * A node holds up to 100 keys and 101 child links.
    */
   static final int order  = 50;
   static final int order2 = 2*order;

}
