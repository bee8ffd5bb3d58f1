/*
 * Wraps a TransactionalObjectOperations delegate as a POA servant. It forwards no operations and
 * only holds the delegate and an optional POA that replaces the default one.
 */
package org.omg.CosTransactions;

import org.omg.PortableServer.POA;

public class TransactionalObjectPOATie extends TransactionalObjectPOA
{
    //
    // Wrapped servant
    //
    private TransactionalObjectOperations _delegate;

    private POA _poa;
    public TransactionalObjectPOATie(TransactionalObjectOperations delegate)
    {
        this._delegate = delegate;
    }
    public TransactionalObjectOperations _delegate()
    {
        return this._delegate;
    }
    public void _delegate(TransactionalObjectOperations delegate)
    {
        this._delegate = delegate;
    }
    public TransactionalObjectPOATie(TransactionalObjectOperations delegate, POA poa)
    {
        this._poa = poa;
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        // Without a POA from the two-argument constructor, the Servant's default POA is used.
        if (_poa != null) {
            return _poa;
        }
        else return super._default_POA();
    }
}
