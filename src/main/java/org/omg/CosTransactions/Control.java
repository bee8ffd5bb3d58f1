/*
 * Object reference type for a transaction Control, joining CORBA object and its operations.
 */
package org.omg.CosTransactions;

public interface Control
	extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, org.omg.CosTransactions.ControlOperations
{
}
