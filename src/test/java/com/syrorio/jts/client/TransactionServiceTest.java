package com.syrorio.jts.client;

import static org.junit.Assert.*;

import java.util.Properties;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.TransactionFactory;

public class TransactionServiceTest
{
   @Test
   public void pluginStartPublishesTheThreeObjects() throws Exception
   {
      Properties props = new Properties();
      props.setProperty("org.omg.CORBA.ORBClass", "com.syrorio.jbroker.orb.ORB");
      props.setProperty("transaction.service", "com.syrorio.jts.client.TransactionService");
      ORB orb = ORB.init(new String[0], props);
      try {
         assertTrue(orb.resolve_initial_references("TransactionFactory") instanceof TransactionFactoryImpl);
         assertTrue(orb.resolve_initial_references("TransactionCurrent") instanceof Current);
         UserTransaction ut = (UserTransaction)orb.resolve_initial_references("UserTransaction");
         assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
      } finally {
         orb.destroy();
      }
   }
}
