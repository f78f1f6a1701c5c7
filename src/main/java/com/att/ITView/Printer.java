/*
 * Renders the hierarchy as text in preorder, one name per line, indented four spaces per level
 * below its top node.
 */
package com.att.ITView;

import java.util.Enumeration;

public class Printer implements Visitor
{
  protected int indent_level;
  protected String indent;
  protected StringBuffer result;

  public Printer()
    {
      this.Reset();
      this.indent = "    ";
    }

  public String Result()
    {
      return this.result.toString();
    }

  public void Reset()
    {
      this.indent_level = 0;
      // Without a Reset, output from successive visits accumulates in one buffer.
      this.result = new StringBuffer();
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
      for (int i=0; i<this.indent_level; i++)
	this.result.append(this.indent);
      this.result.append(node.Name() + "\n");
      // A class with several ancestors is printed again under each one; a root A with child B
      // gives "A\n    B\n".
      this.indent_level++;
      Enumeration node_enum = node.Descendants();
      while (node_enum.hasMoreElements()) {
	ClassNode sub_node = (ClassNode)node_enum.nextElement();
	sub_node.Accept(this);
      }
      this.indent_level--;
    }
}
