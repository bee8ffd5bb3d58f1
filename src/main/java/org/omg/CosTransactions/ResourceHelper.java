/*
 * Converts Resource object references for streams and Anys, and turns generic CORBA objects into
 * Resource stubs. read narrows each reference it receives, write emits the reference unchanged,
 * and insert and extract go through these same methods. narrow returns null for null input and
 * reuses existing stubs. For any other object it checks the repository id remotely before wrapping
 * its delegate in a new stub.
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

public final class ResourceHelper
{
    private static TypeCode _type = null;
    private static final org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }
    public ResourceHelper()
    {
    }
    public static void insert(org.omg.CORBA.Any any, Resource that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    public static Resource extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            synchronized(TypeCode.class)
            {
                // The interface TypeCode holds just the id and the name "Resource".
                if(_type == null)
                    _type = _orb().create_interface_tc(id(), "Resource");
            }
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:omg.org/CosTransactions/Resource:1.0";
    }
    public static Resource read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, Resource that)
    {
        out.write_Object(that);
    }
    public static Resource narrow(org.omg.CORBA.Object from_object)
    {
        if(from_object == null)
            return null;
        // An exact stub-class match skips the _is_a check.
        if(from_object.getClass() == _stubClass)
            return (Resource)from_object;
        // Objects that do not support the Resource id cause BAD_PARAM rather than a stub with the
        // wrong type.
        if(!from_object._is_a(id()))
            throw new BAD_PARAM();
        _ResourceStub result;
        try
        {
            // A stub that cannot be created reflectively surfaces as UNKNOWN carrying the cause's
            // text.
            result = (_ResourceStub)_stubClass.newInstance();
        }
        catch(Exception e)
        {
            throw new UNKNOWN(e.toString());
        }
        // The new stub borrows the source object's delegate, so both refer to the same remote
        // target.
        result._set_delegate(((ObjectImpl)from_object)._get_delegate());
        return result;
    }
    private static Class _stubClass = _ResourceStub.class;
}
