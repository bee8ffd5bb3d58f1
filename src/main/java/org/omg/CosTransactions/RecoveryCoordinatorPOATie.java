/*
 * Lets a class that only implements RecoveryCoordinatorOperations act as a servant by forwarding
 * calls to it. It can also be given a specific POA, which is then reported as the default POA.
 */
package org.omg.CosTransactions;

import org.omg.PortableServer.POA;

public class RecoveryCoordinatorPOATie extends RecoveryCoordinatorPOA
{
    private RecoveryCoordinatorOperations _delegate;
    private POA _poa;
    public RecoveryCoordinatorPOATie(RecoveryCoordinatorOperations _delegate)
    {
        this._delegate = _delegate;
    }
    public RecoveryCoordinatorPOATie(RecoveryCoordinatorOperations _delegate, POA _poa)
    {
        this._poa = _poa;
        this._delegate = _delegate;
    }
    public RecoveryCoordinatorOperations _delegate()
    {
        return _delegate;
    }
    public void _delegate(RecoveryCoordinatorOperations _delegate)
    {
        this._delegate = _delegate;
    }
    public POA _default_POA()
    {
        // The POA from the constructor takes precedence; without one, the Servant default is used.
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    public Status replay_completion(Resource r)
        throws NotPrepared
    {
        // NotPrepared from the delegate passes unchanged to the skeleton, which turns it into an
        // exception reply.
        return _delegate.replay_completion(r);
    }
}
