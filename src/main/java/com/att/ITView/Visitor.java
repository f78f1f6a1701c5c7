/*
 * Double-dispatch interface called back by Collector.Accept and ClassNode.Accept.
 */
package com.att.ITView;

public interface Visitor
{
  public void Visit(Collector collector);
  public void Visit(ClassNode node);

}
