// Stand-in for the host ORB's API, not the host ORB itself: a CORBA object that lives only in
// its own process, as org.omg.CORBA.LocalObject is.
package com.syrorio.jbroker.orb;

public class LocalityConstrainedObject extends org.omg.CORBA.LocalObject
{
}
