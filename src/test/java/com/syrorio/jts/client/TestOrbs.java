/*
 * Builds ORBs for the tests. init loads the host ORB class and the transaction plug-in, binds the
 * server host to localhost and then applies extra property pairs. rootPOA activates the root POA
 * manager so that servants answer. freePort asks the system for an unused loopback port.
 */
package com.syrorio.jts.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Starts ORBs as the README shows, on loopback.
 */
public class TestOrbs
{
   /**
    * An ORB with the plug-in loaded; settings are more properties, as name, value pairs.
    */
   public static ORB init(String... settings)
   {
      Properties props = new Properties();
      props.setProperty("org.omg.CORBA.ORBClass", "com.syrorio.jbroker.orb.ORB");
      props.setProperty("transaction.service", "com.syrorio.jts.client.TransactionService");
      props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
      // Settings are read in pairs, and later pairs override the defaults above. An odd count
      // makes settings[i + 1] throw ArrayIndexOutOfBoundsException.
      for(int i = 0; i < settings.length; i += 2) props.setProperty(settings[i], settings[i + 1]);
      return(ORB.init(new String[0], props));
   }

   public static POA rootPOA(ORB orb) throws Exception
   {
      POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
      // Until it is activated the manager stays in the holding state, and requests to the servants
      // wait.
      poa.the_POAManager().activate();
      return(poa);
   }

   public static String freePort() throws IOException
   {
      // Port 0 lets the system choose. The socket closes on return, so the port is only likely to
      // be free when a server binds it later.
      try(ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         return(String.valueOf(socket.getLocalPort()));
      }
   }
}
