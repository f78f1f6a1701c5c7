/*
 * Node of a class hierarchy graph holding a name plus two ordered lists: its direct ancestors and
 * its direct descendants. Adding to one list never touches the other node's list, so callers such
 * as Collector must add both directions to keep the links mirrored. A node may have several
 * ancestors, so it can be reached from more than one root. Accept hands the node to a Visitor for
 * double dispatch.
 */
package com.att.ITView;

import com.att.util.Trace;

import java.util.Enumeration;
import java.util.Vector;

public class ClassNode
{
  protected String name;
  /**
   * Vectors of ClassNode kept in insertion order; nothing prevents the same node from being added
   * twice.
   */
  protected Vector ancestors, descendants;

  /**
   * Leaves the name null until Name(String) is called.
   */
  public ClassNode()
    {
      Trace.Entry("ClassNode::ClassNode()");
      this.ancestors = new Vector();
      this.descendants = new Vector();
      Trace.Exit("ClassNode::ClassNode()");
    }

  public ClassNode(String name)
    {
      Trace.Entry("ClassNode::ClassNode(String)");
      this.name = name;
      this.ancestors = new Vector();
      this.descendants = new Vector();
      Trace.Exit("ClassNode::ClassNode(String)");
    }

  public String Name()
    {
      Trace.Entry("ClassNode::Name()");
      Trace.Exit("ClassNode::Name()");
      return this.name;
    }

  public void Name(String name)
    {
      Trace.Entry("ClassNode::Name(String)");
      this.name = name;
      Trace.Exit("ClassNode::Name(String)");
    }

  public Enumeration Ancestors()
    {
      Trace.Entry("ClassNode::Ancestors()");
      Trace.Exit("ClassNode::Ancestors()");
      return this.ancestors.elements();
    }

  /**
   * Records only this side of the link; the ancestor's descendant list is left unchanged.
   */
  public void AddAncestors(ClassNode ancestor)
    {
      Trace.Entry("ClassNode::Ancestors(ClassNode)");
      this.ancestors.addElement(ancestor);
      Trace.Message("Added " + ancestor.Name());
      Trace.Exit("ClassNode::Ancestors(ClassNode)");
    }

  /**
   * Consumes the enumeration; each element must be a ClassNode or the cast throws
   * ClassCastException.
   */
  public void AddAncestors(Enumeration node_enum)
    {
      Trace.Entry("ClassNode::Ancestors(Enumeration)");
      while (node_enum.hasMoreElements()) {
	ClassNode ancestor = (ClassNode)node_enum.nextElement();
	this.ancestors.addElement(ancestor);
	Trace.Message("Added " + ancestor.Name());
      }
      Trace.Exit("ClassNode::Ancestors(Enumeration)");
    }

  public void AddAncestors(ClassNode[] ancestors)
    {
      Trace.Entry("ClassNode::Ancestors(ClassNode[])");
      for (int i=0; i<ancestors.length; i++)
	{
	  this.ancestors.addElement(ancestors[i]);
	  Trace.Message("Added " + ancestors[i].Name());
	}
      Trace.Exit("ClassNode::Ancestors(ClassNode[])");
    }

  public int NbAncestors()
    {
      Trace.Entry("ClassNode::NbAncestors()");
      Trace.Exit("ClassNode::NbAncestors()");
      return this.ancestors.size();
    }

  public boolean HasAncestors()
    {
      Trace.Entry("ClassNode::HasAncestors()");
      Trace.Exit("ClassNode::HasAncestors()");
      // Same result as isRoot negated.
      return (this.ancestors.isEmpty() ? false : true);
    }

  public boolean isRoot()
    {
      Trace.Entry("ClassNode::isRoot()");
      Trace.Exit("ClassNode::isRoot()");
      return this.ancestors.isEmpty();
    }

  /**
   * Builds the path from the roots down to this node by appending each ancestor's own lineage in
   * order, then this node last. Shared roots repeat: if D has ancestors B and C, each with
   * ancestor A, the result is A, B, A, C, D.
   */
  public Enumeration Lineage()
    {
      Trace.Entry("ClassNode::Lineage()");
      Vector lineage = new Vector();
      Enumeration node_enum = this.ancestors.elements();
      while (node_enum.hasMoreElements()) {
	Enumeration anc_enum = ((ClassNode)node_enum.nextElement()).Lineage();
	while (anc_enum.hasMoreElements())
	  lineage.addElement(anc_enum.nextElement());
      }
      lineage.addElement(this);
      Trace.Exit("ClassNode::Lineage()");
      // Enumerates a fresh vector, so later additions to the ancestors do not show up in it.
      return lineage.elements();
    }

  public Enumeration Descendants()
    {
      Trace.Entry("ClassNode::Descendants()");
      Trace.Exit("ClassNode::Descendants()");
      return this.descendants.elements();
    }

  public void AddDescendants(ClassNode descendant)
    {
      Trace.Entry("ClassNode::AddDescendants(ClassNode)");
      this.descendants.addElement(descendant);
      Trace.Message("Added " + descendant.Name());
      Trace.Exit("ClassNode::AddDescendants(ClassNode)");
    }

  public void AddDescendants(Enumeration node_enum)
    {
      Trace.Entry("ClassNode::AddDescendants(Enumeration)");
      while (node_enum.hasMoreElements()) {
	ClassNode descendant = (ClassNode)node_enum.nextElement();
	this.descendants.addElement(descendant);
	Trace.Message("Added " + descendant.Name());
      }
      Trace.Exit("ClassNode::AddDescendants(Enumeration)");
    }

  public void AddDescendants(ClassNode[] descendants)
    {
      Trace.Entry("ClassNode::AddDescendants(ClassNode[])");
      for (int i=0; i<descendants.length; i++)
	{
	  this.descendants.addElement(descendants[i]);
	  Trace.Message("Added " + descendants[i].Name());
	}
      Trace.Exit("ClassNode::AddDescendants(ClassNode[])");
    }

  public int NbDescendants()
    {
      Trace.Entry("ClassNode::NbDescendants()");
      Trace.Exit("ClassNode::NbDescendants()");
      return this.descendants.size();
    }

  public boolean HasDescendants()
    {
      Trace.Entry("ClassNode::HasDescendants()");
      Trace.Exit("ClassNode::HasDescendants()");
      return (this.descendants.isEmpty() ? false : true);
    }

  /**
   * Ancestors are not considered; a node is a leaf as long as no descendant has been added.
   */
  public boolean isLeaf()
    {
      Trace.Entry("ClassNode::isLeaf()");
      Trace.Exit("ClassNode::isLeaf()");
      return this.descendants.isEmpty();
    }

  /**
   * Calls the ClassNode overload of Visit, which decides whether and how to walk Descendants.
   */
  public void Accept(Visitor visitor)
    {
      visitor.Visit(this);
    }
}
