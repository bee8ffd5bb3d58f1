/*
 * Adapts any TerminatorOperations object into a POA servant by forwarding commit and rollback to a
 * delegate that can be replaced, so the implementation need not extend TerminatorPOA. A POA passed
 * at construction becomes the servant's default POA.
 */
package org.omg.CosTransactions;

import org.omg.PortableServer.POA;

public class TerminatorPOATie extends TerminatorPOA
{
    //
    // Wrapped servant
    //
    private TerminatorOperations _delegate;

    private POA _poa;
    public TerminatorPOATie(TerminatorOperations delegate)
    {
        this._delegate = delegate;
    }
    public TerminatorOperations _delegate()
    {
        return this._delegate;
    }
    public void _delegate(TerminatorOperations delegate)
    {
        this._delegate = delegate;
    }
    public TerminatorPOATie(TerminatorOperations delegate, POA poa)
    {
        this._poa = poa;
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        // A null POA, as left by the one-argument constructor, falls back to the Servant's own
        // default POA.
        if (_poa != null) {
            return _poa;
        }
        else return super._default_POA();
    }
    public void commit(boolean report_heuristics) throws HeuristicMixed, HeuristicHazard
    {
_delegate.commit(report_heuristics);
    }
    public void rollback()
    {
_delegate.rollback();
    }
}
