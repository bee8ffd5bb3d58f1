/*
 * Object reference type for transaction Current, also a CORBA Current.
 */
package org.omg.CosTransactions;

public interface Current
	extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, CurrentOperations, org.omg.CORBA.Current
{
}
