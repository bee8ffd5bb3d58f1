package com.syrorio.jts.client;

import static org.junit.Assert.*;

import com.syrorio.jts.server.TransactionServer;

import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.InvalidControl;
import org.omg.CosTransactions.TransactionFactory;

/**
 * The jobs of UserTransaction, TransactionCurrent and TransactionFactory against the transaction
 * server stand-in.
 */
public class UserTransactionTest
{
   private static ORB _server;
   private static ORB _orb;
   private static UserTransaction _ut;
   private static Current _current;

   @BeforeClass
   public static void startOrbs() throws Exception
   {
      String port = TestOrbs.freePort();
      _server = TransactionServer.start(port);
      _orb = TestOrbs.init("transaction.service.remote.addresses", "iiop:localhost:" + port);
      _ut = (UserTransaction)_orb.resolve_initial_references("UserTransaction");
      _current = (Current)_orb.resolve_initial_references("TransactionCurrent");
   }

   @AfterClass
   public static void stopOrbs()
   {
      _orb.destroy();
      _server.destroy();
   }

   @After
   public void leaveNoTransaction()
   {
      // Detaches whatever the test left on the thread, whether active, finished or timed out; the
      // returned Control is dropped.
      _current.suspend();
   }

   /**
    * Asks the server directly, bypassing the client's record of the thread's transaction.
    */
   private static org.omg.CosTransactions.Status serverStatus(Control control) throws Exception
   {
      return(control.get_coordinator().get_status());
   }

   @Test
   public void beginAndCommit() throws Exception
   {
      _ut.begin();
      assertEquals(Status.STATUS_ACTIVE, _ut.getStatus());
      Control control = _current.get_control();
      // The Control is taken before commit because commit clears the thread's association, as the
      // null get_control afterwards shows.
      _ut.commit();
      assertEquals(Status.STATUS_NO_TRANSACTION, _ut.getStatus());
      assertNull(_current.get_control());
      assertEquals(org.omg.CosTransactions.Status.StatusCommitted, serverStatus(control));
   }

   @Test
   public void rollback() throws Exception
   {
      // Uses Current to begin and roll back, while the status is read through UserTransaction, so
      // both work on the same thread transaction.
      _current.begin();
      Control control = _current.get_control();
      _current.rollback();
      assertEquals(Status.STATUS_NO_TRANSACTION, _ut.getStatus());
      assertEquals(org.omg.CosTransactions.Status.StatusRolledBack, serverStatus(control));
   }

   @Test
   public void rollbackOnlyMakesCommitFail() throws Exception
   {
      _ut.begin();
      Control control = _current.get_control();
      _ut.setRollbackOnly();
      assertEquals(Status.STATUS_MARKED_ROLLBACK, _ut.getStatus());
      try {
         _ut.commit();
         fail("commit of a transaction marked rollback-only");
      } catch(RollbackException expected) {
      }
      assertEquals(Status.STATUS_NO_TRANSACTION, _ut.getStatus());
      assertEquals(org.omg.CosTransactions.Status.StatusRolledBack, serverStatus(control));
   }

   @Test
   public void rollbackOnlyOfAFinishedTransactionFails() throws Exception
   {
      _ut.begin();
      // Suspending first lets the test commit through the server's Terminator while the thread
      // holds no transaction. Resuming then leaves the thread holding a committed transaction.
      Control control = _current.suspend();
      control.get_terminator().commit(false);
      _current.resume(control);
      try {
         _ut.setRollbackOnly();
         fail("setRollbackOnly of a committed transaction");
      } catch(IllegalStateException expected) {
      }
      // The transaction is still on the thread, and the status reflects the server's committed
      // state.
      assertEquals(Status.STATUS_COMMITTED, _ut.getStatus());
   }

   @Test
   public void timeoutGoesToTheNextBegin() throws Exception
   {
      // The timeout is not applied to any running transaction; the next begin passes it on, as the
      // context's timeout of 1 shows.
      _ut.setTransactionTimeout(1);
      try {
         assertEquals(1, _current.get_timeout());
         _ut.begin();
         assertEquals(1, _current.get_control().get_coordinator().get_txcontext().timeout);
         Thread.sleep(1500);
         assertEquals(Status.STATUS_ROLLEDBACK, _ut.getStatus());
      } finally {
         // Restored to 60 so that later begins in this class do not expire after one second.
         _ut.setTransactionTimeout(60);
      }
   }

   @Test
   public void suspendAndResume() throws Exception
   {
      _ut.begin();
      Control control = _current.get_control();
      // assertSame: suspend and resume hand back the very Control object, not an equal copy.
      assertSame(control, _current.suspend());
      assertNull(_current.get_control());
      assertEquals(Status.STATUS_NO_TRANSACTION, _ut.getStatus());
      _current.resume(control);
      assertSame(control, _current.get_control());
      assertEquals(Status.STATUS_ACTIVE, _ut.getStatus());
      _ut.rollback();
   }

   @Test
   public void transactionName() throws Exception
   {
      _ut.begin();
      String name = _current.get_transaction_name();
      assertNotNull(name);
      assertEquals(_current.get_control().get_coordinator().get_transaction_name(), name);
      _ut.rollback();
      // After rollback the thread has no transaction, so there is no name.
      assertNull(_current.get_transaction_name());
   }

   @Test
   public void factoryCreatesAndRecreatesThroughTheServer() throws Exception
   {
      TransactionFactory factory = (TransactionFactory)_orb.resolve_initial_references("TransactionFactory");
      Control created = factory.create(0);
      // recreate looks the transaction up by its otid tid. Committing through the recreated
      // Control and reading status through the created one shows both name one server transaction.
      Control recreated = factory.recreate(created.get_coordinator().get_txcontext());
      recreated.get_terminator().commit(false);
      assertEquals(org.omg.CosTransactions.Status.StatusCommitted, serverStatus(created));
   }

   @Test
   public void errorPaths() throws Exception
   {
      // With no transaction on the thread, all three calls throw IllegalStateException, and
      // resume(null) throws InvalidControl.
      try { _ut.commit(); fail("commit"); } catch(IllegalStateException expected) {}
      try { _ut.rollback(); fail("rollback"); } catch(IllegalStateException expected) {}
      try { _ut.setRollbackOnly(); fail("setRollbackOnly"); } catch(IllegalStateException expected) {}
      try { _current.resume(null); fail("resume(null)"); } catch(InvalidControl expected) {}

      _ut.begin();
      Control control = _current.get_control();
      // A nested begin is refused with NotSupportedException, and resuming while the thread
      // already holds a transaction throws InvalidControl.
      try { _ut.begin(); fail("begin while active"); } catch(NotSupportedException expected) {}
      try { _current.resume(control); fail("resume while active"); } catch(InvalidControl expected) {}
      _ut.rollback();
   }
}
