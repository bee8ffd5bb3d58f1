/*
 * Converts the field-less NotSubtransaction exception to and from CORBA streams and Anys. write
 * emits only the repository id string, and read checks that string before returning an empty
 * instance. type lazily builds an exception TypeCode with no members, which insert sets on the Any
 * before copying the written bytes back into it.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NotSubtransactionHelper
{
    /**
     * Built once by type() and then shared by every caller.
     */
    private static TypeCode _type = null;
    private static final org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }
    public NotSubtransactionHelper()
    {
    }
    public static void insert(org.omg.CORBA.Any any, NotSubtransaction that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    public static NotSubtransaction extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }
    public static TypeCode type()
    {
        // Checked again inside the lock so that two racing threads build the TypeCode only once.
        if(_type == null)
        {
            synchronized(TypeCode.class)
            {
                if(_type == null)
                {
                    StructMember members[] = new StructMember[0];
                    _type = _orb().create_exception_tc(id(), "NotSubtransaction", members);
                }
            }
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:omg.org/CosTransactions/NotSubtransaction:1.0";
    }
    public static NotSubtransaction read(org.omg.CORBA.portable.InputStream in)
    {
        // Any other leading string means the stream holds a different type, so it fails with
        // MARSHAL.
        if(!in.read_string().equals(id()))
            throw new MARSHAL("repository id mismatch");
        return new NotSubtransaction();
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, NotSubtransaction that)
    {
        out.write_string(id());
    }
}
