/*
 * Checks that the message bundle loads by its base name, returns a plain message by key, and fills
 * the one placeholder of a keyed pattern through String.format.
 */
package com.sybase.jdbc4.jdbc.resource;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class MessagesTest
{
    @Test
    void bundleIsFoundByNameAndFormatsMessages()
    {
	ResourceBundle bundle = ResourceBundle.getBundle("com.sybase.jdbc4.jdbc.resource.Messages");
	assertEquals("Connection is already closed.", bundle.getString("JZ0C0"));
	assertEquals("The method connect is not supported and should not be called.",
		String.format(bundle.getString("JZ0NS"), "connect"));
    }
}
