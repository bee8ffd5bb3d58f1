/*
 * Converts Control object references to and from CDR streams and CORBA Any values, and narrows
 * generic references to Control. read decodes a reference and passes it through narrow, insert and
 * extract are layered on write and read, and type() lazily builds the interface TypeCode from
 * id().
 */
package org.omg.CosTransactions;

public final class ControlHelper
{
	private static final org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static org.omg.CosTransactions.Control read(org.omg.CORBA.portable.InputStream input)
	{
		return narrow(input.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, org.omg.CosTransactions.Control value)
	{
		output.write_Object(value);
	}

	private static org.omg.CORBA.TypeCode _type;
	/**
	 * Built once, on the first call; the lock is taken only while nothing is cached, and the inner
	 * null test stops two racing threads from both creating it.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "Control");
			}
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, org.omg.CosTransactions.Control value)
	{
		org.omg.CORBA.portable.OutputStream output;
		output = any.create_output_stream();
		any.type(type());
		write(output, value);
		// The Any's content is loaded from the reference just encoded, tagged with the interface
		// TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static org.omg.CosTransactions.Control extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosTransactions/Control:1.0";
	}

	private static Class _stubClass = _ControlStub.class;

	public static org.omg.CosTransactions.Control narrow(org.omg.CORBA.Object narrowFrom)
	{
		if (narrowFrom == null)
			return null;

		if (narrowFrom.getClass() == _stubClass)
			return (org.omg.CosTransactions.Control)narrowFrom;

		// _is_a may ask the remote object; a reference of another interface fails with BAD_PARAM
		// here.
		if (!narrowFrom._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CosTransactions._ControlStub stub;
		try
		{
			stub = (org.omg.CosTransactions._ControlStub)_stubClass.newInstance();
		}
		catch (Exception e)
		{
			throw new org.omg.CORBA.UNKNOWN(e.toString());
		}
		// The new stub shares the original reference's delegate, so its calls reach the same
		// target.
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)narrowFrom)._get_delegate());
		return stub;
	}
}
