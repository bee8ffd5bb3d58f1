/*
 * Server-side skeleton for TransactionFactory. The ORB hands each request to _invoke, which maps
 * the operation name through a static table to a case and unmarshals the arguments. It then calls
 * the subclass's create or recreate and writes the returned Control into a reply obtained from the
 * response handler.
 */
package org.omg.CosTransactions;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class TransactionFactoryPOA extends Servant implements
        TransactionFactoryOperations, InvokeHandler {

    private static final Map _mtable = new HashMap(); // hashtable for method handling
    static {
        _mtable.put("create", new Integer(0));
        _mtable.put("recreate", new Integer(1));
    }

    public OutputStream _invoke(String method,
            InputStream _in, ResponseHandler _rh) {
        OutputStream _out = null;

        Integer __method = (Integer) _mtable.get(method);
        // Names missing from the table raise BAD_OPERATION before anything is read from the input.
        if (__method == null)
            throw new BAD_OPERATION();

        switch (__method.intValue()) {
        case 0: // CosTransactions/TransactionFactory/create
        {
            // read_ulong returns a Java int, so an unsigned time-out above Integer.MAX_VALUE
            // arrives negative; for example, 4294967295 on the wire becomes -1.
            int time_out = _in.read_ulong();
            Control _result = this.create(time_out);
            // The reply stream is created only after the operation returns, so nothing is written
            // to a reply if create throws.
            _out = _rh.createReply();
            ControlHelper.write(_out, _result);
            break;
        }

        case 1: // CosTransactions/TransactionFactory/recreate
        {
            PropagationContext ctx = PropagationContextHelper
                    .read(_in);
            Control _result = this.recreate(ctx);
            _out = _rh.createReply();
            ControlHelper.write(_out, _result);
            break;
        }

        default:
            break;
        }

        return _out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static final String[] __ids = { "IDL:omg.org/CosTransactions/TransactionFactory:1.0" };

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    public TransactionFactory _this() {
        return TransactionFactoryHelper.narrow(super._this_object());
    }

    public TransactionFactory _this(ORB orb) {
        return TransactionFactoryHelper.narrow(super._this_object(orb));
    }

} // class TransactionFactoryPOA
