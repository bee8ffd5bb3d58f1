/*
 * Marshals Vote values as their number in a CORBA long and describes them with an enum type code
 * listing VoteCommit, VoteRollback and VoteReadOnly.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class VoteHelper {
    /**
     * Return the CORBA workspace ORB.
     * 
     * @return The CORBA workspace ORB (note, this is a singelton).
     */
    private static ORB _orb() {
        return ORB.init();
    }

    public static void insert(Any a, Vote that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Vote extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    public static TypeCode type() {
        if (__typeCode == null) {
            synchronized (TypeCode.class) {
                if (__typeCode == null) {
                    // The member names sit at indexes equal to the Vote values 0 to 2, so the type
                    // code's order matches the numbers that write puts on the wire.
                    String[] _members0 = new String[3];
                    _members0[0] = "VoteCommit";
                    _members0[1] = "VoteRollback";
                    _members0[2] = "VoteReadOnly";
                    __typeCode = org.omg.CORBA.ORB.init().create_enum_tc(VoteHelper.id(), "Vote", _members0);
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Vote:1.0";
    }

    public static Vote read(InputStream istream) {
        // A number outside 0 to 2, such as 5 from a peer, makes Vote.from_int throw BAD_PARAM
        // instead of yielding a Vote.
        return Vote.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, Vote value) {
        ostream.write_long(value.value());
    }

}
