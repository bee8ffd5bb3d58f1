/*
 * Converts RecoveryCoordinator object references for streams and Anys, and turns generic CORBA
 * objects into typed stubs. read takes an object reference and passes it through narrow, and write
 * sends the reference as is. narrow reuses an existing stub, rejects objects that do not report
 * this repository id, and otherwise makes a fresh stub that shares the source object's delegate.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class RecoveryCoordinatorHelper
{
    private static TypeCode _type = null;
    private static final org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }
    public RecoveryCoordinatorHelper()
    {
    }
    public static void insert(org.omg.CORBA.Any any, RecoveryCoordinator that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    public static RecoveryCoordinator extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            synchronized(TypeCode.class)
            {
                // An interface TypeCode carries only the id and name, with no members.
                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "RecoveryCoordinator");
            }
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0";
    }
    public static RecoveryCoordinator read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, RecoveryCoordinator that)
    {
        out.write_Object(that);
    }
    public static RecoveryCoordinator narrow(org.omg.CORBA.Object from_object)
    {
        if(from_object == null)
            return null;
        // An object that is already the stub class is returned as is, without a remote type check.
        if(from_object.getClass() == _stubClass)
            return (RecoveryCoordinator)from_object;
        // Asks the object itself whether it supports the RecoveryCoordinator id; a negative answer
        // becomes BAD_PARAM.
        if(!from_object._is_a(id()))
            throw new BAD_PARAM();
        _RecoveryCoordinatorStub result;
        try
        {
            // Any reflection failure while creating the stub is reported as a CORBA UNKNOWN
            // carrying the exception text.
            result = (_RecoveryCoordinatorStub)_stubClass.newInstance();
        }
        catch(Exception e)
        {
            throw new UNKNOWN(e.toString());
        }
        // Sharing the delegate makes the new stub address the same remote object as from_object.
        result._set_delegate(((ObjectImpl)from_object)._get_delegate());
        return result;
    }
    private static Class _stubClass = _RecoveryCoordinatorStub.class;
}
