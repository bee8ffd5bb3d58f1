package com.syrorio.jts.client;

import static org.junit.Assert.*;

import com.syrorio.jts.server.TransactionServer;

import javax.transaction.UserTransaction;

import org.junit.Test;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.CosTransactions.Current;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.RecoveryCoordinatorHelper;
import org.omg.CosTransactions.RecoveryCoordinatorPOATie;
import org.omg.CosTransactions.Status;
import org.omg.IOP.Codec;
import org.omg.IOP.ENCODING_CDR_ENCAPS;
import org.omg.IOP.Encoding;
import org.omg.IOP.TransactionService;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class PropagationTest
{
   /**
    * Keeps the transaction service context of the last request that its ORB received.
    */
   public static class ContextReader extends LocalObject implements ORBInitializer, ServerRequestInterceptor
   {
      /**
       * Static, so the instance registered in post_init and the test share one value. Volatile,
       * because an ORB request thread writes it and the test thread reads it after the call
       * returns.
       */
      static volatile PropagationContext _received;
      /**
       * Set only on the instance built in post_init; the instance the ORB creates from the class
       * name never gets a codec and is never registered.
       */
      private Codec _codec;

      public void pre_init(ORBInitInfo info) {}

      public void post_init(ORBInitInfo info)
      {
         ContextReader reader = new ContextReader();
         try {
            // Creating the codec for CDR encapsulation version 1.2 can throw a user exception,
            // which is rethrown as INITIALIZE so that ORB start-up fails.
            reader._codec = info.codec_factory().create_codec(new Encoding(ENCODING_CDR_ENCAPS.value, (byte)1, (byte)2));
            info.add_server_request_interceptor(reader);
         } catch(UserException ex) {
            throw new INITIALIZE(ex.toString());
         }
      }

      /**
       * Runs on every request to the serving ORB before the servant does. A request without a
       * transaction context makes get_request_service_context throw BAD_PARAM, which is not caught
       * here.
       */
      public void receive_request_service_contexts(ServerRequestInfo ri)
      {
         byte[] data = ri.get_request_service_context(TransactionService.value).context_data;
         try {
            // decode_value yields an Any holding one PropagationContext, which is extracted and
            // overwrites the previous request's value.
            _received = PropagationContextHelper.extract(_codec.decode_value(data, PropagationContextHelper.type()));
         } catch(UserException ex) {
            throw new INITIALIZE(ex.toString());
         }
      }

      public void receive_request(ServerRequestInfo ri) {}
      public void send_reply(ServerRequestInfo ri) {}
      public void send_exception(ServerRequestInfo ri) {}
      public void send_other(ServerRequestInfo ri) {}
      public String name() { return("ContextReader"); }
      public void destroy() {}
   }

   @Test
   public void requestsCarryTheThreadsPropagationContext() throws Exception
   {
      String port = TestOrbs.freePort();
      ORB server = TransactionServer.start(port);
      // This ORB also loads the transaction plug-in through TestOrbs.init; the extra property adds
      // ContextReader as an initializer.
      ORB serving = TestOrbs.init("org.omg.PortableInterceptor.ORBInitializerClass." + ContextReader.class.getName(), "");
      ORB client = TestOrbs.init("transaction.service.remote.addresses", "iiop:localhost:" + port);
      try {
         // The servant answers replay_completion with StatusActive; it exists only as a remote
         // target to call.
         org.omg.CORBA.Object served = TestOrbs.rootPOA(serving).servant_to_reference(
            new RecoveryCoordinatorPOATie(resource -> Status.StatusActive));
         // Going through the stringified reference in the client ORB makes each call cross IIOP
         // and pass through both ORBs' interceptors.
         RecoveryCoordinator target = RecoveryCoordinatorHelper.narrow(client.string_to_object(serving.object_to_string(served)));
         UserTransaction ut = (UserTransaction)client.resolve_initial_references("UserTransaction");
         Current current = (Current)client.resolve_initial_references("TransactionCurrent");

         // The tid compared is the one the server's coordinator reports for the thread's current
         // transaction.
         ut.begin();
         target.replay_completion(null);
         byte[] tid = current.get_control().get_coordinator().get_txcontext().current.otid.tid;
         assertArrayEquals(tid, ContextReader._received.current.otid.tid);

         // After rollback the thread has no transaction, yet the second call still delivers a
         // context, now with formatID -1.
         ut.rollback();
         target.replay_completion(null);
         assertEquals(-1, ContextReader._received.current.otid.formatID);
      } finally {
         client.destroy();
         serving.destroy();
         server.destroy();
      }
   }
}
