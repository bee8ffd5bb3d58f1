/*
 * Converts Coordinator object references to and from CDR streams and Any values, and narrows
 * generic references to Coordinator. write puts the reference on the stream as it is; read decodes
 * one and narrows it so callers get a typed reference. type() caches the interface TypeCode, and
 * insert and extract build on write and read.
 */
package org.omg.CosTransactions;

public final class CoordinatorHelper
{
	private static final org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static org.omg.CosTransactions.Coordinator read(org.omg.CORBA.portable.InputStream input)
	{
		// A nil reference decodes to null, which narrow passes back unchanged.
		return narrow(input.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, org.omg.CosTransactions.Coordinator value)
	{
		output.write_Object(value);
	}

	private static org.omg.CORBA.TypeCode _type;
	/**
	 * Created lazily under a lock on the TypeCode class; the second null test inside the lock
	 * keeps a racing thread from building it again.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "Coordinator");
			}
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, org.omg.CosTransactions.Coordinator value)
	{
		org.omg.CORBA.portable.OutputStream output;
		output = any.create_output_stream();
		any.type(type());
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static org.omg.CosTransactions.Coordinator extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosTransactions/Coordinator:1.0";
	}

	private static Class _stubClass = _CoordinatorStub.class;

	public static org.omg.CosTransactions.Coordinator narrow(org.omg.CORBA.Object narrowFrom)
	{
		if (narrowFrom == null)
			return null;

		// Exact class comparison, so only a plain _CoordinatorStub skips the repository-id check
		// and the stub creation.
		if (narrowFrom.getClass() == _stubClass)
			return (org.omg.CosTransactions.Coordinator)narrowFrom;

		if (!narrowFrom._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CosTransactions._CoordinatorStub stub;
		try
		{
			stub = (org.omg.CosTransactions._CoordinatorStub)_stubClass.newInstance();
		}
		catch (Exception e)
		{
			// A failure to instantiate the stub is reported as the CORBA system exception UNKNOWN,
			// carrying the cause's text.
			throw new org.omg.CORBA.UNKNOWN(e.toString());
		}
		// The fresh stub reuses the delegate of the reference being narrowed, so no new connection
		// target is chosen.
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)narrowFrom)._get_delegate());
		return stub;
	}
}
