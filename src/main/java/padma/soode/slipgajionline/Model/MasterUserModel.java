/*
 * User parsed from the login answer; its token is what the session keeps.
 */
package padma.soode.slipgajionline.Model;

public class MasterUserModel {
    private String nik, nama, token;

    public String getToken() { return token; }

    public void setNik(String nik) { this.nik = nik; }
}
