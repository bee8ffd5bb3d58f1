package com.syrorio.jts.client;

import com.syrorio.jbroker.api.transaction.ThreadContext;
import com.syrorio.jbroker.orb.LocalityConstrainedObject;

import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.CosTransactions.TransIdentity;
import org.omg.CosTransactions.TransactionFactory;
import org.omg.CosTransactions.TransactionFactoryHelper;
import org.omg.CosTransactions.otid_t;

/**
 * JBroker JTS client implementation for Transaction Factory interface.
 * 
 */
class TransactionFactoryImpl extends LocalityConstrainedObject
              implements TransactionFactory
{
   private final static boolean _debug = (System.getProperty("JTSDebug") != null);

   /**
    * Static, so all instances share the context built with whichever ORB first asked for it.
    */
   private static PropagationContext _emptyContext = null;

   private ORB _orb;
   private ThreadContext _threadContext;
   private TransactionFactory _remoteTxFactory;
   private String _lookupName;
   
   /**
    * Constructor - builds the corbaloc lookup URL of the remote
    * transaction factory if remote address(es) were specified.
    */
   TransactionFactoryImpl(ORB orb, ThreadContext threadContext, Properties props)
   {
   	_orb = orb;
    _threadContext = threadContext;

    String addresses = (props == null) ? null : props.getProperty("transaction.service.remote.addresses");

    if(addresses != null)
    {
    	// Example: addresses "iiop:host:900" give "corbaloc:iiop:host:900/TransactionFactory".
    	_lookupName = "corbaloc:" + addresses + "/TransactionFactory";
   	}
   	else
    {
    	_lookupName = null;
    }

    if(_debug) System.out.println("ClientTX - addresses = " + addresses);
    if(_debug) System.out.println("ClientTX - lookupURL = " + _lookupName);
   }

   private TransactionFactory getRemoteFactory()
   {
   	// Resolved lazily and cached once non-null; a failed lookup reaches the caller and, like an
   	// absent one, is retried on the next call.
   	if((_remoteTxFactory == null) && (_lookupName != null)) {
	   	try {
		   	_remoteTxFactory = TransactionFactoryHelper.narrow(_orb.string_to_object(_lookupName));
		} catch(Throwable ex) {
			if(_debug) System.out.println("ClientTX - " + ex);
			throw ex;
		}
	}
	
  	return(_remoteTxFactory);
  }

  /**
   * Create transaction.
   * @param timeout Timeout for transaction
   * @return New transaction Control
   */
  public Control create(int timeout)
  {
  	if(_debug) System.out.println("ClientTX - create()");
  	if(getRemoteFactory() != null)
  	{
		return _remoteTxFactory.create(timeout);
  	}
  	else
  	{
	  	// With no remote address every create returns null.
	  	return(null);
  	}
  }

  /**
   * Recreate transaction from propgation context.
   * @param ctx Propagation Context
   * @return Recreated Control
   */
  public Control recreate(PropagationContext ctx)
  {
  	if(_debug) System.out.println("ClientTX - recreate()");
  	return((getRemoteFactory() != null) ? _remoteTxFactory.recreate(ctx) : null);
  }

  /**
   * This method is invoked by the ORB infrastucture when a client
   * is preparing to send a request to the server.
   */
  public void sendingRequest(int requestId, OutputStream os)
  {
    // Every outgoing request carries a context, the shared empty one when the thread has none, so
    // the receiver always has one to read.
    PropagationContextHelper.write(os, getPropagationContext());
  }

  /**
   * This method is invoked by the ORB infrastucture when a client
   * has received a reply from the server.
   */
  public void receivedReply(int requestId, InputStream is, java.lang.Exception orbException) {
    // Read only to consume it from the stream; the thread's transaction association is not
    // changed.
    PropagationContextHelper.read(is);
  }

  /**
   * This method is invoked by the ORB infrastucture when the server
   * has received a request from the client.
   */
  public void receivedRequest(int requestId, InputStream is) {
    // Read only to consume it from the stream; no transaction is imported into this thread.
    PropagationContextHelper.read(is);
  }

  /**
   * This method is invoked by the ORB infrastucture when the server
   * is preparing to send the reply for the client request.
   */
  public void sendingReply(int requestId, OutputStream os) {
    // Replies carry the context the same way requests do.
    PropagationContextHelper.write(os, getPropagationContext());
  }

  TransactionContext getTransactionContext()
  {
  	TransactionContext context = (TransactionContext)_threadContext.getContext();
  	
  	if(context == null)
  	{
  		context = new TransactionContext();
  		_threadContext.pushContext(context);
  	}
  	
  	return(context);
  }
  
  PropagationContext getPropagationContext()
  {
  	PropagationContext propcontext;
	TransactionContext context = getTransactionContext();
	// Falls back when the thread has no transaction or its context could not be fetched.
	if( (propcontext = context.getPropagationContext()) == null)
	{
		propcontext = getEmptyPropagationContext();
	}
	
	return(propcontext);
  }
  
  PropagationContext getEmptyPropagationContext()
  {
      if(_emptyContext == null)
  	  {
  	  	Any specificData = _orb.create_any();
  	  	specificData.insert_boolean(false);
  	  	// Timeout 0, no parents, and an otid with formatID -1, which XA uses for a null XID, with
  	  	// an empty tid; the Any holds false.
  	  	_emptyContext = new PropagationContext(0, new TransIdentity(null, null, new otid_t(-1, 0, new byte[0]) ), new TransIdentity[0], specificData);
  	  }

      return(_emptyContext);
  }
}
