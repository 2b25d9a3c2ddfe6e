/*
 * Declares the package's C2D_MESSAGE permission name as a string constant.
 */
package com.bridebex.messagecolletion;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.bridebex.messagecolletion.permission.C2D_MESSAGE";
    }
}
