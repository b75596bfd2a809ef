package com.sybase.jdbc4.jdbc;

import com.sybase.jdbc4.utils.SybVersion;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The driver as far as this project holds it: its version and its URL form. It talks to no
 * server, so connect refuses every URL that it accepts.
 */
public class SybDriver implements Driver
{
    static final String URL_PREFIX = "jdbc:sybase:Tds:";

    public boolean acceptsURL(String url)
    {
	return (url != null && url.matches(URL_PREFIX + "[^:/]+:\\d+.*"));
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
	if (!acceptsURL(url))
	    return (null);
	throw new SQLException("Connecting is not supported here: " + url);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
	return (new DriverPropertyInfo[] { new DriverPropertyInfo("VERSIONSTRING", SybVersion.VERSION_STRING) });
    }

    public int getMajorVersion()
    {
	return (SybVersion.MAJOR_VERSION);
    }

    public int getMinorVersion()
    {
	return (SybVersion.MINOR_VERSION);
    }

    public boolean jdbcCompliant()
    {
	return (false);
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
	throw new SQLFeatureNotSupportedException("getParentLogger");
    }
}
