/*
 * Mirrors the hierarchy as TreeNode components in a TreeContainer, attaching each node under the
 * TreeNode of the class whose descendants are being walked.
 */
package com.att.ITView;

import com.att.awt.TreeContainer;
import com.att.awt.TreeNode;

import java.awt.event.MouseListener;
import java.util.Enumeration;

public class TreeFactory implements Visitor
{
  protected TreeContainer container;
  protected MouseListener clicker;
  protected MouseListener highlighter;
  protected TreeNode parent, top_node;

  public TreeFactory(TreeContainer container, MouseListener clicker, MouseListener highlighter)
    {
      this.container = container;
      this.clicker = clicker;
      this.highlighter = highlighter;
      this.parent = null;
      this.top_node = null;
    }

  public void Visit(ClassNode node)
    {
      // A new TreeNode is made on every visit, so a class with several ancestors appears once
      // under each of them.
      TreeNode tree_node = new TreeNode(node.Name(), this.parent);
      // Top nodes are added with a null parent because parent is null outside any descendant walk.
      this.container.add(tree_node, this.parent);
      tree_node.addMouseListener(this.clicker);
      tree_node.addMouseListener(this.highlighter);
      if (node.HasDescendants()) {
	// Descendants are attached under this node, then the previous parent is restored
	TreeNode old_parent = this.parent;
	this.parent = tree_node;
	Enumeration node_enum = node.Descendants();
	while (node_enum.hasMoreElements()) {
	  ClassNode sub_node = (ClassNode)node_enum.nextElement();
	  sub_node.Accept(this);
	}
	this.parent = old_parent;
      }
    }

  public void Visit(Collector collector)
    {
      Enumeration node_enum = collector.TopNodes();
      while (node_enum.hasMoreElements()) {
	ClassNode node = (ClassNode)node_enum.nextElement();
	node.Accept(this);
      }
    }
}
