package com.sybase.jdbc4.jdbc;

import java.sql.Savepoint;

/**
 * A savepoint: its id, its name (null for an unnamed one) and its log id, the name of the
 * variable that holds it in a replay class, which LogUtil writes for it.
 */
public class SybSavepoint implements Savepoint
{
    private int _id;
    private String _name;
    private String _logId;

    public SybSavepoint(int id, String name, String logId)
    {
	_id = id;
	_name = name;
	_logId = logId;
    }

    public int getSavepointId()
    {
	return (_id);
    }

    public String getSavepointName()
    {
	return (_name);
    }

    public String getLogId()
    {
	return (_logId);
    }
}
