/*
 * A centred label used as a tree node, holding a parent link and an ordered list of children. It
 * draws a border and pads its preferred size on each side. LowestY and Bottom follow only the last
 * child down the tree. This works with TreeLayout, which stacks children top to bottom, so the
 * last one lies lowest.
 */
package com.att.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.util.Enumeration;
import java.util.Vector;

public class TreeNode extends Label {
    public TreeNode( String l ) {
		this(l, null);
    }

    public TreeNode( String l, TreeNode p ) {
        super(l, Label.CENTER);
        parent = p;
        children = new Vector();
		padding = new Dimension(5, 5);
    }

    protected TreeNode parent;
    protected Vector   children;
	protected Dimension padding;

    public TreeNode Parent() { return( parent ); }
    public void     Parent( TreeNode p ) { parent = p; }
	public Enumeration Children() { return( children.elements() ); }
    public boolean  HasChildren() {
		if (children.isEmpty())
			return false;
		else
			return true;
    }
    public void     AddChild( TreeNode c ) {
		children.addElement( c );
    }
	public Dimension Padding() {	return( new Dimension(padding) ); }
	public void     Padding( Dimension padding ) { this.padding = new Dimension(padding); }

	public void paint( Graphics g ) {
        super.paint( g );
        Dimension d = getSize();
        // Width and height minus one keep the rectangle inside the component's bounds.
        g.drawRect( 0, 0, d.width-1, d.height-1 );
    }

	public Dimension getPreferredSize() {
	    // Padding applies to both sides; a 30x15 label with padding 5x5 prefers 40x25.
	    Dimension d = new Dimension(super.getPreferredSize());
	    d.width += 2*padding.width;
	    d.height += 2*padding.height;
	    return( d );
	}

	/**
	 * Returns the larger of this node's top y and the LowestY of its last descendant chain;
	 * TreeLayout uses it to recentre a parent.
	 */
	public int LowestY() {
		int y = getLocation().y;

		if (HasChildren()) {
			int c_y = ((TreeNode) children.lastElement()).LowestY();
			if ( c_y > y)
				y = c_y;
		}
		return( y );
	}

	public int Bottom() {
		int y = getLocation().y + getSize().height;

		if (HasChildren()) {
			int c_y = ((TreeNode) children.lastElement()).Bottom();
			if ( c_y > y)
				y = c_y;
		}
		return( y );
	}
};
