/*
 * Enum-style type for three vote values, 0 commit, 1 rollback and 2 read-only, each held as a
 * single shared instance that is looked up by number.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Vote implements IDLEntity {
    private int __value;
    private static int __size = 3;
    /**
     * __size and __array are declared before the constants, so the array already exists when each
     * constructor stores itself at its value's index.
     */
    private static Vote[] __array = new Vote[__size];

    public static final int _VoteCommit = 0;

    public static final Vote VoteCommit = new Vote(_VoteCommit);

    public static final int _VoteRollback = 1;

    public static final Vote VoteRollback = new Vote(_VoteRollback);

    public static final int _VoteReadOnly = 2;

    public static final Vote VoteReadOnly = new Vote(_VoteReadOnly);

    public int value() {
        return __value;
    }

    public static Vote from_int(int value) {
        // For example, 1 returns VoteRollback, while -1 or 3 throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new BAD_PARAM("enum out of range");
    }

    private Vote(int value) {
        __value = value;
        __array[__value] = this;
    }
}
