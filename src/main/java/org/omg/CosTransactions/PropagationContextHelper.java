/*
 * Marshals the PropagationContext struct and describes its TypeCode. The fields travel in a fixed
 * order: timeout, current identity, a count-prefixed sequence of parent identities, then an Any of
 * implementation data. read must consume them in exactly the order write produces them. type
 * builds the struct TypeCode once under a class-wide lock, and uses the _active flag to cope with
 * re-entry while the member TypeCodes are being built.
 */
package org.omg.CosTransactions;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class PropagationContextHelper
{
    private static TypeCode _type = null;
    private static final org.omg.CORBA.ORB _orb()
    {
        return ORB.init();
    }
    public PropagationContextHelper()
    {
    }
    public static void insert(org.omg.CORBA.Any any, PropagationContext that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    public static PropagationContext extract(org.omg.CORBA.Any any)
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
                    // a nested request while the struct is being built gets a recursive TypeCode
                    if(_active)
                        return _orb().create_recursive_tc(id());
                    // Raised before the member TypeCodes are requested, because
                    // TransIdentityHelper.type() runs inside this build and could call back into
                    // this method.
                    _active = true;
                    StructMember members[] = new StructMember[4];
                    members[0] = new StructMember("timeout", _orb().get_primitive_tc(TCKind.tk_ulong), null);
                    members[1] = new StructMember("current", TransIdentityHelper.type(), null);
                    members[2] = new StructMember("parents", _orb().create_sequence_tc(0, TransIdentityHelper.type()), null);
                    members[3] = new StructMember("implementation_specific_data", _orb().get_primitive_tc(TCKind.tk_any), null);
                    _type = _orb().create_struct_tc(id(), "PropagationContext", members);
                    // Cleared only after _type is assigned, so later calls take the cached value
                    // instead of the recursive path.
                    _active = false;
                }
            }
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:omg.org/CosTransactions/PropagationContext:1.0";
    }
    public static PropagationContext read(org.omg.CORBA.portable.InputStream in)
    {
        PropagationContext that = new PropagationContext();
        that.timeout = in.read_ulong();
        that.current = TransIdentityHelper.read(in);
        // The count is read as a signed long, so a very large unsigned length arrives as a
        // negative number and is rejected.
        int count = in.read_long();
        if(count < 0)
            throw new MARSHAL("sequence length out of range");
        // A count of 0 yields an empty parents array rather than null.
        List parents = new ArrayList();
        for(int i = 0; i < count; i++)
            parents.add(TransIdentityHelper.read(in));
        that.parents = (TransIdentity[])parents.toArray(new TransIdentity[parents.size()]);
        that.implementation_specific_data = in.read_any();
        return that;
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, PropagationContext that)
    {
        out.write_ulong(that.timeout);
        TransIdentityHelper.write(out, that.current);
        // parents must not be null, because its length is written as the sequence count ahead of
        // the elements.
        out.write_long(that.parents.length);
        for(int i = 0; i < that.parents.length; i++)
            TransIdentityHelper.write(out, that.parents[i]);

        out.write_any(that.implementation_specific_data);
    }
    /**
     * True only while type() is building the struct TypeCode; it is read and written under the
     * TypeCode.class lock.
     */
    private static boolean _active = false;
}
