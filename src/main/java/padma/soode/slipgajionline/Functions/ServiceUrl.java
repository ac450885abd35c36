/*
 * Holds the server address, the endpoint paths HttpRequest appends to it, and network timeout and
 * retry settings.
 */
package padma.soode.slipgajionline.Functions;

public class ServiceUrl {
    public static final String version = "0.0.1";
    /**
     * A slipgaji.baseUrl system property overrides the built-in address; it has no trailing slash.
     */
    public static final String baseUrl = System.getProperty("slipgaji.baseUrl", "https://payroll.example/slipGaji_v5.4/public");

    //End Point
    public static final String login = "auth/login";
    public static final String getDataGaji = "getDataGaji";
    public static final String changePass = "changePass";
    public static final String resetPassword= "resetPass";
    public static final String downloadPdf= "downloadPDF";


    /**
     * Milliseconds per first attempt, so 60 seconds.
     */
    public static final int CONNECTION_TIMEOUT = 60000;
    public static final int CONNECTION_RETRY = 3;
}
