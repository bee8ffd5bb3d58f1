/*
 * Client proxy for Resource. Five operations each try a colocated servant through
 * ResourceOperations first. Otherwise each sends a request that carries no arguments through the
 * ORB delegate. Only prepare reads a result, a Vote; the rest return nothing. Each method decodes
 * only its own declared user exceptions by repository id, turns any other id into UNKNOWN, and
 * calls itself again on RemarshalException.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ResourceStub extends ObjectImpl implements Resource
{

    /**
     * Of the five operations, only this one returns data: the Vote is read with VoteHelper from
     * the reply.
     */
    public Vote prepare() throws HeuristicMixed, HeuristicHazard
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("prepare", ResourceOperations.class);
            if(_so != null)
            {
                try
                {
                    return ((ResourceOperations)_so.servant).prepare();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        org.omg.CORBA.portable.InputStream _input = null;
        OutputStream _output = null;
        // Holds the retried vote; the remarshal path is the only way to reach the return after
        // finally.
        Vote vote;
        try
        {
            _output = _request("prepare", true);
            _input = _invoke(_output);
            return VoteHelper.read(_input);
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Only HeuristicMixed and HeuristicHazard are decoded here; any other id, including
            // other heuristic exceptions, becomes UNKNOWN.
            if(_exception_id.equals(HeuristicMixedHelper.id()))
                throw HeuristicMixedHelper.read(_input);
            if(_exception_id.equals(HeuristicHazardHelper.id()))
                throw HeuristicHazardHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            vote = prepare();
        }
        finally
        {
            _releaseReply(_input);
        }
        return vote;
    }


    /**
     * Declares HeuristicCommit where commit declares HeuristicRollback; the handler below decodes
     * exactly the three exceptions declared here.
     */
    public void rollback() throws HeuristicCommit, HeuristicMixed, HeuristicHazard
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("rollback", ResourceOperations.class);
            if(_so != null)
            {
                try
                {
                    ((ResourceOperations)_so.servant).rollback();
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
            // Nothing is marshalled between _request and _invoke, so the request carries only the
            // operation name.
            _output = _request("rollback", true);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(HeuristicCommitHelper.id()))
                throw HeuristicCommitHelper.read(_input);
            if(_exception_id.equals(HeuristicMixedHelper.id()))
                throw HeuristicMixedHelper.read(_input);
            if(_exception_id.equals(HeuristicHazardHelper.id()))
                throw HeuristicHazardHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            rollback();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Has the widest exception set in this stub: NotPrepared and three heuristic exceptions,
     * checked in that order.
     */
    public void commit() throws NotPrepared, HeuristicRollback, HeuristicMixed, HeuristicHazard
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("commit", ResourceOperations.class);
            if(_so != null)
            {
                try
                {
                    ((ResourceOperations)_so.servant).commit();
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
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Each branch throws, so at most one Helper reads the stream; an id matching none of
            // the four falls to UNKNOWN.
            if(_exception_id.equals(NotPreparedHelper.id()))
                throw NotPreparedHelper.read(_input);
            if(_exception_id.equals(HeuristicRollbackHelper.id()))
                throw HeuristicRollbackHelper.read(_input);
            if(_exception_id.equals(HeuristicMixedHelper.id()))
                throw HeuristicMixedHelper.read(_input);
            if(_exception_id.equals(HeuristicHazardHelper.id()))
                throw HeuristicHazardHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            commit();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Only HeuristicHazard is decoded; any other user exception id surfaces as UNKNOWN.
     */
    public void commit_one_phase() throws HeuristicHazard
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("commit_one_phase", ResourceOperations.class);
            if(_so != null)
            {
                try
                {
                    ((ResourceOperations)_so.servant).commit_one_phase();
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
            _output = _request("commit_one_phase", true);
            _input = _invoke(_output);
            return;
        }
        catch(ApplicationException _exception)
        {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if(_exception_id.equals(HeuristicHazardHelper.id()))
                throw HeuristicHazardHelper.read(_input);
            else
                throw new UNKNOWN(_exception_id);
        }
        catch(RemarshalException _exception)
        {
            // Reissues the same argument-less request after a remarshal, starting again from the
            // local check.
            commit_one_phase();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }


    /**
     * Declares no user exceptions, so every ApplicationException is converted to UNKNOWN, as in
     * set_timeout on the Current stub.
     */
    public void forget()
    {
        if(_get_delegate().is_local(this))
        {
            ServantObject _so = _servant_preinvoke("forget", ResourceOperations.class);
            if(_so != null)
            {
                try
                {
                    ((ResourceOperations)_so.servant).forget();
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
            _output = _request("forget", true);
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
            // The retry repeats the whole dispatch, so a target that is colocated by then takes
            // the local path.
            forget();
            return;
        }
        finally
        {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the static array itself rather than a copy; all instances share it.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * A single repository id, checked by nothing in this class itself.
     */
    private static final String __ids[] = {
        "IDL:omg.org/CosTransactions/Resource:1.0"
    };

}
