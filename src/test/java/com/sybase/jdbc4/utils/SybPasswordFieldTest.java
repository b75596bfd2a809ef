/*
 * Checks that selecting all of the field's text yields empty selected text while getPassword still
 * returns the typed characters.
 */
package com.sybase.jdbc4.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SybPasswordFieldTest
{
    @Test
    void selectedTextIsNeverHandedOut()
    {
	SybPasswordField field = new SybPasswordField();
	field.setText("secret");
	field.selectAll();
	assertEquals("", field.getSelectedText());
	assertEquals("secret", new String(field.getPassword()));
    }
}
