/*
 * Marshals the Unavailable exception, which has no members, so its wire form is only its
 * repository id string; its exception type code is built on first use. The Control stub reads an
 * Unavailable from a user-exception reply stream through read, so write and read agree on that
 * single string.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class UnavailableHelper {
    /**
     * Return the CORBA workspace ORB.
     * 
     * @return The CORBA workspace ORB (note, this is a singelton).
     */
    private static ORB _orb() {
        return ORB.init();
    }

    public static void insert(Any a, Unavailable that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Unavailable extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    public static TypeCode type() {
        if (__typeCode == null) {
            synchronized (TypeCode.class) {
                if (__typeCode == null) {
                    // An empty member array gives an exception type code with no fields.
                    StructMember[] _members0 = new StructMember[0];
                    __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(UnavailableHelper.id(),
                            "Unavailable", _members0);
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Unavailable:1.0";
    }

    public static Unavailable read(InputStream istream) {
        // read and check the repository ID
        if (!istream.read_string().equals(id())) {
            throw new MARSHAL("repository id mismatch");
        }
        return new Unavailable();
    }

    public static void write(OutputStream ostream, Unavailable value) {
        // write the repository ID
        ostream.write_string(id());
    }

}
