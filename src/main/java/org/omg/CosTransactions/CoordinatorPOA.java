/*
 * Server-side skeleton base for Coordinator: a subclass supplies the seventeen operations named in
 * _mtable, and _invoke routes each request to one of them. Dispatch looks the operation name up,
 * unmarshals any argument from the request stream, calls the servant method, then writes either a
 * normal reply with the result or an exception reply for the user exceptions that operation
 * declares. _this narrows the servant's object reference through CoordinatorHelper.
 */
package org.omg.CosTransactions;

public abstract class CoordinatorPOA 
	extends org.omg.PortableServer.Servant 
	implements CoordinatorOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Operation name to case index, 0 through 16; every index has a matching case below, so the
	 * switch needs no default. For example "hash_transaction" maps to 8.
	 */
	static final private java.util.Map _mtable = new java.util.HashMap();
	static
	{
		_mtable.put("get_status", new Integer(0));
		_mtable.put("get_parent_status", new Integer(1));
		_mtable.put("get_top_level_status", new Integer(2));
		_mtable.put("is_same_transaction", new Integer(3));
		_mtable.put("is_ancestor_transaction", new Integer(4));
		_mtable.put("is_descendant_transaction", new Integer(5));
		_mtable.put("is_related_transaction", new Integer(6));
		_mtable.put("is_top_level_transaction", new Integer(7));
		_mtable.put("hash_transaction", new Integer(8));
		_mtable.put("hash_top_level_tran", new Integer(9));
		_mtable.put("register_resource", new Integer(10));
		_mtable.put("register_synchronization", new Integer(11));
		_mtable.put("register_subtran_aware", new Integer(12));
		_mtable.put("rollback_only", new Integer(13));
		_mtable.put("get_transaction_name", new Integer(14));
		_mtable.put("create_subtransaction", new Integer(15));
		_mtable.put("get_txcontext", new Integer(16));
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
		// An unknown name ends the request with BAD_OPERATION before any argument is read.
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		switch (method.intValue())
		{
			case 0: // get_status
			{
				// Status queries declare no user exceptions, so the result goes straight into a
				// normal reply.
				org.omg.CosTransactions.Status targetRet = get_status();
				output = handler.createReply();
				org.omg.CosTransactions.StatusHelper.write(output, targetRet);
				break;
			}            
			case 1: // get_parent_status
			{
				org.omg.CosTransactions.Status targetRet = get_parent_status();
				output = handler.createReply();
				org.omg.CosTransactions.StatusHelper.write(output, targetRet);
				break;
			}            
			case 2: // get_top_level_status
			{
				org.omg.CosTransactions.Status targetRet = get_top_level_status();
				output = handler.createReply();
				org.omg.CosTransactions.StatusHelper.write(output, targetRet);
				break;
			}            
			case 3: // is_same_transaction
			{
				// The argument is unmarshalled before the servant is called;
				// CoordinatorHelper.read narrows it, so a reference of another interface fails
				// with BAD_PARAM and a nil reference reaches the servant as null.
				org.omg.CosTransactions.Coordinator other = org.omg.CosTransactions.CoordinatorHelper.read(input);
				boolean targetRet = is_same_transaction(other);
				output = handler.createReply();
				output.write_boolean(targetRet);
				break;
			}            
			case 4: // is_ancestor_transaction
			{
				org.omg.CosTransactions.Coordinator other = org.omg.CosTransactions.CoordinatorHelper.read(input);
				boolean targetRet = is_ancestor_transaction(other);
				output = handler.createReply();
				output.write_boolean(targetRet);
				break;
			}            
			case 5: // is_descendant_transaction
			{
				org.omg.CosTransactions.Coordinator other = org.omg.CosTransactions.CoordinatorHelper.read(input);
				boolean targetRet = is_descendant_transaction(other);
				output = handler.createReply();
				output.write_boolean(targetRet);
				break;
			}            
			case 6: // is_related_transaction
			{
				org.omg.CosTransactions.Coordinator other = org.omg.CosTransactions.CoordinatorHelper.read(input);
				boolean targetRet = is_related_transaction(other);
				output = handler.createReply();
				output.write_boolean(targetRet);
				break;
			}            
			case 7: // is_top_level_transaction
			{
				// Operations without parameters never read from the input stream.
				boolean targetRet = is_top_level_transaction();
				output = handler.createReply();
				output.write_boolean(targetRet);
				break;
			}            
			case 8: // hash_transaction
			{
				int targetRet = hash_transaction();
				output = handler.createReply();
				// IDL unsigned long maps to Java int, so write_ulong sends the int's 32 bits
				// unchanged; a hash of 3000000000 is held as -1294967296 here and read back as
				// 3000000000 by an unsigned decoder.
				output.write_ulong(targetRet);
				break;
			}            
			case 9: // hash_top_level_tran
			{
				int targetRet = hash_top_level_tran();
				output = handler.createReply();
				output.write_ulong(targetRet);
				break;
			}            
			case 10: // register_resource
			{
				// The Resource is read outside the try block, so a failure while unmarshalling it
				// is never turned into an Inactive reply.
				org.omg.CosTransactions.Resource r = org.omg.CosTransactions.ResourceHelper.read(input);
				try
				{
					org.omg.CosTransactions.RecoveryCoordinator targetRet = register_resource(r);
					output = handler.createReply();
					org.omg.CosTransactions.RecoveryCoordinatorHelper.write(output, targetRet);
				}
				catch (org.omg.CosTransactions.Inactive exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.InactiveHelper.write(output, exception);
				}
				break;
			}            
			case 11: // register_synchronization
			{
				org.omg.CosTransactions.Synchronization sync = org.omg.CosTransactions.SynchronizationHelper.read(input);
				try
				{
					register_synchronization(sync);
					// A void operation still needs createReply; the normal reply then carries no
					// body.
					output = handler.createReply();
				}
				catch (org.omg.CosTransactions.Inactive exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.InactiveHelper.write(output, exception);
				}
				catch (org.omg.CosTransactions.SynchronizationUnavailable exception)
				{
					// Each declared user exception has its own catch and is written by its own
					// helper, so the client can tell Inactive from SynchronizationUnavailable.
					output = handler.createExceptionReply();
					org.omg.CosTransactions.SynchronizationUnavailableHelper.write(output, exception);
				}
				break;
			}            
			case 12: // register_subtran_aware
			{
				org.omg.CosTransactions.SubtransactionAwareResource r = org.omg.CosTransactions.SubtransactionAwareResourceHelper.read(input);
				try
				{
					// Success yields an empty normal reply; Inactive and NotSubtransaction each
					// become an exception reply.
					register_subtran_aware(r);
					output = handler.createReply();
				}
				catch (org.omg.CosTransactions.Inactive exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.InactiveHelper.write(output, exception);
				}
				catch (org.omg.CosTransactions.NotSubtransaction exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.NotSubtransactionHelper.write(output, exception);
				}
				break;
			}            
			case 13: // rollback_only
			{
				try
				{
					// Nothing is returned, so success is signalled by an empty normal reply and
					// Inactive by an exception reply.
					rollback_only();
					output = handler.createReply();
				}
				catch (org.omg.CosTransactions.Inactive exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.InactiveHelper.write(output, exception);
				}
				break;
			}            
			case 14: // get_transaction_name
			{
				String targetRet = get_transaction_name();
				output = handler.createReply();
				// CDR cannot encode a null string, so the servant has to return a non-null name.
				output.write_string(targetRet);
				break;
			}            
			case 15: // create_subtransaction
			{
				try
				{
					org.omg.CosTransactions.Control targetRet = create_subtransaction();
					output = handler.createReply();
					// The returned Control travels as an object reference, written through
					// ControlHelper.
					org.omg.CosTransactions.ControlHelper.write(output, targetRet);
				}
				catch (org.omg.CosTransactions.SubtransactionsUnavailable exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.SubtransactionsUnavailableHelper.write(output, exception);
				}
				catch (org.omg.CosTransactions.Inactive exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.InactiveHelper.write(output, exception);
				}
				break;
			}            
			case 16: // get_txcontext
			{
				try
				{
					org.omg.CosTransactions.PropagationContext targetRet = get_txcontext();
					output = handler.createReply();
					// Unavailable is the only exception declared here; the result is marshalled by
					// PropagationContextHelper.
					org.omg.CosTransactions.PropagationContextHelper.write(output, targetRet);
				}
				catch (org.omg.CosTransactions.Unavailable exception)
				{
					output = handler.createExceptionReply();
					org.omg.CosTransactions.UnavailableHelper.write(output, exception);
				}
				break;
			}            
		}
		// Non-null whenever a case ran, and the table guarantees one did.
		return output;
	}

	static private final String[] __ids = 
	{
		"IDL:omg.org/CosTransactions/Coordinator:1.0"
	};

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objid)
	{
		// Returns the single Coordinator id for any POA and object id.
		return __ids;
	}

	public org.omg.CosTransactions.Coordinator _this()
	{
		return org.omg.CosTransactions.CoordinatorHelper.narrow(_this_object());
	}

	public org.omg.CosTransactions.Coordinator _this(org.omg.CORBA.ORB orb)
	{
		return org.omg.CosTransactions.CoordinatorHelper.narrow(_this_object(orb));
	}
}
