/*
 * Client-side proxy for a transaction Coordinator object: every operation first tries a direct
 * call on a servant in the same process, and otherwise sends a named two-way request and decodes
 * the reply. The only state the class itself holds is the static repository-id array; the
 * connection to the target comes from the delegate inherited from ObjectImpl. On the remote path,
 * argument values are written with the Helper classes after the request header, and the result is
 * read back the same way. A user exception in the reply is matched by repository id and rethrown
 * as the declared Java exception, and any other id becomes UNKNOWN. A RemarshalException makes the
 * method call itself again, and the reply stream is handed back to the ORB in a finally block.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Each method follows the same local-then-remote shape, so a change to one path, such as exception
 * mapping, usually has to be repeated in every operation.
 */
public class _CoordinatorStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.CosTransactions.Coordinator {
    /**
     * The single repository id reported by _ids(); it identifies the IDL interface whose
     * operations this stub marshals.
     */
    private static final String[] __ids = {"IDL:omg.org/CosTransactions/Coordinator:1.0"};

    /**
     * Returns the Status of the transaction this coordinator represents, decoded from the reply
     * with StatusHelper.
     */
    public Status get_status() {
        // This is true only when the delegate reports that the target servant is co-located, so
        // remote references skip straight to the request code.
        if (_is_local()) {
            // When the servant is co-located, it is called directly without marshalling. A null
            // ServantObject means a direct call is not possible, and the remote request below is
            // used instead.
            ServantObject _so = _servant_preinvoke("get_status", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    // The cast relies on _servant_preinvoke having been given
                    // CoordinatorOperations.class as the expected servant type.
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.get_status();
                } finally {
                    // This runs in finally so that whatever _servant_preinvoke set up is ended
                    // even when the servant method throws.
                    _servant_postinvoke(_so);
                }
            }
        }
        // _input starts as null so that the finally block can run even when _request or _invoke
        // fails before any reply stream exists.
        InputStream _input = null;
        try {
            // The second argument true marks a two-way call, so _invoke waits for and returns the
            // reply stream.
            OutputStream _output = _request("get_status", true);
            _input = _invoke(_output);
            return org.omg.CosTransactions.StatusHelper.read(_input);
        } catch (ApplicationException ex) {
            // The exception carries the reply stream, positioned at the exception body, and
            // storing it in _input makes the finally block release it too.
            _input = ex.getInputStream();
            String _id = ex.getId();
            // get_status declares no user exceptions, so every application exception id is
            // reported as a CORBA UNKNOWN system exception with the id as its message.
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            // The ORB asks for the request to be marshalled and sent again, so the whole method is
            // re-entered, including the co-location check.
            return get_status();
        } finally {
            // The reply stream is given back to the ORB on every exit path: normal return, mapped
            // exception or retry.
            _releaseReply(_input);
        }
    }

    /**
     * Same pattern as get_status, but the server is asked for the status of the parent
     * transaction.
     */
    public Status get_parent_status() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("get_parent_status", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.get_parent_status();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("get_parent_status", true);
            _input = _invoke(_output);
            return org.omg.CosTransactions.StatusHelper.read(_input);
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return get_parent_status();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same pattern as get_status, querying the status of the top-level transaction.
     */
    public Status get_top_level_status() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("get_top_level_status", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.get_top_level_status();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("get_top_level_status", true);
            _input = _invoke(_output);
            return org.omg.CosTransactions.StatusHelper.read(_input);
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return get_top_level_status();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * The other coordinator is passed as an object reference, and the server's boolean answer is
     * returned.
     */
    public boolean is_same_transaction(Coordinator tc) {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("is_same_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.is_same_transaction(tc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("is_same_transaction", true);
            // The argument has to be written after the request header and before _invoke, because
            // the server reads the body in that order.
            org.omg.CosTransactions.CoordinatorHelper.write(_output, tc);
            _input = _invoke(_output);
            // The reply body for this operation is one boolean and nothing else.
            return _input.read_boolean();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            // The retry sends the same tc reference that the failed attempt used.
            return is_same_transaction(tc);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same marshalling as is_same_transaction, with only the operation name changed.
     */
    public boolean is_ancestor_transaction(Coordinator tc) {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("is_ancestor_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.is_ancestor_transaction(tc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("is_ancestor_transaction", true);
            org.omg.CosTransactions.CoordinatorHelper.write(_output, tc);
            _input = _invoke(_output);
            return _input.read_boolean();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return is_ancestor_transaction(tc);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same marshalling as is_same_transaction, under the name is_descendant_transaction.
     */
    public boolean is_descendant_transaction(Coordinator tc) {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("is_descendant_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.is_descendant_transaction(tc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("is_descendant_transaction", true);
            org.omg.CosTransactions.CoordinatorHelper.write(_output, tc);
            _input = _invoke(_output);
            return _input.read_boolean();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return is_descendant_transaction(tc);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same marshalling as is_same_transaction, under the name is_related_transaction.
     */
    public boolean is_related_transaction(Coordinator tc) {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("is_related_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.is_related_transaction(tc);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("is_related_transaction", true);
            org.omg.CosTransactions.CoordinatorHelper.write(_output, tc);
            _input = _invoke(_output);
            return _input.read_boolean();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return is_related_transaction(tc);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no argument, so the request body is empty and the reply is a single boolean.
     */
    public boolean is_top_level_transaction() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("is_top_level_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.is_top_level_transaction();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("is_top_level_transaction", true);
            _input = _invoke(_output);
            return _input.read_boolean();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return is_top_level_transaction();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the hash value computed by the server; on the local path the servant's int is
     * returned unchanged.
     */
    public int hash_transaction() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("hash_transaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.hash_transaction();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("hash_transaction", true);
            _input = _invoke(_output);
            // IDL unsigned long maps to a Java int, so large values come back negative: 4294967295
            // on the wire reads as -1.
            return _input.read_ulong();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return hash_transaction();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Same as hash_transaction, but for the top-level transaction; the int carries the same
     * unsigned range.
     */
    public int hash_top_level_tran() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("hash_top_level_tran", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.hash_top_level_tran();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("hash_top_level_tran", true);
            _input = _invoke(_output);
            return _input.read_ulong();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return hash_top_level_tran();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Sends the Resource reference and returns the RecoveryCoordinator reference read from the
     * reply, or throws Inactive.
     */
    public RecoveryCoordinator register_resource(Resource r) throws org.omg.CosTransactions.Inactive {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("register_resource", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.register_resource(r);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("register_resource", true);
            // ResourceHelper writes the object reference into the request body.
            org.omg.CosTransactions.ResourceHelper.write(_output, r);
            _input = _invoke(_output);
            return org.omg.CosTransactions.RecoveryCoordinatorHelper.read(_input);
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            // The id is checked against Inactive first; on a match the exception body is read from
            // the same stream and thrown as the typed exception.
            if (_id.equals(org.omg.CosTransactions.InactiveHelper.id())) {
                throw org.omg.CosTransactions.InactiveHelper.read(_input);
            }
            // Any id other than Inactive falls through to UNKNOWN.
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return register_resource(r);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * A void operation: it succeeds by returning normally and signals failure through Inactive or
     * SynchronizationUnavailable.
     */
    public void register_synchronization(Synchronization sync) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.SynchronizationUnavailable {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("register_synchronization", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    _self.register_synchronization(sync);
                } finally {
                    _servant_postinvoke(_so);
                }
                // This return sits after the try/finally so that a successful local call never
                // falls through into the remote request below.
                return;
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("register_synchronization", true);
            org.omg.CosTransactions.SynchronizationHelper.write(_output, sync);
            _input = _invoke(_output);
            // There is no result to read here, because receiving the reply is what confirms that
            // the server completed the call.
            return;
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            // The two declared exceptions are checked one after another, and only the one whose id
            // matches has its body read from the stream.
            if (_id.equals(org.omg.CosTransactions.InactiveHelper.id())) {
                throw org.omg.CosTransactions.InactiveHelper.read(_input);
            }
            if (_id.equals(org.omg.CosTransactions.SynchronizationUnavailableHelper.id())) {
                throw org.omg.CosTransactions.SynchronizationUnavailableHelper.read(_input);
            }
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            // For a void method, the retry is a plain call, and control then leaves through the
            // finally block.
            register_synchronization(sync);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Registers a SubtransactionAwareResource, with Inactive and NotSubtransaction as the only
     * typed failures.
     */
    public void register_subtran_aware(SubtransactionAwareResource sar) throws org.omg.CosTransactions.Inactive, org.omg.CosTransactions.NotSubtransaction {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("register_subtran_aware", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    _self.register_subtran_aware(sar);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("register_subtran_aware", true);
            org.omg.CosTransactions.SubtransactionAwareResourceHelper.write(_output, sar);
            _input = _invoke(_output);
            return;
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            if (_id.equals(org.omg.CosTransactions.InactiveHelper.id())) {
                throw org.omg.CosTransactions.InactiveHelper.read(_input);
            }
            // NotSubtransaction is tested only after Inactive did not match, and any other id
            // still ends as UNKNOWN.
            if (_id.equals(org.omg.CosTransactions.NotSubtransactionHelper.id())) {
                throw org.omg.CosTransactions.NotSubtransactionHelper.read(_input);
            }
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            register_subtran_aware(sar);
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Takes no arguments, so the request carries only the operation name and the reply carries
     * nothing on success.
     */
    public void rollback_only() throws org.omg.CosTransactions.Inactive {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("rollback_only", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    _self.rollback_only();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("rollback_only", true);
            _input = _invoke(_output);
            return;
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            // Inactive is the only user exception that is mapped here.
            if (_id.equals(org.omg.CosTransactions.InactiveHelper.id())) {
                throw org.omg.CosTransactions.InactiveHelper.read(_input);
            }
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            rollback_only();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the name string read from the reply body.
     */
    public java.lang.String get_transaction_name() {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("get_transaction_name", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.get_transaction_name();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("get_transaction_name", true);
            _input = _invoke(_output);
            // read_string decodes a CORBA string and returns it as the Java String result.
            return _input.read_string();
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return get_transaction_name();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns a Control reference for a new subtransaction, read with ControlHelper.
     */
    public org.omg.CosTransactions.Control create_subtransaction() throws org.omg.CosTransactions.SubtransactionsUnavailable, org.omg.CosTransactions.Inactive {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("create_subtransaction", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.create_subtransaction();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("create_subtransaction", true);
            _input = _invoke(_output);
            return org.omg.CosTransactions.ControlHelper.read(_input);
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            // SubtransactionsUnavailable is tested before Inactive, and each one is rethrown with
            // its body read from the reply stream.
            if (_id.equals(org.omg.CosTransactions.SubtransactionsUnavailableHelper.id())) {
                throw org.omg.CosTransactions.SubtransactionsUnavailableHelper.read(_input);
            }
            if (_id.equals(org.omg.CosTransactions.InactiveHelper.id())) {
                throw org.omg.CosTransactions.InactiveHelper.read(_input);
            }
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return create_subtransaction();
        } finally {
            _releaseReply(_input);
        }
    }

    /**
     * Returns the PropagationContext structure that the server sends back.
     */
    public PropagationContext get_txcontext() throws org.omg.CosTransactions.Unavailable {
        if (_is_local()) {
            ServantObject _so = _servant_preinvoke("get_txcontext", CoordinatorOperations.class);
            if (_so != null) {
                try {
                    CoordinatorOperations _self = (CoordinatorOperations) _so.servant;
                    return _self.get_txcontext();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
        InputStream _input = null;
        try {
            OutputStream _output = _request("get_txcontext", true);
            _input = _invoke(_output);
            // PropagationContextHelper reads every field of the structure from the reply, in wire
            // order.
            return org.omg.CosTransactions.PropagationContextHelper.read(_input);
        } catch (ApplicationException ex) {
            _input = ex.getInputStream();
            String _id = ex.getId();
            // Unavailable is the only user exception this operation maps, and any other id becomes
            // UNKNOWN.
            if (_id.equals(org.omg.CosTransactions.UnavailableHelper.id())) {
                throw org.omg.CosTransactions.UnavailableHelper.read(_input);
            }
            throw new UNKNOWN(_id);
        } catch (RemarshalException ex) {
            return get_txcontext();
        } finally {
            _releaseReply(_input);
        }
    }

    // Type-specific CORBA::Object operations
    public String[] _ids() {
        // Returns the static array itself rather than a new array on each call.
        return __ids;
    }
}
