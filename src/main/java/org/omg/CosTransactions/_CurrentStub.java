/*
 * Client-side proxy for the transaction Current interface. Each operation first tries a direct
 * call on a servant in the same process. Otherwise it marshals its arguments into a request, sends
 * the request through the ORB delegate and unmarshals the reply. Declared user exceptions are
 * matched by repository id and rebuilt through their Helper classes. Any other id becomes UNKNOWN,
 * and a RemarshalException reissues the whole call from the top. No instance state is kept here;
 * the object reference and delegate come from ObjectImpl.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every method starts with _get_delegate, so a stub whose delegate has not been set fails before
 * sending anything.
 */
public class _CurrentStub extends ObjectImpl implements Current
{

    /**
     * Takes no arguments, so nothing is written between _request and _invoke;
     * SubtransactionsUnavailable is the only user exception it decodes.
     */
    public void begin() throws SubtransactionsUnavailable
    {
        // Colocated case: when the delegate reports that the target lives in this ORB, the call
        // can skip marshalling entirely.
        if(_get_delegate().is_local(this))
        {
            // A null result means the local servant cannot be used for CurrentOperations, so
            // control falls through to the remote request below instead of returning.
            ServantObject _so = _servant_preinvoke("begin", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).begin();
                }
                finally
                {
                    // Runs even when the servant throws, so each successful preinvoke is paired
                    // with exactly one postinvoke.
                    _servant_postinvoke(_so);
                }
                // Without this return the local call would be followed by a second, remote
                // invocation of the same operation.
                return;
            }
        }
        // Declared before the try so that the finally block can release whichever reply stream was
        // obtained, whether normal or exceptional.
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            // Passing true asks for a response, so _invoke waits for the reply and can surface
            // user exceptions as ApplicationException.
            _output = _request("begin", true);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            // Pointing _input at the exception's stream lets the Helper read the exception body,
            // and it lets finally release that stream too.
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Only the declared exception's id is decoded; any other id is reported as UNKNOWN,
            // with that id as its message.
            if(_exception_id.equals(SubtransactionsUnavailableHelper.id()))
                throw SubtransactionsUnavailableHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // Retries by calling the method again from the top, including the local check; nothing
            // here limits how many times this repeats.
            begin();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Sends report_heuristics as a single IDL boolean, and three user exceptions may come back in
     * the reply.
     */
    public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("commit", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).commit(report_heuristics);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            _output = _request("commit", true);
            // Arguments must be written after _request and before _invoke, in IDL parameter order,
            // because the receiver reads them in that order.
            _output.write_boolean(report_heuristics);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // The checks run in order and each match throws, so the chain behaves like if/else-if;
            // an id matching none of the three ends in UNKNOWN.
            if(_exception_id.equals(NoTransactionHelper.id()))
                throw NoTransactionHelper.read(_input);
            if(_exception_id.equals(HeuristicMixedHelper.id()))
                throw HeuristicMixedHelper.read(_input);
            if(_exception_id.equals(HeuristicHazardHelper.id()))
                throw HeuristicHazardHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // The retry reuses the same report_heuristics value, so the reissued request carries
            // identical arguments.
            commit(report_heuristics);
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Same shape as begin: no arguments are marshalled, and NoTransaction is the only decoded user
     * exception.
     */
    public void rollback() throws NoTransaction
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("rollback", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).rollback();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            _output = _request("rollback", true);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(NoTransactionHelper.id()))
                throw NoTransactionHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // Reissues the argument-less request; the finally below still releases the stream of
            // the failed attempt.
            rollback();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Same pattern as rollback on this stub, sent under the operation name rollback_only and
     * decoding only NoTransaction.
     */
    public void rollback_only() throws NoTransaction
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("rollback_only", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).rollback_only();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            _output = _request("rollback_only", true);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(NoTransactionHelper.id()))
                throw NoTransactionHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            rollback_only();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Returns the Status that StatusHelper reads from the reply; no user exceptions are declared,
     * so any ApplicationException becomes UNKNOWN.
     */
    public Status get_status()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("get_status", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    // The return inside the try still triggers the finally, so postinvoke runs
                    // after the servant's result has been computed.
                    return ((CurrentOperations)_so.servant).get_status();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        // Assigned only on the remarshal path; the normal path returns from inside the try and the
        // ApplicationException path throws, so the return after finally always yields the retry's
        // result.
        Status status;
        try
        {
            _output = _request("get_status", true);
            _input = _invoke(_output);
            return StatusHelper.read(_input);
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // No user exception is declared for this operation, so every id received is wrapped in
            // UNKNOWN.
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            status = get_status();
        }
        finally
        {
            _releaseReply(_input);
        }
        return status;
    }


    /**
     * Reads a single IDL string from the reply; like get_status, it has no declared user
     * exceptions.
     */
    public String get_transaction_name()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("get_transaction_name", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((CurrentOperations)_so.servant).get_transaction_name();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        String _ret;
        try
        {
            _output = _request("get_transaction_name", true);
            _input = _invoke(_output);
            // The string is returned exactly as read; this stub does no checking or conversion.
            _ret = _input.read_string();
            return _ret;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // Only this path reaches the return after finally; the normal path returns inside the
            // try.
            _ret = get_transaction_name();
        }
        finally
        {
            _releaseReply(_input);
        }
        return _ret;
    }


    /**
     * Declares no user exceptions, so the remote path either completes, retries on remarshal, or
     * throws UNKNOWN.
     */
    public void set_timeout(int seconds)
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("set_timeout", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).set_timeout(seconds);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            _output = _request("set_timeout", true);
            // The Java int is written as an IDL unsigned long with the same 32 bits, so -1 travels
            // as 4294967295 to a peer that reads it unsigned.
            _output.write_ulong(seconds);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            set_timeout(seconds);
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Mirrors set_timeout: the value comes back as an IDL unsigned long held in a Java int.
     */
    public int get_timeout()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("get_timeout", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((CurrentOperations)_so.servant).get_timeout();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        int _ret;
        try
        {
            _output = _request("get_timeout", true);
            _input = _invoke(_output);
            // read_ulong returns a Java int, so a value above 2147483647, such as 4294967295,
            // comes back negative (-1).
            _ret = _input.read_ulong();
            return _ret;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            _ret = get_timeout();
        }
        finally
        {
            _releaseReply(_input);
        }
        return _ret;
    }


    /**
     * Returns an object reference unmarshalled by ControlHelper.read; it follows the same flow as
     * get_status.
     */
    public Control get_control()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("get_control", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((CurrentOperations)_so.servant).get_control();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        // Holds the retried result and is set only in the RemarshalException handler.
        Control control;
        try
        {
            _output = _request("get_control", true);
            _input = _invoke(_output);
            return ControlHelper.read(_input);
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            control = get_control();
        }
        finally
        {
            _releaseReply(_input);
        }
        return control;
    }


    /**
     * Has the same flow as get_control but a different operation name; the reply holds a Control
     * reference.
     */
    public Control suspend()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("suspend", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((CurrentOperations)_so.servant).suspend();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        Control control;
        try
        {
            _output = _request("suspend", true);
            _input = _invoke(_output);
            return ControlHelper.read(_input);
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            control = suspend();
        }
        finally
        {
            _releaseReply(_input);
        }
        return control;
    }


    /**
     * The which reference is the only argument; InvalidControl is the only decoded user exception.
     */
    public void resume(Control which) throws InvalidControl
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("resume", CurrentOperations.class);
            if(_so != null)
            {
                try
                {
                    ((CurrentOperations)_so.servant).resume(which);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        try
        {
            _output = _request("resume", true);
            // The reference is marshalled with ControlHelper.write after _request and before
            // _invoke.
            ControlHelper.write(_output, which);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(InvalidControlHelper.id()))
                throw InvalidControlHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // The retry passes the same which reference and repeats the local check.
            resume(which);
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the shared static array itself, not a copy, so every instance reports the same
     * repository ids.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * The second entry makes the stub also report the CORBA Current repository id alongside its
     * own.
     */
    private static final String __ids[] = {
        "IDL:omg.org/CosTransactions/Current:1.0", "IDL:omg.org/CORBA/Current:1.0"
    };

}
