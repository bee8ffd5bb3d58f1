// Stand-in for the host ORB, not the host ORB itself: the portable interceptors that call the
// loaded transaction plug-in's four hooks on every request and reply. What a hook writes travels
// as service context org.omg.IOP.TransactionService.value, a CDR encapsulation of one
// PropagationContext; what a hook reads is that service context of the incoming message.
package com.syrorio.jbroker.orb;

import com.sun.corba.ee.impl.misc.ORBUtility;
import com.sun.corba.ee.spi.legacy.interceptor.ORBInitInfoExt;
import com.syrorio.jbroker.api.transaction.TransactionService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosTransactions.PropagationContextHelper;
import org.omg.IOP.Codec;
import org.omg.IOP.ENCODING_CDR_ENCAPS;
import org.omg.IOP.Encoding;
import org.omg.IOP.ServiceContext;
import org.omg.PortableInterceptor.ClientRequestInfo;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public class ServiceContextInterceptor extends LocalObject
   implements ORBInitializer, ClientRequestInterceptor, ServerRequestInterceptor
{
   private static final int CONTEXT_ID = org.omg.IOP.TransactionService.value;

   private com.sun.corba.ee.spi.orb.ORB _orb;
   private Codec _codec;

   /**
    * Named as the ORB's initializer; post_init registers one more instance as the interceptor.
    */
   public ServiceContextInterceptor()
   {
   }

   public void pre_init(ORBInitInfo info)
   {
   }

   public void post_init(ORBInitInfo info)
   {
      ServiceContextInterceptor interceptor = new ServiceContextInterceptor();
      interceptor._orb = ((ORBInitInfoExt)info).getORB();
      try {
         interceptor._codec = info.codec_factory().create_codec(
            new Encoding(ENCODING_CDR_ENCAPS.value, (byte)1, (byte)2));
         info.add_client_request_interceptor(interceptor);
         info.add_server_request_interceptor(interceptor);
      } catch(UserException ex) {
         throw new INITIALIZE(ex.toString());
      }
   }

   /**
    * Looked up at each call: initializers run before the ORB loads the plug-in.
    */
   private TransactionService getTransactionService()
   {
      return((_orb instanceof ORB) ? ((ORB)_orb).getTransactionService() : null);
   }

   private ServiceContext encode(OutputStream os)
   {
      Any any = _orb.create_any();
      any.read_value(os.create_input_stream(), PropagationContextHelper.type());
      try {
         return(new ServiceContext(CONTEXT_ID, _codec.encode_value(any)));
      } catch(UserException ex) {
         throw new BAD_PARAM(ex.toString());
      }
   }

   private InputStream decode(ServiceContext context)
   {
      try {
         return(_codec.decode_value(context.context_data, PropagationContextHelper.type()).create_input_stream());
      } catch(UserException ex) {
         throw new BAD_PARAM(ex.toString());
      }
   }

   public void send_request(ClientRequestInfo ri)
   {
      TransactionService service = getTransactionService();
      if(service == null) return;
      OutputStream os = _orb.create_output_stream();
      service.sendingRequest(ri.request_id(), os);
      ri.add_request_service_context(encode(os), true);
   }

   public void receive_reply(ClientRequestInfo ri)
   {
      receivedReply(ri, null);
   }

   public void receive_exception(ClientRequestInfo ri)
   {
      Any exception = ri.received_exception();
      receivedReply(ri, ORBUtility.isSystemException(ri.received_exception_id())
         ? ORBUtility.extractSystemException(exception) : new UnknownUserException(exception));
   }

   private void receivedReply(ClientRequestInfo ri, Exception exception)
   {
      TransactionService service = getTransactionService();
      if(service == null) return;
      ServiceContext context;
      try {
         context = ri.get_reply_service_context(CONTEXT_ID);
      } catch(BAD_PARAM ex) {
         return;   // the reply carries none
      }
      service.receivedReply(ri.request_id(), decode(context), exception);
   }

   public void receive_request_service_contexts(ServerRequestInfo ri)
   {
      TransactionService service = getTransactionService();
      if(service == null) return;
      ServiceContext context;
      try {
         context = ri.get_request_service_context(CONTEXT_ID);
      } catch(BAD_PARAM ex) {
         return;   // the request carries none
      }
      service.receivedRequest(ri.request_id(), decode(context));
   }

   public void send_reply(ServerRequestInfo ri)
   {
      sendingReply(ri);
   }

   public void send_exception(ServerRequestInfo ri)
   {
      sendingReply(ri);
   }

   private void sendingReply(ServerRequestInfo ri)
   {
      TransactionService service = getTransactionService();
      if(service == null) return;
      OutputStream os = _orb.create_output_stream();
      service.sendingReply(ri.request_id(), os);
      ri.add_reply_service_context(encode(os), true);
   }

   public void send_poll(ClientRequestInfo ri)
   {
   }

   public void receive_other(ClientRequestInfo ri)
   {
   }

   public void receive_request(ServerRequestInfo ri)
   {
   }

   public void send_other(ServerRequestInfo ri)
   {
   }

   public String name()
   {
      return("TransactionServiceContext");
   }

   public void destroy()
   {
   }
}
