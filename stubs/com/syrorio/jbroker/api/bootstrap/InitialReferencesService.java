// Stand-in for the host ORB's API, not the host ORB itself: the registry of initial references.
package com.syrorio.jbroker.api.bootstrap;

public interface InitialReferencesService
{
   /**
    * Afterwards orb.resolve_initial_references(name) returns object; an earlier binding of the
    * name is replaced.
    */
   void bind(String name, org.omg.CORBA.Object object, boolean flag);
}
