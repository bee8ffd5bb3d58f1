/*
 * Server-side skeleton base for Control: a subclass supplies get_terminator and get_coordinator,
 * and _invoke dispatches each incoming request by operation name to one of them. The result is
 * marshalled into a normal reply, or an Unavailable exception into an exception reply. _this turns
 * the servant into a typed Control reference through ControlHelper.narrow.
 */
package org.omg.CosTransactions;

public abstract class ControlPOA 
	extends org.omg.PortableServer.Servant 
	implements ControlOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps each operation name to its switch case, for example "get_coordinator" to 1; a name not
	 * in the table ends the request with BAD_OPERATION, and both indices have a case below.
	 */
	static final private java.util.Map _mtable = new java.util.HashMap();
	static
	{
		_mtable.put("get_terminator", new Integer(0));
		_mtable.put("get_coordinator", new Integer(1));
	}

	public org.omg.CORBA.portable.OutputStream _invoke
	(
		String operation,
		org.omg.CORBA.portable.InputStream input,
		org.omg.CORBA.portable.ResponseHandler handler
	)
	{
		org.omg.CORBA.portable.OutputStream output = null;
		Integer method = (Integer)_mtable.get(operation);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		switch (method.intValue())
		{
			case 0: // get_terminator
			{
				// The servant method runs before createReply, so when it throws Unavailable no
				// normal reply has been started and an exception reply is built instead; any other
				// exception leaves _invoke unhandled.
				try
				{
					org.omg.CosTransactions.Terminator targetRet = get_terminator();
					output = handler.createReply();
					org.omg.CosTransactions.TerminatorHelper.write(output, targetRet);
				}
				catch (org.omg.CosTransactions.Unavailable exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.UnavailableHelper.write(output, exception);
				}
				break;
			}            
			case 1: // get_coordinator
			{
				try
				{
					org.omg.CosTransactions.Coordinator targetRet = get_coordinator();
					output = handler.createReply();
					org.omg.CosTransactions.CoordinatorHelper.write(output, targetRet);
				}
				catch (org.omg.CosTransactions.Unavailable exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.UnavailableHelper.write(output, exception);
				}
				break;
			}            
		}
		return output;
	}

	static private final String[] __ids = 
	{
		"IDL:omg.org/CosTransactions/Control:1.0"
	};

	/**
	 * The same single-id array is returned whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objid)
	{
		return __ids;
	}

	public org.omg.CosTransactions.Control _this()
	{
		return org.omg.CosTransactions.ControlHelper.narrow(_this_object());
	}

	public org.omg.CosTransactions.Control _this(org.omg.CORBA.ORB orb)
	{
		return org.omg.CosTransactions.ControlHelper.narrow(_this_object(orb));
	}
}
