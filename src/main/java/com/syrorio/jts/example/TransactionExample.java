package com.syrorio.jts.example;

import java.util.Properties;

import javax.transaction.UserTransaction;

import org.omg.CORBA.ORB;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Current;

/**
 * Does the host's part: starts the ORB with the plug-in and the transaction server's address
 * (iiop:localhost:PORT) from the first argument, then performs each further argument as one
 * call and prints its outcome and the status after it. The calls: begin, commit, rollback,
 * rollback-only, status, timeout=N, suspend, resume, name.
 */
public class TransactionExample
{
   private static final String[] STATUS_NAMES = { "active", "marked rollback", "prepared",
      "committed", "rolled back", "unknown", "no transaction", "preparing", "committing",
      "rolling back" };

   public static void main(String[] args) throws Exception
   {
      Properties props = new Properties();
      props.setProperty("org.omg.CORBA.ORBClass", "com.syrorio.jbroker.orb.ORB");
      props.setProperty("transaction.service", "com.syrorio.jts.client.TransactionService");
      props.setProperty("transaction.service.remote.addresses", args[0]);
      ORB orb = ORB.init(new String[0], props);

      UserTransaction ut = (UserTransaction)orb.resolve_initial_references("UserTransaction");
      Current current = (Current)orb.resolve_initial_references("TransactionCurrent");
      Control suspended = null;

      for(int i = 1; i < args.length; i++)
      {
         String call = args[i];
         String outcome = "done";
         try {
            if(call.equals("begin")) ut.begin();
            else if(call.equals("commit")) ut.commit();
            else if(call.equals("rollback")) ut.rollback();
            else if(call.equals("rollback-only")) ut.setRollbackOnly();
            else if(call.equals("status")) outcome = STATUS_NAMES[ut.getStatus()];
            else if(call.startsWith("timeout=")) ut.setTransactionTimeout(Integer.parseInt(call.substring(8)));
            else if(call.equals("suspend")) suspended = current.suspend();
            else if(call.equals("resume")) current.resume(suspended);
            else if(call.equals("name")) outcome = current.get_transaction_name();
            else outcome = "unknown call";
         } catch(Exception ex) {
            outcome = ex.toString().split("\n")[0];
         }
         System.out.println(call + ": " + outcome + " (status " + STATUS_NAMES[ut.getStatus()] + ")");
      }

      orb.destroy();
   }
}
