/*
 * Converts TransactionFactory object references to and from CORBA streams and Any values, and
 * narrows generic references to the typed stub. read takes a reference off the stream and passes
 * it through narrow, so callers get either null or a TransactionFactory. type builds the interface
 * type code once, and insert uses it to tag the Any.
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

//
//	TransactionFactory interface
//
public final class TransactionFactoryHelper {
    private static Class _stubClass = _TransactionFactoryStub.class;

    /**
     * Return the CORBA workspace ORB.
     * 
     * @return The CORBA workspace ORB (note, this is a singelton).
     */
    private static ORB _orb() {
        return ORB.init();
    }

    public static void insert(Any a, TransactionFactory that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static TransactionFactory extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    public static TypeCode type() {
        if (__typeCode == null) {
            synchronized (TypeCode.class) {
                if (__typeCode == null) {
                    __typeCode = _orb().create_interface_tc(id(), "TransactionFactory");
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/TransactionFactory:1.0";
    }

    public static TransactionFactory read(InputStream istream) {
        return narrow(istream.read_Object());
    }

    public static void write(OutputStream ostream, TransactionFactory value) {
        ostream.write_Object(value);
    }

    /**
     * A null reference stays null, and an object of exactly the stub class is returned as it is.
     * Any other object is checked with _is_a, which fails with BAD_PARAM, and is otherwise wrapped
     * in a new stub sharing its delegate, so both refer to the same remote object.
     */
    public static TransactionFactory narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj.getClass() == _stubClass)
            return (TransactionFactory) obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            _TransactionFactoryStub stub;
            try {
                stub = (_TransactionFactoryStub) _stubClass.newInstance();
            } catch (Exception e) {
                // A reflection failure while creating the stub surfaces as CORBA UNKNOWN carrying
                // the original exception text.
                throw new UNKNOWN(e.toString());
            }
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

} // class TransactionFactoryHelper
