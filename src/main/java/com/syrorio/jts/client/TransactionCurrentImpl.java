package com.syrorio.jts.client;

import com.syrorio.jbroker.api.transaction.ThreadContext;
import com.syrorio.jbroker.orb.LocalityConstrainedObject;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.TransactionFactory;
import org.omg.CosTransactions.Unavailable;

/**
 * JBroker JTS client implementation for Transaction Current interface.
 * 
 */
public class TransactionCurrentImpl extends LocalityConstrainedObject implements Current {
   private final static boolean _debug = (System.getProperty("JTSDebug") != null);
   
   private final TransactionFactory _factory;
   private final ThreadContext _threadContext;

   public TransactionCurrentImpl(TransactionFactory factory, ThreadContext threadContext)
   {
   	_factory = factory;
   	_threadContext = threadContext;
  }

  /**
   * Called from each update implementation to retrieve the corresponding
   * TransactionContext for the current thread, or create a new context
   * if one is not found.
   * @return Current TransactionContext or newly created Context if needed
   */
  TransactionContext getTransactionContext()
  {
  	// Creates and pushes a context on first use, so every method below gets a non-null context;
  	// even get_status() or get_control() pushes one.
  	TransactionContext context = (TransactionContext)_threadContext.getContext();
  	
  	if(context == null)
  	{
  		context = new TransactionContext();
  		_threadContext.pushContext(context);
  	}
  	
  	return(context);
  }
   
 /**
   * Called by application or container.
   * Creates a new transaction if none already exists.
   * If a transaction is already associated with the current thread,
   * the exception SubtransactionsUnavailable is raised.
   * @exception SubtransactionsUnavailable
   */
  public void begin()
  throws SubtransactionsUnavailable
  {
  	TransactionContext context = getTransactionContext();
  	
  	if(context.haveTransaction())
  	{
  		throw new SubtransactionsUnavailable();
  	}
  	
  	// The factory built by TransactionService returns null when no remote address is configured;
  	// begin() then returns normally but haveTransaction() stays false.
  	context.setControl(_factory.create(context.getTimeout()));
  }

  /**
   * Called by application or container.
   * Completes the transaction associated with the current thread.
   * When the method is complete, there is no transaction associated
   * with the current thread.  If there is no transaction associated
   * with the current thread, the exception NoTransaction is raised.
   * @exception NoTransaction
   * @exception HeuristicMixed
   * @exception HeuristicHazard
   */
  public void commit(boolean report_heuristics)
  throws NoTransaction, HeuristicMixed, HeuristicHazard
  {
  	TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control == null)
  	{
  		throw new NoTransaction();
  	}

  	try {
	  	control.get_terminator().commit(report_heuristics);
  	} catch(Unavailable ex) {
  		// Unavailable from the terminator is reported to the caller as NoTransaction.
  		throw new NoTransaction();
  	}
  	finally {
	  	// Runs even when commit throws a heuristic or Unavailable, so the thread is left without a
	  	// transaction whatever the outcome.
	  	context.setControl(null);
  	}
  }

  /**
   * Called by application or container.
   * Rolls back the transaction associated with the current thread.
   * When the method is complete, there is no transaction associated with
   * the current thread. If there is no transaction associated with the
   * current thread, the exception NoTransaction is raised.
   * @exception NoTransaction
   */
  public void rollback()
  throws NoTransaction
  {
  	TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control == null)
  	{
  		throw new NoTransaction();
  	}

  	try {
	  	control.get_terminator().rollback();
  	} catch(Unavailable ex) {
  		// Unavailable from the terminator is reported as NoTransaction; the control is cleared
  		// either way.
  		throw new NoTransaction();
  	}
  	finally {
	  	context.setControl(null);
  	}
  }

  /**
   * Modifies the transaction associated with the current thread such that
   * the only possible outcome of the transaction is to roll back the
   * transaction. If there is no current transaction, the exception 
   * NoTransaction is raised.
   * @exception NoTransaction
   */
  public void rollback_only()
  throws NoTransaction
  {
  	TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control == null)
  	{
  		throw new NoTransaction();
  	}

  	try {
	  	control.get_coordinator().rollback_only();
  	} catch(Inactive | Unavailable ex) {
  		// A transaction that is no longer active can't be marked; Inactive and Unavailable are
  		// reported as NoTransaction, other coordinator failures reach the caller.
  		throw new NoTransaction();
  	}
  }

  /**
   * Returns the status of the transaction associated with the current
   * thread.
   */
  public Status get_status()
  {
  	TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control != null)
  	{
		// Any failure reading the status is reported as StatusNoTransaction, the same as having no
		// transaction.
		try {
			return control.get_coordinator().get_status();
		} catch(Throwable ex) {
			// doesn't matter
		}
	}
	
  	return Status.StatusNoTransaction;
  }

  /**
   * Return the name of the transaction associated with the current thread.
   * If there is no current transaction, then null is returned.
   */
  public String get_transaction_name()
  {
  	TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control != null)
  	{
		try {
			// A failure here returns null, the same as having no transaction.
			return control.get_coordinator().get_transaction_name();
		} catch(Throwable ex) {
			// doesn't matter
		}
	}
	
  	return null;
  }


  /**
   * Sets the timeout value used by the begin method when the application or
   * system is executing in the current thread.
   */
  public void set_timeout(int seconds)
  {
  	if(getTransactionContext() != null)
  	{
  		// Only the next begin() uses this; a running transaction keeps the timeout it was created
  		// with.
  		getTransactionContext().setTimeout(seconds);
  	}
  }

  /**
   * Returns the timeout value that will be used by the current transaction.
   */
  public int get_timeout()
  {
  	if(getTransactionContext() != null)
  	{
  		return getTransactionContext().getTimeout();
  	}
  	
  	return(0);
  }

  /**
   * Returns the control associated with the transaction bound to the 
   * current thread. If there is no
   * transaction associated with the current thread null is returned.
   * @return Active Control or null if no transaction is associated with
   * the current thread
   */
  public Control get_control()
  {
  	return getTransactionContext().getControl();
  }

  /**
   * Allows the current thread's transaction context to be detached 
   * from the current thread. Once detached, the transaction represented
   * by the transaction context can be resumed at a later point by calling
   * resume.
   * @return The current Control object or null if no transaction is associated
   * with the current thread
   */
  public Control suspend()
  {
    TransactionContext context = getTransactionContext();
  	Control control = context.getControl();
  	
  	if(control != null)
  	{
	  	// Clearing the control also drops the propagation context, so outbound calls carry the
	  	// empty context until resume().
	  	context.setControl(null);
	}
  	
  	return(control);
  }

  /**
   * Associates the current thread with the transaction context represented
   * by tx_context.
   * @param tx_context Suspended Control object successfully returned
   * from a previous suspend invocation which had not yet been passed
   * to an invocation of resume
   * @exception InvalidControl
   */
  public void resume(Control tx_context)
  throws InvalidControl
  {
    TransactionContext context = getTransactionContext();

  	// Rejects null and refuses to replace an existing association; the control itself is not
  	// checked beyond that.
  	if((tx_context == null) || context.haveTransaction())
  	{
  		throw new InvalidControl();
  	}

  	context.setControl(tx_context);
  }
}
