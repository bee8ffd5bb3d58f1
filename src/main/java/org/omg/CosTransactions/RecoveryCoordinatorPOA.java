/*
 * Server-side skeleton for RecoveryCoordinator: the ORB calls _invoke with an operation name and a
 * request stream. The name is looked up in a static table that maps it to a case number. The case
 * decodes the arguments, calls the subclass's replay_completion, and writes either a normal reply
 * carrying the Status or an exception reply carrying NotPrepared.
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

public abstract class RecoveryCoordinatorPOA extends Servant
    implements RecoveryCoordinatorOperations, InvokeHandler
{
    public RecoveryCoordinator _this()
    {
        return RecoveryCoordinatorHelper.narrow(_this_object());
    }
    public RecoveryCoordinator _this(org.omg.CORBA.ORB orb)
    {
        return RecoveryCoordinatorHelper.narrow(_this_object(orb));
    }
    /**
     * Filled once by the static block below; the only key is "replay_completion", mapped to 0.
     */
    private static final Map _mtable = new HashMap();
    private static final String __ids[] = {
        "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0"
    };

    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return __ids;
    }
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        OutputStream _output = null;
        Integer _method = (Integer)_mtable.get(opName);
        // Names missing from the table are rejected with BAD_OPERATION before any input is read.
        if(_method == null)
            throw new BAD_OPERATION();
        switch(_method.intValue())
        {
        case 0: // 'replay_completion'
            // The argument is decoded outside the try block, so a decoding failure is not turned
            // into a NotPrepared reply.
            Resource r = ResourceHelper.read(_input);
            try
            {
                Status _result = replay_completion(r);
                _output = handler.createReply();
                StatusHelper.write(_output, _result);
            }
            catch(NotPrepared exception)
            {
                _output = handler.createExceptionReply();
                NotPreparedHelper.write(_output, exception);
            }
            break;
        }
        return _output;
    }
    static 
    {
        _mtable.put("replay_completion", new Integer(0));
    }
}
