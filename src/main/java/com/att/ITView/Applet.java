/*
 * Applet startup that loads a class-hierarchy listing named by the SOURCE_FILE parameter into a
 * Collector, prints it as indented text to standard output, then shows it as a clickable tree. The
 * same Collector is walked twice by visitors: first a Printer, then a TreeFactory that fills a
 * TreeContainer inside a scroll pane.
 */
package com.att.ITView;

import com.att.awt.TreeContainer;
import com.att.awt.event.ClickToURLMouseListener;
import com.att.awt.event.HighlightingMouseListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class Applet extends java.applet.Applet
{
  protected Collector collector;

  public void init()
    {
      String msg = "Exploring " + getParameter("SOURCE_FILE") + " ...";
      System.out.println(msg);
      this.showStatus(msg);
      this.collector = new Collector();
      try {
	// SOURCE_FILE is resolved against the page's document base, so a relative name is read from
	// beside the page.
	URL url = new URL(this.getDocumentBase(), this.getParameter("SOURCE_FILE"));
	BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
	this.collector.Explore(reader);
	reader.close();
      }
      catch (IOException e) {
	System.err.println("Cannot load data file: " + e);
	// A read failure replaces the collector with an empty one and discards lines already read, so
	// the tree is empty rather than partial.
	this.collector = new Collector();
      }
      Printer printer = new Printer();
      printer.Visit(this.collector);
      System.out.print(printer.Result());
      // One clicker and one highlighter instance are shared by every tree node the factory
      // creates.
      MouseListener clicker = new ClickToURLMouseListener(this, this.getParameter("DOC_URL"));
      MouseListener highlighter = new HighlightingMouseListener(this.getBackground());

      this.setLayout(new BorderLayout());
      Container container = new ScrollPane();
      TreeContainer c = new TreeContainer();
      container.add(c);
      this.add(container, BorderLayout.CENTER);
      msg = "Building tree ...";
      System.out.println(msg);
      this.showStatus(msg);
      TreeFactory factory = new TreeFactory(c, clicker, highlighter);
      this.collector.Accept(factory);
      msg = "Done.";
      System.out.println(msg);
      this.showStatus(msg);
    }
}
