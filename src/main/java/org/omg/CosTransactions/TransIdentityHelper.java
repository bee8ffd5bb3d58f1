/*
 * Marshals the TransIdentity struct, made of a coordinator reference, a terminator reference and
 * an otid_t, for CORBA streams and Any values, and builds its struct type code once on demand.
 * read and write walk the three fields in the same order, coord, term, otid, which also matches
 * the member order in the type code.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//
//	TransIdentity ADTs
//
public final class TransIdentityHelper
{
  private static ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert (Any a, TransIdentity that)
  {
    // The value is written into a stream created by the Any itself, and read_value then reloads
    // the Any from that stream under the struct type code, so the Any ends up holding the
    // marshalled struct.
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    TransIdentityHelper.write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static TransIdentity extract (Any a)
  {
    return TransIdentityHelper.read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The lock on TypeCode.class is shared with the other helpers here and is reentrant, so the
      // member helpers called below on the same thread can take it again. The second null check
      // keeps a thread that was waiting from building another type code.
      synchronized (TypeCode.class)
      {
        if (__typeCode == null)
        {
          // a nested request while building the struct type yields a recursive type code
          if (__active) 
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( TransIdentityHelper.id () ); 
          } 
          __active = true;
          StructMember[] _members0 = new StructMember [3];
          TypeCode _tcOf_members0 = null;
          _tcOf_members0 = CoordinatorHelper.type ();
          _members0[0] = new StructMember ("coord", _tcOf_members0, null);
          _tcOf_members0 = TerminatorHelper.type ();
          _members0[1] = new StructMember ("term", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CosTransactions.otid_tHelper.type ();
          _members0[2] = new StructMember ("otid", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (TransIdentityHelper.id (), "TransIdentity", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:omg.org/CosTransactions/TransIdentity:1.0";
  }

  public static TransIdentity read (InputStream istream)
  {
    TransIdentity value = new TransIdentity ();
    value.coord = CoordinatorHelper.read (istream);
    value.term = TerminatorHelper.read (istream);
    value.otid = org.omg.CosTransactions.otid_tHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, TransIdentity value)
  {
    CoordinatorHelper.write (ostream, value.coord);
    TerminatorHelper.write (ostream, value.term);
    org.omg.CosTransactions.otid_tHelper.write (ostream, value.otid);
  }

}
