/*
 * Holds one public static string that any code in the process can read and write.
 */
package app.ads;

public class StringHolder{
    public static String value;
}
