/*
 * A JPasswordField whose constructors all pass their arguments straight to the superclass; the
 * only change in behavior is that getSelectedText always returns an empty string.
 */
package com.sybase.jdbc4.utils;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class SybPasswordField extends JPasswordField
{
    static final String BLANK = "";

    public SybPasswordField()
    {
	super();
    }

    public SybPasswordField(String text)
    {
	super(text);
    }

    public SybPasswordField(int columns)
    {
	super(columns);
    }

    public SybPasswordField(String text, int columns)
    {
	super(text, columns);
    }

    public SybPasswordField(Document doc, String text, int columns)
    {
	super(doc, text, columns);
    }

    // Never hand out the selected part of the password.
    public String getSelectedText()
    {
	// This is returned whatever the selection range is, even when nothing is selected.
	return (BLANK);
    }
}
