/*
 * Resource reference type that also carries the subtransaction-aware operations.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface SubtransactionAwareResource
    extends org.omg.CORBA.Object, IDLEntity, SubtransactionAwareResourceOperations, Resource
{
}
