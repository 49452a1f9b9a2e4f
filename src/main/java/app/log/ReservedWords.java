/*
 * Holds a set of public, mutable fields named after Java keywords and has no methods, so other
 * code reads and assigns every value directly. Nearly all of them are strings that start empty.
 */
package app.log;

public class ReservedWords {

    public    String doKeyword     = "";
    public    String ifKeyword     = "";
    public    String forKeyword    = "";
    public    String intKeyword    = "";

    public    String   newKeyword     = "";
    public    String   tryKeyword     = "";
    public    String   byteKeyword    = "";
    public    String   caseKeyword    = "";

    public    String   charKeyword    = "";
    public    String   elseKeyword    = "";
    public    String   gotoKeyword    = "";
    public    String   longKeyword    = "";

    public    String   thisKeyword    = "";
    public    String   voidKeyword    = "";
    public    String   breakKeyword   = "";
    public    String   catchKeyword   = "";

    public    String   classKeyword   = "";
    public    String   constKeyword   = "";
    public    String   finalKeyword   = "";
    public    String   floatKeyword   = "";

    /**
     * The only int field; it starts at 0 rather than as an empty string.
     */
    public    int      shortKeyword   = 0;
    public    String   superKeyword   = "";
    public    String   throwKeyword   = "";
    public    String   whileKeyword   = "";

    public    String   doubleKeyword   = "";
    public    String   importKeyword   = "";
    public    String   nativeKeyword   = "";
    /**
     * The only boolean field; it starts false.
     */
    public    boolean  publicKeyword   = false;
}
