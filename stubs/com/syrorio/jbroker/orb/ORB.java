// Stand-in for the host ORB that loads the transaction plug-in, not the host ORB itself: the
// GlassFish ORB, plus the few members that the plug-in calls. Chosen with
// org.omg.CORBA.ORBClass=com.syrorio.jbroker.orb.ORB; the property transaction.service names the
// plug-in class to load.
package com.syrorio.jbroker.orb;

import com.sun.corba.ee.impl.orb.ORBImpl;
import com.syrorio.jbroker.api.bootstrap.InitialReferencesService;
import com.syrorio.jbroker.api.transaction.ThreadContext;
import com.syrorio.jbroker.api.transaction.TransactionService;

import java.util.Properties;

import org.glassfish.pfl.basic.func.NullaryFunction;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORBPackage.InvalidName;

public class ORB extends ORBImpl implements InitialReferencesService
{
   private final ThreadContext _threadContext = new ThreadContext();
   private TransactionService _txService;

   protected void set_parameters(String[] args, Properties props)
   {
      Properties copy = new Properties();
      if(props != null) copy.putAll(props);

      super.set_parameters(args, copy);

      String className = copy.getProperty("transaction.service");
      if(className != null)
      {
         try {
            _txService = (TransactionService)Class.forName(className)
               .getConstructor(Properties.class).newInstance(copy);
         } catch(ReflectiveOperationException ex) {
            throw new INITIALIZE(ex.toString());
         }
         _txService.initialize(this, _threadContext, copy);
      }
   }

   /**
    * The loaded plug-in, or null when none is configured or it is not loaded yet.
    */
   TransactionService getTransactionService()
   {
      return(_txService);
   }

   // This ORB serves as its own adapter registry, INS adapter and initial references registry.
   public ORB getAdapterRegistry()
   {
      return(this);
   }

   public ORB getINSAdapter()
   {
      return(this);
   }

   public InitialReferencesService getRegistry()
   {
      return(this);
   }

   public void bind(String name, org.omg.CORBA.Object object, boolean flag)
   {
      try {
         // Also makes a remote reference reachable as corbaloc:iiop:HOST:PORT/name.
         register_initial_reference(name, object);
      } catch(InvalidName ex) {
         // GlassFish refuses a second registration of a name; its local resolver takes it again.
         getLocalResolver().register(name, NullaryFunction.Factory.makeConstant(object));
      }
   }
}
