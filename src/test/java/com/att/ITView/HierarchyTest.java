/*
 * Checks the class-hierarchy collector and the visitors that walk it. The collector's Explore
 * reads lines of the form "class ancestor...", either from a reader or from file paths. Lookup,
 * KnownNodes and TopNodes then expose one ClassNode per name. Printer, Mesurer and Lineage walk
 * the result, and a class with several ancestors is visited once per path.
 */
package com.att.ITView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.att.util.CapturedStreams;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HierarchyTest
{
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  @Rule public CapturedStreams streams = new CapturedStreams();

  /**
   * A and E are roots; D has the two ancestors B and C, both under A.
   */
  protected static Collector Collect()
    {
      Collector collector = new Collector();
      // The blank line must be skipped, and E, with no ancestors, becomes a root.
      collector.Explore(new BufferedReader(new StringReader("B A\nC A\n\nD B C\nE\n")));
      return collector;
    }

  protected static List<String> Names(Enumeration nodes)
    {
      List<String> names = new ArrayList<String>();
      for (Object node : Collections.list(nodes))
	names.add(((ClassNode)node).Name());
      return names;
    }

  @Test
  public void ExploreKeepsEveryFileItCanReadAndOneNodePerName() throws Exception
    {
      File first = folder.newFile("first.txt"), second = folder.newFile("second.txt");
      // The spaces around the third line and the blank line test trimming and skipping.
      Files.writeString(first.toPath(), "Beta Alpha\n\n  Gamma Beta Alpha  \n");
      Files.writeString(second.toPath(), "Alpha Root\n");
      String missing = new File(folder.getRoot(), "missing.txt").getPath();
      Collector collector = new Collector();
      // The missing path sits between two readable files, so reading must go on to the second file
      // after the error.
      collector.Explore(new String[] { first.getPath(), missing, second.getPath() });

      assertTrue(streams.Err().startsWith("Exception raised while reading " + missing));
      assertEquals(List.of("Alpha", "Beta", "Gamma", "Root"), Collections.list(collector.KnownNodes()));
      // Alpha gains the ancestor Root from the second file, so Root is the only top node left.
      assertEquals(List.of("Root"), Names(collector.TopNodes()));
      // Ancestors keep the order written on the line, Beta before Alpha.
      assertEquals(List.of("Beta", "Alpha"), Names(collector.Lookup("Gamma").Ancestors()));
      ClassNode alpha = collector.Lookup("Alpha");
      // Reading the same name in two places gives one shared node, not two equal ones.
      assertSame(alpha, collector.Lookup("Beta").Ancestors().nextElement());
      assertEquals(List.of("Root"), Names(alpha.Ancestors()));
      assertEquals(List.of("Beta", "Gamma"), Names(alpha.Descendants()));
      assertNull(collector.Lookup("Delta"));
    }

  @Test
  public void PrinterIndentsAndPrintsAClassUnderEachAncestor()
    {
      Printer printer = new Printer();
      printer.Visit(Collect());
      // Here D has two ancestors, so it is printed twice, once under B and once under C.
      assertEquals("A\n    B\n        D\n    C\n        D\nE\n", printer.Result());
    }

  @Test
  public void MesurerCountsLevelsAndLeavesPerPath()
    {
      Mesurer mesurer = new Mesurer();
      Collect().Accept(mesurer);
      // The deepest path, A, B, D, has three levels. The leaves are reached three times, D via B,
      // D via C, and E, which gives the breadth of 3.
      assertEquals(3, mesurer.MaxDepth());
      assertEquals(3, mesurer.MaxBreath());
    }

  @Test
  public void LineageListsAncestorsBeforeTheNodeOncePerPath()
    {
      // Each path to D contributes its ancestors root-first: A, B from one and A, C from the
      // other, then D once at the end.
      assertEquals(List.of("A", "B", "A", "C", "D"), Names(Collect().Lookup("D").Lineage()));
    }
}
