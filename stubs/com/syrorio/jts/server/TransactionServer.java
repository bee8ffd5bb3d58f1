// Stand-in for the remote transaction server, not the real one: a small program that serves
// TransactionFactory, Control, Coordinator and Terminator over IIOP on localhost and the port
// given as its argument, reachable as corbaloc:iiop:localhost:PORT/TransactionFactory. It keeps
// each transaction's status in memory and serves only what the plug-in calls.
package com.syrorio.jts.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.UserException;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlHelper;
import org.omg.CosTransactions.ControlPOA;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorHelper;
import org.omg.CosTransactions.CoordinatorPOA;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionAwareResource;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.TerminatorHelper;
import org.omg.CosTransactions.TerminatorOperations;
import org.omg.CosTransactions.TerminatorPOATie;
import org.omg.CosTransactions.TransIdentity;
import org.omg.CosTransactions.TransactionFactoryPOA;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class TransactionServer extends TransactionFactoryPOA
{
   private final ORB _orb;
   private final POA _poa;
   private final Map _transactions = new HashMap();
   private int _count = 0;

   public static void main(String[] args) throws Exception
   {
      start(args[0]).run();
   }

   /**
    * Starts an ORB with the plug-in loaded, listening on localhost:port, and binds the factory
    * as the initial reference "TransactionFactory".
    */
   public static ORB start(String port) throws Exception
   {
      Properties props = new Properties();
      props.setProperty("org.omg.CORBA.ORBClass", "com.syrorio.jbroker.orb.ORB");
      props.setProperty("transaction.service", "com.syrorio.jts.client.TransactionService");
      props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
      props.setProperty("com.sun.corba.ee.ORBServerPort", port);
      ORB orb = ORB.init(new String[0], props);
      POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
      poa.the_POAManager().activate();
      TransactionServer server = new TransactionServer(orb, poa);
      ((com.syrorio.jbroker.orb.ORB)orb).getAdapterRegistry().getINSAdapter().getRegistry()
         .bind("TransactionFactory", server.activate(server), true);
      return(orb);
   }

   private TransactionServer(ORB orb, POA poa)
   {
      _orb = orb;
      _poa = poa;
   }

   /**
    * Through the POA: a servant's _this() made during a request would name the invoked object.
    */
   private org.omg.CORBA.Object activate(Servant servant)
   {
      try {
         return(_poa.servant_to_reference(servant));
      } catch(UserException ex) {
         throw new INTERNAL(ex.toString());
      }
   }

   public synchronized Control create(int time_out)
   {
      Transaction tx = new Transaction(++_count, time_out);
      _transactions.put(new String(tx._otid.tid), tx);
      return(tx._control);
   }

   public synchronized Control recreate(PropagationContext ctx)
   {
      Transaction tx = (Transaction)_transactions.get(new String(ctx.current.otid.tid));
      if(tx == null) throw new INVALID_TRANSACTION("unknown otid");
      return(tx._control);
   }

   /**
    * One transaction: its Coordinator, and its Terminator through the tie.
    */
   private class Transaction extends CoordinatorPOA implements TerminatorOperations
   {
      private final otid_t _otid;
      private final String _name;
      private final int _timeout;
      private final long _deadline;
      private Status _status = Status.StatusActive;
      private final Coordinator _coordinator;
      private final Terminator _terminator;
      private final Control _control;

      Transaction(int number, int timeout)
      {
         _otid = new otid_t(0, 0, ("tx" + number).getBytes());
         _name = "transaction-" + number;
         _timeout = timeout;
         _deadline = (timeout == 0) ? 0 : System.currentTimeMillis() + 1000L * timeout;
         _coordinator = CoordinatorHelper.narrow(activate(this));
         _terminator = TerminatorHelper.narrow(activate(new TerminatorPOATie(this)));
         _control = ControlHelper.narrow(activate(new ControlPOA() {
            public Terminator get_terminator() { return(_terminator); }
            public Coordinator get_coordinator() { return(_coordinator); }
         }));
      }

      /**
       * An active transaction past its timeout is rolled back here.
       */
      public synchronized Status get_status()
      {
         if((_status == Status.StatusActive) && (_deadline != 0) && (System.currentTimeMillis() > _deadline))
            _status = Status.StatusRolledBack;
         return(_status);
      }

      public synchronized void rollback_only() throws Inactive
      {
         if(get_status() == Status.StatusActive) _status = Status.StatusMarkedRollback;
         else if(_status != Status.StatusMarkedRollback) throw new Inactive();
      }

      public String get_transaction_name()
      {
         return(_name);
      }

      public PropagationContext get_txcontext()
      {
         return(new PropagationContext(_timeout, new TransIdentity(_coordinator, _terminator, _otid),
            new TransIdentity[0], _orb.create_any()));
      }

      /**
       * The report_heuristics argument is ignored, so no heuristic outcome is ever reported. A
       * CosTransactions Terminator given true reports inconsistent or possibly inconsistent
       * outcomes as HeuristicMixed or HeuristicHazard. Here commit only changes the status held in
       * memory.
       */
      public synchronized void commit(boolean report_heuristics)
      {
         if(get_status() == Status.StatusActive)
         {
            _status = Status.StatusCommitted;
            return;
         }
         if(_status == Status.StatusMarkedRollback) _status = Status.StatusRolledBack;
         throw new TRANSACTION_ROLLEDBACK(_name);
      }

      public synchronized void rollback()
      {
         if((get_status() == Status.StatusActive) || (_status == Status.StatusMarkedRollback))
            _status = Status.StatusRolledBack;
      }

      // Nothing calls these.
      public Status get_parent_status() { throw new NO_IMPLEMENT(); }
      public Status get_top_level_status() { throw new NO_IMPLEMENT(); }
      public boolean is_same_transaction(Coordinator tc) { throw new NO_IMPLEMENT(); }
      public boolean is_ancestor_transaction(Coordinator tc) { throw new NO_IMPLEMENT(); }
      public boolean is_descendant_transaction(Coordinator tc) { throw new NO_IMPLEMENT(); }
      public boolean is_related_transaction(Coordinator tc) { throw new NO_IMPLEMENT(); }
      public boolean is_top_level_transaction() { throw new NO_IMPLEMENT(); }
      public int hash_transaction() { throw new NO_IMPLEMENT(); }
      public int hash_top_level_tran() { throw new NO_IMPLEMENT(); }
      /**
       * A CosTransactions Coordinator enlists resources and synchronizations in the transaction,
       * returning a RecoveryCoordinator for each resource. This stub throws NO_IMPLEMENT instead,
       * so no participant is ever prepared or told the outcome.
       */
      public RecoveryCoordinator register_resource(Resource r) { throw new NO_IMPLEMENT(); }
      public void register_synchronization(Synchronization sync) { throw new NO_IMPLEMENT(); }
      public void register_subtran_aware(SubtransactionAwareResource r) { throw new NO_IMPLEMENT(); }
      public Control create_subtransaction() { throw new NO_IMPLEMENT(); }
   }
}
