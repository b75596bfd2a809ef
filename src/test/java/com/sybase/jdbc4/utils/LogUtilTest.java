/*
 * Drives LogUtil both as a java.util.logging formatter and as the converter that turns a replay
 * log into a Java class. Logger tests attach a StreamHandler with LogUtil as formatter, writing
 * into an in-memory buffer, call logBegin and logEnd, then read the buffer through logged().
 * Converter tests write a log into a temporary folder and capture what LogUtil.main prints through
 * convert().
 */
package com.sybase.jdbc4.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.jdbc4.jdbc.SybSavepoint;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogUtilTest
{
    static final String NL = System.lineSeparator();

    @TempDir
    Path _dir;

    private ByteArrayOutputStream _log = new ByteArrayOutputStream();

    private Logger logger(Level level)
    {
	// Logger.getLogger hands back the same logger for the same name, so tests at one level share
	// it; logged() must detach its handler or a later test would write into this buffer too.
	Logger logger = Logger.getLogger("LogUtilTest." + level);
	logger.setUseParentHandlers(false);
	logger.setLevel(level);
	StreamHandler handler = new StreamHandler(_log, new LogUtil());
	// A StreamHandler starts at INFO, which would drop the FINER replay lines; at ALL only the
	// logger's own level filters.
	handler.setLevel(Level.ALL);
	logger.addHandler(handler);
	return (logger);
    }

    private String logged(Logger logger)
    {
	for (java.util.logging.Handler handler : logger.getHandlers())
	{
	    // StreamHandler buffers its output, and close flushes it into _log before the bytes are
	    // read.
	    handler.close();
	    logger.removeHandler(handler);
	}
	return (new String(_log.toByteArray(), StandardCharsets.UTF_8));
    }

    private static String convert(String... args) throws Exception
    {
	PrintStream out = System.out;
	ByteArrayOutputStream captured = new ByteArrayOutputStream();
	// Autoflush with UTF-8 matches the decoding below; the finally block restores the console even
	// when main throws.
	System.setOut(new PrintStream(captured, true, "UTF-8"));
	try
	{
	    LogUtil.main(args);
	}
	finally
	{
	    System.setOut(out);
	}
	return (new String(captured.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    void replayLogWritesBareBeginAndEndLines()
    {
	Logger logger = logger(Level.FINER);
	LogUtil.logBegin(logger, "Dr0", 1);
	LogUtil.logEnd(logger, null, null, "Dr0", "acceptsURL", null, new Object[] { "u" }, 1);
	LogUtil.logEnd(logger, "b2", "boolean", "Dr0", "jdbcCompliant", null, new Object[0], 2);
	// The count given to logBegin and logEnd follows the backtick, pairing each end line with its
	// begin line; a null result name writes a bare call, while a name and type write a
	// declaration.
	assertEquals("Dr0`1" + NL + "Dr0`1 Dr0.acceptsURL(\"u\");" + NL
		+ "Dr0`2 boolean b2 = Dr0.jdbcCompliant();" + NL, logged(logger));
    }

    @Test
    void replayLogIsSilentAtFine()
    {
	Logger logger = logger(Level.FINE);
	LogUtil.logBegin(logger, "Dr0", 1);
	LogUtil.logEnd(logger, null, null, "Dr0", "acceptsURL", null, new Object[] { "u" }, 1);
	// Nothing passes at FINE, so begin and end lines are logged below FINE.
	assertEquals("", logged(logger));
    }

    @Test
    void formatterPrefixesByLevelAndAppendsStackTrace()
    {
	LogUtil formatter = new LogUtil();
	LogRecord fine = new LogRecord(Level.FINE, "msg");
	String stamp = new MessageFormat("{0,date} {0,time}").format(new Object[] { new Date(fine.getMillis()) });
	// A FINE record gets the date and time of its own millis, then the padded level name.
	assertEquals(stamp + " FINE   : msg" + NL, formatter.format(fine));

	LogRecord info = new LogRecord(Level.INFO, "msg");
	info.setThrown(new IllegalStateException("boom"));
	String text = formatter.format(info);
	// An INFO record gets no stamp or level name, and the thrown exception's stack trace follows
	// the message on the next line.
	assertTrue(text.startsWith(" : msg" + NL + "java.lang.IllegalStateException: boom"), text);
	assertTrue(text.contains("at com.sybase.jdbc4.utils.LogUtilTest."), text);
    }

    @Test
    void argumentsAreRenderedAsJavaSource()
    {
	Logger logger = logger(Level.FINER);
	Properties prop = new Properties();
	prop.put("k", "v");
	LogUtil.logEnd(logger, null, null, "Dr0", "m", null, new Object[] { "a\"b\nc", prop,
		new SybSavepoint(1, null, "sp1"), new int[] { 1, 2 }, new BigDecimal("1.5"), null,
		new String[] { "ID", "NAME" }, Timestamp.valueOf("2016-08-17 08:16:20.5"),
		Time.valueOf("08:16:20") }, 3);
	// The embedded quote is escaped and the newline becomes a space, Properties become put calls,
	// the savepoint is written by its log id, and arguments are joined by commas without spaces.
	assertEquals("Dr0`3 Dr0.m(\"a\\\"b c\",prop.put(\"k\", \"v\");,sp1,new int[] {1,2},"
		+ "new BigDecimal(\"1.5\"),null,new String[] {\"ID\",\"NAME\"},"
		+ "Timestamp.valueOf(\"2016-08-17 08:16:20.5\"),Time.valueOf(\"08:16:20\"));" + NL, logged(logger));
    }

    @Test
    void converterWritesStatementsInBeginOrderToANewFile() throws Exception
    {
	// Call 2 ends before call 1 and a formatter line sits between them; the converter skips that
	// line and orders statements by begin line, giving a() then b().
	Path log = Files.write(_dir.resolve("replay.log"), "Dr0`1\nDr0`2\nDr0`2 b();\nDec 17, 2026 FINE   : msg\nDr0`1 a();\n".getBytes("UTF-8"));
	Path out = _dir.resolve("Replay.java");
	assertEquals("Writing to File : " + out + NL, convert(log.toString(), out.toString()));
	String text = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
	// The class name is taken from the output file name.
	assertTrue(text.contains("public class Replay" + NL), text);
	assertTrue(text.contains("\t\tSystem.out.println(\"m1()\");" + NL + "\t\ta();" + NL + "\t\tb();" + NL), text);
	// A closing method calls each generated method in turn.
	assertTrue(text.contains("\t\tm1();" + NL + "\t}"), text);
    }

    @Test
    void converterSplitsMethodsEveryThousandStatements() throws Exception
    {
	List<String> lines = new ArrayList<String>();
	for (int i = 1; i <= 1001; i++)
	    lines.add("Dr0`" + i);
	for (int i = 1; i <= 1001; i++)
	    lines.add("Dr0`" + i + " s" + i + "();");
	Path log = Files.write(_dir.resolve("Big"), lines);
	// With only the log path, the Java source goes to standard output instead of a file.
	String text = convert(log.toString());
	// 1001 statements split as s1 to s1000 in m1 and s1001 alone in m2, so no m3 appears.
	assertTrue(text.contains("\t\ts1000();" + NL + "\t}" + NL + NL + "\tpublic static void m2()"), text);
	assertTrue(text.contains("\t\tm1();" + NL + "\t\tm2();" + NL + "\t}"), text);
	assertFalse(text.contains("m3"), text);
    }

    @Test
    void converterReportsUsageAndMissingFile() throws Exception
    {
	assertEquals("Syntax Error: Usage java com.sybase.jdbc4.utils.LogUtil /tmp/abcd.log /tmp/A.java" + NL, convert());
	String missing = _dir.resolve("NoSuchLog").toString();
	assertEquals("The log File " + missing + " does not exist" + NL, convert(missing));
    }

    @Test
    void loggingIsEnabledOnlyForAnOwnLevelOfFine()
    {
	Logger parent = Logger.getLogger("LogUtilTest.enabled");
	Logger child = Logger.getLogger("LogUtilTest.enabled.child");
	parent.setLevel(Level.FINE);
	assertTrue(LogUtil.isLoggingEnabled(parent));
	// The child has no level of its own and is refused even though it inherits FINE, so the check
	// reads the logger's own level.
	assertFalse(LogUtil.isLoggingEnabled(child));
	parent.setLevel(Level.INFO);
	assertFalse(LogUtil.isLoggingEnabled(parent));
    }

    @Test
    void apiCallCountCountsPerName()
    {
	HashMap<String, Integer> counts = new HashMap<String, Integer>();
	assertEquals(1, (int) LogUtil.getAPICallCount(counts, "Dr"));
	assertEquals(2, (int) LogUtil.getAPICallCount(counts, "Dr"));
	assertEquals(3, (int) LogUtil.getAPICallCount(counts, "Dr"));
	// Each name keeps its own counter starting at 1.
	assertEquals(1, (int) LogUtil.getAPICallCount(counts, "Con"));
    }
}
