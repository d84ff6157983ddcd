/*
 * Final class implementing BuriedDao; it needs no members because that interface declares none.
 */
package com.obberex.app.pdatalib.db;

public final class BuriedDao_Impl implements BuriedDao {
}
