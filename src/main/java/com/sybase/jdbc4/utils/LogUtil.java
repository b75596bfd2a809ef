/*
 * Formats the driver's log records and turns JDBC call arguments into Java source text, so that
 * FINER logs can be replayed as a program. logBegin writes a placeholder line made of a name, a
 * backquote and an object id. logEnd later writes a line that starts with the same placeholder,
 * then a space and the Java statement for the call, with objectToString rendering each argument.
 * The format method, used as a java.util.logging Formatter, adds no prefix to FINER records, so
 * those lines reach the log exactly as written. main reads such a log, puts each statement in the
 * slot its placeholder took, and prints a Java class that runs the statements in that order.
 */
package com.sybase.jdbc4.utils;

import com.sybase.jdbc4.jdbc.SybSavepoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LogUtil extends Formatter
{
	/**
	 * Shared across format calls: each FINE record resets its time to the record's millis and
	 * passes it as args[0] to the MessageFormat, so no new Date is built per record.
	 */
	Date dat = new Date(0);
	/**
	 * Formats args[0] twice, as a date and then as a time, in the default locale's medium styles.
	 */
	private String _format = "{0,date} {0,time}";
	private MessageFormat formatter;
	private Object args[] = new Object[1];
	private final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Joins name and id in a placeholder; main splits lines at the first space, so neither part
	 * may contain a space.
	 */
	private static final String ID_SEPARATOR = "`";
	private static LogManager _logManager = LogManager.getLogManager();
	private static FileHandler _fileHandler = null;

	private static final String LOG_FILE = System.getProperty("java.io.tmpdir")+"jconn4%u.log";
	private static final boolean ENABLE_LOGGING_UNCONDITIONALLY = false; // Replay-able logs disabled by default.


	/**
	 * Writes the name`id placeholder that reserves this call's place in the replay order; main
	 * treats any line without a space as such a placeholder.
	 */
	public static void logBegin(Logger aLogger,String data,long objID)
	{
		// The check comes first so the string concatenation is skipped when FINER is off.
		if(aLogger.isLoggable(Level.FINER))
		{
			aLogger.finer(data + ID_SEPARATOR + objID);
		}
	}

	/**
	 * Writes the statement for a finished call, prefixed by the same name`id placeholder and a
	 * space so main can put it in the slot logBegin reserved. For example, logDriver "Dr0", id 5,
	 * method "connect" and params {"u"} give Dr0`5 Dr0.connect("u"); and adding result type
	 * Connection and variable c1 gives Dr0`5 Connection c1 = Dr0.connect("u");.
	 */
	public static final void logEnd(Logger aLogger,String aResultVariable,String aResultType,
			String logDriver,String aMethod,String result,Object[] params,long anID)
			{
		if(aLogger.isLoggable(Level.FINER))
		{
			// Only when both are null is a bare call written; if just one is null the word null
			// appears in its place.
			if( aResultVariable == null && aResultType == null )
				aLogger.finer(logDriver + ID_SEPARATOR + anID + " " + logDriver + "." + aMethod + "(" +
						objectArrayToString(params)+ ");");
			else
				aLogger.finer(logDriver + ID_SEPARATOR + anID + " " + aResultType + " " + aResultVariable +
						" = " + logDriver + "." + aMethod + "(" + objectArrayToString(params)+ ");");
		}
		else if(aLogger.isLoggable(Level.FINE))
		{  
		}
			}

	/**
	 * Null or empty params give an empty argument list; otherwise the loop adds a comma after
	 * every element, and the last one is deleted below.
	 */
	private static String objectArrayToString(Object[] params)
	{
		if(params == null || params.length == 0)
			return "";

		StringBuilder sb = new StringBuilder();
		for(Object obj : params)
			sb.append(objectToString(obj)).append(',');

		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}


	/**
	 * The first matching instanceof test decides the form, so each subtype must be tested before
	 * its supertype, as Time and Timestamp are kept out of the Date branch. Strings, arrays,
	 * Properties, Time, Timestamp, Byte and BigDecimal become Java expressions; streams, LOBs and
	 * other JDBC types become descriptive text; null and unmatched types reach the final return.
	 */
	private static String objectToString(Object val)
	{
		if(val instanceof String)
		{
			// A value of a"b becomes "a\"b", a string literal that compiles.
			return "\"" + enQuoteString(val.toString()) + "\"";
		}
		else if(val instanceof int[])
		{
			StringBuffer int_sb = new StringBuffer("new int[] {");

			for (int x=0; x < ((int[])val).length; x++)
				int_sb.append(((int[])val)[x]).append(",");

			// An empty array leaves '{' as the last character, so '}' is appended, giving new
			// int[] {}; otherwise the trailing comma is replaced, so {1,2} gives new int[] {1,2}.
			if(int_sb.charAt(int_sb.length()-1) == ',' )
			{
				int_sb.setCharAt(int_sb.length()-1, '}');
			}
			else
				int_sb.append('}');
			return int_sb.toString();
		}
		else if(val instanceof String[])
		{
			StringBuffer str_sb  = new StringBuffer("new String[] {");
			for (int x=0; x < ((String[])val).length; x++)
				str_sb.append(objectToString(((String[])val)[x])).append(",");

			if(str_sb.charAt(str_sb.length()-1) == ',' )
			{
				str_sb.setCharAt(str_sb.length()-1, '}');
			}
			else
				str_sb.append('}');
			return str_sb.toString();
		}
		else if(val instanceof byte[])
		{
			// Bytes are appended as signed decimals, so an unsigned 200 prints as -56.
			StringBuffer ba_sb = new StringBuffer("new byte[] {");
			for (int x=0; x < ((byte[])val).length; x++)
				ba_sb.append(((byte[])val)[x]).append(",");

			if(ba_sb.charAt(ba_sb.length()-1) == ',' )
			{
				ba_sb.setCharAt(ba_sb.length()-1, '}');
			}
			else
				ba_sb.append('}');
			return ba_sb.toString();
		}
		else if(val instanceof Savepoint) // Has specific log-id information...
		{
			// Requires the savepoint to be a SybSavepoint; its log id is written instead of a
			// literal.
			return ((SybSavepoint)val).getLogId();
		}
		else if(val instanceof Properties)
		{
			// Entries become prop.put statements on the static prop field that main declares in
			// the generated class, so {k=v} gives prop.put("k", "v");. Keys are not escaped;
			// values are escaped only when they are strings.
			Properties prop = (Properties)val;
			StringBuffer prop_sb = new StringBuffer();
			if(prop.isEmpty())
				return "new Properties()";

			Object obj;
			Object key;
			for(Iterator iter = prop.keySet().iterator();iter.hasNext();)
			{
				key = iter.next();
				obj = prop.get(key);
				if(obj instanceof String)
					obj = enQuoteString(obj.toString());

				prop_sb.append("prop.put(\"").append(key).append("\"").append(", \"").append(obj).append("\");");
			}
			return prop_sb.toString();
		}
		else if(val instanceof java.util.Map)
		{
		}
		else if(val instanceof Object[])
		{
			// Elements recurse through objectToString, so nested arrays and mixed types each get
			// their own form.
			StringBuffer obj_sb = new StringBuffer("new Object[] {");
			for(int i=0; i < ((Object[])val).length; i++)
				obj_sb.append(objectToString(((Object[])val)[i])).append(",");

			if(obj_sb.charAt(obj_sb.length()-1) == ',' )
			{
				obj_sb.setCharAt(obj_sb.length()-1, '}');
			}
			else
				obj_sb.append('}');
			return obj_sb.toString();
		}
		else if(val instanceof java.lang.Class)
		{
			// A Class is written by its binary name, not as a class literal.
			return ((Class)val).getName();
		}
		else if(val instanceof java.util.Date && !(val instanceof java.sql.Time || val instanceof java.sql.Timestamp))
		{
			return val.toString();
		}
		else if(val instanceof java.sql.Time)
		{
			// For example Time.valueOf("10:15:00"); the generated class imports java.sql.*, so it
			// compiles there.
			return "Time.valueOf(\"" + val + "\")";
		}
		else if(val instanceof java.sql.Timestamp)
		{
			return "Timestamp.valueOf(\"" + val + "\")";
		}
		else if(val instanceof java.io.InputStream)
		{
			try
			{
				// Only the byte count that available() reports is logged; nothing is read from the
				// stream.
				return "InputStream.available = [" + ((java.io.InputStream)val).available();
			}
			catch(IOException ie)
			{
				return "InputStream =[?";
			}
		}
		else if(val instanceof java.net.URL)
		{
			return val.toString();
		}
		else if(val instanceof java.io.Reader)
		{
			return "Reader.hashCode = [" + val;
		}
		else if(val instanceof java.sql.Blob)
		{
			try
			{
				return "Blob.length = [" + ((java.sql.Blob)val).length();
			}
			catch(SQLException se)
			{
				return "Blob = [?";
			}

		}
		else if(val instanceof java.sql.Clob)
		{
			try
			{
				return "Clob.length = [" + ((java.sql.Clob)val).length();
			}
			catch(SQLException se)
			{
				return "Clob = [?";
			}
		}
		else if(val instanceof java.sql.NClob)
		{
			try
			{
				return "NClob = [" + ((java.sql.NClob)val).length() + "";
			}
			catch(SQLException se)
			{
				return "NClob = [?";
			}
		}
		else if(val instanceof java.sql.Ref)
		{
			try
			{
				return "Ref.BaseTypeName = [" + ((java.sql.Ref)val).getBaseTypeName();
			}
			catch(SQLException se)
			{
				return "Ref = [?";
			}
		}
		else if(val instanceof java.sql.Array)
		{
			try
			{
				return "Array.hashcode = [" + ((java.sql.Array)val).getArray().toString();
			}
			catch(SQLException se)
			{
				return "Array = [?";
			}
		}
		else if(val instanceof java.util.Calendar)
		{
			return "Calendar = [" + val;
		}
		else if(val instanceof java.sql.RowId)
		{
			return "RowId = [" + val;
		}
		else if(val instanceof java.sql.SQLXML)
		{
			try
			{
				return "SQLXML.getString = [" + ((java.sql.SQLXML)val).getString();
			}
			catch(SQLException se)
			{
				return "SQLXML = [?";
			}
		}
		else if(val instanceof java.lang.Integer)
		{
			return ((java.lang.Integer)val).intValue()+"";
		}
		else if(val instanceof java.lang.Long)
		{
			return ""+((java.lang.Long)val).longValue();
		}
		else if(val instanceof java.lang.Byte)
		{
			return "new Byte(" + ((java.lang.Byte)val).byteValue() + ")";
		}
		else if(val instanceof java.io.PrintWriter)
		{
			return "PrintWriter = [ " + ((java.io.PrintWriter)val).getClass();
		}
		else if(val instanceof java.math.BigDecimal)
		{
			// val cannot be null here, since instanceof is false for null, so the text is always
			// new BigDecimal("...") built from toString.
			return new StringBuilder()
			.append("new BigDecimal(")
			.append("\"")
			.append((val != null) ? val.toString() : "\"0")
			.append("\"")
			.append(")").toString();
		}
		else if(val instanceof java.sql.Timestamp)
		{
			return new StringBuilder()
			.append((val != null) ? ("Timestamp.valueOf(\"" + val.toString() + "\")" ): "null")
			.toString();
		}

		// Reached by null and by any type not tested above, such as Short, Double or Boolean; null
		// fails every instanceof test and prints as null.
		return (val != null) ? val.toString() : "null";
	}

	/**
	 * Escapes double quotes and turns each newline into a space, so a value stays on one log line;
	 * for example say "hi" followed by a newline becomes say \"hi\" with a trailing space. Null is
	 * returned unchanged.
	 */
	private static String enQuoteString( String str)
	{
		return (str != null) ? str.replace("\"","\\\"").replaceAll("\n", " ") : str;
	}

	/**
	 * FINE records get the date, time and level name before the message; FINER records get
	 * nothing, so replay lines stay exactly as logged; other levels get " : ". The message then
	 * passes through formatMessage, then comes a line separator and, if the record carries a
	 * throwable, its stack trace.
	 */
	@Override
	public String format(LogRecord record)
	{
		StringBuilder sb = new StringBuilder();
		if(record.getLevel() == Level.FINE)
		{
			dat.setTime( record.getMillis() );
			args[0] = dat;
			StringBuffer text = new StringBuffer();
			// Built on the first FINE record and reused by later ones.
			if(formatter == null)
				formatter = new MessageFormat(_format);

			formatter.format(args, text,null);
			sb.append(text);
			sb.append(" ");
			sb.append(record.getLevel().getLocalizedName());
			sb.append("   : ");
		}
		else if( record.getLevel() == Level.FINER) 
		{
			;
		}
		else
			sb.append(" : ");

		sb.append(formatMessage(record));
		sb.append(LINE_SEPARATOR);
		if (record.getThrown() != null)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			record.getThrown().printStackTrace(pw);
			pw.close();
			sb.append(sw.toString());
		}

		return sb.toString();
	}


	public static final boolean isLoggingEnabled(Logger logger)
	{
		// getLevel is null when the logger inherits its level, so only a level set on this logger
		// at FINE or finer counts. With the usual stack layout, frame 0 is getStackTrace, 1 is
		// this method and 3 is the caller of the method that called it; calls made from inside the
		// driver's own package return false.
		return ( logger.getLevel() != null && logger.getLevel().intValue() <= Level.FINE.intValue() && 
				(!Thread.currentThread().getStackTrace()[3].toString().contains("com.sybase.jdbc4")) );
	}


	// Increments and returns the call count stored for the given name.
	public static Integer getAPICallCount(HashMap<String,Integer> buff,String name)
	{
		Integer anIndex;
		Integer returnIndex;
		// A name not yet in the map starts at 1, so calls for "x" return 1, then 2, then 3. The
		// caller's map is updated in place.
		if( (anIndex = buff.get(name)) != null)
			returnIndex = anIndex + 1;
		else
			returnIndex = anIndex = 1;

		buff.put(name, returnIndex);
		return returnIndex;
	}


	/**
	 * Turns a replay log into Java source: args[0] is the log file, and the optional args[1] is
	 * the output file; without it the source goes to standard output.
	 */
	public static void main(String args[]) throws Exception
	{
		if(args == null || args.length < 1)
		{
			System.out.println("Syntax Error: Usage java com.sybase.jdbc4.utils.LogUtil /tmp/abcd.log /tmp/A.java");
			return;
		}

		String logFile = args[0];
		String outFile = null;
		PrintStream out;

		if(!new File(logFile).exists())
		{
			System.out.println("The log File "+ logFile + " does not exist");
			return;
		}
		else if(args.length > 1)
		{
			outFile = args[1];
			// An existing file that cannot be written falls back to the console; otherwise
			// PrintStream creates the file or truncates an existing one.
			if(new File(outFile).exists() && !new File(outFile).canWrite())
			{
				System.out.println("Unable to write to file "+ outFile + " writing to console instead...");
				out = new PrintStream(System.out);
			}
			else
			{
				System.out.println("Writing to File : "+ outFile);
				out = new PrintStream(outFile);
			}
		}
		else
			out = new PrintStream(System.out);

		BufferedReader reader = new BufferedReader(new FileReader(new File(logFile)));
		ArrayList<String> statements = new ArrayList<String> ();
		String line = null;
		int methodCount = 1;
		int index = -1;

		out.println("/* Automatically Generated Replayable Log */");
		out.println("import java.sql.*;");
		out.println("import java.util.*;");
		out.println("import java.math.BigDecimal;");
		out.println("import com.sybase.jdbc4.jdbc.*;");

		// The class is named after the output file, or the log file when there is none, up to the
		// first dot, so /tmp/A.java gives A. That name must be a valid Java identifier.
		out.println("public class "+ new File(outFile != null ? outFile : logFile).getName().split("\\.")[0]);
		out.println("{");
		// A line with no space is a placeholder appended in log order. For a line with a space,
		// the text before the first space is looked up with indexOf, which finds the first equal
		// placeholder, and the rest of the line replaces it. So Dr0`5 and then Dr0`5
		// Dr0.connect("u"); leave Dr0.connect("u"); in that slot, and a repeated id fills its
		// slots in log order.
		while ((line = reader.readLine()) != null) 
		{
			if(line.indexOf(' ') == -1)
			{
				statements.add(line);
			}
			else
			{
				// Matching the id.
				int ind = line.indexOf(' ');
				index = statements.indexOf(line.substring(0, ind));
				// A line that matches no placeholder, such as a FINE record, is not a replay statement.
				if(index == -1)
					continue;
				statements.remove(index);
				statements.add(index,line.substring(ind+1));
			}
		}
		reader.close();

		// Declared static so statements in any generated method can use Dr0 and the prop.put lines
		// that objectToString writes.
		out.println("\tpublic static SybDriver Dr0 = new SybDriver();");
		out.println("\tpublic static Properties prop = new Properties();");

		for (int x = 0; x < statements.size(); x++)
		{
			// A new method opens every 1000 statements: 2500 statements give m1 for 0 to 999, m2
			// for 1000 to 1999 and m3 for 2000 to 2499, leaving methodCount at 4.
			if(x%1000 == 0)
			{
				// Closes the previous method before opening the next; the first method has none to
				// close.
				if(methodCount > 1)
					out.println("\t}\n");

				out.println("\tpublic static void m"+methodCount++ +"() throws Exception");
				out.println("\t{"); 
				// The generated method prints its own name when it runs.
				out.println("\t\tSystem.out.println(\"m"+(methodCount-1)+"()\");");

			}
			out.println("\t\t"+statements.get(x));
		}

		// Closes the last method opened in the loop.
		out.println("\t}");
		out.println("\tpublic static void main(String[] args) throws Exception");
		out.println("\t{");

		// The generated main calls m1 through m(methodCount-1) in order, so the statements replay
		// in log order.
		for (int x = 1; x < methodCount; x++)
		{
			out.println("\t\tm"+x+"();");
		}
		out.println("\t}\n}");
		out.close();
	}
}
