/*
 * Walks the hierarchy from its top nodes, recording the deepest leaf level and the number of leaf
 * visits; counts accumulate until Reset.
 */
package com.att.ITView;

import java.util.Enumeration;

public class Mesurer implements Visitor
{
  protected int current_depth, max_depth, max_breath;

  public Mesurer()
    {
      this.Reset();
    }

  public void Reset()
    {
      // Starting at 1 gives a lone top node a max depth of 1.
      this.current_depth = 1;
      this.max_depth = 0;
      this.max_breath = 0;
    }

  public void Visit(Collector collector)
    {
      Enumeration node_enum = collector.TopNodes();
      while (node_enum.hasMoreElements()) {
	ClassNode node = (ClassNode)node_enum.nextElement();
	node.Accept(this);
      }
    }

  public void Visit(ClassNode node)
    {
      if (node.HasDescendants()) {
	this.current_depth++;
	Enumeration node_enum = node.Descendants();
	while (node_enum.hasMoreElements()) {
	  ClassNode sub_node = (ClassNode)node_enum.nextElement();
	  sub_node.Accept(this);
	}
	this.current_depth--;
      }else {
	if (this.current_depth > this.max_depth)
	  this.max_depth = this.current_depth;
	// A leaf reached through two ancestors counts twice; a root A with leaf children B and C ends
	// with max depth 2 and max breath 2.
	this.max_breath++;
      }
    }

  public int CurrentDepth()
    {
      return this.current_depth;
    }

  public int MaxDepth()
    {
      return this.max_depth;
    }

  public int MaxBreath()
    {
      return this.max_breath;
    }
}
