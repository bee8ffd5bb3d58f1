/*
 * Checks that the bundled CosTransactions classes marshal calls across two ORBs. An anonymous
 * ResourcePOA servant returns a vote from prepare and throws HeuristicMixed from commit, and a
 * RecoveryCoordinatorPOATie wraps a lambda. The client uses references rebuilt from strings, so
 * results and the user exception travel through stubs, skeletons and helpers.
 */
package org.omg.CosTransactions;

import static org.junit.Assert.*;

import com.syrorio.jts.client.TestOrbs;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * The bundled skeletons, ties, stubs and helpers that no client job reaches carry calls, results
 * and user exceptions over IIOP.
 */
public class BundledClassesTest
{
   @Test
   public void resourceAndRecoveryCoordinatorCallsCrossIIOP() throws Exception
   {
      ORB serving = TestOrbs.init();
      ORB client = TestOrbs.init();
      try {
         POA poa = TestOrbs.rootPOA(serving);
         org.omg.CORBA.Object served = poa.servant_to_reference(new ResourcePOA() {
            public Vote prepare() { return(Vote.VoteReadOnly); }
            public void rollback() {}
            public void commit() throws HeuristicMixed { throw new HeuristicMixed(); }
            public void commit_one_phase() {}
            public void forget() {}
         });
         // Destringifying in the client ORB yields a remote stub, so every call goes over IIOP.
         Resource resource = ResourceHelper.narrow(client.string_to_object(serving.object_to_string(served)));
         // assertSame holds because unmarshalling an IDL enum returns its shared static instance.
         assertSame(Vote.VoteReadOnly, resource.prepare());
         try {
            resource.commit();
            fail("HeuristicMixed expected");
         } catch(HeuristicMixed expected) {
         }

         served = poa.servant_to_reference(new RecoveryCoordinatorPOATie(r -> Status.StatusCommitting));
         RecoveryCoordinator recovery = RecoveryCoordinatorHelper.narrow(client.string_to_object(serving.object_to_string(served)));
         // Passing the remote resource as the argument also marshals an object reference through
         // ResourceHelper.
         assertSame(Status.StatusCommitting, recovery.replay_completion(resource));
      } finally {
         client.destroy();
         serving.destroy();
      }
   }
}
