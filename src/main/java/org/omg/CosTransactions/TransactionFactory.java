/*
 * Remote CORBA object type for TransactionFactory, joining its operations with the CORBA object
 * contract.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface TransactionFactory extends TransactionFactoryOperations,
        org.omg.CORBA.Object, IDLEntity {
} // interface TransactionFactory
