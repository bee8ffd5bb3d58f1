package com.syrorio.jts.client;

import com.syrorio.jbroker.orb.LocalityConstrainedObject;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.NoTransaction;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionsUnavailable;

/**
 * JBroker JTS client implementation for User Transaction interface.
 * 
 */
class UserTransactionImpl extends LocalityConstrainedObject implements UserTransaction {
   private final TransactionCurrentImpl _txCurrent;

   public UserTransactionImpl(TransactionCurrentImpl txCurrent) {
      _txCurrent = txCurrent;
   }

   /**
    * Create a new transaction and associate it with the current thread.
    * @exception NotSupportedException - Thread is already associated with a transaction
    * and the transaction manager implementation does not support nested transactions.
    */
   public void begin() throws NotSupportedException, SystemException {
      try {
         _txCurrent.begin();
      } catch (SubtransactionsUnavailable e) {
         // A thread already holding a transaction is the only case mapped to
         // NotSupportedException.
         throw new NotSupportedException();
      } catch (Throwable t) {
         throw new SystemException(t.toString());
      }
   }

   /**
    * Complete the transaction associated with the current thread and disassociate the
    * transaction with the current thread.
    */
   public void commit() throws RollbackException, HeuristicMixedException,
         HeuristicRollbackException, SecurityException, IllegalStateException,
         SystemException {
      try {
         // Passing true asks for heuristic outcomes, so HeuristicMixed and HeuristicHazard can be
         // mapped below.
         _txCurrent.commit(true);
      } catch (NoTransaction e) {
         throw new IllegalStateException();
      } catch (HeuristicMixed e) {
         throw new HeuristicMixedException();
      } catch (HeuristicHazard e) {
         // HeuristicHazard has no JTA exception of its own and is reported as
         // HeuristicMixedException.
         throw new HeuristicMixedException();
      } catch (TRANSACTION_ROLLEDBACK e) {
         // The service rolled the transaction back instead, e.g. one marked rollback-only.
         throw new RollbackException();
      } catch (Throwable t) {
         // Any other failure, runtime errors included, becomes SystemException with its text.
         throw new SystemException(t.toString());
      }
   }

   /**
    * Rollback the transaction associated with the current thread and disassociate the
    * transaction associated with the current thread.
    */
   public void rollback() throws IllegalStateException, SecurityException,
         SystemException {
      try {
         _txCurrent.rollback();
      } catch (NoTransaction e) {
         throw new IllegalStateException();
      } catch (Throwable t) {
         throw new SystemException(t.toString());
      }
   }

   /**
    * Modify the transaction associated with the current thread such that the only possible
    * outcome of the transaction is to rollback the transaction.
    */
   public void setRollbackOnly() throws IllegalStateException, SystemException {
      try {
         // A missing or no longer active transaction surfaces as IllegalStateException, any
         // coordinator failure as SystemException.
         _txCurrent.rollback_only();
      } catch (NoTransaction e) {
         throw new IllegalStateException();
      } catch (Throwable t) {
         throw new SystemException(t.toString());
      }
   }

   /**
    * Obtain the status of the transaction associated with the current thread.
    * @throws SystemException If an unexpected error occurs.
    * @return The transaction status.
    */
   public int getStatus() throws SystemException {
      try {
         // get_status() swallows coordinator errors, so a failure there shows up as
         // StatusNoTransaction, not SystemException.
         return (CosStatus_to_XAStatus(_txCurrent.get_status()));
      } catch (Throwable t) {
         throw new SystemException(t.toString());
      }
   }

   /**
    * Modify the timeout value that is associated with transactions started by the current thread.
    * @param seconds The value of the timeout for the transaction in seconds.
    * @throws SystemException If an unexpected error occurs.
    */
   public void setTransactionTimeout(int seconds) throws SystemException {
      try {
         // Affects only the next begin() on this thread.
         _txCurrent.set_timeout(seconds);
      } catch (Throwable t) {
         throw new SystemException(t.toString());
      }
   }

   /**
    * Returns the CosTransactions value, which lines up with javax.transaction.Status:
    * StatusNoTransaction is 6, as is STATUS_NO_TRANSACTION. Unrecognized values give
    * StatusUnknown.
    */
   private static int CosStatus_to_XAStatus(Status status) {
      if (status.equals(Status.StatusActive))
         return Status.StatusActive.value();
      else if (status.equals(Status.StatusMarkedRollback))
         return Status.StatusMarkedRollback.value();
      else if (status.equals(Status.StatusPrepared))
         return Status.StatusPrepared.value();
      else if (status.equals(Status.StatusCommitted))
         return Status.StatusCommitted.value();
      else if (status.equals(Status.StatusRolledBack))
         return Status.StatusRolledBack.value();
      else if (status.equals(Status.StatusUnknown))
         return Status.StatusUnknown.value();
      else if (status.equals(Status.StatusNoTransaction))
         return Status.StatusNoTransaction.value();
      else if (status.equals(Status.StatusPreparing))
         return Status.StatusPreparing.value();
      else if (status.equals(Status.StatusCommitting))
         return Status.StatusCommitting.value();
      else if (status.equals(Status.StatusRollingBack))
         return Status.StatusRollingBack.value();
      else
         return Status.StatusUnknown.value();
   }
}
