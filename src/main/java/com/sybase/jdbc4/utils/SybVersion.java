/*
 * Holds the driver's version details as public static fields and fills them at class load by
 * parsing VERSION_STRING. The static block runs disAssembleVersionString, which splits the string
 * at slashes and overwrites the defaults field by field in order. If a number or index fails
 * partway, the exception is caught, so fields parsed earlier keep their new values and later ones
 * keep their defaults. main does not use these fields: it loads the driver class, asks it for its
 * VERSIONSTRING property and prints the value.
 */
package com.sybase.jdbc4.utils;

import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.regex.PatternSyntaxException;

public class SybVersion 
{
	/**
	 * Used only as the URL argument to getPropertyInfo in main.
	 */
	static String _url = "jdbc:sybase:Tds:hostname:0000";
	
  public static byte MAJOR_VERSION = 6; 
  public static byte MINOR_VERSION = 0;
  public static byte POINT_MINOR_VERSION = 5;
  public static String PRODUCT_NAME = "jConnect (TM) for JDBC(TM)";
  /**
   * No separator goes between minor and point minor, so 6, 0 and 5 give "6.05".
   */
  public static String PRODUCT_VERSION = MAJOR_VERSION + "." + MINOR_VERSION + POINT_MINOR_VERSION;

  public static String BUILD_NUMBER = "XXXXX"; // from build id value

  public static String BUILD_TYPE = "P";

  public static int EBF_NUMBER = 0; // if any (otherwise = 0)
  
  public static int SP_NUMBER = 0; // if any (otherwise = 0)

  public static String SP_STRING = "SP000"; // if any (otherwise "GA")
  
  public static String BUILD_CODELINE = "main";

  public static String JDK_VERSION = "JDK16";

  public static String BUILD_MODE = "FBO";

  public static String BUILD_DATE = "Sat Jan 1 0:00:01 2011";
  /**
   * Slash-separated fields, in order: product name, version with service pack and build, build
   * type, EBF, JDK, codeline, mode and build date.
   */
  public static String VERSION_STRING = 
  	"jConnect (TM) for JDBC(TM)/7.07 SP138 (Build 27307)/P/EBF26368/JDK 1.6.0/jdbcmain/OPT/Wed Aug 17 08:16:20 PDT 2016";

  public static String EXPIRES_STRING = "Aug 1, 2008";
  public static GregorianCalendar EXPIRES = new GregorianCalendar(2008,7,1);
  public static GregorianCalendar WARN_AT = new GregorianCalendar(2008,6,17);
  
  static final char FORWARD_SLASH = '/';
  static final char SPACE = ' ';
  
  /**
   * Static initializers run in textual order, so this block runs after the defaults above are set
   * and replaces them.
   */
  static
  {
  	disAssembleVersionString(VERSION_STRING);
  }
  
  private static void disAssembleVersionString(String version)
  {
		if (version == null)
			return;
	
		VERSION_STRING = version;
    try
    {
        // Eight fields are expected, indexes 0 to 7; with fewer, the index throws
        // IndexOutOfBoundsException, which is caught below.
        String[] fields = version.split("\\/");
        PRODUCT_NAME = fields[0];

        String version_string = fields[1].substring( 0,fields[1].indexOf(SPACE));    // e.g. 7.07
       int indexOfDot = version_string.indexOf(".");
       MAJOR_VERSION = Byte.parseByte(version_string.substring(0,indexOfDot));

       
       // From "7.07 SP138 (Build 27307)": version_string is "7.07", major 7, minor the single
       // digit after the dot, 0, and the rest "7" becomes the point minor, so PRODUCT_VERSION is
       // "7.07".
       MINOR_VERSION = Byte.parseByte(version_string.substring(indexOfDot + 1,indexOfDot + 2) ); 
       String  additional = version_string.substring(indexOfDot + 2);
        // An empty remainder, as in "7.0", gives 0.
        POINT_MINOR_VERSION = ( !additional.trim().equals("")) ? Byte.parseByte(additional): 0 ;
        PRODUCT_VERSION = MAJOR_VERSION + "." + MINOR_VERSION + POINT_MINOR_VERSION;

        int index_of_sp = fields[1].indexOf("SP");
        if(index_of_sp != -1)
        {
        	int index_of_Space = fields[1].indexOf(SPACE, index_of_sp);
          // Takes the text from "SP" up to the next space: "SP138" gives SP_NUMBER 138 and
          // SP_STRING "SP138".
          String buf = fields[1].substring( index_of_sp + 2,index_of_Space).trim() ;
          SP_NUMBER = Integer.parseInt(buf);
          SP_STRING = fields[1].substring(index_of_sp, index_of_Space).trim();
        }
        else
        {
        	SP_NUMBER = 0;
        	SP_STRING = "GA";
        }
        
       // Takes the text between "(Build " and ")": "27307". The skip assumes "Build " follows the
       // parenthesis.
       BUILD_NUMBER = fields[1].substring(fields[1].indexOf('(') + "(Build ".length(),fields[1].indexOf( ')' ) );
       BUILD_TYPE = fields[2];
       
       String ebf_str = fields[3];
       // "EBF26368" loses its three-letter prefix and gives 26368.
       EBF_NUMBER = Integer.parseInt( ebf_str.substring("EBF".length()));
      
       String jdk = fields[4];
       // "JDK 1.6.0" gives "1.6.0"; with no space, indexOf returns -1 and the whole field is kept.
       JDK_VERSION = jdk.substring( jdk.indexOf(SPACE) + 1);
       
       BUILD_CODELINE = fields[5]; 
       BUILD_MODE = fields[6]; 
       BUILD_DATE = fields[7];
      }
      catch ( PatternSyntaxException exp )
      {
         // Unparsable version string; ignored.
      }
      catch ( NumberFormatException nfe )
      {
      	// Unparsable version string; ignored.
      }
      catch ( IndexOutOfBoundsException ioobe )
      {
      	// Unparsable version string; ignored.
      }
  }
  
  /**
   * Loads the driver class by reflection and prints the value of its VERSIONSTRING property for
   * _url. If no such property is found nothing is printed; any exception prints only its message.
   */
  public static void main(String[] args) 
  {
  	try
  	{
  		Properties props = new Properties();
			Driver driver = (Driver)Class.forName("com.sybase.jdbc4.jdbc.SybDriver").newInstance();
			DriverPropertyInfo[] driverPropertyInfo = driver.getPropertyInfo(_url, props);
			for (int i = 0; i < driverPropertyInfo.length; i++)
			{
				if(driverPropertyInfo[i].name.equals("VERSIONSTRING"))
				{
					System.out.println(driverPropertyInfo[i].value);
					return;
				}
			}
  	}
  	catch(Exception e)
  	{
			System.out.println("Error : "+ e.getMessage());
  	}
	}
}
