/*
 * Marshals the Status enum as its int code and describes it with an enum TypeCode. write emits
 * value() as a long, and read turns the long back into a singleton through Status.from_int. The
 * TypeCode is built once, under a lock on TypeCode.class, from the ten member names.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class StatusHelper
{
    private static TypeCode _type = null;
    private static final org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }
    public StatusHelper()
    {
    }
    public static void insert(org.omg.CORBA.Any any, Status that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    public static Status extract(org.omg.CORBA.Any any)
    {
        return read(any.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            synchronized(TypeCode.class)
            {
                if(_type == null)
                {
                    // Each name's index must equal its Status code, because an enum TypeCode
                    // identifies a member by its position.
                    String members[] = new String[10];
                    members[0] = "StatusActive";
                    members[1] = "StatusMarkedRollback";
                    members[2] = "StatusPrepared";
                    members[3] = "StatusCommitted";
                    members[4] = "StatusRolledBack";
                    members[5] = "StatusUnknown";
                    members[6] = "StatusNoTransaction";
                    members[7] = "StatusPreparing";
                    members[8] = "StatusCommitting";
                    members[9] = "StatusRollingBack";
                    _type = _orb().create_enum_tc(id(), "Status", members);
                }
            }
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:omg.org/CosTransactions/Status:1.0";
    }
    public static Status read(org.omg.CORBA.portable.InputStream in)
    {
        // For example, a wire value of 2 yields StatusPrepared, and a value of 10 fails in
        // from_int with BAD_PARAM.
        return Status.from_int(in.read_long());
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, Status that)
    {
        // that must not be null, since its code is read through value().
        out.write_long(that.value());
    }
}
