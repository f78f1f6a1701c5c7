/*
 * Opens a page when a label is clicked. The label's text plus ".html" is resolved against a base
 * URL and shown in a target named by that same text. The base defaults to the applet's document
 * base, and the String constructor falls back to it when the string is malformed.
 */
package com.att.awt.event;

import java.applet.Applet;
import java.awt.Label;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class ClickToURLMouseListener extends MouseAdapter {
	public ClickToURLMouseListener(Applet t) {
		applet = t;
		base = applet.getDocumentBase();
	}
	public ClickToURLMouseListener(Applet t, URL base) {
		applet = t;
		this.base = base;
	}

	public ClickToURLMouseListener(Applet t, String b) {
		applet = t;
		try {
			base = new URL(b);
		} catch (MalformedURLException e) {
			base = applet.getDocumentBase();
			System.err.println("\""+b+"\": "+e);
			System.err.println("Using "+base+" instead.");
		}
	}

	public void mouseClicked(MouseEvent e) {
		try {
			// Only Labels work here; any other source component raises a ClassCastException, which
			// the catch below does not handle.
			Label src = (Label) e.getComponent();
			URL u = new URL(base, src.getText()+".html");
			System.out.println(u);
			applet.getAppletContext().showDocument(u, src.getText());
		} catch (MalformedURLException ex) {
			System.err.println(ex);
		}
	}


	private URL base;
	private Applet applet;
}
