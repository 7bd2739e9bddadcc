/*
 * Declares the MAPS_RECEIVE permission name as a constant; inside this package, an unqualified
 * Manifest refers to this class.
 */
package com.garvavel;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.garvavel.permission.MAPS_RECEIVE";
    }
}
