import com.sybase.jdbc4.utils.LogUtil;
import com.sybase.jdbc4.utils.SybPasswordField;

import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Does the part of the driver that calls the library classes: writes the replay log ReplayLog,
 * prints a message from the bundle and shows what the password field hands out.
 * Run from the project folder: java -cp target/backend.jar example/Example.java
 */
public class Example
{
    static final String URL = "jdbc:sybase:Tds:localhost:5000";

    public static void main(String[] args) throws Exception
    {
	Logger logger = Logger.getLogger("example");
	logger.setLevel(Level.FINER);
	logger.setUseParentHandlers(false);
	FileHandler handler = new FileHandler("ReplayLog");
	handler.setFormatter(new LogUtil());
	logger.addHandler(handler);

	HashMap<String, Integer> calls = new HashMap<String, Integer>();
	if (LogUtil.isLoggingEnabled(logger))
	{
	    long first = LogUtil.getAPICallCount(calls, "Dr0");
	    LogUtil.logBegin(logger, "Dr0", first);
	    long second = LogUtil.getAPICallCount(calls, "Dr0");
	    LogUtil.logBegin(logger, "Dr0", second);
	    // The second call ends first; the replay still runs the calls in the order they began.
	    LogUtil.logEnd(logger, "info", "DriverPropertyInfo[]", "Dr0", "getPropertyInfo", null,
		    new Object[] { URL, new Properties() }, second);
	    LogUtil.logEnd(logger, null, null, "Dr0", "acceptsURL", null, new Object[] { URL }, first);
	}
	handler.close();

	ResourceBundle messages = ResourceBundle.getBundle("com.sybase.jdbc4.jdbc.resource.Messages");
	System.out.println(String.format(messages.getString("JZ0NS"), "connect"));

	SybPasswordField field = new SybPasswordField("secret");
	field.selectAll();
	System.out.println("Selected text: [" + field.getSelectedText() + "], password length: " + field.getPassword().length);
    }
}
