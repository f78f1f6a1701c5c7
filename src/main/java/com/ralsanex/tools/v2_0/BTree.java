package com.ralsanex.tools.v2_0;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * BTree: a B-tree of unique keys ordered by a Comparator. Each node holds up to
 * order2 keys and order2+1 child pointers; nodes other than the root are kept
 * at least half full.
 */
public class BTree extends CollectionBase implements Cloneable, Serializable
{
  /**
   * The root of the search tree.
   */
  protected BTreeNode root_;
  protected Comparator comp_;

  /**
   * Status codes of insert_aux and remove_aux. "more" means the caller must still fix up its
   * level; success and ignored end the work.
   */
  static final byte more = 0;
  static final byte success = 1;
  static final byte ignored = 2;
  static final int order = 50;
  /**
   * Every node but the root keeps between order and order2 keys. The root may hold as few as one.
   */
  static final int order2 = 2*order;

  /**
   * Creates an empty search tree without a comparator.
   */
  public BTree()
  {
  }


  /**
   * Create an empty search tree that uses the given Comparator to compare
   * elements of the tree.
   */
  public BTree(Comparator comp)
  {
    nitems_ = 0;
    root_ = null;
    comp_ = comp;
  }


  /**
   * Height of the tree (counting the root level).
   */
  public synchronized int height()
  {
    if (isEmpty())
      return 0;
    else
    {
      int counter = 1;
      BTreeNode ptr = root_;
      // All leaves sit at the same depth, so the leftmost path measures the height.
      while (ptr.next_[0] != null)
      {
	ptr = ptr.next_[0];
	counter++;
      }

      return counter;
    }
  }


  public synchronized void clear()
  {
    nitems_ = 0;
    root_ = null;
  }


  public synchronized Object clone()
  {
    try
    {
      BTree duplicate = (BTree)super.clone();
      duplicate.nitems_ = nitems_;
      duplicate.comp_ = comp_;
      // The node tree is cloned when present. The comparator is shared.
      duplicate.root_ = (root_ == null ? null : (BTreeNode) root_.clone());

      return duplicate;
    }

    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.getMessage());
    }
  }


  public boolean contains(Object keyin)
  {
    if (find(keyin) == null)
      return false;
    else
      return true;
  }


  /**
   * Enumerate the tree in increasing order of keys.
   */
  public synchronized Enumeration elements()
  {
    return new BTreeEnumeration(root_);
  }



  /**
   * Find a key in the tree using the defined rule. It uses a binary search
   * @param keyin is the element we want to find in the search tree.
   * @return a reference to the key mathinf keyin or null if key not found
   */
  public synchronized Object find(Object keyin)
  {
    int curr;
    BTreeNode ptr = root_;

    while (ptr != null)
    {
      curr = ptr.binarySearch(keyin);
      // curr is used as the first slot whose key is not below keyin. Without a match the search
      // descends through next_[curr].
      if (curr < ptr.counter_ && comp_.compare(ptr.key_[curr],keyin) == 0)
	return ptr.key_[curr];

      ptr = ptr.next_[curr];
    }

    return null;
  }



  /**
   * Inserts a key into the tree. A full node is split and its median key
   * is passed up to the father; if the root splits, a new root is created.
   *
   * @param keyin is the element to be inserted into the tree.
   * @return keyin if it was inserted, or the already present equal key.
   */
  public synchronized Object insert(Object keyin)
  {
    Object outkey[] = { null };
    BTreeNode outnode[] = { null };
    int flag0 = insert_aux (keyin, root_, outkey, outnode);
    BTreeNode ptr;

    if (flag0 == success)
    {
      nitems_++;
      return (keyin);
    }
    else if (flag0 == ignored)
      return (outkey[0]);

    else   // will create a new root for the tree
    {
      // A split reached the root. Its median becomes the single key of a new root, with the old
      // root on the left and the split-off half on the right. The height grows by one.
      ptr = new BTreeNode (outkey[0], comp_);
      ptr.next_[0] = root_;
      ptr.next_[1] = outnode[0];
      root_ = ptr;
      nitems_++;
      return keyin;
    }
   }


  /**
   * Count the number of occurences of elements that are equal to elm
   */
  public int occurrencesOf(Object keyin)
  {
    if (find(keyin) != null)
      return 1;
    else
      return 0;
  }


  /**
   * Removes an element from the tree. It reconstructs the tree properly
   * if it becomes more than half empty
   * @param keyin is the key of a node we want to eliminate from the tree.
   * @return NULL if no key was found or the key value of a successful removal
   */
  public synchronized Object remove(Object keyin)
  {
    Object outkey[] = { null };
    int flag;

    flag = remove_aux (keyin, root_, outkey);
    // "more" from the root means it dropped to zero keys, so its only child, or null for an empty
    // leaf, becomes the root.
    if (flag == more)    // means the root must be eliminated!
      root_ = root_.next_[0];
    // This stays null when no key was removed.
    return outkey[0];
  }


  /**
   * Despite its signature, this public method is NOT designed to remove
   * all the copies into the tree. It just calls remove() once, which is
   * also designed to delete ONE SINGLE COPY at a time.
   */
  public int removeAll(Object keyin)
  {
    if (remove(keyin) != null)
      return 1;
    else
      return 0;
  }



  /**
   * Another public method that does operate with BTrees instead of Collections.
   * No assumption is made, though, on the type of another tree's comparator.
   */
  public synchronized boolean subsetOf(BTree tree_in)
  {
    if (root_ != null)
      return root_.subsetOf(tree_in);
    else
      return true;
  }



  /**
   * Helper function to dump the content of the tree.
   */
  public synchronized String toString()
  {
    // Only size() elements are read from the enumeration.
    int howMuch = size();
    StringBuffer buffer = new StringBuffer();
    Enumeration list = elements();
    int i;

    buffer.append(comp_ + ":[");

    for (i = 0; i < howMuch; i++)
    {
      if (i > 0)
      	buffer.append(", ");
      buffer.append(list.nextElement());
    }

    buffer.append("]");

    return buffer.toString();
  }



  /**
   * Private auxiliary method to insert a new element into the BTree.
   * This method is recursive.
   */
  private int insert_aux (Object keyin, BTreeNode inb, Object outs[], BTreeNode snode[])
  {
    // inb == NULL if an empty spot of the tree is being found (return 0)
    if (inb == null)
    {
      // Falling off a leaf hands keyin up as the key to place, with no right subtree.
      snode[0] = null;
      outs[0] = keyin;
      return more;
    }

    int curr = inb.binarySearch(keyin);

    // if part of the tree, ignore it (return 2)
    if (curr < inb.counter_ && comp_.compare(inb.key_[curr],keyin) == 0)
    {
      outs[0] = inb.key_[curr];
      return ignored;
    }

    // go ahead in recursion. Total insert or ignore...
    int flagr = insert_aux (keyin, inb.next_[curr], outs, snode);

    if (flagr != more) // finished insertion (either successful or unsuccessful)
      return flagr;

    // there are still exchanges with father node
    else if (inb.counter_ < order2)  // have space to insert: make insertion and adjust pointers
    {
      int i;
      // The search is repeated for the key coming up, which may be a median split off below.
      curr = inb.binarySearch(outs[0]);

      // larger elements are shifted right (from inb.counter_ - 1 to curr)
      for (i = inb.counter_; i > curr; i--)
      {
	inb.key_[i] = inb.key_[i-1];
	inb.next_[i+1] = inb.next_[i];
      }

      inb.key_[curr] = outs[0];
      inb.next_[curr+1] = snode[0];
      inb.counter_++;

      // nothing else to do with father: insert success
      return success;
    }

    else   // node is full: split it
    {
      Object lastkey;
      BTreeNode lastsnode;
      int i;

      // curr equal to order2 means the new key would go past the last slot, so it becomes the
      // overflow itself.
      if (curr != order2)
      {
	// the last key and pointer drop off the node while the new element is inserted
	lastkey = inb.key_[order2-1];
	lastsnode = inb.next_[order2];

	for (i = order2-1; i > curr; i--)
	{
	  inb.key_[i] = inb.key_[i-1];
	  inb.next_[i+1] = inb.next_[i];
	}

	// shift internal elements
	inb.key_[curr] = outs[0];
	inb.next_[curr+1] = snode[0];
      }
      else   // new element goes after all the others
      {
	lastkey = outs[0];
	lastsnode = snode[0];
      }

      // create a new node and move one half (last n nodes) to it
      snode[0]  = new BTreeNode (comp_);
      // Worked split with order 50: 101 keys in order, slots 0..99 plus lastkey. Slot 50 goes up,
      // slots 0..49 stay left, and 51..99 plus lastkey fill the new node's 50 keys.
      snode[0].counter_ = order;

      outs[0] = inb.key_[order];  // median element
      inb.counter_ = order;      // half full to the left

      for (i = 0; i < order-1; i++)
      {
	snode[0].key_[i] = inb.key_[order+i+1];
	snode[0].next_[i] = inb.next_[order+i+1];
      }

      // compensate difference
      snode[0].next_[order-1] = inb.next_[order2];
      snode[0].key_[order - 1] = lastkey;
      snode[0].next_[order] = lastsnode;

      return more;
    }
  }



  /**
   * Private method to remove a specific element from the BTree.
   * This method is recursive.
   */
  private int remove_aux(Object keyin, BTreeNode inb, Object outsc[])
  {
    if (inb == null)
      return ignored;

    int curr = inb.binarySearch(keyin);
    BTreeNode s, f;
    // father key for traversal is different (replaceable) from key being removed
    Object oldf;
    int sb, fb;
    oldf = null;

    // leaf node...
    if (inb.next_[0] == null)
    {
      // In a leaf, a missing key leaves both the tree and nitems_ unchanged.
      if (curr == inb.counter_ || comp_.compare(inb.key_[curr],keyin) > 0)
	return ignored;     // not found?
      else
      {
	// shift right-left to eliminated object at position curr
	outsc[0] = inb.key_[curr];
	for (int i = curr+1; i < inb.counter_; i++)
	  {
	    inb.key_[i-1] = inb.key_[i];
	    inb.next_[i] = inb.next_[i+1];
	  }
      }

      // adjust and return appropriate status (total success or success w/attnt)
      inb.counter_--;
      nitems_--;

      // A leaf below its minimum asks the parent to rebalance. The root only does so once it is
      // empty.
      return ( (inb.counter_ >= (inb == root_ ? 1 : order)) ? success : more );
    }

    else   // not a leaf node?
    {
      // a false curr value means last node being analyzed (otherwise = order2)
      if (curr < inb.counter_)
	oldf = inb.key_[curr];

      f = inb.next_[curr];
      fb = f.counter_;

      // swap values initially but let recursion remove it from leaf
      if (curr < inb.counter_ && comp_.compare(oldf,keyin) == 0)
      {
	// A matching key in an inner node is swapped with the largest key of its left subtree. The
	// recursive call then deletes it from a leaf, and order is kept.
	BTreeNode leaf = f;
	int lb = fb;
	BTreeNode auxptr;
	// easiest way to get to the leaf node (pragmatically O(log N)
	for (auxptr = leaf.next_[lb]; auxptr != null; auxptr = leaf.next_[lb])
	{
	  leaf = auxptr;
	  lb = leaf.counter_;
	}

	inb.key_[curr] = leaf.key_[lb-1];
	leaf.key_[lb - 1] = oldf;
	// oldf now holds the new separator, used if this child must be rebalanced.
	oldf = inb.key_[curr];
      }
    } // end if-else

    int flags = remove_aux(keyin, f, outsc);
    if (flags != more) // nothing else to be eliminated in this route
      return flags;

    // f becomes the left and s the right of two adjacent children
    if (curr == inb.counter_)
    {
      // The last child has no right sibling, so it pairs with its left sibling and s becomes the
      // underfull node.
      oldf = inb.key_[curr-1];
      f = inb.next_[curr-1];
      fb = f.counter_;
      s = inb.next_[curr];
    }
    else
      s = inb.next_[curr+1];

    sb = s.counter_;

    // last child: move the largest key of its left sibling into it
    if (curr == inb.counter_)
    {
      // s shifts right by one to make room for the separator pulled down from the parent.
      s.next_[sb+1] = s.next_[sb];
      int i;
      for (i = sb; i > 0; i--)
      {
	s.key_[i] = s.key_[i-1];
	s.next_[i] = s.next_[i-1];
      }

      s.counter_++;
      s.key_[0] = oldf;
      s.next_[0] = f.next_[fb];
      inb.key_[curr-1] = f.key_[fb-1];
      oldf = f.key_[fb - 1];

      if (--f.counter_ >= order)
	return success;
    }
    // right sibling has keys to spare: borrow its smallest key
    else if (sb > order)
    {
      // f has order-1 keys here, so slot order-1 is its first free one.
      f.key_[order - 1] = oldf;
      f.next_[order] = s.next_[0];
      inb.key_[curr] = s.key_[0];
      f.counter_++;
      s.counter_--;
      sb--;

      int i;
      for (i = 0; i < sb; i++)
      {
	s.next_[i] = s.next_[i+1];
	s.key_[i] = s.key_[i+1];
      }
      s.next_[sb] = s.next_[sb+1];

      return success;
    }

    // merge the right node into the left one
    f.key_[order - 1] = oldf;
    // f ends with exactly order2 keys: its own order-1, the separator, and s's order keys. For
    // example, 49+1+50 = 100.
    f.next_[order] = s.next_[0];
    int i;

    for (i = 0; i < order; i++)
    {
      f.next_[order+i+1] = s.next_[i+1];
      f.key_[order+i] = s.key_[i];
    }
    f.counter_ = order2;

    // Dropping the separator and the pointer to s may leave the parent underfull in turn.
    for (i = curr+1; i < inb.counter_; i++)
    {
      inb.key_[i-1] = inb.key_[i];
      inb.next_[i] = inb.next_[i+1];
    }
    inb.counter_--;

    return ( (inb.counter_ >= (inb == root_ ? 1 : order)) ? success : more);
  }


  /**
   * Sets the Comparator of this BTree. It checks whether the tree is empty.
   * @return false if tree is non-null and comparator was not changed. It returns
   *         true if tree is empty and comparator is updated.
   */
  public synchronized boolean setComparator(Comparator comp)
  {
    // Keys are placed by the current comparator, so only an empty tree accepts a new one.
    if (size() != 0)
      return false;

    this.comp_ = comp;
    return true;
  }



  /**
   * For debugging purpose.
   */
  synchronized void dump()
  {
    System.out.println ("####### START DUMP #######");
     System.out.println (size() + " Entries");

    if (! isEmpty())
      root_.dump();
    else System.out.println ("Empty");

    System.out.println ("####### END DUMP #######\n\n");
  }



}
