/*
 * Remote recovery-coordinator reference type, combining CORBA object identity with its operations.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public interface RecoveryCoordinator
    extends org.omg.CORBA.Object, IDLEntity, RecoveryCoordinatorOperations
{
}
