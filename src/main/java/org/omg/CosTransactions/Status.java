/*
 * Enumeration of transaction states in the CORBA enum style. Ten fixed singleton instances each
 * wrap an int code from 0 to 9. from_int turns a code back into its singleton, and value() returns
 * the code that is sent over the wire. Because the constructor is private, these ten objects are
 * the only instances, so they can be compared with ==.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Status
    implements IDLEntity
{
    /**
     * These ints are the wire codes; StatusHelper writes them as longs, and their order matches
     * the member names in its enum TypeCode.
     */
    public static final int _StatusActive = 0;
    public static final int _StatusMarkedRollback = 1;
    public static final int _StatusPrepared = 2;
    public static final int _StatusCommitted = 3;
    public static final int _StatusRolledBack = 4;
    public static final int _StatusUnknown = 5;
    public static final int _StatusNoTransaction = 6;
    public static final int _StatusPreparing = 7;
    public static final int _StatusCommitting = 8;
    public static final int _StatusRollingBack = 9;
    /**
     * One shared instance per code, which lets callers compare statuses by identity.
     */
    public static final Status StatusActive = new Status(_StatusActive);
    public static final Status StatusMarkedRollback = new Status(_StatusMarkedRollback);
    public static final Status StatusPrepared = new Status(_StatusPrepared);
    public static final Status StatusCommitted = new Status(_StatusCommitted);
    public static final Status StatusRolledBack = new Status(_StatusRolledBack);
    public static final Status StatusUnknown = new Status(_StatusUnknown);
    public static final Status StatusNoTransaction = new Status(_StatusNoTransaction);
    public static final Status StatusPreparing = new Status(_StatusPreparing);
    public static final Status StatusCommitting = new Status(_StatusCommitting);
    public static final Status StatusRollingBack = new Status(_StatusRollingBack);

    public int value()
    {
        return __value;
    }

    /**
     * Maps a code to its singleton, for example 3 returns StatusCommitted; any code outside 0 to
     * 9, such as 10 or -1, falls through to BAD_PARAM.
     */
    public static Status from_int(int value)
    {
        switch(value)
        {
        case _StatusActive:
            return StatusActive;

        case _StatusMarkedRollback:
            return StatusMarkedRollback;

        case _StatusPrepared:
            return StatusPrepared;

        case _StatusCommitted:
            return StatusCommitted;

        case _StatusRolledBack:
            return StatusRolledBack;

        case _StatusUnknown:
            return StatusUnknown;

        case _StatusNoTransaction:
            return StatusNoTransaction;

        case _StatusPreparing:
            return StatusPreparing;

        case _StatusCommitting:
            return StatusCommitting;

        case _StatusRollingBack:
            return StatusRollingBack;
        }
        throw new BAD_PARAM("enum out of range");
    }

    /**
     * Private, so the constants above are the only Status objects that exist.
     */
    private Status(int value)
    {
        __value = value;
    }

    private int __value;
}
