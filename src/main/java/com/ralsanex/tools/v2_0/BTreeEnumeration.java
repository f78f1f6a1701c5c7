package com.ralsanex.tools.v2_0;

import java.util.Enumeration;
import java.util.Stack;

/**
 * An enumeration of the contents of a BTree.
 *
 * Implemented as an inorder walk.
 **/ 
class BTreeEnumeration implements Enumeration {
   
   /*
    * Constructor
    */
   BTreeEnumeration(BTreeNode btnode) {
      // A null root pushes nothing, so hasMoreElements starts false.
      pushLeft(btnode);
   }

   // Override Enumeration
   public boolean hasMoreElements() {
      if (stack_.empty()) return false;
      else                return true;
   }


   // Override Enumeration
   public Object nextElement() {
      // The stack holds (node, index) pairs with the index on top, in the order pushLeft pushes
      // them.
      int ii = ((Integer)stack_.pop()).intValue();
      BTreeNode node = (BTreeNode)stack_.pop();
      Object next = node.key_[ii];

      ii++;
      // A node is pushed back only while it still has keys left. Next comes the subtree to the
      // right of the returned key. For example, after key_[0] the leftmost path of next_[1] lands
      // above the node, so its keys come out before key_[1].
      if (ii < node.counter_) {
         stack_.push(node);
         stack_.push(new Integer(ii));
      }
      pushLeft(node.next_[ii]);
      return next;
   }

   // Push links along left edge of btree
   void pushLeft(BTreeNode node) {
      BTreeNode temp = node;
      while (temp != null) {
         stack_.push(temp);
         stack_.push(new Integer(0));

         // Only push [0] pointers
         temp = temp.next_[0];
      }
   }

   /**
    * BTree walks require a stack for temporary state storage
    **/
   Stack stack_ = new Stack();

}
