/*
 * Object reference type for a transaction Coordinator, joining CORBA object and operations.
 */
package org.omg.CosTransactions;

public interface Coordinator
	extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, CoordinatorOperations
{
}
