/*
 * Lays out a small TreeContainer inside a frame and checks the coordinates TreeLayout gives each
 * node. Children sit in a column to the right of their parent, the parent is centred beside them,
 * and the next root goes below. It also checks that the container rejects any other layout
 * manager, components that are not TreeNodes, and constraints that are not TreeNodes.
 */
package com.att.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;

import org.junit.Test;

public class TreeLayoutTest {
    @Test public void placesChildrenInAColumnRightOfTheirParent() {
        TreeContainer container = new TreeContainer();
        TreeNode root = new TreeNode("Root");
        TreeNode wide = new TreeNode("A rather wide child", root);
        TreeNode narrow = new TreeNode("B", root);
        TreeNode next = new TreeNode("Next");
        container.add(root);
        container.add(wide, root);
        container.add(narrow, root);
        container.add(next);
        Frame frame = new Frame();
        frame.add(container);
        // addNotify creates peers, so the nodes' preferred sizes come from real font metrics.
        // dispose releases the peers again.
        frame.addNotify();
        try {
            container.doLayout();
            // Default offset (5,15) and spacing 15x4
            int column = 5 + root.getWidth() + 2 * 15;
            assertEquals(new Point(column, 15), wide.getLocation());
            assertEquals(new Point(column, wide.Bottom() + 2 * 4), narrow.getLocation());
            // Every child in one column gets the widest child's preferred width, so "B" is as wide
            // as the long label.
            assertEquals(wide.getPreferredSize().width, narrow.getWidth());
            // The root is placed halfway between the tops of its first and last children.
            assertEquals(new Point(5, (15 + narrow.getY()) / 2), root.getLocation());
            assertEquals(new Point(5, narrow.Bottom() + 2 * 4), next.getLocation());
        } finally {
            frame.dispose();
        }
    }

    @Test public void refusesOtherManagersComponentsAndConstraints() {
        TreeContainer container = new TreeContainer();
        assertThrows(IllegalArgumentException.class, () -> container.setLayout(new FlowLayout()));
        assertThrows(IllegalArgumentException.class, () -> container.add(new Label("label")));
        // The constraint names a parent node, so anything other than a TreeNode is refused.
        assertThrows(IllegalArgumentException.class, () -> container.add(new TreeNode("node"), new Object()));
    }
};
