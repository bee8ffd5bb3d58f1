/*
 * Server-side base for TransactionalObject servants, reporting the single TransactionalObject
 * repository id. _invoke returns null for every operation name without reading the input. _this
 * narrows the servant's object reference through TransactionalObjectHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class TransactionalObjectPOA extends Servant implements
        TransactionalObjectOperations, InvokeHandler {

    private static final String[] __ids = { "IDL:omg.org/CosTransactions/TransactionalObject:1.0" };

    public OutputStream _invoke(String method,
            InputStream _input, ResponseHandler handler) {
        return null;
    }

    /**
     * The POA and object id are not consulted, so every instance lists the same id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    public TransactionalObject _this() {
        return TransactionalObjectHelper.narrow(super._this_object());
    }

    public TransactionalObject _this(ORB orb) {
        return TransactionalObjectHelper.narrow(super._this_object(orb));
    }

} // class TransactionalObjectPOA
