// Stand-in for the host ORB that loads the transaction plug-in, not the host ORB itself: the
// GlassFish ORB, plus the few members that the plug-in calls. Chosen with
// org.omg.CORBA.ORBClass=com.syrorio.jbroker.orb.ORB; the property transaction.service names the
// plug-in class to load.
package com.syrorio.jbroker.orb;

import com.sun.corba.ee.impl.orb.ORBImpl;
import com.sun.corba.ee.spi.presentation.rmi.StubAdapter;
import com.sun.corba.ee.spi.protocol.RequestDispatcherDefault;
import com.syrorio.jbroker.api.bootstrap.InitialReferencesService;
import com.syrorio.jbroker.api.transaction.ThreadContext;
import com.syrorio.jbroker.api.transaction.TransactionService;

import java.util.Properties;

import org.glassfish.pfl.basic.func.NullaryFunction;
import org.omg.CORBA.INITIALIZE;

public class ORB extends ORBImpl implements InitialReferencesService
{
   private final ThreadContext _threadContext = new ThreadContext();
   private TransactionService _txService;

   protected void set_parameters(String[] args, Properties props)
   {
      Properties copy = new Properties();
      if(props != null) copy.putAll(props);

      // The interceptor that calls the plug-in's hooks is named in the ORB's own properties only;
      // the plug-in sees just what was given to ORB.init.
      Properties orbProps = (Properties)copy.clone();
      orbProps.setProperty("org.omg.PortableInterceptor.ORBInitializerClass."
         + ServiceContextInterceptor.class.getName(), "");
      super.set_parameters(args, orbProps);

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
      // GlassFish's register_initial_reference refuses a name twice; its local resolver takes a
      // name again.
      getLocalResolver().register(name, NullaryFunction.Factory.makeConstant(object));
      // A remote reference is also served as corbaloc:iiop:HOST:PORT/name.
      if(StubAdapter.isStub(object))
         getRequestDispatcherRegistry().registerServerRequestDispatcher(
            RequestDispatcherDefault.makeINSServerRequestDispatcher(this), name);
   }
}
