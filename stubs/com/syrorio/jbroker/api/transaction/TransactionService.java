// Stand-in for the host ORB's API, not the host ORB itself: what a transaction plug-in offers
// the ORB that loads it.
package com.syrorio.jbroker.api.transaction;

import java.util.Properties;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public interface TransactionService
{
   /**
    * Called once the ORB is set up.
    */
   void initialize(org.omg.CORBA.ORB orb, ThreadContext threadContext, Properties props);

   /**
    * Called before a request leaves; what is written travels with it.
    */
   void sendingRequest(int requestId, OutputStream os);

   /**
    * Called when a reply or exception reply arrives, with what the server wrote.
    */
   void receivedReply(int requestId, InputStream is, Exception exception);

   /**
    * Called when a request arrives, with what the client wrote.
    */
   void receivedRequest(int requestId, InputStream is);

   /**
    * Called before a reply or exception reply leaves; what is written travels with it.
    */
   void sendingReply(int requestId, OutputStream os);
}
