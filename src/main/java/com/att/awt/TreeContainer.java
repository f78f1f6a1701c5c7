/*
 * A Panel that lays out TreeNode labels with a TreeLayout and then draws lines between them. After
 * the components paint, edges are drawn recursively from every top node. Each edge runs from the
 * middle of a parent's right edge to the middle of a child's left edge. setLayout rejects any
 * other manager, which keeps the cast in paint valid.
 */
package com.att.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.util.Enumeration;

public class TreeContainer extends Panel {
    public TreeContainer() {
        super(new TreeLayout());
    }

    public void setLayout( LayoutManager mgr ) {
		if (mgr instanceof TreeLayout) {
			super.setLayout(mgr);
		} else
			throw new IllegalArgumentException("cannot set layout manager: mgr "+mgr+" must be a TreeLayout");
    }

    public void paint( Graphics g ) {
		super.paint(g);
		TreeLayout l = (TreeLayout) getLayout();
		Enumeration e = l.TopNodes();
		while (e.hasMoreElements())
			DrawEdges(g, (TreeNode) e.nextElement());
    }

	protected void DrawEdges(Graphics g, TreeNode n) {
		if (n.HasChildren()) {
			Point loc = n.getLocation();
			Dimension size = n.getSize();
			// Moves the copied location to the midpoint of the right edge; a node at (5,15) sized
			// 40x20 starts its edges at (45,25).
			loc.x += size.width;
			loc.y += size.height / 2;
			Enumeration e = n.Children();

			while (e.hasMoreElements()) {
				TreeNode c = (TreeNode) e.nextElement();
				Point c_loc = c.getLocation();
				c_loc.y += c.getSize().height / 2;
				g.drawLine( loc.x , loc.y , c_loc.x , c_loc.y );
				DrawEdges(g , c );
			}
		}
	}
}
