/*
 * Sets the component's background to the highlight colour while the mouse is over it and restores
 * the normal colour on exit.
 */
package com.att.awt.event;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HighlightingMouseListener extends MouseAdapter {
	public HighlightingMouseListener(Color c) {
		this(c, Color.yellow);
	}
	public HighlightingMouseListener(Color n, Color h) {
		normal_color = n;
		// A yellow normal colour forces white as highlight, ignoring h, so highlighting still
		// changes the colour.
		if (normal_color.equals(Color.yellow))
			highlighted_color = Color.white;
		else
			highlighted_color = h;
	}

	public void mouseEntered(MouseEvent e) {
		e.getComponent().setBackground( highlighted_color );
	}
	public void mouseExited(MouseEvent e) {
		e.getComponent().setBackground( normal_color );
	}
	private Color normal_color;
	private Color highlighted_color;
}
