/*
 * Pins the version constants SybVersion sets when it loads, and checks that its main prints
 * VERSION_STRING followed by the platform line separator.
 */
package com.sybase.jdbc4.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SybVersionTest
{
    @Test
    void versionFieldsAreParsedAtClassLoad()
    {
	assertEquals("7.07", SybVersion.PRODUCT_VERSION);
	assertEquals(7, SybVersion.MAJOR_VERSION);
	assertEquals(0, SybVersion.MINOR_VERSION);
	assertEquals(7, SybVersion.POINT_MINOR_VERSION);
	assertEquals(138, SybVersion.SP_NUMBER);
	assertEquals("SP138", SybVersion.SP_STRING);
	assertEquals("27307", SybVersion.BUILD_NUMBER);
	assertEquals(26368, SybVersion.EBF_NUMBER);
	assertEquals("Wed Aug 17 08:16:20 PDT 2016", SybVersion.BUILD_DATE);
    }

    @Test
    void mainPrintsTheDriversVersionString() throws Exception
    {
	PrintStream out = System.out;
	ByteArrayOutputStream captured = new ByteArrayOutputStream();
	// System.out is swapped for a buffer and restored in finally, so a failing main cannot leave
	// the console redirected for later tests.
	System.setOut(new PrintStream(captured, true, "UTF-8"));
	try
	{
	    SybVersion.main(new String[0]);
	}
	finally
	{
	    System.setOut(out);
	}
	assertEquals(SybVersion.VERSION_STRING + System.lineSeparator(), captured.toString("UTF-8"));
    }
}
