package com.syrorio.jts.client;

import com.syrorio.jbroker.api.bootstrap.InitialReferencesService;
import com.syrorio.jbroker.api.transaction.ThreadContext;
import com.syrorio.jbroker.orb.ORB;

import java.util.Properties;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TransactionService implements com.syrorio.jbroker.api.transaction.TransactionService
{
   private final static boolean _debug = (System.getProperty("JTSDebug") != null);

   private ORB _orb;
   private ThreadContext _threadContext;
   private TransactionFactoryImpl _txFactory;
   private TransactionCurrentImpl _txCurrent;
   private UserTransactionImpl _userTrans;
   private InitialReferencesService _irs;
   private Properties _props;

   public TransactionService(Properties props) {
   	_props = props;
   	
  	if(_debug) System.out.println("TransService - props = " + _props);
  }

  /**
   * Called when service is started.
   */
  public void initialize(org.omg.CORBA.ORB orb, ThreadContext threadContext, Properties props)
  {
    // Properties given to the constructor take precedence; these are used only if it got null.
    if(_props == null) _props = props;

 	// The parameter has the org.omg type; the cast requires the jBroker ORB here.
 	_orb = (ORB)orb;
    _threadContext = threadContext;
    // Order matters: each object wraps the previous one, factory then current then user
    // transaction.
    _txFactory = new TransactionFactoryImpl(orb, threadContext, _props);
    _txCurrent = new TransactionCurrentImpl(_txFactory, threadContext);
    _userTrans = new UserTransactionImpl(_txCurrent);
    _irs = _orb.getAdapterRegistry().getINSAdapter().getRegistry();
    // Published under these names so clients can look them up as initial references.
    _irs.bind("TransactionFactory", _txFactory, true);
    _irs.bind("TransactionCurrent", _txCurrent, true);
    _irs.bind("UserTransaction", _userTrans, true);
  }

    /**
     * This method is invoked by the ORB infrastucture when a client
     * is preparing to send a request to the server.
     */
    public void sendingRequest(int requestId, OutputStream os)
    {
       // The ORB hooks delegate to the factory, which stays null until initialize() runs.
       _txFactory.sendingRequest(requestId, os);
    }

    /**
     * This method is invoked by the ORB infrastucture when a client
     * has received a reply from the server.
     */
    public void receivedReply(int requestId, InputStream is, Exception exception) {
       _txFactory.receivedReply(requestId, is, exception);
    }

    /**
     * This method is invoked by the ORB infrastucture when the server
     * has received a request from the client.
     */
    public void receivedRequest(int requestId, InputStream is) {
       _txFactory.receivedRequest(requestId, is);
    }

    /**
     * This method is invoked by the ORB infrastucture when the server
     * is preparing to send the reply for the client request.
     */
    public void sendingReply(int requestId, OutputStream os) {
       _txFactory.sendingReply(requestId, os);
    }
}
