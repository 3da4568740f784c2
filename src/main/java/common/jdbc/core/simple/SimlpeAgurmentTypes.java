/*
 * Holds public static final integer codes from 0 to 17 with no gaps, one per kind of value from
 * ARRAY to URL; as compile-time constants, their numbers are built into callers when those callers
 * are compiled.
 */
package common.jdbc.core.simple;

public class SimlpeAgurmentTypes {
    public static final int ARRAY = 0;
    public static final int BIGDECIMAL = 1;
    public static final int BLOB = 2;
    public static final int BOOLEAN = 3;
    public static final int BYTE = 4;
    public static final int BYTES = 5;
    public static final int CLOB = 6;
    public static final int DATE = 7;
    public static final int DOUBLE = 8;
    public static final int FLOAT = 9;
    public static final int INT = 10;
    public static final int LONG = 11;
    public static final int REF = 12;
    public static final int SHORT = 13;
    public static final int STRING = 14;
    public static final int TIME = 15;
    public static final int TIMESTAMP = 16;
    public static final int URL = 17;	
}
