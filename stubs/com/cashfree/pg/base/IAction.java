// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the action callback of its base module.
package com.cashfree.pg.base;

public interface IAction {
    void a(Object result);
}
