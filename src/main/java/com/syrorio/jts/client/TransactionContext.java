/*
 * Holds one thread's transaction state: its Control, the timeout for new transactions, and the
 * propagation context fetched from the Control's coordinator whenever setControl runs. Passing
 * null to setControl clears both the Control and the context.
 */
package com.syrorio.jts.client;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.Unavailable;

/**
 * Holds the TM Control and timeout value for the current thread's
 * transaction.
 *
 */
class TransactionContext {
   private final static boolean _debug = (System.getProperty("JTSDebug") != null);

   /**
    * Default until setTimeout changes it; setControl never resets it.
    */
   int _timeout = 60;
   Control _control = null;
   PropagationContext _propcontext;

   boolean haveTransaction() {
   	return(_control != null);
   }

   int getTimeout() {
   	return(_timeout);
   }

   int setTimeout(int timeout) {
   	_timeout = timeout;
   	return(_timeout);
   }

   Control getControl() {
   	return(_control);
   }

   void setControl(Control control) {
   	// Cleared first, so a null control or an Unavailable failure leaves no stale context behind.
   	_propcontext = null;

   	if(control != null)
   	{
      	try
      	{
     		_propcontext = control.get_coordinator().get_txcontext();
     		if(_debug) System.out.println("TransContext - COORD: " + _propcontext.current.coord);
     		if(_debug) System.out.println("TransContext - TERM : " + _propcontext.current.term);
     	}
     	catch(Unavailable ex)
     	{
     		if(_debug) System.out.println("TransContext - Error getting propagation context");
     	}
   	}
   	
    // Set even when the lookup failed, so haveTransaction can be true while getPropagationContext
    // returns null.
    _control = control;
   }

   PropagationContext getPropagationContext() { return(_propcontext); }
}
