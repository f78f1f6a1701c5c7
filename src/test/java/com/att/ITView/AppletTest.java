/*
 * Starts the applet as its host would and checks four things: what it prints during init, the tree
 * it builds, the pages a click opens, and hover highlighting. Before each test, WriteClassList
 * writes a class list into a temporary folder and makes that folder the document base, so a bare
 * SOURCE_FILE name such as "classes.txt" resolves there. Start wires proxy stubs that answer from
 * the parameters, records every showDocument call in shown, and hands back the tree container.
 * CapturedStreams swaps System.out and System.err so the printed text can be compared.
 */
package com.att.ITView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.att.awt.TreeContainer;
import com.att.awt.TreeLayout;
import com.att.awt.TreeNode;
import com.att.awt.event.HighlightingMouseListener;
import com.att.util.CapturedStreams;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the applet as its host does: a stub and context that answer the document base and the
 * parameters, and a parent whose background the applet inherits.
 */
public class AppletTest
{
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  @Rule public CapturedStreams streams = new CapturedStreams();
  protected URL base;
  /**
   * Holds the argument array of each showDocument call, in call order. JUnit builds a new test
   * instance per test, so the list starts empty every time.
   */
  protected List<Object[]> shown = new ArrayList<Object[]>();

  @Before
  public void WriteClassList() throws Exception
    {
      // Each line names a class and then its ancestors, and the blank line must be skipped.
      // Comparable is never declared on a line of its own, yet it still ends up as a root.
      Files.writeString(folder.newFile("classes.txt").toPath(),
			"Object\nNumber Object\n\nInteger Number Comparable\n");
      // A directory URI ends in a slash, so new URL(base, "Comparable.html") resolves inside this
      // folder.
      this.base = this.folder.getRoot().toURI().toURL();
    }

  protected TreeContainer Start(String source_file, String doc_url)
    {
      // Map.of rejects nulls, so both arguments must be non-null.
      Map<String, String> parameters = Map.of("SOURCE_FILE", source_file, "DOC_URL", doc_url);
      // This context only records showDocument. Every other call returns null, which works for
      // object and void results only; a proxied method with a primitive result would throw
      // NullPointerException.
      AppletContext context = (AppletContext)Host(AppletContext.class, (method, args) -> {
	  if (method.equals("showDocument"))
	    this.shown.add(args);
	  return null;
	});
      AppletStub stub = (AppletStub)Host(AppletStub.class, (method, args) -> {
	  if (method.equals("getDocumentBase")) return this.base;
	  if (method.equals("getParameter")) return parameters.get(args[0]);
	  if (method.equals("getAppletContext")) return context;
	  return null;
	});
      // The stub must be set before init, or the applet could not read its parameters or document
      // base.
      Applet applet = new Applet();
      applet.setStub(stub);
      Panel page = new Panel();
      // The applet never gets a background of its own, so AWT reports the parent's white; the
      // hover test relies on this white to check the colour is restored.
      page.setBackground(Color.white);
      page.add(applet);
      applet.init();
      // The applet's first component must be a Container whose first child is the tree; otherwise
      // one of these casts fails.
      return (TreeContainer)((Container)applet.getComponent(0)).getComponent(0);
    }

  /**
   * Only the method name reaches the answer, so overloads with the same name cannot be told apart.
   */
  interface Answer { Object Call(String method, Object[] args); }

  protected static Object Host(Class<?> type, Answer answer)
    {
      return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				    (proxy, method, args) -> answer.Call(method.getName(), args));
    }

  /**
   * Collections.list drains the enumeration. Callers must therefore ask TopNodes or Children again
   * for each use, as the two calls on one line below do.
   */
  protected static List<String> Names(Enumeration nodes)
    {
      List<String> names = new ArrayList<String>();
      for (Object node : Collections.list(nodes))
	names.add(((TreeNode)node).getText());
      return names;
    }

  protected static TreeNode Child(Enumeration nodes, int index)
    {
      return (TreeNode)Collections.list(nodes).get(index);
    }

  protected static void Mouse(Component node, int id)
    {
      // Arguments are time 0, no modifiers, point (1,1) and click count 1. dispatchEvent runs the
      // listeners on this thread before it returns.
      node.dispatchEvent(new MouseEvent(node, id, 0, 0, 1, 1, 1, false));
    }

  @Test
  public void InitPrintsTheHierarchyAndBuildsOneTreeNodePerVisit()
    {
      TreeContainer tree = Start("classes.txt", "http://docs.example/api/");
      assertEquals("Exploring classes.txt ...\n"
		   + "Comparable\n    Integer\nObject\n    Number\n        Integer\n"
		   + "Building tree ...\nDone.\n", streams.Out());
      TreeLayout layout = (TreeLayout)tree.getLayout();
      assertEquals(List.of("Comparable", "Object"), Names(layout.TopNodes()));
      TreeNode comparable = Child(layout.TopNodes(), 0), object = Child(layout.TopNodes(), 1);
      assertEquals(List.of("Integer"), Names(comparable.Children()));
      assertEquals(List.of("Number"), Names(object.Children()));
      TreeNode number = Child(object.Children(), 0);
      assertEquals(object, number.Parent());
      assertEquals(List.of("Integer"), Names(number.Children()));
      assertEquals(number, Child(number.Children(), 0).Parent());
      // There is one component per printed line: Comparable, Integer, Object, Number and Integer
      // again, so 5 in all.
      assertEquals(5, tree.getComponentCount());
    }

  @Test
  public void AnUnreadableSourceFileLeavesAnEmptyTree()
    {
      TreeContainer tree = Start("missing.txt", "http://docs.example/api/");
      // Even when the file cannot be loaded, init goes on to build an empty tree.
      assertTrue(streams.Err().startsWith("Cannot load data file"));
      assertTrue(streams.Out().endsWith("Building tree ...\nDone.\n"));
      assertEquals(0, tree.getComponentCount());
    }

  @Test
  public void AClickShowsTheClassPageInAWindowNamedAfterIt() throws Exception
    {
      TreeContainer tree = Start("classes.txt", "http://docs.example/api/");
      // Component 0 is the Comparable node, the first one printed.
      Mouse(tree.getComponent(0), MouseEvent.MOUSE_CLICKED);
      // Both Start calls add to the same shown list. This second click, with a DOC_URL that is not
      // a URL, is expected to resolve the page against the document base instead.
      tree = Start("classes.txt", "not a url");
      Mouse(tree.getComponent(0), MouseEvent.MOUSE_CLICKED);
      assertEquals(2, this.shown.size());
      // The page name is the class name plus ".html", appended to DOC_URL, and the window is named
      // after the class.
      assertArrayEquals(new Object[] { new URL("http://docs.example/api/Comparable.html"), "Comparable" },
			this.shown.get(0));
      assertEquals(new URL(this.base, "Comparable.html"), this.shown.get(1)[0]);
    }

  @Test
  public void HoveringHighlightsANode()
    {
      Component node = Start("classes.txt", "http://docs.example/api/").getComponent(0);
      Mouse(node, MouseEvent.MOUSE_ENTERED);
      assertEquals(Color.yellow, node.getBackground());
      Mouse(node, MouseEvent.MOUSE_EXITED);
      assertEquals(Color.white, node.getBackground());

      // Tests the listener on its own, on a label outside any container; with highlight colour
      // yellow, entering is expected to leave it white.
      Label yellow = new Label();
      yellow.addMouseListener(new HighlightingMouseListener(Color.yellow));
      Mouse(yellow, MouseEvent.MOUSE_ENTERED);
      assertEquals(Color.white, yellow.getBackground());
    }
}
