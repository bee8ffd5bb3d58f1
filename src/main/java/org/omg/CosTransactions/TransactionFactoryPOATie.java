/*
 * Lets any TransactionFactoryOperations object serve as a TransactionFactory servant by forwarding
 * create and recreate to a delegate that can be swapped at run time. A POA passed at construction
 * is reported as the servant's default POA.
 */
package org.omg.CosTransactions;

import org.omg.PortableServer.POA;

public class TransactionFactoryPOATie extends TransactionFactoryPOA
{
    //
    // Wrapped servant
    //
    private TransactionFactoryOperations _delegate;

    private POA _poa;
    public TransactionFactoryPOATie(TransactionFactoryOperations delegate)
    {
        this._delegate = delegate;
    }
    public TransactionFactoryOperations _delegate()
    {
        return this._delegate;
    }
    public void _delegate(TransactionFactoryOperations delegate)
    {
        this._delegate = delegate;
    }
    public TransactionFactoryPOATie(TransactionFactoryOperations delegate, POA poa)
    {
        this._poa = poa;
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        if (_poa != null) {
            return _poa;
        }
        else return super._default_POA();
    }
    public Control create(int time_out)
    {
        return this._delegate.create(time_out);
    }
    public Control recreate(PropagationContext ctx)
    {
        return this._delegate.recreate(ctx);
    }
}
