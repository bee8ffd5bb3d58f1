/*
 * Marshals Current object references onto CDR streams and into Any values, and narrows generic
 * references to Current. write puts the reference as it is; read decodes one and narrows it, so
 * the result is typed. type() caches the interface TypeCode, and insert and extract are layered on
 * write and read.
 */
package org.omg.CosTransactions;

public final class CurrentHelper
{
	private static final org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static org.omg.CosTransactions.Current read(org.omg.CORBA.portable.InputStream input)
	{
		return narrow(input.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, org.omg.CosTransactions.Current value)
	{
		output.write_Object(value);
	}

	private static org.omg.CORBA.TypeCode _type;
	/**
	 * Double-checked: the synchronized block is entered only while no TypeCode is cached, and the
	 * inner null test stops a second creation.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "Current");
			}
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, org.omg.CosTransactions.Current value)
	{
		org.omg.CORBA.portable.OutputStream output;
		output = any.create_output_stream();
		any.type(type());
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static org.omg.CosTransactions.Current extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CosTransactions/Current:1.0";
	}

	private static Class _stubClass = _CurrentStub.class;

	public static org.omg.CosTransactions.Current narrow(org.omg.CORBA.Object narrowFrom)
	{
		if (narrowFrom == null)
			return null;

		// An exact _CurrentStub is returned unchanged; a subclass or any other class goes on to
		// the repository-id check.
		if (narrowFrom.getClass() == _stubClass)
			return (org.omg.CosTransactions.Current)narrowFrom;

		if (!narrowFrom._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CosTransactions._CurrentStub stub;
		try
		{
			// A failure to instantiate the stub surfaces as the CORBA system exception UNKNOWN
			// with the cause's text.
			stub = (org.omg.CosTransactions._CurrentStub)_stubClass.newInstance();
		}
		catch (Exception e)
		{
			throw new org.omg.CORBA.UNKNOWN(e.toString());
		}
		// The stub takes over the delegate of the narrowed reference, so both address the same
		// object.
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)narrowFrom)._get_delegate());
		return stub;
	}
}
