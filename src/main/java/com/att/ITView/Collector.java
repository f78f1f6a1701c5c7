/*
 * Builds a class hierarchy from text in which each line names a class followed by its ancestors,
 * keeping one ClassNode per name in a string-keyed dictionary. Each ancestor link is recorded on
 * both the child and the ancestor, so visitors can start at TopNodes and walk down through
 * Descendants. Several sources can be explored into one collector, and their links accumulate.
 */
package com.att.ITView;

import com.att.util.Trace;
import com.ralsanex.tools.v2_0.BTreeDictionary;
import com.ralsanex.tools.v2_0.StringCompare;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class Collector
{
  protected BTreeDictionary map;

  public Collector()
    {
      Trace.Entry("Collector::Collector()");
      this.map = new BTreeDictionary(new StringCompare());
      Trace.Exit("Collector::Collector()");
    }

  public void Explore(BufferedReader reader)
    {
      try {
	String line;
	// Each line holds a class name followed by the names of its ancestors
	while ((line = reader.readLine()) != null) {
	  // Tokens are split on whitespace, and a blank line yields no token and is skipped. The
	  // tokenizer is passed on after its first token, so the remaining tokens are the ancestor
	  // names; for example, "Dog Animal Pet" makes Dog a child of both Animal and Pet.
	  StringTokenizer tk = new StringTokenizer(line);
	  if (tk.hasMoreElements())
	    this.AddNode(tk.nextToken(), tk);
	}
      }
      catch (IOException e) {
	// A read error ends this source but keeps each node added from earlier lines.
	System.err.println(e);
      }
    }

  public void Explore(String filename)
    {
      try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
	this.Explore(reader);
      }
      catch (IOException e) {
	System.err.println("Exception raised while reading " + filename + " -> " + e);
      }
    }

  public void Explore(String[] files)
    {
      // Files are read in order into the same map; a file that cannot be opened is reported and
      // the rest are still read.
      for (int i=0; i<files.length; i++)
	this.Explore(files[i]);
    }

  public ClassNode Lookup(String name)
    {
      Trace.Entry("Collector::Lookup(String)");
      Trace.Message("name = " + name);
      Trace.Exit("Collector::Lookup(String)");
      return (ClassNode)this.map.get(name);
    }

  public void AddNode(String name)
    {
      Trace.Entry("Collector::AddNode(String)");
      Trace.Message("name = " + name);
      // Creates a node only for an unseen name, so repeated names share one node.
      if (!this.map.containsKey(name)) {
	Trace.Message("Creating a new node ...");
	this.map.put(name, new ClassNode(name));
      }else Trace.Message("Node already exists!");
      Trace.Exit("Collector::AddNode(String)");
    }

  public void AddNode(String name, String[] ancestors)
    {
      Trace.Entry("Collector::AddNode(String, String[])");
      this.AddNode(name);
      ClassNode class_node = this.Lookup(name);
      // A class named only as an ancestor gets a node with no ancestors and becomes a top node.
      // Repeating a line or a name adds the link again, since ClassNode keeps duplicates.
      for (int i=0; i<ancestors.length; i++) {
	this.AddNode(ancestors[i]);
	ClassNode ancestor = this.Lookup(ancestors[i]);
	class_node.AddAncestors(ancestor);
	ancestor.AddDescendants(class_node);
      }
      Trace.Exit("Collector::AddNode(String, String[])");
    }

  public void AddNode(String name, Enumeration ancestors)
    {
      Trace.Entry("Collector::AddNode(String, Enumeration)");
      this.AddNode(name);
      ClassNode class_node = this.Lookup(name);
      while (ancestors.hasMoreElements()) {
	String ancestor_name = (String)ancestors.nextElement();
	this.AddNode(ancestor_name);
	ClassNode ancestor = this.Lookup(ancestor_name);
	class_node.AddAncestors(ancestor);
	ancestor.AddDescendants(class_node);
      }
      Trace.Exit("Collector::AddNode(String, Enumeration)");
    }

  public Enumeration KnownNodes()
    {
      Trace.Entry("Collector::KnownNodes()");
      Trace.Exit("Collector::KnownNodes()");
      return this.map.keys();
    }

  public Enumeration Nodes()
    {
      Trace.Entry("Collector::Nodes()");
      Trace.Exit("Collector::Nodes()");
      return this.map.elements();
    }

  public Enumeration TopNodes()
    {
      Trace.Entry("Collector::Nodes()");
      Vector top_nodes = new Vector();
      Enumeration node_enum = Nodes();
      while (node_enum.hasMoreElements()) {
	ClassNode node = (ClassNode)node_enum.nextElement();
	// Roots are nodes without ancestors, listed in the dictionary's enumeration order.
	if (node.isRoot())
	  top_nodes.addElement(node);
      }
      Trace.Exit("Collector::Nodes()");
      return top_nodes.elements();
    }

  public void Accept(Visitor visitor)
    {
      visitor.Visit(this);
    }
}
