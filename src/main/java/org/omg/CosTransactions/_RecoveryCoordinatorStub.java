/*
 * Client proxy for the recovery coordinator's single operation. replay_completion hands the
 * Resource argument straight to a colocated servant when possible. Otherwise it marshals the
 * argument with ResourceHelper, sends the request and reads a Status from the reply. A NotPrepared
 * user exception is rebuilt from its repository id, other ids become UNKNOWN, and a
 * RemarshalException repeats the call with the same argument.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RecoveryCoordinatorStub extends ObjectImpl implements RecoveryCoordinator
{

    public Status replay_completion(Resource r) throws NotPrepared
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("replay_completion", RecoveryCoordinatorOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((RecoveryCoordinatorOperations)_so.servant).replay_completion(r);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        // Set only on the remarshal path; the normal path returns inside the try, and an
        // ApplicationException always throws.
        Status status;
        try
        {
            _output = _request("replay_completion", true);
            ResourceHelper.write(_output, r);
            _input = _invoke(_output);
            return StatusHelper.read(_input);
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(NotPreparedHelper.id()))
                throw NotPreparedHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            status = replay_completion(r);
        }
        finally
        {
            _releaseReply(_input);
        }
        return status;
    }

    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Holds a single repository id, so unlike the Current stub this one reports no second id.
     */
    private static final String __ids[] = {
        "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0"
    };

}
