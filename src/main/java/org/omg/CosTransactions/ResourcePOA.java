/*
 * Server-side skeleton for Resource that handles the five operations prepare, rollback, commit,
 * commit_one_phase and forget. _invoke maps the operation name to a case number through a static
 * table and calls the abstract operation that the subclass implements. For each declared exception
 * it writes an exception reply using that exception's helper; the normal reply carries a Vote for
 * prepare and no body for the other operations. None of these operations takes arguments, so the
 * input stream is never read.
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

public abstract class ResourcePOA extends Servant
    implements ResourceOperations, InvokeHandler
{
    public Resource _this()
    {
        return ResourceHelper.narrow(_this_object());
    }
    public Resource _this(org.omg.CORBA.ORB orb)
    {
        return ResourceHelper.narrow(_this_object(orb));
    }
    /**
     * Maps each operation name to its case number below; the numbers must match the switch labels.
     */
    private static final Map _mtable = new HashMap();
    private static final String __ids[] = {
        "IDL:omg.org/CosTransactions/Resource:1.0"
    };

    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return __ids;
    }
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        OutputStream _output = null;
        Integer _method = (Integer)_mtable.get(opName);
        if(_method == null)
            throw new BAD_OPERATION();
        switch(_method.intValue())
        {
        case 0: // 'prepare'
            try
            {
                // The Vote is written only after prepare returns normally, so a failure leaves no
                // partial reply.
                Vote _result = prepare();
                _output = handler.createReply();
                VoteHelper.write(_output, _result);
            }
            catch(HeuristicMixed exception)
            {
                _output = handler.createExceptionReply();
                HeuristicMixedHelper.write(_output, exception);
            }
            catch(HeuristicHazard exception)
            {
                _output = handler.createExceptionReply();
                HeuristicHazardHelper.write(_output, exception);
            }
            break;

        // Each catch corresponds to one of rollback's declared heuristic outcomes, so each is sent
        // back to the caller as a typed exception reply.
        case 1: // 'rollback'
            try
            {
                rollback();
                _output = handler.createReply();
            }
            catch(HeuristicCommit exception)
            {
                _output = handler.createExceptionReply();
                HeuristicCommitHelper.write(_output, exception);
            }
            catch(HeuristicMixed exception)
            {
                _output = handler.createExceptionReply();
                HeuristicMixedHelper.write(_output, exception);
            }
            catch(HeuristicHazard exception)
            {
                _output = handler.createExceptionReply();
                HeuristicHazardHelper.write(_output, exception);
            }
            break;

        // commit lists NotPrepared in addition to three heuristic exceptions; every one is turned
        // into an exception reply instead of leaving _invoke.
        case 2: // 'commit'
            try
            {
                commit();
                _output = handler.createReply();
            }
            catch(NotPrepared exception)
            {
                _output = handler.createExceptionReply();
                NotPreparedHelper.write(_output, exception);
            }
            catch(HeuristicRollback exception)
            {
                _output = handler.createExceptionReply();
                HeuristicRollbackHelper.write(_output, exception);
            }
            catch(HeuristicMixed exception)
            {
                _output = handler.createExceptionReply();
                HeuristicMixedHelper.write(_output, exception);
            }
            catch(HeuristicHazard exception)
            {
                _output = handler.createExceptionReply();
                HeuristicHazardHelper.write(_output, exception);
            }
            break;

        // commit_one_phase declares only HeuristicHazard, so that is the only exception caught
        // here.
        case 3: // 'commit_one_phase'
            try
            {
                commit_one_phase();
                _output = handler.createReply();
            }
            catch(HeuristicHazard exception)
            {
                _output = handler.createExceptionReply();
                HeuristicHazardHelper.write(_output, exception);
            }
            break;

        case 4: // 'forget'
            // forget has no user exceptions; any runtime exception it throws propagates out of
            // _invoke.
            forget();
            _output = handler.createReply();
            break;
        }
        return _output;
    }
    static 
    {
        // These five entries cover every case in the switch, so any name that is found always
        // reaches a case and produces a reply.
        _mtable.put("prepare", new Integer(0));
        _mtable.put("rollback", new Integer(1));
        _mtable.put("commit", new Integer(2));
        _mtable.put("commit_one_phase", new Integer(3));
        _mtable.put("forget", new Integer(4));
    }
}
