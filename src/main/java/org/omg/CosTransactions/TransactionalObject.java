package org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

//
//	Transactional object interface
//
public interface TransactionalObject extends TransactionalObjectOperations, org.omg.CORBA.Object,
        IDLEntity {
} // interface TransactionalObject
