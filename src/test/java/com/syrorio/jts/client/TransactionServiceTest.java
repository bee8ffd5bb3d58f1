/*
 * Tests the plug-in without a transaction server: one shared ORB has no remote address, and one
 * ORB points at a port where nothing listens. With no address, begin succeeds but the status stays
 * at no transaction. With an unreachable address, begin throws SystemException.
 */
package com.syrorio.jts.client;

import static org.junit.Assert.*;

import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Current;

public class TransactionServiceTest
{
   /**
    * Shared by the first two tests; created once before they run and destroyed after both.
    */
   private static ORB _orb;

   @BeforeClass
   public static void startOrb()
   {
      _orb = TestOrbs.init();
   }

   @AfterClass
   public static void stopOrb()
   {
      _orb.destroy();
   }

   @Test
   public void pluginStartPublishesTheThreeObjects() throws Exception
   {
      assertTrue(_orb.resolve_initial_references("TransactionFactory") instanceof TransactionFactoryImpl);
      assertTrue(_orb.resolve_initial_references("TransactionCurrent") instanceof Current);
      UserTransaction ut = (UserTransaction)_orb.resolve_initial_references("UserTransaction");
      assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
   }

   @Test
   public void beginWithNoRemoteAddressLeavesNoTransaction() throws Exception
   {
      UserTransaction ut = (UserTransaction)_orb.resolve_initial_references("UserTransaction");
      // Does not throw: with no remote address configured, begin creates nothing and the thread
      // stays without a transaction.
      ut.begin();
      assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
   }

   @Test
   public void beginWithTheServerDownFails() throws Exception
   {
      // Connect retries cut from a minute to half a second.
      ORB orb = TestOrbs.init("transaction.service.remote.addresses", "iiop:localhost:" + TestOrbs.freePort(),
         "com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:500:100:500");
      try {
         ((UserTransaction)orb.resolve_initial_references("UserTransaction")).begin();
         // fail throws AssertionError, which the SystemException catch does not take, so a begin
         // that succeeds fails the test.
         fail("begin with no server listening");
      } catch(SystemException expected) {
      } finally {
         orb.destroy();
      }
   }
}
