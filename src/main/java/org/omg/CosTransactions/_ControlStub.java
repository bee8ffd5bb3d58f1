/*
 * Client stub for Control. get_terminator and get_coordinator each first try a local servant
 * through _servant_preinvoke and call it directly when the ORB supplies one. Otherwise they send a
 * request that expects a reply and unmarshal the returned reference. User exceptions are matched
 * by repository id: Unavailable is rethrown as itself, and any other id becomes UNKNOWN.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ControlStub extends ObjectImpl implements Control
{
    public String[] _ids()
    {
        return __ids;
    }

    private static final String[] __ids = {
        "IDL:omg.org/CosTransactions/Control:1.0",
    };

    public Terminator get_terminator() throws Unavailable
    {
if (this._get_delegate().is_local(this)) {
ServantObject _so = this._servant_preinvoke("get_terminator", _opsClass);
// without a local servant fall back to a remote request
if (_so != null) {
try {
ControlOperations _self = (ControlOperations) _so.servant;
return _self.get_terminator();
}
finally {
// Postinvoke runs in finally, so the ORB learns that the local call ended even when the servant
// throws.
this._servant_postinvoke(_so);
}
}

}
InputStream in = null;
try {
OutputStream out = this._request("get_terminator", true);
in = this._invoke(out);
return TerminatorHelper.read(in);
}
catch(ApplicationException ex){
  in = ex.getInputStream();
  String id = ex.getId();
  if (id.equals(UnavailableHelper.id())){
    throw UnavailableHelper.read(in);
  }
  else {
    throw new UNKNOWN(id);
  }
}
catch(RemarshalException rm){
// A RemarshalException asks for the request to be sent again, so the method calls itself and
// starts over.
return this.get_terminator();
}
finally {
// in may still be null here if the request failed before any reply stream was obtained.
this._releaseReply(in);
}
    }

    public Coordinator get_coordinator() throws Unavailable
    {
if (this._get_delegate().is_local(this)) {
ServantObject _so = this._servant_preinvoke("get_coordinator", _opsClass);
// without a local servant fall back to a remote request
if (_so != null) {
try {
ControlOperations _self = (ControlOperations) _so.servant;
return _self.get_coordinator();
}
finally {
this._servant_postinvoke(_so);
}
}

}
InputStream in = null;
try {
OutputStream out = this._request("get_coordinator", true);
in = this._invoke(out);
return CoordinatorHelper.read(in);
}
catch(ApplicationException ex){
  in = ex.getInputStream();
  String id = ex.getId();
  if (id.equals(UnavailableHelper.id())){
    throw UnavailableHelper.read(in);
  }
  else {
    throw new UNKNOWN(id);
  }
}
catch(RemarshalException rm){
return this.get_coordinator();
}
finally {
this._releaseReply(in);
}
    }

    /**
     * Passed to _servant_preinvoke as the type a local servant must implement before it is called
     * directly.
     */
    private static Class _opsClass = ControlOperations.class;

    public _ControlStub(){
        super();
    }
}
