/*
 * Arranges TreeNode components as trees growing left to right. Each top node's tree is placed
 * below the previous one, and each node's children are stacked in a column to its right. A parent
 * is then recentred beside its children. Laying out also computes the preferred size, which the
 * size queries reuse. Components join either as top nodes or as children of a node given as
 * constraint; only top nodes are stored here, and children are reached through TreeNode.Children.
 */
package com.att.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

public class TreeLayout implements LayoutManager2 {
    public TreeLayout() {
		this(new Dimension(15,4));
    }
    public TreeLayout( Dimension s ) {
		this(s,new Point(5,15));
    }
    public TreeLayout( Dimension s , Point o ) {
        offset = o;
        spacing = s;
        preferred_size = null;
    }

    protected Vector top_nodes = new Vector();
    protected Point offset;
    protected Dimension spacing;
    /**
     * Null until layoutContainer first runs; after that the size queries return the last computed
     * value without laying out again.
     */
    protected Dimension preferred_size;

    public Enumeration TopNodes() {	return( top_nodes.elements() ); }
    public Dimension Spacing() { return( new Dimension(spacing) ); }
    public void Spacing( Dimension s ) { spacing = new Dimension(s); }

    public void addLayoutComponent( String name, Component comp ) {
		if (comp instanceof TreeNode) {
			if ("Top".equals(name) || name == null)
				top_nodes.addElement (comp);
			else
				throw new IllegalArgumentException("cannot add to layout: component name can only be \"Top\" or null");
		} else
			throw new IllegalArgumentException("cannot add to layout: component must be a TreeNode");
    }
    public void removeLayoutComponent( Component comp ) {
        // Only top nodes are removed here; children attached through a TreeNode constraint live in
        // their parent's list.
        top_nodes.removeElement( comp );
    }

    public Dimension minimumLayoutSize( Container parent ) {
	if (preferred_size == null)
	    layoutContainer( parent );
        return( preferred_size );
    }
    public Dimension preferredLayoutSize( Container parent ) {
	if (preferred_size == null)
	    layoutContainer( parent );
        return( preferred_size );
    }
    /**
     * Rebuilds preferred_size from scratch and places each top tree in turn. Each later tree
     * starts two spacing heights below the previous tree's Bottom; with the default spacing, a
     * tree ending at y=60 puts the next one at y=68.
     */
    public void layoutContainer( Container parent ) {
        preferred_size = new Dimension();

        Point  curr_off = new Point(offset);
        Enumeration e = top_nodes.elements();
        while (e.hasMoreElements()) {
            TreeNode n = (TreeNode) e.nextElement();
            PlaceTree( n, curr_off );
            curr_off.y = n.Bottom() + 2 * spacing.height;
        }
    }

	protected void PlaceTree( TreeNode current , Point loc ) {
		PlaceTree(current, loc, 0);
	}

	/**
	 * A positive max_width forces the node to that width, so all children of one parent share the
	 * widest child's preferred width as a column.
	 */
	protected void PlaceTree( TreeNode current , Point loc , int max_width) {
		current.setLocation(loc);

		if ( max_width > 0)
			current.setSize( max_width , current.getPreferredSize().height );
		else
			current.setSize( current.getPreferredSize() );


		if ( current.HasChildren() ) {
			// Determine the maximum width of the nodes for the next pass...
			int max;
			max = 0;
			TreeNode n;
			Enumeration e;
			for ( e = current.Children() ; e.hasMoreElements() ; ) {
				n = (TreeNode) e.nextElement();
				Dimension d = n.getPreferredSize();
				if ( d.width > max )
					max = d.width;
			}

			Point  curr_off ;
			n = null; // required for compiling, not for running

			curr_off = new Point(loc);
			// The child column begins two spacing widths past the parent's right edge; a parent at
			// x=5 and 40 wide with spacing width 15 puts its children at x=75.
			curr_off.x += (current.getSize().width + 2 * spacing.width);

			// Stacks the child subtrees, each one starting two spacing heights below the previous
			// subtree's Bottom. Afterwards the parent's y becomes the midpoint between its first y
			// and the last child's LowestY; 15 and 95 give 55.
			for ( e = current.Children() ; e.hasMoreElements() ; ) {
				n = (TreeNode) e.nextElement();
				PlaceTree( n, curr_off, max );
                curr_off.y = n.Bottom() + 2 * spacing.height;
			}

			// Use the location of the last child processed...
			if (n != null)
				current.setLocation( loc.x , (loc.y + n.LowestY())/2);
		}

		// Adjust the max point...
		Point       b;
		// Read after any recentring, so the bounding corner reflects the node's final place.
		Point c_loc = current.getLocation();
		Dimension c_size = current.getSize();
		// The node's far corner plus one spacing as margin can only grow preferred_size, so it
		// ends as the extent of every placed node.
		b = new Point( c_loc.x + c_size.width + spacing.width,
					   c_loc.y + c_size.height + spacing.height );
		if (b.x > preferred_size.width)
			preferred_size.width = b.x;
		if (b.y > preferred_size.height)
			preferred_size.height = b.y;
	}

  /**
   * A null constraint makes a top node, a TreeNode constraint makes comp that node's child, and a
   * String follows the name rule, where only "Top" is accepted.
   */
  public void addLayoutComponent(Component comp, Object constraints) {
		if (comp instanceof TreeNode) {
			if (constraints == null)
				top_nodes.addElement (comp);
			else
				if (constraints instanceof TreeNode) {
			    	((TreeNode) constraints).AddChild((TreeNode) comp);
				} else if (constraints instanceof String) {
					addLayoutComponent ((String) constraints, comp);
				} else
					throw new IllegalArgumentException("cannot add to layout: unknown constraint type");
		} else
			throw new IllegalArgumentException("cannot add to layout: component must be a TreeNode");
  }
  public Dimension maximumLayoutSize(Container target) {
    return new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE );
  }
  public float getLayoutAlignmentX(Container target) {
    return 0.0f;
  }
  public float getLayoutAlignmentY(Container target) {
    return 0.0f;
  }
  public void invalidateLayout(Container target) {
  }

};
